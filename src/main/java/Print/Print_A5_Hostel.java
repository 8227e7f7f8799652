/*
 * Prints a hostel receipt through the Java print API, on the page format chosen in a print dialog.
 * Autoprint stores the SQL for the company header, default bank and receipt rows in shared
 * Global_2 fields, and the printer job then calls print one or more times for each page index.
 * Each print call re-reads the date, company, bank and customer rows into instance fields. The
 * first call also splits the detail rows into pages of 17, and every call then draws header, body
 * and footer in that order on one Graphics. body sums the page's amounts into float fields that
 * footer prints and then clears, so footer must run after body.
 */
package Print;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Bill number, company id and financial year are read from Global_2 on every print call, so they
 * must be set before Autoprint.
 */
public class Print_A5_Hostel implements Printable {
    /**
     * sdf1 parses dates as the database returns them and sdf2 writes them for the receipt, so
     * 2024-03-05 prints as 05-03-2024.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Gives two decimals with no grouping, e.g. 1234.5 becomes 1234.50; footer splits this text on
     * the point to get rupees and paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Holds the first detail-row index of each page after the first. It is null until the first
     * print call and is never reset, so one instance keeps its first pagination.
     */
    int[] pageBreaks;
    /**
     * Only the length is used, as the detail row count; the entries stay null.
     */
    String[] textLines;
    int rowCount = 0;
    String Sdate, NetAmount, Roundoff, GrandTotal, AddDiscount, TotalTax, FormPartyID, VehicleNo, DriverID, DriverName, DriverDLNo,
            ComName = "", Add1 = "", Add2, Add3, Pincode, Email = "", PhOff, Mobile, Website = "", GSTIN = "", FSSAINo = "", DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    /** The voucher's report view that Autoprint reads: the receipt's unless the voucher screen sets its own. */
    public String ReportView = "VW_Receipt_Reports";
    /**
     * Of these, body only sums SaleRate, GSTRs and total into SaleRate_total, GSTRs_Total and
     * total_total.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0, cgst_total = 0, cgst = 0,
            gross_total = 0, gross = 0, value_total = 0, value = 0, SaleRate_total = 0, SaleRate = 0, GSTPer = 0, GST = 0, GST_Total = 0, GSTRs = 0, GSTRs_Total = 0;

    /**
     * Copies the host and login from Global_2 onto InfineLib_2 and sets both database names, then
     * builds the connection, loads the thank-you line and lists the print services.
     */
    public Print_A5_Hostel() {
        Global_2.DatabaseName = "InFine_Hostel";
        InfineLib_2.DatabaseName = "InFine_Hostel";
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        // Stored so body can choose which detail rows belong on this page.
        this.pageIndex = pIndex;
        try {
            System.out.println("print_Sales " + Global_2.print_Sales);
            // If no row matches, Sdate keeps whatever it held from an earlier call.
            ResultSet rs_sales = query(Global_2.print_Sales, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID);
            if (rs_sales.next()) {
                // V_Date must come back as yyyy-MM-dd. Otherwise parse throws, the error dialog
                // shows and the job ends.
                Date ds2 = sdf1.parse(rs_sales.getString("V_Date"));
                String ds21 = sdf2.format(ds2);
                System.out.println(ds21);
                Sdate = ds21;
            }
            System.out.println("print_head " + Global_2.print_head);
            ResultSet rs_Header = query(Global_2.print_head, Global_2.COM_ID);
            if (rs_Header.next()) {
                ComName = Objects.toString(rs_Header.getString("ComName"), "");
                Add1 = Objects.toString(rs_Header.getString("Add1"), "");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = Objects.toString(rs_Header.getString("Email"), "");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = Objects.toString(rs_Header.getString("Website"), "");
                GSTIN = Objects.toString(rs_Header.getString("GSTIN"), "");
                FSSAINo = Objects.toString(rs_Header.getString("FSSAINo"), "");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                // The state code is stored with its label, ready to print as it is.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = query(Global_2.print_Bank, Global_2.COM_ID);
            // With no default bank row the four bank fields keep their earlier values, empty at
            // first.
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            // Runs the same receipt query again; its RoomNo column is kept in custDLNo, which
            // header prints as the room number.
            ResultSet rs_Customer = query(Global_2.print_Sales, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID);
            if (rs_Customer.next()) {
                CustomerName = rs_Customer.getString("CustomerName");
                custAddress1 = rs_Customer.getString("Address1");
                custAddress2 = rs_Customer.getString("Address2");
                custPinCode = rs_Customer.getString("PinCode");
                custMobile = rs_Customer.getString("Mobile");
                custGSTIN = rs_Customer.getString("GSTIN");
                custDLNo = rs_Customer.getString("RoomNo");
            }
            // Example: 40 detail rows give (40 - 1) / 17 = 2 breaks, at 17 and 34, so pages 0 to
            // 2. With 17 rows, or with none, the result is 0 and a single page is printed.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                int linesPerPage = 17;
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // n breaks mean n + 1 pages, indexes 0 to n; the job stops at the first index past
            // that.
            if (pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }
            header(g, pf);
            body(g, pf);
            footer(g, pf);
        } catch (Exception ex) {
            // Any failure, including textLines still null after initTextLines failed, shows the
            // message and ends the job by reporting no page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return Printable.NO_SUCH_PAGE;
        }
        return Printable.PAGE_EXISTS;
    }

    /**
     * Reads every row, so the last row's Thankyou wins; with no rows Global_2.ThankYou keeps its
     * prior value.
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
     * A scrollable result set is needed because callers count rows with last() and beforeFirst().
     * The SQL must have one '?' per param, each bound as a string.
     */
    private ResultSet query(String sql, Object... param) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < param.length; i++) {
            // String.valueOf turns a null parameter into the text "null" rather than binding SQL
            // NULL.
            ps.setString(i + 1, String.valueOf(param[i]));
        }
        return ps.executeQuery();
    }

    /**
     * Breaks text into 28-character pieces, each 7 units lower. Example: 60 characters draw as 28,
     * 28 and 4 characters at y - 3, y + 4 and y + 11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y = y - 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y = y + 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws the company block, invoice details and the empty table frame. The x positions of the
     * column headings match the column edges body uses.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // This moves the origin to the imageable area. The shift stays in effect for
            // body and footer, because they draw on the same Graphics.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // Every receipt sets the shared GST switch to 1, whatever value was set before.
            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 425, 38, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            InfineLib_2.drawCenteredString(Add1, 425, 62, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            InfineLib_2.drawCenteredString(Add2 + ", " + Pincode, 425, 86, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 425, 110, g);
            InfineLib_2.drawCenteredString(Email, 425, 134, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

            // Every page overwrites the shared form name with this fixed title.
            Global_2.FormName = "CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 425, 157, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));

            // A GSTIN that is empty or "0" is left off.
            if (!GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                InfineLib_2.drawCenteredString("GSTIN:" + GSTIN.toUpperCase(), 425, 178, g);
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Invoice No : " + Global_2.BILL_NO, 17, 70);
            g.drawString("Date :" + Sdate, 300, 70);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Billed To: ", 17, 93);

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString(CustomerName, 17, 103);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(custMobile, 17, 113);

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // custDLNo holds the RoomNo column from print.
            g.drawString("Room No: " + custDLNo, 296, 113);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("S.N", 19, 138);
            g.drawString("Description/Services", 50, 138);
            g.drawString("GST %", 193, 138);
            g.drawString("Amount", 244, 138);
            g.drawString("GST Rs", 296, 138);
            g.drawString("Total", 355, 138);
            g.drawLine(17, 142, 399, 142);
            // The table box runs from x 17 to 399 and from y 127 to 490, and the heading row is
            // closed off by the line at y 142.
            g.drawRoundRect(17, 127, 382, 363, 10, 10);

            // The S.N divider stops at 476 while the others reach 490, so the totals row has no
            // divider after S.N, where footer prints E&OE.
            g.drawLine(40, 127, 40, 476);
            g.drawLine(189, 127, 189, 490);
            g.drawLine(239, 127, 239, 490);
            g.drawLine(289, 127, 289, 490);
            g.drawLine(339, 127, 339, 490);
            // Separates the item rows from the totals row that body and footer draw at y 487.
            g.drawLine(17, 477, 399, 477);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Only counts the detail rows; body re-queries and reads them itself.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // The old connection is closed and replaced, so the result sets print opened
                // earlier cannot be read after this; print has finished with them by then.
                con.connection.close();
                con = new DbConn();
                ResultSet rslt = query(Global_2.print_Salesdetails, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID);
                // Moving to the last row and reading its number gives the count; an empty result
                // gives 0.
                rslt.last();
                int rowSize = rslt.getRow();
                rslt.beforeFirst();
                textLines = new String[rowSize];
                System.out.println("textLines-" + textLines);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws only this page's slice of detail rows and sums their amount, GST and total columns for
     * the totals row.
     */
    public void body(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // Example with breaks [17, 34]: page 1 draws rows 17 to 33, and page 2 draws from 34
            // to the end of textLines.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // Reconnects and re-queries, then copies the full result into arr, although only the
            // rows from start to end are drawn.
            con.connection.close();
            con = new DbConn();
            ResultSet rslt = query(Global_2.print_Salesdetails, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID);
            rslt.last();
            int rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            // Rows are 20 units apart starting at 152, so the 17th row of a page sits at 152 + 16
            // × 20 = 472, just above the line at 477.
            int yAxisChar = 152;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            // Cleared here, so the totals cover only this page's rows.
            SaleRate_total = 0;
            GSTRs_Total = 0;
            total_total = 0;
            for (int line = start; line < end; line++) {
                g.drawString(arr[line][0], 25, yAxisChar);
                // Columns are used by position: 0 serial, 14 description, 18 GST %, 10 amount, 19
                // GST Rs and 20 total, matching the header labels.
                String line1 = arr[line][14].toUpperCase();
                InfineLib_2.drawString(g, line1, 45, yAxisChar, 180);
                // Subtracting the measured width from the column's right x (230, 280, 330, 390)
                // right-aligns each number.
                int intGSTPer = fm.stringWidth(arr[line][18]);
                g.drawString(arr[line][18], 230 - intGSTPer, yAxisChar);
                int intSaleRate = fm.stringWidth(arr[line][10]);
                g.drawString(arr[line][10], 280 - intSaleRate, yAxisChar);
                
                // A zero or negative value adds nothing. A null or non-numeric value throws, and
                // the catch shows it, leaving the rest of the page undrawn.
                if(Float.parseFloat(arr[line][10]) > 0){
                    SaleRate = Float.parseFloat(arr[line][10]);
                }
                else{
                    SaleRate = 0;
                }
                
                SaleRate_total = SaleRate_total + SaleRate;
                SaleRate = 0;
                
                int intGSTRs = fm.stringWidth(arr[line][19]);
                g.drawString(arr[line][19], 330 - intGSTRs, yAxisChar);                
                if(Float.parseFloat(arr[line][19]) > 0){
                    GSTRs = Float.parseFloat(arr[line][19]);
                }
                else{
                    GSTRs = 0;
                }
                GSTRs_Total = GSTRs_Total + GSTRs;
                GSTRs = 0;
                
                int intTotal = fm.stringWidth(arr[line][20]);
                g.drawString(arr[line][20], 390 - intTotal, yAxisChar);
                
                if(Float.parseFloat(arr[line][20]) > 0){
                    total = Float.parseFloat(arr[line][20]);
                }
                else{
                    total = 0;
                }
                total_total = total_total + total;
                total = 0;
                yAxisChar = yAxisChar + 20;
            }

            // The page totals go on the totals row at y 487, under their columns.
            int intSaleRate = fm.stringWidth(df.format(SaleRate_total));
            g.drawString(df.format(SaleRate_total), 280 - intSaleRate, 487);                    
            int intGSTRs = fm.stringWidth(df.format(GSTRs_Total));
            g.drawString(df.format(GSTRs_Total), 325 - intGSTRs, 487);
            int inttotal = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 385 - inttotal, 487);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Prints the amount in words and the Net Total, GST and Total Amount summary from body's
     * totals, then optional terms or declaration text, and finally clears the totals.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("E&OE", 20, 487);

            g.drawString("Amount in words : ", 15, 505);
            // Example: 1234.05 formats as "1234.05", giving rupees 1234 and paise 5; paise are
            // added to the words only when non-zero.
            String amt = df.format(total_total);
            String str1 = "";
            String str2 = "";
            numberToWord w = new numberToWord();
            // Whole rupees are read as an int, so the part before the point must fit an int.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            InfineLib_2.drawString(g, str1 + str2 + " Only", 105, 505, 400);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("For " + ComName, 15, 523);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            // Net Total is the sum of column 10 and GST the sum of column 19, both right-aligned
            // at x 388.
            int intgross = fm.stringWidth(df.format(SaleRate_total));
            g.drawString(df.format(SaleRate_total), 388 - intgross, 523);
            g.drawString("Net Total ", 226, 523);
            g.drawString(":", 302, 523);

            int intGSTRs_Total = fm.stringWidth(df.format(GSTRs_Total));
            g.drawString(df.format(GSTRs_Total), 388 - intGSTRs_Total, 533);
            g.drawString("GST ", 226, 533);
            g.drawString(":", 302, 533);

            // Total Amount is drawn in a larger font and right-aligned at 379 rather than 388.
            int intNetAmount = fm.stringWidth(df.format(total_total));
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString(df.format(total_total), 379 - intNetAmount, 547);
            g.drawString("Total Amount ", 226, 547);
            g.drawString(":", 302, 547);
            
            
            // A block is drawn only when exactly one of the two flags is 1. With both at 1, or
            // both at 0, neither is printed.
            if (Global_2.Terms == 0 && Global_2.Declaration == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                g.drawRoundRect(12, 290, 188, 70, 10, 10);
                g.drawString("DECLARATION : ", 14, 300);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 6));
                String line2 = "(To be furnished by the seller)Certified that all the particulars shown in the above GST Invoice are true and correct"
                        + " and that my/our Registration under GST Act 2017 is valid as on the date of this Bill. ";
                InfineLib_2.drawString(g, line2, 14, 309, 180);
            }
            if (Global_2.Terms == 1 && Global_2.Declaration == 0) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                g.drawRoundRect(12, 290, 188, 70, 10, 10);
                g.drawString("TERMS & CONDITIONS ", 14, 300);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 6));
                String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date."
                        + " 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. "
                        + " 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser."
                        + " 4. Any disputes against this subject to Ernakulum Jurisdiction only.";
                InfineLib_2.drawString(g, line1, 14, 306, 180);

            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // ThankYou comes from the privilege table, read when the object is built.
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 425, 1130, g);
            InfineLib_2.drawCenteredString(Website, 425, 1150, g);
            // Clears the running totals so the next page's sums start from zero, although body
            // also clears its three.
            cgst_total = 0;
            gross_total = 0;
            sgst_total = 0;
            SaleRate_total = 0;
            GST_Total = 0;
            value_total = 0;
            total_total = 0;
            disc_total = 0;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Stores the queries in Global_2, binds this object to a new printer job and prints only if
     * the user confirms the dialog.
     */
    public void Autoprint() {
        // The header and bank queries take the company id, and the receipt query the bill number,
        // company id and year.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
                + "from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";
        // Both names point at one query on ReportView, so a voucher screen must set ReportView
        // before calling this.
        Global_2.print_Sales = Global_2.print_Salesdetails = "select * from " + ReportView + " where VNo=? and companyid=? and FinYearID=? ";
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // If the dialog is cancelled, print is never called and nothing is shown.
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
     * Prints bill 1 with the company id and financial year already held in Global_2.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        Print_A5_Hostel form = new Print_A5_Hostel();
        form.Autoprint();
    }
}
