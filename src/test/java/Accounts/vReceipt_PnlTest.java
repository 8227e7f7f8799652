/*
 * Drives the voucher entry screen end to end on the Swing event thread. A class setup starts the
 * main window and seeds five residents and two account heads. Each test opens the screen from a
 * menu item, fills it with simulated typing and Enter presses, answers the dialogs, and checks
 * both the on-screen figures and the stored rows. The helpers build on each other: type and cell
 * queue input with Ui.later, pick answers the search dialog that input opens, and an empty Ui.edt
 * call waits until the queued events have run before state is read.
 */
package Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import InfineLib.InfineLib_2;
import InfineLib.SearchDlgForm;
import Login.MDIFormTP_Hostel;
import Print.Print_A5_Hostel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.BeforeClass;
import org.junit.Test;
import smsgateway.SmsGatewayStandIn;
import support.Ui;

public class vReceipt_PnlTest {

    /**
     * The screen stores and reports dates as dd-MM-yyyy text, so assertions on V_Date and report
     * rows compare against the day the test runs.
     */
    static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    @BeforeClass
    public static void database() throws Exception {
        // Runs once for the class: reset the database, then start the main window on the event
        // thread, because open reads its static tabbedPane and menu items.
        Ui.freshDatabase();
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        String[] names = {"Anil Kumar", "Beena Thomas", "Chitra Nair", "Devi Menon", "Elsa Joseph"};
        for (int i = 0; i < names.length; i++) {
            // Mobile numbers end in the resident's index (ten digits in all) and rooms run R0 to
            // R4, so every resident is distinct; the name prefixes used later each match exactly
            // one resident.
            Ui.exec("insert into Registration (Name, Mobile, Address1, Address2, PinCode, GSTIN, RoomNo, CompanyId) values (?, ?, 'Hostel Road', 'Town', '682001', '', ?, 1)",
                    names[i], "984700000" + i, "R" + i);
        }
        // Room Rent carries 18 percent GST and Mess Fees none, which is what the expected totals
        // throughout are computed from.
        Ui.exec("insert into accounthead (GroupName, GroupUnder, GSTPer, Ac_Type, CompanyId) values ('Room Rent', 30, '18', '1', 1)");
        Ui.exec("insert into accounthead (GroupName, GroupUnder, GSTPer, Ac_Type, CompanyId) values ('Mess Fees', 31, '0', '1', 1)");
    }

    /** Opens the voucher screen from the main window's menu item, in place of the screens opened before. */
    static vReceipt_Pnl open(JMenuItem item) throws Exception {
        // Builds and searches the tabs on the event thread, because Swing components must only be
        // touched there.
        return Ui.edt(() -> {
            JTabbedPane tabs = MDIFormTP_Hostel.tabbedPane;
            // Drops every tab but the first, so the screen the click opens is always the last tab
            // and screens from earlier tests do not pile up.
            while (tabs.getTabCount() > 1) {
                tabs.removeTabAt(tabs.getTabCount() - 1);
            }
            item.doClick();
            // The menu click adds the screen inside a tab, so the panel is looked up within that
            // last tab's component tree.
            return Ui.find((Container) tabs.getComponentAt(tabs.getTabCount() - 1), vReceipt_Pnl.class, null);
        });
    }

    static void enter(Component c, int id) {
        // Sends Enter straight to the component, skipping focus. Callers pass KEY_PRESSED for text
        // fields and KEY_RELEASED for the table.
        c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    }

    /** Presses Enter on the first row of the search dialog. */
    static void pick() throws Exception {
        // Takes the search dialog opened by the previous Enter; pressing Enter on its table
        // chooses the first matching row.
        SearchDlgForm dialog = Ui.dialog(SearchDlgForm.class);
        Ui.edt(() -> {
            enter(Ui.find(dialog, JTable.class, null), KeyEvent.KEY_PRESSED);
            return null;
        });
    }

    /** Types into the text field and presses Enter (which may open a dialog). */
    static void type(vReceipt_Pnl p, String field, String text) throws Exception {
        JTextField f = Ui.field(p, field);
        // Queued without waiting, because the Enter can open a modal dialog that would block a
        // wait on the event thread; the caller then handles that dialog with pick or Ui.answer.
        Ui.later(() -> {
            f.setText(text);
            enter(f, KeyEvent.KEY_PRESSED);
        });
    }

