/*
 * Seeds two residents, an account head, receipts, a payment and a contra entry, then runs the
 * Ledger report from the menu by resident and by account head. Each run opens a new Ledger tab,
 * sets the date range, searches, and picks the first match in the search dialog. It then reads
 * back type, debit, credit and running balance from each row.
 */
package Reports;

import static org.junit.Assert.assertEquals;

import InfineLib.SearchDlgForm;
import Login.MDIFormTP_Hostel;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class LedgerTest {

    @BeforeClass
    public static void vouchers() throws Exception {
        Ui.freshDatabase();
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        Ui.exec("INSERT INTO Registration (Name, Mobile, CompanyId) VALUES ('Anu', '9000', 1)");
        Ui.exec("INSERT INTO Registration (Name, Mobile, CompanyId) VALUES ('Binu', '9001', 1)");
        Ui.exec("INSERT INTO accounthead (GroupName, GroupUnder, CompanyId) VALUES ('Room Rent', 30, 1)");
        // The shared VALUES clause takes V_No, CustomerId, amount, narration and date in that
        // order; every voucher is posted against head 36, Room Rent. CustomerId 1 is Anu, whose
        // ledger holds the 1000, 300 and 500 entries.
        String v = " (V_No, CustomerId, V_SlNo, AcHeadId, AcHead, GSTPer, V_Amt, V_Narration, V_Date, companyid, FinYearID) VALUES (?,?,1,'36','Room Rent','0',?,?,?,1,1)";
        Ui.exec("INSERT INTO v_receipt" + v, 1, "1", "1000.00", "rent", "05-04-2026");
        Ui.exec("INSERT INTO v_payment" + v, 1, "1", "300.00", "refund", "10-04-2026");
        Ui.exec("INSERT INTO v_receipt" + v, 2, "2", "999.00", "other", "10-04-2026");
        Ui.exec("INSERT INTO v_contra (V_No, T_Type, CustomerId, V_SlNo, AcHeadId, AcHead, V_Amt, V_Narration, V_Date, companyid, FinYearID)"
                + " VALUES (1,'1','1',1,'36','Room Rent','500','deposit','15-04-2026',1,1)");
    }

    /** Opens Reports > Ledger, sets the dates, picks the first match of text in the field. */
    private List<List<Object>> ledger(String field, String text, String from) throws Exception {
        Ledger ledger = Ui.edt(() -> {
            // Each call opens a fresh Ledger tab, so it is looked up in the selected tab rather
            // than kept in a field.
            MDIFormTP_Hostel.Ledger_Reports.doClick();
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), Ledger.class, null);
        });
        date(Ui.field(ledger, "dtp_v_Rpt_From"), from);
        date(Ui.field(ledger, "dtp_v_Rpt_To"), "31-03-2027");
        JTextField txt = Ui.field(ledger, field);
        // Queued without waiting, because Enter brings up the SearchDlgForm that the next line
        // waits for.
        Ui.later(() -> {
            txt.setText(text);
            enter(txt);
        });
        JTable pick = Ui.find(Ui.dialog(SearchDlgForm.class).getContentPane(), JTable.class, null);
        Ui.edt(() -> enter(pick));
        JTable tbl = Ui.field(ledger, "tbl_Ledger");
        // Polls up to 100 times at 100 ms, about ten seconds, for the report to fill the table.
        for (int i = 0; i < 100 && Ui.edt(() -> tbl.getRowCount()) == 0; i++) {
            Thread.sleep(100);
        }
        return Ui.edt(() -> {
            List<List<Object>> rows = new ArrayList<>();
            for (int r = 0; r < tbl.getRowCount(); r++) {
                // Columns 2, 5, 6 and 7 hold the voucher type, debit, credit and running balance.
                rows.add(List.of(tbl.getValueAt(r, 2), tbl.getValueAt(r, 5), tbl.getValueAt(r, 6), tbl.getValueAt(r, 7)));
            }
            return rows;
        });
    }

    private static void date(JXDatePicker picker, String text) throws Exception {
        Ui.edt(() -> {
            picker.getEditor().setText(text);
            // The typed text is committed with Enter. enter returns true, so the lambda has a
            // value to return.
            return enter(picker.getEditor());
        });
    }

    private static boolean enter(JComponent c) {
        // A KEY_PRESSED event for VK_ENTER sent straight to the component.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        return true;
    }

    @Test
    public void residentLedgerRunsTheBalanceOverAllVouchers() throws Exception {
        // The balance adds debit and subtracts credit: 0 - 1000 = -1000, + 300 = -700, - 500 =
        // -1200. The last row gives the totals 300 and 1500 and the final balance.
        assertEquals(List.of(
                List.of("Receipt", "0.00", "1000.00", "-1000.00"),
                List.of("Payment", "300.00", "0.00", "-700.00"),
                List.of("Deposit", "0.00", "500.00", "-1200.00"),
                List.of("-", "300.00", "1500.00", "-1200.00")), ledger("txt_Name", "Anu", "01-04-2026"));
    }

    @Test
    public void dateRangeLeavesOutEarlierVouchersForResidentAndHead() throws Exception {
        // From 06-04-2026 the 05-04 receipt is left out, and the balance starts at zero with no
        // carried amount: 300, then 300 - 500 = -200.
        assertEquals(List.of(
                List.of("Payment", "300.00", "0.00", "300.00"),
                List.of("Deposit", "0.00", "500.00", "-200.00"),
                List.of("-", "300.00", "500.00", "-200.00")), ledger("txt_Name", "Anu", "06-04-2026"));
        // "Rent" finds the Room Rent head, which also holds Binu's 999 receipt: 300, 300 - 999 =
        // -699, -699 - 500 = -1199.
        assertEquals(List.of(
                List.of("Payment", "300.00", "0.00", "300.00"),
                List.of("Receipt", "0.00", "999.00", "-699.00"),
                List.of("Deposit", "0.00", "500.00", "-1199.00"),
                List.of("-", "300.00", "1499.00", "-1199.00")), ledger("txt_AcHead", "Rent", "06-04-2026"));
    }
}
