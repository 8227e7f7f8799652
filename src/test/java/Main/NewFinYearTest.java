/*
 * Drives the financial-year screen through the main window's menu and checks it against the
 * database and the login. The screen is opened once and shared by both tests. The first test saves
 * a second year and makes it the default, then logs in and checks that the login loads that year
 * into Global_2. The second test snapshots the Finyear rows and checks that two invalid entries
 * leave them unchanged, so it does not depend on which test runs first.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import Login.MDIFormTP_Hostel;
import Login.MyLogin_Hostel;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class NewFinYearTest {

    /**
     * Set once in openFromTheMenu; both tests act on this same panel instance.
     */
    private static NewFinYear screen;

    @BeforeClass
    public static void openFromTheMenu() throws Exception {
        Ui.freshDatabase();
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        Thread.sleep(500);
        screen = Ui.edt(() -> {
            MDIFormTP_Hostel.Finyear.doClick();
            return Ui.find(MDIFormTP_Hostel.tabbedPane, NewFinYear.class, null);
        });
    }

    /**
     * Puts both dates and the Default box in one event-thread call. Dates are yyyy-MM-dd, and null
     * clears a picker, so fill(null, "2029-03-31", true) leaves From empty for the validation
     * test.
     */
    private static void fill(String from, String to, boolean isDefault) throws Exception {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        JXDatePicker dtpFrom = Ui.field(screen, "dtp_From");
        JXDatePicker dtpTo = Ui.field(screen, "dtp_To");
        JCheckBox chkDefault = Ui.field(screen, "chk_Default");
        Ui.edt(() -> {
            dtpFrom.setDate(from == null ? null : ymd.parse(from));
            dtpTo.setDate(to == null ? null : ymd.parse(to));
            chkDefault.setSelected(isDefault);
            return null;
        });
    }

    /**
     * The click is queued with Ui.later and not waited for, because Save and Reset can raise
     * message dialogs that the caller then answers with Ui.answer.
     */
    private static void press(String button) throws Exception {
        JButton b = Ui.field(screen, button);
        Ui.later(b::doClick);
    }

    @Test
    public void secondYearIsSavedThenMadeDefaultAndTheLoginLoadsIt() throws Exception {
        fill("2027-04-01", "2028-03-31", false);
        press("btnSave");
        // Save asks first and confirms afterwards, so two dialogs are answered in order.
        assertEquals("Do you want to Save?", Ui.answer("Yes"));
        assertEquals("Saved Successfully", Ui.answer("OK"));
        JTable list = Ui.field(screen, "tbl_FinYear");
        // Row 0 holds the year the fresh database already has (2026-04-01, as the row check below
        // shows), so the new year appears at row 1.
        assertEquals("2027-04-01", Ui.edt(() -> list.getValueAt(1, 1)));

        // Edit is pressed before the row click so that clicking row 1 loads that year back into
        // the form for an update.
        Ui.edt(() -> {
            ((JButton) Ui.field(screen, "btnEdit")).doClick();
            Rectangle cell = list.getCellRect(1, 1, true);
            // A MOUSE_CLICKED event with a click count of 1, placed two pixels inside the cell,
            // selects row 1.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
            ((JCheckBox) Ui.field(screen, "chk_Default")).setSelected(true);
            return null;
        });
        press("btnSave");
        assertEquals("Do you want to Update?", Ui.answer("Yes"));
        assertEquals("Updated Successfully", Ui.answer("OK"));
        // Making year 2 the default leaves year 1 with DefaultFinYr 0, so exactly one row carries
        // the flag.
        assertEquals(List.of(List.of("1", "2026-04-01", "0"), List.of("2", "2027-04-01", "1")),
                Ui.rows("select FinyearId, FromDate, DefaultFinYr from Finyear order by FinyearId"));

        MyLogin_Hostel login = Ui.edt(() -> {
            MyLogin_Hostel l = new MyLogin_Hostel();
            l.setVisible(true);
            return l;
        });
        JPasswordField txtUser = Ui.field(login, "txt_UName");
        JPasswordField txtPwd = Ui.field(login, "txt_Pwd");
        Ui.later(() -> {
            txtUser.setText("admin");
            txtPwd.setText("admin");
            // Enter pressed on the password field submits the login.
            txtPwd.dispatchEvent(new KeyEvent(txtPwd, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        // The first dialog is expected to say the copy is "not registered", and a second OK closes
        // the next dialog. After that, Global_2 holds year 2's id and dates.
        assertTrue(Ui.answer("OK").contains("not registered"));
        Ui.answer("OK");
        assertEquals(2, Global_2.FIN_ID);
        assertEquals("2027-04-01", Global_2.FIN_Date_From);
        assertEquals("2028-03-31", Global_2.FIN_Date_to);
    }

    @Test
    public void emptyDateAndEndBeforeStartAreRefused() throws Exception {
        // Snapshot of every Finyear row, compared at the end to show that neither refused save
        // wrote anything.
        List<List<String>> before = Ui.rows("select FinyearId, FromDate, ToDate, DefaultFinYr from Finyear");
        press("btnReset");
        fill(null, "2029-03-31", true);
        press("btnSave");
        // With From left empty, Save shows this message without asking for confirmation.
        assertEquals("Please choose From Date....", Ui.answer("OK"));
        fill("2029-04-01", "2029-03-31", true);
        press("btnSave");
        // A From date of 2029-04-01 with a To date of 2029-03-31 is one day out of order and is
        // refused.
        assertEquals("To Date is before From Date...!", Ui.answer("OK"));
        assertEquals(before, Ui.rows("select FinyearId, FromDate, ToDate, DefaultFinYr from Finyear"));
    }
}