    /** Types into a cell of the voucher table and presses Enter there (which may open a dialog). */
    static void cell(vReceipt_Pnl p, int row, int col, String text) throws Exception {
        JTable t = Ui.field(p, "tbl_Receipt");
        Ui.later(() -> {
            t.editCellAt(row, col);
            ((JTextField) t.getEditorComponent()).setText(text);
            // Committing the edit puts the typed text into the model before Enter is handled, and
            // selecting the cell makes the screen read the same row and column the text went into.
            t.getCellEditor().stopCellEditing();
            t.changeSelection(row, col, false, false);
            enter(t, KeyEvent.KEY_RELEASED);
        });
    }

    /** Picks the resident and fills two lines: Room Rent (18% GST) and Mess Fees (no GST). */
    static void fill(vReceipt_Pnl p, String resident, String rent, String mess) throws Exception {
        type(p, "txt_CustomerName", resident);
        pick();
        // Each line holds the head search text, the amount and the narration, entered into columns
        // 3, 5 and 8. For example, rent 1000 and mess 250.5 give 1000 + 180 GST + 250.5 = 1430.50.
        String[][] lines = {{"Room", rent, "Rent"}, {"Mess", mess, "Mess"}};
        for (int row = 0; row < 2; row++) {
            cell(p, row, 3, lines[row][0]);
            pick();
            cell(p, row, 5, lines[row][1]);
            cell(p, row, 8, lines[row][2]);
        }
        // Waits for all queued edits to finish before the caller reads totals or saves.
        Ui.edt(() -> null);
    }

    static void press(vReceipt_Pnl p, String button) throws Exception {
        JButton b = Ui.field(p, button);
        Ui.later(b::doClick);
    }

    /** Presses Save, says Yes to the question, closes the print dialog; returns the voucher number. */
    static String save(vReceipt_Pnl p, String question) throws Exception {
        // The number is read before Save, because a successful save moves the field on to the next
        // number (newReceiptIsSavedWithItsTotals checks the step of one).
        String no = Ui.edt(() -> ((JTextField) Ui.field(p, "txt_VoucherNo")).getText());
        press(p, "btnSave");
        // Ui.answer returns the question's text after clicking Yes, so a save that asks a
        // different question, such as Update instead of Save, fails here.
        assertEquals(question, Ui.answer("Yes"));
        // Saving ends in a print dialog, which is closed before the empty Ui.edt call waits for
        // the remaining events.
        Ui.answerPrint();
        Ui.edt(() -> null);
        return no;
    }

    /** Edit, then the voucher number search. */
    static void load(vReceipt_Pnl p, String no) throws Exception {
        // Edit must come first so the voucher number field accepts a search; the first row of that
        // search is then loaded.
        press(p, "btnEdit");
        type(p, "txt_VoucherNo", no);
        pick();
        Ui.edt(() -> null);
    }

    static String label(vReceipt_Pnl p, String name) throws Exception {
        return Ui.edt(() -> ((JLabel) Ui.field(p, name)).getText());
    }

    /** The report tab's rows as text, after typing the name filter. */
    static List<List<String>> report(vReceipt_Pnl p, String name, String head) throws Exception {
        // The report tab is index 1. The head filter is set first, and a KEY_RELEASED on the name
        // field runs the filter. Every cell is then read as text, so a null cell comes back as
        // "null".
        return Ui.edt(() -> {
            ((JTabbedPane) Ui.field(p, "tab_Receipt")).setSelectedIndex(1);
            ((JTextField) Ui.field(p, "txt_AcHead")).setText(head);
            JTextField f = Ui.field(p, "txt_Name");
            f.setText(name);
            f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
            JTable t = Ui.field(p, "tbl_Receipt_Reports");
            List<List<String>> rows = new ArrayList<>();
            for (int r = 0; r < t.getRowCount(); r++) {
                List<String> row = new ArrayList<>();
                for (int c = 0; c < t.getColumnCount(); c++) {
                    row.add(String.valueOf(t.getValueAt(r, c)));
                }
                rows.add(row);
            }
            return rows;
        });
    }

