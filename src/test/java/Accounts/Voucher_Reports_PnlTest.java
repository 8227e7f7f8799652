/*
 * Seeds receipt, payment, journal and contra rows straight into a fresh database, then opens the
 * voucher reports screen from the Accounts menu. It sets an April date range and selects each
 * voucher type in the combo in turn. For each type it records the last row index, the value in
 * column 6 of that row and the total label, checking that every type lists only its own vouchers
 * and ends in a total row.
 */
package Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Login.MDIFormTP_Hostel;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Voucher_Reports_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @Test
    public void listsEachVoucherTypeWithItsTotal() throws Exception {
        Ui.exec("INSERT INTO Registration (Name, CompanyId) VALUES ('Anu', 1)");
        // One column list serves three voucher tables; the four placeholders are V_No, V_SlNo,
        // GSTPer and V_Amt.
        String v = " (V_No, CustomerId, V_SlNo, AcHeadId, AcHead, GSTPer, V_Amt, V_Narration, V_Date, companyid, FinYearID) VALUES (?,'1',?,'36','Rent',?,?,'n','05-04-2026',1,1)";
        Ui.exec("INSERT INTO v_receipt" + v, 1, 1, "0", "1000.00");
        Ui.exec("INSERT INTO v_receipt" + v, 1, 2, "5", "200.00");
        Ui.exec("INSERT INTO v_payment" + v, 1, 1, "0", "300.00");
        Ui.exec("INSERT INTO v_journal" + v, 1, 1, "0", "50.00");
        // T_Type 1 and 2 keep deposits and withdrawals apart within v_contra.
        String c = "INSERT INTO v_contra (V_No, T_Type, CustomerId, V_SlNo, AcHeadId, AcHead, V_Amt, V_Narration, V_Date, companyid, FinYearID)"
                + " VALUES (1,?,'1',1,'36','Rent',?,'n','06-04-2026',1,1)";
        Ui.exec(c, "1", "500");
        Ui.exec(c, "2", "120");

        Voucher_Reports_Pnl pnl = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            // The reports item has to be in the Accounts menu, not just exist.
            assertTrue(Arrays.asList(MDIFormTP_Hostel.menuAccounts.getMenuComponents()).contains(MDIFormTP_Hostel.AcReports));
            MDIFormTP_Hostel.AcReports.doClick();
            // Only the selected tab is searched, the one the menu click opened.
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), Voucher_Reports_Pnl.class, null);
        });
        JXDatePicker from = Ui.field(pnl, "dtp_v_Rpt_From");
        JXDatePicker to = Ui.field(pnl, "dtp_v_Rpt_To");
        JComboBox<?> type = Ui.field(pnl, "cmb_VType");
        JTable tbl = Ui.field(pnl, "tbl_Voucher_Reports");
        JLabel total = Ui.field(pnl, "lblTotalVoucher");
        List<String> seen = Ui.edt(() -> {
            for (JXDatePicker p : new JXDatePicker[]{from, to}) {
                p.getEditor().setText(p == from ? "01-04-2026" : "30-04-2026");
                // Enter on each editor commits the typed date; the range covers the 05-04 and
                // 06-04 rows.
                p.getEditor().dispatchEvent(new KeyEvent(p.getEditor(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            List<String> out = new ArrayList<>();
            for (int i = 0; i < type.getItemCount(); i++) {
                type.setSelectedIndex(i);
                // The last row holds the total: Receipt has two lines, so index 2, and 1210.00
                // matches 1000.00 + 200.00 + 5 percent of 200.00.
                int last = tbl.getRowCount() - 1;
                out.add(type.getSelectedItem() + " " + last + " " + tbl.getValueAt(last, 6) + " " + total.getText());
            }
            return out;
        });
        assertEquals(List.of("Receipt 2 1210.00 1210.00", "Payment 1 300.00 300.00", "Journal 1 50.00 50.00",
                "Deposit 1 500.00 500.00", "Withdrawal 1 120.00 120.00"), seen);
    }
}
