/*
 * Checks four printable forms, a fixed-deposit certificate, a gold-loan form, a repayment slip and
 * an A5 receipt, by rendering page 0 onto a Ui.Page that records each drawn string, its position
 * and the pixels. The database is seeded once with one resident, two deposits, one gold loan with
 * photos and ornaments, and one repayment. Each form's Autoprint runs first on its own thread
 * while `run` closes every dialog it raises. Global_2.BILL_NO picks the record. Further tests
 * check that a failing query ends the job with NO_SUCH_PAGE and that each new render closes the
 * connection left by the one before.
 */
package Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import InfineLib.DbConn;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class DepositGoldLoanPrintTest {

    /** The page (letter) and the corner of its printable area, where the forms translate to. */
    static final PageFormat PF = new PageFormat();
    /**
     * Positions in assertShows are taken relative to this corner, and pixel reads add it back, so
     * every expected coordinate is in the form's own space.
     */
    static final int X = (int) PF.getImageableX(), Y = (int) PF.getImageableY();

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
        Ui.exec("INSERT INTO Registration (Name, RegNo, Mobile, Address1, CompanyId) VALUES ('Anil Kumar', 'R-7', '9847012345', 'Rose Villa Kochi', 1)");
        Ui.exec("INSERT INTO FixedDeposit (AccountNo, CustomerId, AccountType, Scheme, Tenure, Interest, DepositAmount, MaturityAmount,"
                + " ActualStartDate, MaturityDate, Nominee, Nominee_Relation, Nominee_DOB)"
                + " VALUES ('1', 1, 'Single', 'FD Regular', '12', '7.5', '50000.00', '53750.00', '01-04-2026', '01-04-2027', 'Latha', 'Wife', '12-05-1980')");
        // The two placeholders receive PNG bytes: red for Cust_Image and yellow for Gold_Image,
        // which the pixel checks later tell apart.
        Ui.exec("INSERT INTO GoldLoan (GLNo, CustomerId, GLDate, DueDate, LoanType, Scheme, Tenure, EMIInterest, LoanAmount, MaxValue, UserId,"
                + " Cust_Image, Gold_Image) VALUES ('1', 1, '02-04-2026', '02-04-2027', 'Gold', 'GL Gold', '12', '9.5', '60000', '90000', 1, ?, ?)",
                png(Color.RED), png(Color.YELLOW));
        // Two ornaments whose weights add up to gross 12.500 + 5.250 = 17.750 and net 12.000 +
        // 5.000 = 17.000, the totals the gold-loan form must print.
        Ui.exec("INSERT INTO GoldLoan_Ornaments (GoldLoanNo, SlNo, Ornament, Nos, GrossWt, NetWt) VALUES ('1', 1, 'Chain', '1', '12.500', '12.000')");
        Ui.exec("INSERT INTO GoldLoan_Ornaments (GoldLoanNo, SlNo, Ornament, Nos, GrossWt, NetWt) VALUES ('1', 2, 'Ring', '2', '5.250', '5.000')");
        // Principle 10000 plus interest 450 gives the paying amount 10450 that the slip prints.
        Ui.exec("INSERT INTO GoldLoan_Repayment (VoucherNo, GoldLoanNo, RepaymentDate, Principle, Interest, PayingAmount, UserId)"
                + " VALUES ('1', '1', '05-05-2026', '10000', '450', '10450', 1)");
        // a deposit without nominee, and a company without email, CIN or FSSAI number
        Ui.exec("INSERT INTO FixedDeposit (AccountNo, CustomerId, AccountType, DepositAmount, ActualStartDate) VALUES ('2', 1, 'Joint', '1000.00', '01-04-2026')");
        Ui.exec("UPDATE Company SET Email = NULL, CSTNo = NULL, FSSAINo = NULL");
    }

    @Test
    public void certificateShowsDeposit1() throws Exception {
        Fixed_Deposit_Certificate_A4_Half form = new Fixed_Deposit_Certificate_A4_Half();
        Ui.Page page = print(form, form::Autoprint);
        assertShows(page, "Anil Kumar@150,110", "Rose Villa Kochi@150,130", "50000.00@170,190", "53750.00@450,190",
                "1@50,230", "R-7@150,230", "12@250,230", "FD Regular@350,230", "7.5@450,230", "01-04-2026@50,270",
                "01-04-2027@150,270", "Latha@250,270", "Wife@350,270", "12-05-1980@350,285", "Single@450,270");
        Fixed_Deposit_Certificate_A4_Half form2 = new Fixed_Deposit_Certificate_A4_Half();
        // print sets BILL_NO to "1" before running the Runnable, so setting "2" inside it makes
        // this render deposit 2, the one without a nominee.
        assertShows(print(form2, () -> { Global_2.BILL_NO = "2"; form2.Autoprint(); }), "1000.00@170,190", "Joint@450,270");
    }

    @Test
    public void goldLoanFormShowsLoan1WithItsOrnamentsAndPhotos() throws Exception {
        Print_A4_Multiwealth_GoldLoan form = new Print_A4_Multiwealth_GoldLoan();
        Ui.Page page = print(form, form::Autoprint);
        assertShows(page, "admin@15,28", "Gold Loan No: 1@20,117", "Amount: 60000@320,117", "Gold Loan Date: 02-04-2026@430,117",
                "Cust ID: R-7@20,135", "Cutsomer Name: Anil Kumar@170,135", "PH: 9847012345@450,135", "Address: Rose Villa Kochi@25,150",
                "Scheme Name: GL Gold@235,385", "Due Date: 02-04-2027@235,421", "Interest Rate: 9.5@235,439", "Market Value: 90000@235,475",
                // the ornaments: sl. no, item, nos, gross under "Gr. wt" (173), net under "Net Wt" (202)
                "1@17,380", "Chain@44,380", "1@144,380", "12.500@173,380", "12.000@202,380",
                "2@17,392", "Ring@44,392", "2@144,392", "5.250@173,392", "5.000@202,392",
                "Gross Wt: 17.750@430,385", "Net Wt: 17.000@430,403", "Gr.Wt: 17.750@20,735", "Net.Wt: 17.000@92,735",
                "Chain@20,761", "12.500@70,761", "1@95,761", "12.000@120,761", "Ring@300,771", "5.250@350,771", "5.000@400,771");
        // each photo box (drawn at x,y; 60x60 or larger): its top-left and bottom-right pixels
        String photos = "";
        // Each box is sampled at its top-left and at 59 pixels further on each axis. The expected
        // string alternates red and yellow, so the customer photo and the gold photo appear as a
        // pair in each of three places.
        for (int[] box : new int[][] {{400, 260}, {500, 260}, {160, 665}, {230, 665}, {450, 665}, {520, 665}}) {
            for (int d : new int[] {0, 59}) {
                // The mask drops the alpha byte. toHexString writes no leading zeros, so red is
                // "ff0000".
                photos += Integer.toHexString(page.image.getRGB(X + box[0] + d, Y + box[1] + d) & 0xffffff) + " ";
            }
        }
        assertEquals("ff0000 ff0000 ffff00 ffff00 ff0000 ff0000 ffff00 ffff00 ff0000 ff0000 ffff00 ffff00 ", photos);
        assertEquals(3, Collections.frequency(page.texts, "INFINE HOSTEL"));
        // loan 2, printed next, shows its own photos
        Ui.exec("INSERT INTO GoldLoan (GLNo, CustomerId, UserId, Cust_Image, Gold_Image) VALUES ('2', 1, 1, ?, ?)", png(Color.BLUE), png(Color.GREEN));
        Print_A4_Multiwealth_GoldLoan form2 = new Print_A4_Multiwealth_GoldLoan();
        page = print(form2, () -> { Global_2.BILL_NO = "2"; form2.Autoprint(); });
        // Loan 2's photos are blue and green. Masked and written without leading zeros, these are
        // "ff" and "ff00", which shows the form did not reuse loan 1's images.
        assertEquals("ff ff00", Integer.toHexString(page.image.getRGB(X + 400, Y + 260) & 0xffffff) + " "
                + Integer.toHexString(page.image.getRGB(X + 520, Y + 665) & 0xffffff));
    }

    @Test
    public void repaymentSlipShowsRepayment1() throws Exception {
        Print_A4_Half_Multiwealth_GoldLoan_Rpayment form = new Print_A4_Half_Multiwealth_GoldLoan_Rpayment();
        Ui.Page page = print(form, form::Autoprint);
        assertShows(page, "admin@15,73", "Vo No : 1@17,98", "DATE : 05-05-2026@160,98", "LOANEE NAME : Anil Kumar@17,120",
                "LOAN TYPE : GL Gold@17,134", "ACCOUNT NO : 1@17,148", "PAID PRINCIPLE : 10000@17,162", "PAID INTEREST : 450@17,176",
                "TOTAL AMOUNT PAID : 10450@17,265", "Vo No : 1@245,98", "LOANEE NAME : Anil Kumar@247,120",
                "TOTAL AMOUNT PAID : 10450@247,190", "PH : 9847012345@440,190");
        // The slip draws the company heading twice, against three times on the gold-loan form.
        assertEquals(2, Collections.frequency(page.texts, "INFINE HOSTEL"));
        assertTrue(page.texts.contains("FOR InFine Hostel"));
    }

    @Test
    public void receiptHeaderIsDrawnForACompanyWithoutFssaiNumber() throws Exception {
        Print_A5_Hostel form = new Print_A5_Hostel();
        // The company's email, CIN and FSSAI fields were set to NULL in the seed, and the header
        // must still be drawn with the invoice number and total.
        assertShows(print(form, form::Autoprint), "Invoice No : 1@17,70", "Total@355,138");
    }

    @Test
    public void aFailingQueryEndsThePrintJob() throws Exception {
        // The chained assignment points all three shared queries at a view that does not exist.
        Global_2.print_Sales = Global_2.print_GoldLoan_Reports = Global_2.print_GoldLoan_Repayment_Reports = "select * from NoSuchView";
        for (Printable form : new Printable[] {new Fixed_Deposit_Certificate_A4_Half(), new Print_A4_Multiwealth_GoldLoan(),
                new Print_A4_Half_Multiwealth_GoldLoan_Rpayment(), new Print_A5_Hostel()}) {
            // Each form is asked for page index 1 on a blank page and must answer NO_SUCH_PAGE;
            // render closes any error dialogs on the way.
            assertEquals(Printable.NO_SUCH_PAGE, render(form, new Ui.Page(700, 950), 1));
        }
    }

    @Test
    public void eachRenderClosesTheConnectionOfTheRenderBefore() throws Exception {
        Print_A4_Multiwealth_GoldLoan loan = new Print_A4_Multiwealth_GoldLoan();
        Print_A4_Half_Multiwealth_GoldLoan_Rpayment slip = new Print_A4_Half_Multiwealth_GoldLoan_Rpayment();
        Print_A5_Hostel receipt = new Print_A5_Hostel();
        assertEquals("true true true", closed(loan, loan::Autoprint) + " " + closed(slip, slip::Autoprint) + " " + closed(receipt, receipt::Autoprint));
    }

    /** Whether a second render of the printed form closes the connection that the first one left. */
    static boolean closed(Printable form, Runnable autoprint) throws Exception {
        // The first print opens the form's connection and leaves it; its underlying Connection is
        // taken from the form's "con" field before the second render.
        print(form, autoprint);
        Connection before = ((DbConn) Ui.field(form, "con")).connection;
        render(form, new Ui.Page(700, 950), 0);
        return before.isClosed();
    }

    /** Each "text@x,y" was drawn at x,y of the form's translated origin. */
    static void assertShows(Ui.Page page, String... drawn) {
        List<String> at = new ArrayList<>();
        for (int i = 0; i < page.texts.size(); i++) {
            // Each string is paired with its point, less the imageable origin and rounded, so
            // "Chain@44,380" means Chain was drawn at (44, 380) in form space.
            at.add(page.texts.get(i) + "@" + Math.round(page.points.get(i).getX() - X) + "," + Math.round(page.points.get(i).getY() - Y));
        }
        for (String text : drawn) {
            // The failure message lists every recorded string with its position.
            assertTrue(text + " is not in " + at, at.contains(text));
        }
    }

    /** As the form's main: bill 1 and Autoprint (its print dialog closed unprinted), then page 0 drawn. */
    static Ui.Page print(Printable form, Runnable autoprint) throws Exception {
        // Set before the Runnable runs, so a Runnable may override it.
        Global_2.BILL_NO = "1";
        run(autoprint);
        Ui.Page page = new Ui.Page(700, 950);
        // Page 0 must exist; otherwise the recorded page would be empty and the position checks
        // meaningless.
        assertEquals(Printable.PAGE_EXISTS, render(form, page, 0));
        return page;
    }

    /** The form's answer for the page, drawn on a thread of its own; the error dialogs it shows are closed. */
    static int render(Printable form, Ui.Page page, int index) throws Exception {
        // A FutureTask carries the print result back from the other thread. get() rethrows
        // anything print threw, wrapped in an ExecutionException.
        FutureTask<Integer> task = new FutureTask<>(() -> form.print(page, PF, index));
        run(task);
        return task.get();
    }

    /** Runs the task, pressing Cancel or OK on each dialog it shows, until it ends. */
    static void run(Runnable task) throws Exception {
        // The task runs on a separate thread so this one stays free to close the dialogs it
        // raises. The state of the windows is polled every 100 ms until the thread ends.
        Thread main = new Thread(task);
        main.start();
        while (main.isAlive()) {
            // "No print service found." on a machine without a printer, else the print dialog
            Ui.edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // Cancel is tried before OK, and each pass clicks at most one button and
                        // then returns.
                        for (String button : new String[] {"Cancel", "OK"}) {
                            AbstractButton b = Ui.find((JDialog) w, AbstractButton.class, button);
                            if (b != null) {
                                b.doClick();
                                return null;
                            }
                        }
                    }
                }
                return null;
            });
            Thread.sleep(100);
        }
    }

    static byte[] png(Color color) throws Exception {
        // A solid 20x20 image in one colour, so any pixel inside a box scaled from it has that
        // colour.
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 20, 20);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