    /** The printed page of the voucher printed last, on an A5 sheet with half-inch margins. */
    static Ui.Page printed(PageFormat pf) throws Exception {
        // An A5 page in points. Printable returns 0 (PAGE_EXISTS) when page index 0 has content.
        Ui.Page page = new Ui.Page(420, 595);
        assertEquals(0, new Print_A5_Hostel().print(page, pf, 0));
        return page;
    }

    static PageFormat a5() {
        PageFormat pf = new PageFormat();
        java.awt.print.Paper paper = new java.awt.print.Paper();
        paper.setSize(420, 595);
        // An 18-point margin on each side: 420 − 2×18 = 384 wide and 595 − 2×18 = 559 high.
        paper.setImageableArea(18, 18, 384, 559);
        pf.setPaper(paper);
        return pf;
    }

    /** A payment or journal screen's job: two vouchers saved, the first loaded, changed and updated. */
    static void savesLoadsAndUpdates(JMenuItem item, String table, String name) throws Exception {
        // A shared body taking the menu item, the table the screen writes to and the title its
        // first tab shows.
        vReceipt_Pnl p = open(item);
        // The title is the screen's name padded with three spaces on each side.
        assertEquals("   " + name + "   ", Ui.edt(() -> ((JTabbedPane) Ui.field(p, "tab_Receipt")).getTitleAt(0)));
        // opened as large as the receipt: the screen less 50 x 175
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width - 50, (int) Ui.edt(() -> p.getPreferredSize().width));
        fill(p, "Anil", "100", "40");
        String first = save(p, "Do you want to Save?");
        fill(p, "Beena", "200", "60");
        String second = save(p, "Do you want to Save?");
        load(p, first);
        // The first voucher is 100 rent + 18 GST + 40 mess = 158.00.
        assertEquals("158.00", label(p, "lbl_Total"));
        cell(p, 0, 5, "300");
        save(p, "Do you want to Update?");
        // After the rent becomes 300, only the first voucher's rows change, the second keeps both
        // its lines, and the receipt table stays empty, so this screen writes only to its own
        // table.
        assertEquals(Arrays.asList(Arrays.asList("300.00"), Arrays.asList("40.00")), Ui.rows("select V_Amt from " + table + " where V_No=? order by V_SlNo", first));
        assertEquals(2, Ui.rows("select * from " + table + " where V_No=?", second).size());
        assertTrue(Ui.rows("select * from v_receipt").isEmpty());
        List<List<String>> rows = report(p, "Anil", "");
        // The report for the first resident shows Room Rent 300 + 54 GST = 354.00 and Mess 40.00,
        // the screen's name in column 9, and a total row of 394.00, three rows in all.
        assertEquals(Arrays.asList(first, "Room Rent", "354.00", name, first, "Mess Fees", "40.00", name, "394.00", 3),
                Arrays.asList(rows.get(0).get(1), rows.get(0).get(4), rows.get(0).get(8), rows.get(0).get(9),
                        rows.get(1).get(1), rows.get(1).get(4), rows.get(1).get(8), rows.get(1).get(9), rows.get(2).get(8), rows.size()));
    }

    @Test
    public void newReceiptIsSavedWithItsTotals() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Anil", "1000", "250.5");
        JTable t = Ui.field(p, "tbl_Receipt");
        // Reading across the first line: serial 1, head, GST percent, amount as typed, GST 1000 ×
        // 18% = 180.0, and line total 1180.0.
        assertEquals(Arrays.asList("1", "Room Rent", "18", "1000", "180.0", "1180.0", "Rent"),
                Ui.edt(() -> Arrays.asList(t.getValueAt(0, 0).toString(), t.getValueAt(0, 3), t.getValueAt(0, 4), t.getValueAt(0, 5),
                        t.getValueAt(0, 6).toString(), t.getValueAt(0, 7).toString(), t.getValueAt(0, 8))));
        assertEquals("1430.50", label(p, "lbl_Total"));
        String no = save(p, "Do you want to Save?");
        String resident = Ui.rows("select RegId from Registration where Name='Anil Kumar'").get(0).get(0);
        // Stored amounts have two decimals, V_CrDr is "0" for both lines, and CustomerId is the
        // resident's RegId.
        assertEquals(Arrays.asList(
                Arrays.asList("1", resident, "Room Rent", "18", "1000.00", "0", "Rent", TODAY),
                Arrays.asList("2", resident, "Mess Fees", "0", "250.50", "0", "Mess", TODAY)),
                Ui.rows("select V_SlNo, CustomerId, AcHead, GSTPer, V_Amt, V_CrDr, V_Narration, V_Date from v_receipt where V_No=? order by V_SlNo", no));
        assertEquals(String.valueOf(Integer.parseInt(no) + 1), Ui.edt(() -> ((JTextField) Ui.field(p, "txt_VoucherNo")).getText()));
    }

    @Test
    public void savedReceiptIsLoadedAndUpdated() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Beena", "500", "100");
        String no = save(p, "Do you want to Save?");
        // the same number in the next financial year, someone else's
        Ui.exec("insert into v_receipt (V_No, CustomerId, V_SlNo, AcHead, GSTPer, V_Amt, V_Date, companyid, FinYearID) values (?, '99', 1, 'Laundry', '0', '5.00', '01-04-2027', 1, 2)", no);
        load(p, no);
        assertEquals("Beena Thomas", Ui.edt(() -> ((JTextField) Ui.field(p, "txt_CustomerName")).getText()));
        // 500 + 90 GST + 100 mess = 690.00.
        assertEquals("690.00", label(p, "lbl_Total"));
        cell(p, 1, 5, "150");
        Ui.edt(() -> null);
        // Mess changed to 150: 590 + 150 = 740.00.
        assertEquals("740.00", label(p, "lbl_Total"));
        // a third line added in edit mode
        cell(p, 2, 3, "Room");
        pick();
        cell(p, 2, 5, "20");
        Ui.edt(() -> null);
        // A third line of Room Rent 20 adds 20 + 3.60 GST: 740 + 23.60 = 763.60.
        assertEquals("763.60", label(p, "lbl_Total"));
        save(p, "Do you want to Update?");
        // The update keeps all three lines, renumbered in order, each dated today.
        assertEquals(Arrays.asList(Arrays.asList("500.00", TODAY), Arrays.asList("150.00", TODAY), Arrays.asList("20.00", TODAY)),
                Ui.rows("select V_Amt, V_Date from v_receipt where V_No=? and FinYearID=1 order by V_SlNo", no));
    }

    @Test
    public void loadedReceiptIsDeleted() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Chitra", "300", "40");
        String no = save(p, "Do you want to Save?");
        load(p, no);
        press(p, "btnDelete");
        // Delete asks for confirmation, then reports success; both dialogs come in this order.
        assertEquals("Do you want to Delete?", Ui.answer("Yes"));
        assertEquals("Deleted Successfully", Ui.answer("OK"));
        assertTrue(Ui.rows("select * from v_receipt where V_No=?", no).isEmpty());
    }

    @Test
    public void reportListsByNameAndHeadWithItsTotal() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Devi", "200", "64");
        String no = save(p, "Do you want to Save?");
        List<List<String>> rows = report(p, "Devi", "");
        // Report columns are serial, number, date, name, head, GST percent, amount, GST amount
        // (200 × 18% = 36.00), line total 236.00, type and narration.
        assertEquals(Arrays.asList("1", no, TODAY, "Devi Menon", "Room Rent", "18", "200.00", "36.00", "236.00", "Receipt", "Rent"), rows.get(0));
        assertEquals(Arrays.asList("2", no, TODAY, "Devi Menon", "Mess Fees", "0", "64.00", "0.00", "64.00", "Receipt", "Mess"), rows.get(1));
        // The closing total row has dashes in every column except the label and the sum, 236 + 64
        // = 300.00.
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-", "-", "Total-", "300.00", "-", "-"), rows.get(2));
        assertEquals(3, rows.size());
        // Filtering on the Mess head leaves the mess line and the total row, and the total becomes
        // 64.00.
        rows = report(p, "Devi", "Mess");
        assertEquals(2, rows.size());
        assertEquals("64.00", rows.get(1).get(8));
    }

    @Test
    public void exportWritesTheReportAndOpensIt() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Devi", "10", "5");
        save(p, "Do you want to Save?");
        List<List<String>> rows = report(p, "Devi", "");
        File file = new File("Receipt_Reports.xls");
        // Removing any earlier file makes the read below see only this export; the result of
        // delete is ignored when no file exists.
        file.delete();
        press(p, "btnExport_");
        Ui.answer("OK");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            // Row 0 of the sheet is a header, so the last row index equals the report's row count,
            // and sheet row r is compared with report row r−1, cell by cell as text.
            assertEquals(rows.size(), book.getSheetAt(0).getLastRowNum());
            for (Row row : book.getSheetAt(0)) {
                if (row.getRowNum() > 0) {
                    for (int c = 0; c < rows.get(0).size(); c++) {
                        assertEquals(rows.get(row.getRowNum() - 1).get(c), row.getCell(c).getStringCellValue());
                    }
                }
            }
        }
    }

    @Test
    public void printButtonPrintsTheLoadedReceipt() throws Exception {
        // A Settings row for company 1 and year 1, which the printout is made with.
        Ui.exec("insert into Settings (FormType, PageSize, Copies, Bank, Terms, Declaration, Logo, LogoPath, Emblem, FinYearID, CompanyId) values (3, 1, 1, 0, 1, 0, 0, '', 0, 1, 1)");
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        fill(p, "Anil", "1000", "250.5");
        String no = save(p, "Do you want to Save?");
        // A second voucher is saved so the loaded one is not the latest.
        fill(p, "Beena", "1", "1");
        save(p, "Do you want to Save?");
        // the same number in the next financial year
        Ui.exec("insert into v_receipt (V_No, CustomerId, V_SlNo, AcHead, GSTPer, V_Amt, V_Date, companyid, FinYearID) values (?, '99', 1, 'Laundry', '0', '5.00', '01-04-2027', 1, 2)", no);
        load(p, no);
        press(p, "btnPrint");
        Ui.answerPrint();
        PageFormat pf = a5();
        Ui.Page page = printed(pf);
        // The words line is 1430.50 spelt out, with two spaces before "and" as the screen writes
        // it.
        for (String text : new String[]{"InFine Hostel", "Invoice No : " + no, "Date :" + TODAY, "Anil Kumar", "ROOM RENT", "MESS FEES",
            "1180.00", "250.50", "1430.50", "One Thousand Four Hundred Thirty Rupees  and Fifty Paise Only", "TERMS & CONDITIONS "}) {
            assertTrue(text + " in " + page.texts, page.texts.contains(text));
        }
        // Positions are fixed offsets from the imageable top: 505 for the words line and 547 for
        // the total label, within 0.01.
        assertEquals(pf.getImageableY() + 505, page.at("Amount in words").getY(), 0.01);
        assertEquals(pf.getImageableY() + 547, page.at("Total Amount").getY(), 0.01);
        assertFalse(page.texts.toString(), page.texts.contains("LAUNDRY"));
    }

    @Test
    public void smsGoesToTheGatewayAfterSave() throws Exception {
        // Port 0 lets the local gateway server take a free port, which is read back with port().
        SmsGatewayStandIn gateway = new SmsGatewayStandIn(0);
        InfineLib_2.SmsGatewayUrl = "http://127.0.0.1:" + gateway.port() + "/api/sendhttp.php";
        // Routing HTTP through the local server as a proxy makes every request the screen sends,
        // including its connectivity check to an outside host, land in gateway.requests.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(gateway.port()));
        String resident = Ui.rows("select RegId from Registration where Name='Elsa Joseph'").get(0).get(0);
        // Voucher 900 in year 1 gives the resident a previous balance, so the new voucher becomes
        // 901. Row 901 in year 2 has the same number and must not leak into the message.
        Ui.exec("insert into v_receipt (V_No, CustomerId, V_SlNo, AcHead, GSTPer, V_Amt, V_Date, companyid, FinYearID) values (900, ?, 1, 'Room Rent', '0', '100.00', '01-04-2026', 1, 1)", resident);
        // the number the SMS is for, in the next financial year
        Ui.exec("insert into v_receipt (V_No, CustomerId, V_SlNo, AcHead, GSTPer, V_Amt, V_Date, companyid, FinYearID) values (901, '99', 1, 'Laundry', '0', '5.00', '01-04-2027', 1, 2)");
        // A resident with no vouchers; choosing them after Elsa must reset the balance label to
        // 0.00.
        Ui.exec("insert into Registration (Name, Mobile, Address1, Address2, PinCode, GSTIN, RoomNo, CompanyId) values ('Gita Das', '9847000009', 'Hostel Road', 'Town', '682001', '', 'R9', 1)");
        // Turns on the Send Msg question after saving; the finally block turns it off, stops the
        // server and removes the year-2 rows so later tests are unaffected.
        Global_2.isReceiptSMS = 1;
        try {
            vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
            type(p, "txt_CustomerName", "Elsa");
            pick();
            type(p, "txt_CustomerName", "Gita"); // no vouchers: Elsa's balance does not stay
            pick();
            assertEquals("Prev. Balance : 0.00", label(p, "lbl_PrvBalance"));
            fill(p, "Elsa", "100", "20");
            // With this voucher filled in, the balance shown is −100, the earlier 100.00.
            assertEquals(-100, Float.parseFloat(label(p, "lbl_PrvBalance").replace("Prev. Balance : ", "")), 0.001);
            press(p, "btnSave");
            Ui.answer("Yes");
            assertEquals("Do you want to Send Msg?", Ui.answer("Yes"));
            Ui.answerPrint();
        } finally {
            Global_2.isReceiptSMS = 0;
            gateway.stop();
            Ui.exec("delete from v_receipt where FinYearID=2");
        }
        // Requests are recorded as method plus target. The first is the connectivity check, and
        // the second carries the message, URL-decoded here.
        assertEquals("GET http://www.google.com", gateway.requests.get(0));
        String sms = URLDecoder.decode(gateway.requests.get(1), StandardCharsets.UTF_8);
        String mobile = Ui.rows("select Mobile from Registration where Name='Elsa Joseph'").get(0).get(0);
        // The message lines are separated by " \n": the receipt number, today's date, then the
        // amount of voucher 900's 100.00.
        assertTrue(sms, sms.startsWith("GET /api/sendhttp.php?authkey=&mobiles=" + mobile + "&message=Receipt No: 901 \n" + TODAY + " \nRs: 100.00 \n"));
        assertFalse(sms, sms.contains("01-04-2027"));
        // (?s) lets .* cross the newlines, so the regex pulls out the number after "Prev Balance:
        // ".
        assertEquals(-100, Float.parseFloat(sms.replaceAll("(?s).*Prev Balance: (\\S+) .*", "$1")), 0.001);
    }

    @Test
    public void refusesAHeadWithoutResidentAndAWrongAmount() throws Exception {
        vReceipt_Pnl p = open(MDIFormTP_Hostel.vReceipt);
        // Saving an empty voucher is refused before anything else is checked.
        press(p, "btnSave");
        assertEquals("Please choose A/c Head....", Ui.answer("OK"));
        // Choosing a head before a resident is refused.
        cell(p, 0, 3, "Room");
        assertEquals("Select Customer....", Ui.answer("OK"));
        type(p, "txt_CustomerName", "Anil");
        pick();
        cell(p, 0, 3, "Room");
        pick();
        cell(p, 0, 5, "12a");
        // An amount that is not a number shows the parser's own exception message.
        assertEquals("For input string: \"12a\"", Ui.answer("OK"));
        int saved = Ui.rows("select * from v_receipt").size();
        press(p, "btnSave");
        assertEquals("Please check Amount fields...!", Ui.answer("OK"));
        // Save is refused after the bad amount, and the row count proves nothing was written.
        assertEquals(saved, Ui.rows("select * from v_receipt").size());
    }
}
