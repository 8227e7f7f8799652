/*
 * Prints one fixed-deposit record as text at fixed positions on a page through the Java printing
 * API. Autoprint stores the SQL strings in Global_2, shows the print dialog and gives this object
 * to a PrinterJob, which then calls print once per page index. Each print call reruns the record
 * query for Global_2.BILL_NO and copies its columns into instance strings; the first call also
 * counts detail rows to set page breaks every five lines, and header draws the stored strings. The
 * constructor copies connection settings from Global_2 into InfineLib_2 before opening its DbConn,
 * so those globals must be set first.
 */
package Print;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Fixed_Deposit_Certificate_A4_Half implements Printable{
    /**
     * sdf1 parses the database date as year-month-day and sdf2 reformats it as day-month-year for
     * Sdate.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    int[] pageBreaks; // array of page break line positions.
    String[] textLines;
    int rowCount = 0;
    String Sdate, NetAmount, Roundoff, GrandTotal, AddDiscount, TotalTax, FormPartyID, VehicleNo, DriverID, DriverName, DriverDLNo, CessTotal, ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    
    /**
     * These start empty, so header has strings to draw; a query that returns no row leaves them as
     * they were.
     */
    String CustomerName = "",CommunicationAddress = "",DepositAmount = "",MaturityAmount = "",AccountNo = "",
            Interest = "",ActualStartDate = "",MaturityDate = "",Nominee = "",Nominee_Relation = "",Nominee_DOB = "",AccountType = "",FDCrNo = "",Duration = "",Scheme = "";
    public Fixed_Deposit_Certificate_A4_Half() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        try {
            System.out.println("print_Sales " + Global_2.print_Sales);
            PreparedStatement ps_sales = con.connection.prepareStatement(Global_2.print_Sales);
            ps_sales.setString(1, Global_2.BILL_NO);
            ResultSet rs_sales = ps_sales.executeQuery();
            if (rs_sales.next()) {
                // SalesDate must be a non-null yyyy-MM-dd string; otherwise parsing throws, the
                // catch shows a dialog and the page is reported as missing, which ends the job.
                String ds2 = sdf2.format(sdf1.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate = ds2;
                // Objects.toString turns SQL NULL into an empty string, so header never draws
                // null; FDCrNo comes from CustomerCode and Duration from Tenure.
                CustomerName           =Objects.toString(rs_sales.getString("CustomerName"), "");
                CommunicationAddress   =Objects.toString(rs_sales.getString("CommunicationAddress"), "");
                DepositAmount          =Objects.toString(rs_sales.getString("DepositAmount"), "");
                MaturityAmount         =Objects.toString(rs_sales.getString("MaturityAmount"), "");
                AccountNo              =Objects.toString(rs_sales.getString("AccountNo"), "");
                FDCrNo                 =Objects.toString(rs_sales.getString("CustomerCode"), "");
                Duration               =Objects.toString(rs_sales.getString("Tenure"), "");
                Scheme                 =Objects.toString(rs_sales.getString("Scheme"), "");
                Interest               =Objects.toString(rs_sales.getString("Interest"), "");
                ActualStartDate        =Objects.toString(rs_sales.getString("ActualStartDate"), "");
                MaturityDate           =Objects.toString(rs_sales.getString("MaturityDate"), "");
                Nominee                =Objects.toString(rs_sales.getString("Nominee"), "");
                Nominee_Relation       =Objects.toString(rs_sales.getString("Nominee_Relation"), "");
                Nominee_DOB            =Objects.toString(rs_sales.getString("Nominee_DOB"), "");
                AccountType            =Objects.toString(rs_sales.getString("AccountType"), ""); 
            }
            ps_sales.close();
            // Runs once per object, since pageBreaks stays set: 12 detail rows give numBreaks 11 /
            // 5 = 2, breaks at 5 and 10, and pages 0 to 2. With no rows, -1 / 5 truncates to 0,
            // leaving one page. If initTextLines fails, textLines stays null and reading its
            // length throws into the catch.
            if (pageBreaks == null) {
                // size the line array from the detail row count.
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // how many lines can we fit per page?
                int linesPerPage = 5;
                // number of breaks = pages needed minus one.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // did we run out of pages?
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // header is the only drawing step, so every existing page gets the same record fields.
            header(g, pf);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Reads Thankyou from every row of privilege; the last row wins, and no rows leave
     * Global_2.ThankYou unchanged.
     */
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * The lookbehind on \G cuts the text into 28-character chunks, each drawn 7 units lower; a
     * 60-character text at y 100 draws chunks of 28, 28 and 4 characters at 97, 104 and 111.
     */
    private void drawString(Graphics g, String text, int x, int y)//wraps text every 28 characters
    {
        y = y - 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    public void header(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable area, so the coordinates below count from its
            // corner in units of 1/72 inch.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            
            g.drawString(CustomerName, 150, 110);
            g.drawString(CommunicationAddress, 150, 130);
            g.drawString(DepositAmount, 170, 190);
            g.drawString(MaturityAmount, 450, 190);
            g.drawString(AccountNo, 50, 230);
            g.drawString(FDCrNo, 150, 230);
            g.drawString(Duration, 250, 230);
            g.drawString(Scheme, 350, 230);
            g.drawString(Interest, 450, 230);
            g.drawString(ActualStartDate, 50, 270);
            g.drawString(MaturityDate, 150, 270);
            g.drawString(Nominee, 250, 270);
            g.drawString(Nominee_Relation, 350, 270);
            // The nominee's date of birth sits 15 units under the relation.
            g.drawString(Nominee_DOB, 350, 285);
            g.drawString(AccountType, 450, 270);
            
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Queries only while textLines is null; it closes the current connection and opens a fresh
     * DbConn, which later print calls then use.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                con.connection.close();
                this.con = new DbConn();
                // A scroll-insensitive result set allows jumping to the last row, whose number is
                // the row count, or 0 when there are no rows.
                PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                stmt.setString(1, Global_2.BILL_NO);
                ResultSet rslt = stmt.executeQuery();
        // find out how many rows in the result set
                rslt.last();
                int rowSize = rslt.getRow();
                rslt.beforeFirst();
                // The array only supplies a length for page breaking; its entries stay null.
                textLines = new String[rowSize];
                System.out.println("textLines-" + textLines);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Empty; print does not call it.
     */
    public void body(Graphics g, PageFormat pf) {
    }

    /**
     * Empty; print does not call it.
     */
    public void footer(Graphics g, PageFormat pf) {
    }

    /**
     * Both record queries read the same view by AccountNo, and print binds Global_2.BILL_NO to
     * that parameter. A cancelled dialog prints nothing; printer errors appear in a message
     * dialog.
     */
    public void Autoprint() {
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        Global_2.print_Salesdetails = "select * from VW_FixedDeposit_Reports where AccountNo=? ";
        Global_2.print_Sales = "select * from VW_FixedDeposit_Reports where AccountNo=? ";
        PrinterJob job = PrinterJob.getPrinterJob();

        job.setPrintable(this);
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Turns off bold Metal fonts, fills Global_2 with fixed values before the constructor copies
     * them, and starts Autoprint.
     */
    public static void main(String s[]) {

        UIManager.put("swing.boldMetal", false);
        Global_2.DatabaseName = "InFine";
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        Fixed_Deposit_Certificate_A4_Half form = new Fixed_Deposit_Certificate_A4_Half();
        form.Autoprint();
    }
}
