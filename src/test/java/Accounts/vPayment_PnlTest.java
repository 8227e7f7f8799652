/*
 * Reuses the receipt test's helpers on the payment screen. It runs the shared save, load and
 * update scenario, then checks that a payment's lines appear in neither the receipt print nor the
 * receipt report.
 */
package Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Login.MDIFormTP_Hostel;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class vPayment_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        vReceipt_PnlTest.database();
    }

    @Test
    public void paymentIsSavedLoadedAndUpdated() throws Exception {
        vReceipt_PnlTest.savesLoadsAndUpdates(MDIFormTP_Hostel.vPayment, "v_payment", "Payment");
    }

    @Test
    public void paymentIsNeitherInTheReceiptReportNorInTheReceiptPrint() throws Exception {
        vReceipt_Pnl payments = vReceipt_PnlTest.open(MDIFormTP_Hostel.vPayment);
        vReceipt_PnlTest.fill(payments, "Devi", "70", "30");
        String no = vReceipt_PnlTest.save(payments, "Do you want to Save?");
        // Copies each payment line into v_receipt under the same voucher number as a Laundry line
        // of 999.00, so a receipt shares that number.
        Ui.exec("insert into v_receipt (V_No, CustomerId, V_SlNo, AcHead, GSTPer, V_Amt, V_Date, companyid, FinYearID) "
                + "select V_No, CustomerId, V_SlNo, 'Laundry', '0', '999.00', V_Date, 1, 1 from v_payment where V_No=?", no);
        Ui.Page page = vReceipt_PnlTest.printed(vReceipt_PnlTest.a5());
        // The printed page must show ROOM RENT and not the copied LAUNDRY line.
        assertTrue(page.texts.toString(), page.texts.contains("112.60") && page.texts.contains("ROOM RENT"));
        assertFalse(page.texts.toString(), page.texts.contains("LAUNDRY"));

        List<List<String>> rows = vReceipt_PnlTest.report(vReceipt_PnlTest.open(MDIFormTP_Hostel.vReceipt), "Devi", "");
        // The payment's two lines became two 999.00 Laundry receipt rows, so the report holds
        // those two plus a total row of 1998.00.
        assertEquals(3, rows.size());
        assertEquals("Laundry", rows.get(0).get(4));
        assertEquals("Receipt", rows.get(1).get(9));
        assertEquals("1998.00", rows.get(2).get(8));
    }
}
