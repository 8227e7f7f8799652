/*
 * Exercises the deposit and withdraw voucher screens end to end by simulated typing, Enter keys
 * and button clicks. Tests save, load, update, delete, filter the report tab and export it, then
 * check the v_contra and Denomination_Data rows. Both screens are opened once against a fresh
 * database seeded with two customers and two account heads, and before each test both tables are
 * emptied and both screens reset. Withdraw_Pnl is a subtype of Deposit_Pnl, as the arrays built
 * from both show, so every helper serves both screens. A button that raises a dialog is queued
 * with Ui.later, and the test thread then answers the dialog through Ui.answer.
 */
package Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import InfineLib.SearchDlgForm;
import Login.MDIFormTP_Hostel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Deposit_PnlTest {

    private static Deposit_Pnl deposit;
    private static Withdraw_Pnl withdraw;
    /**
     * Matches the V_Date the screens stamp on saved lines, in the same dd-MM-yyyy form the stored
     * rows use.
     */
    private static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    @BeforeClass
    public static void open() throws Exception {
        Ui.freshDatabase();
        Ui.exec("INSERT INTO Registration (Name, RegNo, Mobile, Address1, CompanyId) VALUES ('Ravi', 'R1', '9000000001', 'Room 1', 1)");
        Ui.exec("INSERT INTO Registration (Name, RegNo, Mobile, Address1, CompanyId) VALUES ('Meera', 'R2', '9000000002', 'Room 2', 1)");
        // These two heads are what the 'Caution' and 'Rent' searches in line() find; saved lines
        // store them as Caution Deposit and Room Rent.
        Ui.exec("INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, Ac_Type, CompanyId) VALUES ('36', 'Caution Deposit', 18, '0', 'Dr', '1', 1)");
        Ui.exec("INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, Ac_Type, CompanyId) VALUES ('37', 'Room Rent', 30, '0', 'Dr', '1', 1)");
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.vDeposit.doClick();
            MDIFormTP_Hostel.vWithDraw.doClick();
            // the deposit tab was added first, so it is the first Deposit_Pnl found
            deposit = Ui.find(MDIFormTP_Hostel.tabbedPane, Deposit_Pnl.class, null);
            withdraw = Ui.find(MDIFormTP_Hostel.tabbedPane, Withdraw_Pnl.class, null);
            return null;
        });
    }

    @Before
    public void clear() throws Exception {
        // Emptying both tables lets each test expect voucher numbers to start at 1 again.
        Ui.exec("DELETE FROM v_contra");
        Ui.exec("DELETE FROM Denomination_Data");
        for (Deposit_Pnl p : new Deposit_Pnl[]{deposit, withdraw}) {
            Ui.edt(() -> {
                ((JTabbedPane) Ui.field(p, "tab_Voucher")).setSelectedIndex(0);
                ((JTextField) Ui.field(p, "txt_rpt_CustName")).setText("");
                return null;
            });
            press(p, "btnReset");
        }
    }

    /**
     * Clicks on the event thread and returns after the action; only for buttons that open no
     * dialog, the others go through click().
     */
    private static void press(Deposit_Pnl p, String button) throws Exception {
        Ui.edt(() -> {
            ((AbstractButton) Ui.field(p, button)).doClick();
            return null;
        });
    }

    /** Enter pressed or released, handed to the component's key listeners (a focus request still pending would hold it back). */
    private static void key(Component c, int id) {
        // Listeners are called directly and in order, so whatever they do on Enter has happened by
        // the time key returns.
        KeyEvent e = new KeyEvent(c, id, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) {
                l.keyPressed(e);
            } else {
                l.keyReleased(e);
            }
        }
    }

    /** Picks the first row of the search window that shows. */
    private static void pick() throws Exception {
        // Enter pressed on the search table takes its current row, the first one, as the doc
        // comment says.
        SearchDlgForm d = Ui.dialog(SearchDlgForm.class);
        JTable t = Ui.field(d, "table");
        Ui.edt(() -> {
            key(t, KeyEvent.KEY_PRESSED);
            return null;
        });
        // A no-op trip through the event thread lets work queued by the pick, such as closing the
        // dialog and filling fields, run before the caller continues.
        Ui.edt(() -> null);
    }

    /** Types into a search field, presses Enter and picks the first row found. */
    private static void search(Deposit_Pnl p, String field, String text) throws Exception {
        JTextField f = Ui.field(p, field);
        // Queued rather than run and awaited, because Enter opens the search dialog and pick()
        // must reach it from this thread.
        Ui.later(() -> {
            f.setText(text);
            key(f, KeyEvent.KEY_PRESSED);
        });
        pick();
    }

    /** Types text into a cell and presses Enter in it: the editor commits, the table gets the key release. */
    private static void cell(JTable t, int row, int col, String text) {
        // The cell is made current first, as a click would, and stopCellEditing commits the text
        // to the model before the table's listeners see the Enter release.
        t.changeSelection(row, col, false, false);
        t.editCellAt(row, col);
        ((JTextField) t.getEditorComponent()).setText(text);
        t.getCellEditor().stopCellEditing();
        key(t, KeyEvent.KEY_RELEASED);
    }

    /** Clicks the lines table, then picks a date in its date cell. */
    private static void pickDate(JTable t, int row, int col, Date date) throws Exception {
        Ui.edt(() -> {
            // The click at (5, 5) is dispatched so the table's mouse listeners run as for a real
            // click before the date editor opens.
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            t.editCellAt(row, col);
            ((JXDatePicker) t.getEditorComponent()).setDate(date);
            t.getCellEditor().stopCellEditing();
            return null;
        });
    }

    /** One line: the head looked up, then its amount and narration, each with Enter. */
    private static void line(Deposit_Pnl p, int row, String head, String amount) throws Exception {
        // Column 3 is the head, 4 the amount and 6 the narration; Enter in the head cell opens the
        // search window, hence Ui.later and pick(). The narration becomes head + " cash", e.g.
        // "Caution cash" in the stored rows.
        JTable t = Ui.field(p, "tbl_Contra");
        Ui.later(() -> cell(t, row, 3, head));
        pick();
        Ui.edt(() -> {
            cell(t, row, 4, amount);
            cell(t, row, 6, head + " cash");
            return null;
        });
    }

    /**
     * Column 2 takes the note count, and the row sets the note value: row 1 is 500, row 2 is 200
     * and row 3 is 100 in the stored rows the tests check.
     */
    private static void notes(Deposit_Pnl p, int row, String nos) throws Exception {
        JTable t = Ui.field(p, "tbl_Denomination");
        Ui.edt(() -> {
            cell(t, row, 2, nos);
            return null;
        });
    }

    /** A voucher of two lines (Caution Deposit a1, Room Rent a2) for the customer, paid in 500 notes. */
    private static void save(Deposit_Pnl p, String customer, String a1, String a2, String notes500) throws Exception {
        // Fills the bank and the customer first, then two lines and the 500-note count.
        search(p, "txt_C_BankName", "Main");
        search(p, "txt_Contra_CustName", customer);
        line(p, 0, "Caution", a1);
        line(p, 1, "Rent", a2);
        notes(p, 1, notes500);
        click(p, "btnSave");
        // On a loaded voucher the same button asks "Do you want to Update?" instead.
        assertEquals("Do you want to Save?", Ui.answer("Yes"));
        Ui.edt(() -> null);
    }

    /** Presses a button whose action opens a dialog. */
    private static void click(Deposit_Pnl p, String button) throws Exception {
        AbstractButton b = Ui.field(p, button);
        // Queued so this returns at once and the caller can answer the dialog the click raises.
        Ui.later(b::doClick);
    }

    private static String text(Deposit_Pnl p, String name) throws Exception {
        return Ui.edt(() -> {
            Object c = Ui.field(p, name);
            // Totals are labels and the other fields are text fields; any other component type
            // fails the cast.
            return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextField) c).getText();
        });
    }

    /** Loads voucher 1 through Edit and the number search. */
    private static void load(Deposit_Pnl p) throws Exception {
        press(p, "btnEdit");
        // The number search looks up 1, so the screen's own number-1 voucher is loaded through the
        // search window.
        search(p, "txt_ContraNo", "1");
    }

    @Test
    public void saveWithDenominations() throws Exception {
        search(deposit, "txt_C_BankName", "Main");
        search(deposit, "txt_Contra_CustName", "Ravi");
        line(deposit, 0, "Caution", "1500");
        JTable t = Ui.field(deposit, "tbl_Contra");
        Ui.edt(() -> {
            cell(t, 0, 7, "CH-7");
            return null;
        });
        pickDate(t, 0, 8, new SimpleDateFormat("dd-MM-yyyy").parse("10-06-2026"));
        line(deposit, 1, "Rent", "500");
        notes(deposit, 1, "3");
        notes(deposit, 3, "5");
        // The lines add up to 1500 + 500 = 2000, and the notes to 3 × 500 + 5 × 100 = 2000, so
        // both totals agree before saving.
        assertEquals("Total : 2000.00", text(deposit, "lbl_Contra_Total"));
        assertEquals("Denomination Total : 2000.00", text(deposit, "lbl_Deno_Total"));
        click(deposit, "btnSave");
        assertEquals("Do you want to Save?", Ui.answer("Yes"));
        Ui.edt(() -> null);

        assertEquals(Arrays.asList(
                Arrays.asList("1", "1", "1", "1", "Caution Deposit", "1500", "Caution cash", "CH-7", "10-06-2026", "1", TODAY, "1"),
                Arrays.asList("1", "1", "1", "2", "Room Rent", "500", "Rent cash", " ", "Nill", "1", TODAY, "1")),
                Ui.rows("SELECT V_No, T_Type, BankId, V_SlNo, AcHead, V_Amt, V_Narration, checkNo, checkDate, Clear_Bounce, V_Date, CustomerId FROM v_contra ORDER BY V_SlNo"));
        assertEquals(Arrays.asList(Arrays.asList("500", "3", "1500.00"), Arrays.asList("100", "5", "500.00")),
                Ui.rows("SELECT Rs, Nos, Total FROM Denomination_Data WHERE V_No = '1' AND ContraType = '1' AND Nos <> '0'"));
        // Ten denomination rows are stored in all, the zero counts included, which the query above
        // filters out.
        assertEquals("10", Ui.rows("SELECT COUNT(*) FROM Denomination_Data").get(0).get(0));
        // After the save, the number field moves on to the next voucher number.
        assertEquals("2", text(deposit, "txt_ContraNo"));
    }

    @Test
    public void loadAndUpdate() throws Exception {
        Global_2.FIN_ID = 2; // deposit 1 of another year, in five 500 notes
        save(deposit, "Meera", "300", "400", "5");
        Global_2.FIN_ID = 1;
        press(deposit, "btnReset");
        save(deposit, "Ravi", "1000", "200", "2");
        // The load brings back Ravi's voucher of year 1, not Meera's of year 2, as the checks
        // below show.
        load(deposit);
        assertEquals("Main Bank", text(deposit, "txt_C_BankName"));
        assertEquals("Ravi  ", text(deposit, "txt_Contra_CustName"));
        assertEquals("Total : 1200.00", text(deposit, "lbl_Contra_Total"));
        assertEquals("Denomination Total : 1000.00", text(deposit, "lbl_Deno_Total"));

        JTable t = Ui.field(deposit, "tbl_Contra");
        Ui.edt(() -> {
            cell(t, 1, 4, "350");
            return null;
        });
        pickDate(t, 0, 8, new SimpleDateFormat("dd-MM-yyyy").parse("20-06-2026"));
        pickDate(t, 0, 10, new SimpleDateFormat("dd-MM-yyyy").parse("21-06-2026"));
        line(deposit, 2, "Rent", "75");
        // The notes become 1 × 500 and 4 × 200.
        notes(deposit, 1, "1");
        notes(deposit, 2, "4");
        click(deposit, "btnSave");
        assertEquals("Do you want to Update?", Ui.answer("Yes"));
        Ui.edt(() -> null);

        // EditFlag is 1 on the two lines that existed before the update and 0 on the line added in
        // it, and date cells left alone stay "Nill".
        assertEquals(Arrays.asList(Arrays.asList("1000", "20-06-2026", "21-06-2026", "1"), Arrays.asList("350", "Nill", "Nill", "1"), Arrays.asList("75", "Nill", "Nill", "0")),
                Ui.rows("SELECT V_Amt, checkDate, CB_Date, EditFlag FROM v_contra WHERE FinYearID = 1 ORDER BY V_SlNo"));
        // The year-2 voucher's 5 × 500 = 2500.00 row is still first by Id, followed by this
        // voucher's updated 500.00 and 800.00 rows.
        assertEquals(Arrays.asList(Arrays.asList("500", "5", "2500.00"), Arrays.asList("500", "1", "500.00"), Arrays.asList("200", "4", "800.00")),
                Ui.rows("SELECT Rs, Nos, Total FROM Denomination_Data WHERE Nos <> '0' ORDER BY Id"));
    }

    @Test
    public void countsTypedRowAfterRowKeepTheirTotalsThroughAReload() throws Exception {
        search(deposit, "txt_C_BankName", "Main");
        search(deposit, "txt_Contra_CustName", "Ravi");
        line(deposit, 0, "Caution", "1000");
        line(deposit, 1, "Rent", "600");
        // The first deposit holds 2 × 500 and 3 × 200.
        notes(deposit, 1, "2");
        notes(deposit, 2, "3");
        click(deposit, "btnSave");
        assertEquals("Do you want to Save?", Ui.answer("Yes"));
        Ui.edt(() -> null);
        // Enter on the 500 count leaves the editor open on the 200 count, which deposit 1 holds as 3
        save(deposit, "Meera", "300", "400", "0");
        load(deposit);
        // Row 4 gets a count of 1 after the reload.
        notes(deposit, 4, "1");
        click(deposit, "btnSave");
        assertEquals("Do you want to Update?", Ui.answer("Yes"));
        Ui.edt(() -> null);
        List<List<String>> stored = Ui.rows("SELECT Rs, Nos, Total FROM Denomination_Data WHERE V_No = '1' AND ContraType = '1' ORDER BY Id");
        // Every stored row must keep Total = Rs × Nos, e.g. 3 × 200 = 600.00, for counts typed
        // before and after the reload.
        for (List<String> note : stored) {
            assertEquals(note.toString(), Float.parseFloat(note.get(0)) * Float.parseFloat(note.get(1)), Float.parseFloat(note.get(2)), 0.001);
        }
        // Rows 1 to 4 by Id keep counts 2 and 3 from the first save, 0 for the untouched row 3,
        // and the 1 typed after loading.
        assertEquals(Arrays.asList("2", "3", "0", "1"), Arrays.asList(stored.get(1).get(1), stored.get(2).get(1), stored.get(3).get(1), stored.get(4).get(1)));
    }

    @Test
    public void withdrawalKeptApartFromDeposits() throws Exception {
        save(deposit, "Ravi", "1000", "200", "2");
        save(deposit, "Meera", "300", "400", "0");
        // Withdrawals are numbered on their own: this is number 1 although two deposits exist, and
        // the screen then shows 2 as the next number.
        save(withdraw, "Meera", "50", "70", "0");
        assertEquals("   Bank (Withdraw)   ", Ui.edt(() -> ((JTabbedPane) Ui.field(withdraw, "tab_Voucher")).getTitleAt(0)));
        assertEquals("Withdraw No", text(withdraw, "jLabel3"));
        assertEquals("2", text(withdraw, "txt_ContraNo"));
        // Both withdrawal lines are stored with T_Type 2 under voucher 1.
        assertEquals(Arrays.asList(Arrays.asList("1", "2", "50"), Arrays.asList("1", "2", "70")),
                Ui.rows("SELECT V_No, T_Type, V_Amt FROM v_contra WHERE T_Type <> '1' ORDER BY Id"));
        // The withdrawal stores its own ten denomination rows under ContraType 2, although only
        // zero counts were entered.
        assertEquals("10", Ui.rows("SELECT COUNT(*) FROM Denomination_Data WHERE ContraType = '2'").get(0).get(0));

        load(withdraw);
        // Lines total 50 + 70 = 120, and there are no notes.
        assertEquals("Total : 120.00", text(withdraw, "lbl_Contra_Total"));
        assertEquals("Denomination Total : 0.00", text(withdraw, "lbl_Deno_Total"));
        assertEquals("Meera  ", text(withdraw, "txt_Contra_CustName"));
    }

    @Test
    public void deleteRemovesAllLinesOfTheWithdrawalOnly() throws Exception {
        save(deposit, "Ravi", "1000", "200", "2");
        save(withdraw, "Ravi", "60", "40", "0");
        load(withdraw);
        click(withdraw, "btnDelete");
        assertEquals("Do you want to Delete?", Ui.answer("Yes"));
        assertEquals("Deleted Successfully", Ui.answer("OK"));
        Ui.edt(() -> null);
        // Only the deposit's 2 lines (T_Type 1) and its 10 denomination rows remain, so every line
        // and note row of the withdrawal went and nothing of the deposit did.
        assertEquals(Arrays.asList(Arrays.asList("1", "2"), Arrays.asList("1", "10")),
                Ui.rows("SELECT T_Type, COUNT(*) FROM v_contra GROUP BY T_Type UNION ALL SELECT ContraType, COUNT(*) FROM Denomination_Data GROUP BY ContraType"));
    }

    private static List<String> column(JTable t, int col) {
        List<String> values = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            // String.valueOf turns a null cell into "null" rather than failing.
            values.add(String.valueOf(t.getValueAt(r, col)));
        }
        return values;
    }

    @Test
    public void reportsShowTheirOwnTypeByDateAndCustomer() throws Exception {
        save(deposit, "Ravi", "1000", "200", "2");
        save(deposit, "Meera", "300", "400", "0");
        save(withdraw, "Meera", "50", "70", "0");
        JTable dr = Ui.field(deposit, "tbl_Voucher_Reports");
        JTable wr = Ui.field(withdraw, "tbl_Voucher_Reports");
        // Column 6 holds the amounts, in save order across both deposits and none from the
        // withdrawal; 1000 + 200 + 300 + 400 = 1900.00.
        assertEquals(Arrays.asList("1000", "200", "300", "400"), Ui.edt(() -> column(dr, 6)));
        assertEquals("1900.00", text(deposit, "lblTotalVoucher"));
        assertEquals(Arrays.asList("50", "70"), Ui.edt(() -> column(wr, 6)));
        assertEquals("120.00", text(withdraw, "lblTotalVoucher"));

        // a new deposit's lines in the entry tab leave the report serials at 1, 2, ...
        search(deposit, "txt_C_BankName", "Main");
        line(deposit, 0, "Caution", "5");
        line(deposit, 1, "Rent", "6");
        // Typing a customer into the report filter and releasing a key refilters the report.
        JTextField cust = Ui.field(deposit, "txt_rpt_CustName");
        Ui.edt(() -> {
            cust.setText("Meera");
            key(cust, KeyEvent.KEY_RELEASED);
            return null;
        });
        // The serial column restarts at 1 for the filtered rows.
        assertEquals(Arrays.asList("1", "2"), Ui.edt(() -> column(dr, 0)));
        assertEquals(Arrays.asList("Meera  ", "Meera  "), Ui.edt(() -> column(dr, 4)));
        // Only Meera's lines are left: 300 + 400 = 700.00.
        assertEquals("700.00", text(deposit, "lblTotalVoucher"));

        JXDatePicker from = Ui.field(deposit, "dtp_v_Rpt_From");
        Ui.edt(() -> {
            // A From date far ahead, committed through the picker's commit action, leaves no rows
            // and a 0.00 total.
            from.getEditor().setText("01-01-2099");
            from.getActionMap().get(JXDatePicker.COMMIT_KEY).actionPerformed(new ActionEvent(from, 0, ""));
            return null;
        });
        assertEquals(0, (int) Ui.edt(() -> dr.getRowCount()));
        assertEquals("0.00", text(deposit, "lblTotalVoucher"));
    }

    @Test
    public void exportWritesTheReportRows() throws Exception {
        save(deposit, "Ravi", "1000", "200", "2");
        save(withdraw, "Meera", "50", "70", "0");
        for (Deposit_Pnl p : new Deposit_Pnl[]{deposit, withdraw}) {
            JTabbedPane tabs = Ui.field(p, "tab_Voucher");
            Ui.edt(() -> {
                // The report tab is selected before Export.
                tabs.setSelectedIndex(1);
                return null;
            });
            click(p, "btnExport_");
            Ui.answer("OK");
            // Each screen writes its own workbook; a relative name resolves against the working
            // directory.
            File file = new File(p == deposit ? "Deposits_Reports.xls" : "Withdrawals_Reports.xls");
            JTable t = Ui.field(p, "tbl_Voucher_Reports");
            try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
                Sheet sheet = book.getSheetAt(0);
                assertEquals(2, t.getRowCount());
                // getLastRowNum is zero-based, so 2 means a header row plus the two report rows.
                assertEquals(2, sheet.getLastRowNum());
                assertEquals("V_Amt", sheet.getRow(0).getCell(6).getStringCellValue());
                for (int r = 0; r < t.getRowCount(); r++) {
                    for (int c = 0; c < t.getColumnCount(); c++) {
                        // Every cell is written as a string equal to the table's text at the same
                        // place, shifted down one for the header.
                        assertEquals(String.valueOf(t.getValueAt(r, c)), sheet.getRow(r + 1).getCell(c).getStringCellValue());
                    }
                }
                assertEquals(p == deposit ? "1000" : "50", sheet.getRow(1).getCell(6).getStringCellValue());
            } finally {
                // The file is removed even when an assertion fails.
                file.delete();
            }
        }
    }

    @Test
    public void saveRefusesNoBankAndNonNumericAmount() throws Exception {
        click(deposit, "btnSave");
        // The bank is checked first.
        assertEquals("Enter the  Bank ", Ui.answer("OK"));
        search(deposit, "txt_C_BankName", "Main");
        click(deposit, "btnSave");
        // With a bank chosen, the next check is that a head has been entered.
        assertEquals("Please Choose A/c Head....", Ui.answer("OK"));
        line(deposit, 0, "Caution", "12");
        JTable t = Ui.field(deposit, "tbl_Contra");
        // Queued because the non-numeric amount raises a dialog showing the NumberFormatException
        // message.
        Ui.later(() -> cell(t, 0, 4, "12x"));
        assertEquals("For input string: \"12x\"", Ui.answer("OK"));
        click(deposit, "btnSave");
        // The bad amount still blocks the save afterwards.
        assertEquals("Please check Amount fields...!", Ui.answer("OK"));
        Ui.edt(() -> null);
        // None of the refused attempts stored a line.
        assertTrue(Ui.rows("SELECT Id FROM v_contra").isEmpty());
    }
}
