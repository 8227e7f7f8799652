/*
 * Prints one gold loan as a single-page A4 pledge form through the Java printing API. Autoprint
 * builds SQL strings into Global_2 fields from the loan number and company id, then opens the
 * print dialog. Each print call re-runs those queries, fills the instance fields, writes the
 * customer and gold photos to PNG files, and splits the ornament rows into pages of nine. header,
 * body, footer and drawPhotos then draw on the same Graphics. They rely on header having already
 * shifted the origin to the imageable area.
 */
package Print;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Implements Printable, so the PrinterJob calls print once or more for each page index. All query
 * results are kept in instance fields that the drawing methods read afterwards.
 */
public class Print_A4_Multiwealth_GoldLoan implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Formats the weights with three decimals, for example 12.5f becomes "12.500".
     */
    DecimalFormat df_3 = new DecimalFormat("########0.000");
    DbConn con;
    /**
     * Static, so the last photo bytes read are shared by every instance of this class.
     */
    static byte[] Cust_Image_fileBytes;
    static byte[] Gold_Image_fileBytes;

    private PrintService[] printService;
    private String text;

    int pageIndex; // zero-based
    int[] pageBreaks; // offsets of lines for start of each page
    /**
     * Holds one null slot per ornament row. Only its length is used, to size the page breaks and
     * to end the last page's row range.
     */
    String[] textLines;

    int rowCount = 0;
    String Sdate, NetAmount, Roundoff, GrandTotal, AddDiscount, TotalTax, FormPartyID, VehicleNo, DriverID, DriverName, DriverDLNo, CessTotal;
    String ComName = "", Add1, Add2, Add3, Pincode, Email = "", PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo = "", District, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "",
            custCSTNo = "", custState = "", custStateCode = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    String LOANEENAME = "", LOANTYPE = "", PAIDPRINCIPLE = "", PAIDINTEREST = "", DOCUMENTATION = "", INSURANCE = "", APPRAISAL = "", FINE = "", LATEFEE = "", OTHER = "",
            PAYMODE = "", TOTALAMOUNTPAID = "";
    String GOLDLOANNO = "", OldGoldNO = "", GOLDLOANDATE = "", DueDate = "", LOANAMOUNT = "", TENURE = "", UserName = "", formatted_CurrentDate, BRANCH, CustomerID, PH = "", Address = "",
            SchemeName = "", InterestRate = "", PacketNo = "", MarketValue = "", INTSLAB = "";
    /**
     * The totals are reset and re-summed by print before header reads them. body then resets them
     * and sums only the rows of the current page.
     */
    float Total_GrossWt = 0, Total_NetWt = 0, GrWt = 0, NetWt = 0;

    public Print_A4_Multiwealth_GoldLoan() {
        // The connection settings are copied into the InfineLib_2 statics before the DbConn below
        // is constructed.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Runs on the fresh connection, so Global_2.ThankYou is loaded before any printing starts.
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;

        Date date = new Date();
        // Uses the 12-hour pattern with an AM/PM marker. The result is printed in small type at
        // the top right of the page.
        SimpleDateFormat sdf_ddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        formatted_CurrentDate = sdf_ddMMyyyyHHmm.format(date);
        try {
            //-------------Print_GoldLoan_Reports------------------------
            System.out.println("print_GoldLoan_Reports " + Global_2.print_GoldLoan_Reports);
            // All queries here share con.stmt. Each result set is fully read before the next
            // executeQuery, because a new query on the same JDBC Statement closes the previous
            // result set.
            ResultSet rs_GoldLoan = con.stmt.executeQuery(Global_2.print_GoldLoan_Reports);
            // Only the first matching row is read. If no row matches, the fields keep their
            // earlier values, which start as empty strings.
            if (rs_GoldLoan.next()) {

                GOLDLOANNO = rs_GoldLoan.getString("GLNo");
                LOANEENAME = rs_GoldLoan.getString("CustomerName");
                LOANAMOUNT = rs_GoldLoan.getString("LoanAmount");
                LOANTYPE = rs_GoldLoan.getString("LoanType");
                TENURE = rs_GoldLoan.getString("Tenure");
                GOLDLOANDATE = rs_GoldLoan.getString("GLDate");

                CustomerID = rs_GoldLoan.getString("CustomerCode");
                PH = rs_GoldLoan.getString("MobileNo");
                Address = rs_GoldLoan.getString("CommunicationAddress");
                SchemeName = rs_GoldLoan.getString("Scheme");
                InterestRate = rs_GoldLoan.getString("EMIInterest");
                MarketValue = rs_GoldLoan.getString("MaxValue");
                DueDate = rs_GoldLoan.getString("DueDate");
                UserName = rs_GoldLoan.getString("UserName");

                System.out.println("GOLDLOANNO= " + GOLDLOANNO);
                // The photo bytes are written as Cust_Image.png and Gold_Image.png in the working
                // directory. The resize calls below read those files.
                Cust_Image_fileBytes = rs_GoldLoan.getBytes("Cust_Image");
                writeImageFile(Cust_Image_fileBytes, "Cust_Image");

                Gold_Image_fileBytes = rs_GoldLoan.getBytes("Gold_Image");
                writeImageFile(Gold_Image_fileBytes, "Gold_Image");
            }
            // Scaled copies of the photos for the boxes on the form
            Global_2.Image_resize("Cust_Image.png", "Cust_Image_A.png", 75, 80);
            // The 75 by 80 copies fit the photo boxes beside the signature, and the 60 by 60
            // copies fit the boxes on the two tokens.
            Global_2.Image_resize("Cust_Image.png", "Cust_Image_B.png", 60, 60);
            Global_2.Image_resize("Cust_Image.png", "Cust_Image_C.png", 60, 60);
            Global_2.Image_resize("Gold_Image.png", "Gold_Image_A.png", 75, 80);
            Global_2.Image_resize("Gold_Image.png", "Gold_Image_B.png", 60, 60);
            Global_2.Image_resize("Gold_Image.png", "Gold_Image_C.png", 60, 60);
//------------Print_head---------------------------
            System.out.println("print_head " + Global_2.print_head);
            // The company header query is built from Global_2.COM_ID in Autoprint.
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                // Email and CSTNo are null-safe because header calls toLowerCase and toUpperCase
                // on them. The other fields are concatenated, so a null there prints as the text
                // null.
                ComName = Objects.toString(rs_Header.getString("ComName"), "");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = Objects.toString(rs_Header.getString("Email"), "");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");

                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo = rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = Objects.toString(rs_Header.getString("CSTNo"), "");
                District = rs_Header.getString("District");
                State = rs_Header.getString("SName");
                // The prefix is stored with the value, so StateCode already reads "Code : "
                // followed by SCode.
                StateCode = "Code : " + rs_Header.getString("SCode");
                System.out.println("ComName= " + ComName);

            }
            // Page breaks are computed once per instance, on the first call, and reused for later
            // page indexes.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // Nine rows fit the ornament table. The rows start at y 380 and step by 12, so the
                // ninth row sits at 476, just above the total line at 480.
                int linesPerPage = 9;
                // For example, 20 rows give (20-1)/9 = 2 breaks at 9 and 18, so there are pages 0
                // to 2. Zero rows give (0-1)/9 = 0 in Java integer division, so there is one page
                // with no rows.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;

                }
            }
            // There are pageBreaks.length + 1 pages, so any index past that count stops the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // the loan's weight totals, which header prints before body draws the rows
            Total_GrossWt = Total_NetWt = 0;
            // Column 10 and column 13 are 1-based JDBC indexes. They are the same columns that
            // body reads as arr[i][9] and arr[i][12]. A null or non-numeric weight throws here and
            // ends printing through the catch below.
            ResultSet rs_Wt = con.stmt.executeQuery(Global_2.print_GoldLoan_Ornaments_Reports);
            while (rs_Wt.next()) {
                // Unlike body, this loop sums every ornament row, so header shows the whole loan's
                // weights on every page.
                Total_GrossWt += Float.parseFloat(rs_Wt.getString(10));
                Total_NetWt += Float.parseFloat(rs_Wt.getString(13));
            }

            // The order matters. header translates g to the imageable origin, and body and
            // drawPhotos then draw in that shifted space.
            header(g, pf);
            body(g, pf);
            footer(g, pf);
            // Drawn last, so the photos sit on top of the boxes that header outlined.
            drawPhotos(g);

        } catch (Exception ex) {
            // The error message is shown on the printing thread, and the job then stops at this
            // page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }

        return PAGE_EXISTS;
    }

    /**
     * If several rows exist, the loop leaves the last row's Thankyou in Global_2.ThankYou. A
     * failing query only shows a dialog.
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
     * Breaks the text into fixed 28-character pieces, with no regard for word boundaries. For 60
     * characters the pieces are 28, 28 and 4, drawn at y-3, y+4 and y+11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        // The lookbehind with \G splits right after every 28th character, counted from the end of
        // the previous match.
        for (String line : text.split("(?<=\\G.{" + 28 + "})")) {
            y += 7;
            g.drawString(line, x, y);
        }

    }

    /**
     * Draws everything static on the page: borders, the company header, the loan fields, the
     * wrapped declaration, the ornament table frame, the office-use section and the customer and
     * locker tokens. The ornament rows are left to body.
     */
    public void header(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Sans Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;

            // This translate changes g itself, because g2d is the same object. Every later
            // coordinate in header, body and drawPhotos is relative to the imageable origin.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            ImageIcon paperBgIcon = new ImageIcon(getClass().getResource("/Images/PaperBg.png"));
            Image paperBg = paperBgIcon.getImage();
//////////////////////////////////////////////////////////////////////////////
            g.setColor(new Color(101, 19, 2));
            g.drawLine(10, 15, 584, 15);
            g.setColor(Color.BLACK);
            g.drawLine(10, 19, 584, 19);
            g.drawRect(10, 20, 575, 805);
            g.setColor(new Color(101, 19, 2));
            g.drawLine(10, 830, 584, 830);

//////////////////////////////////////////////////////////////////////////////
//////////////////Header Contents///////////////////////////////////////////////////  
            g.setColor(Color.ORANGE);
            g.setFont(new Font("Sans Serif", Font.BOLD, 30));
            // The centred calls use 590 for the full page, 295 for the left-hand token and 885 for
            // the right-hand token, along with their own vertical values.
            InfineLib_2.drawCenteredString(ComName.toUpperCase(), 590, 75, g);  //-------- Company Name 1------------  
            g.setColor(Color.BLACK);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            InfineLib_2.drawCenteredString("Registered under and controlled by ministry of corporate affairs- Govt of India ", 590, 120, g);   //-------- Registration note------------  
            InfineLib_2.drawCenteredString(Add1 + " " + Add2 + " " + District, 590, 142, g);   //-------- Company Address------------    

            InfineLib_2.drawCenteredString(District + ", " + State + ". Pin - " + Pincode, 590, 164, g);//------ District, State & Pincode------------ 
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Email : " + Email.toLowerCase(), 50, 98); //------ Company Email------------   
            g.drawString("CIN : " + CSTNo.toUpperCase(), 247, 98); //-------Company CIN No------------   
            g.drawString("Ph : " + PhOff, 440, 98);//------ Company PhOff------------   

            g.setFont(new Font("Sans Serif", Font.PLAIN, 6));
            // UserName comes from the loan row, so it is the value stored with that loan.
            g.drawString(UserName, 15, 28);
            g.drawString(formatted_CurrentDate, 510, 28);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setColor(new Color(101, 19, 2));
            g.drawRect(15, 105, 565, 18);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Gold Loan No: " + GOLDLOANNO, 20, 117); //------  Gold No------------
            g.drawString("Old Gold NO: " + OldGoldNO, 170, 117); //------  Old Gold No------------
            g.drawString("Amount: " + LOANAMOUNT, 320, 117); //------ Gold Amount------------
            g.drawString("Gold Loan Date: " + GOLDLOANDATE, 430, 117); //------ Gold Date------------            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Cust ID: " + CustomerID, 20, 135); //------ CustomerID------------
            g.drawString("Cutsomer Name: " + LOANEENAME, 170, 135); //------  CustomerName------------  
            g.drawString("PH: " + PH, 450, 135);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Address: " + Address, 25, 150); //------ Customer Address------------      
            g.setFont(new Font("Kartika", Font.PLAIN, 6));

            // The Unicode-escaped text has LOANAMOUNT, GOLDLOANDATE and TENURE spliced in at three
            // points. It is drawn in the 6-point Kartika font set just above.
            String Malayalam = "\u0d07\u0d24\u0d4b\u0d1f\u0d4a\u0d2a\u0d4d\u0d2a\u0d02 \u0d28\u0d7d\u0d15\u0d41\u0d28\u0d4d\u0d28 \u0d38\u0d4d\u0d35\u0d7c\u0d23\u0d3e\u0d2d\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d08\u0d1f\u0d3f\u0d28\u0d4d\u0d2e\u0d47\u0d7d \u0d35\u0d3e\u0d2f\u0d4d\u0d2a \u0d24\u0d41\u0d15  "
                    + LOANAMOUNT
                    + "  \u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d28\u0d7d\u0d15\u0d23\u0d2e\u0d46\u0d28\u0d4d\u0d28\u0d4d \u0d05\u0d2d\u0d4d\u0d2f\u0d7c\u0d24\u0d4d\u0d25\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41.  \u0d2a\u0d23\u0d2f \u0d06\u0d2d\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d35\u0d3f\u0d36\u0d26\u0d3e\u0d02\u0d36\u0d19\u0d4d\u0d19\u0d7e \u0d07\u0d24\u0d4b\u0d1f\u0d4a\u0d2a\u0d4d\u0d2a\u0d02 \u0d1a\u0d47\u0d7c\u0d24\u0d4d\u0d24\u0d3f\u0d1f\u0d4d\u0d1f\u0d41\u0d23\u0d4d\u0d1f\u0d4d. \u0d06\u0d2d\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d33\u0d3f\u0d7d \u0d15\u0d32\u0d4d\u0d32\u0d41\u0d15\u0d7e \u0d2a\u0d24\u0d3f\u0d1a\u0d4d\u0d1a\u0d3f\u0d1f\u0d4d\u0d1f\u0d41\u0d23\u0d4d\u0d1f\u0d4d \u0d0e\u0d19\u0d4d\u0d15\u0d3f\u0d7d \u0d05\u0d35 \u0d2f\u0d3e\u0d24\u0d4a\u0d30\u0d41 \u0d35\u0d3f\u0d2a\u0d23\u0d3f\u0d2e\u0d42\u0d32\u0d4d\u0d2f\u0d35\u0d41\u0d02 \u0d07\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d4d\u0d24\u0d24\u0d3e\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41.\n"
                    + "\u0d35\u0d3e\u0d2f\u0d4d\u0d2a\u0d3e\u0d24\u0d4d\u0d24\u0d41\u0d15 \u0d2a\u0d32\u0d3f\u0d36 \u0d38\u0d39\u0d3f\u0d24\u0d02  "
                    + GOLDLOANDATE
                    + "  \u0d24\u0d40\u0d2f\u0d24\u0d3f \u0d2e\u0d41\u0d24\u0d7d \u0d2a\u0d30\u0d2e\u0d3e\u0d35\u0d27\u0d3f  "
                    + TENURE
                    + "  \u0d2e\u0d3e\u0d38\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33\u0d3f\u0d7d \u0d05\u0d25\u0d35\u0d3e \u0d15\u0d2e\u0d4d\u0d2a\u0d28\u0d3f \u0d06\u0d35\u0d36\u0d4d\u0d2f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d28\u0d4d\u0d28 \u0d2e\u0d41\u0d31\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d4d \u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d46 \u0d28\u0d7d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3e\u0d23\u0d46\u0d28\u0d4d\u0d28\u0d4d \u0d09\u0d31\u0d2a\u0d4d\u0d2a\u0d41 \u0d28\u0d7d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d35\u0d3e\u0d2f\u0d4d\u0d2a \u0d28\u0d7d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d35\u0d4d\u0d2f\u0d35\u0d38\u0d4d\u0d25\u0d15\u0d33\u0d41\u0d02 \u0d09\u0d2a\u0d3e\u0d27\u0d3f\u0d15\u0d33\u0d41\u0d02 \u0d2e\u0d31\u0d41\u0d2a\u0d41\u0d31\u0d24\u0d4d\u0d24\u0d4d \u0d28\u0d7d\u0d15\u0d3f\u0d2f\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d \u0d1e\u0d3e\u0d7b \u0d35\u0d3e\u0d2f\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d2e\u0d28\u0d38\u0d4d\u0d38\u0d3f\u0d32\u0d3e\u0d15\u0d4d\u0d15\u0d3f\u0d2f\u0d3f\u0d1f\u0d4d\u0d1f\u0d41\u0d23\u0d4d\u0d1f\u0d4d. \u0d38\u0d4d\u0d35\u0d7c\u0d23\u0d4d\u0d23 \u0d2a\u0d23\u0d2f \u0d09\u0d30\u0d41\u0d2a\u0d4d\u0d2a\u0d1f\u0d3f\u0d15\u0d33\u0d3f\u0d7d \u0d2f\u0d3e\u0d24\u0d4a\u0d30\u0d41 \u0d15\u0d43\u0d24\u0d4d\u0d30\u0d3f\u0d2e\u0d35\u0d41\u0d02 \u0d07\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d4d\u0d24\u0d24\u0d41\u0d02 \u0d06\u0d2f\u0d24\u0d4d \u0d2a\u0d23\u0d2f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d41\u0d35\u0d3e\u0d28\u0d4b \u0d35\u0d3f\u0d7d\u0d15\u0d4d\u0d15\u0d41\u0d35\u0d3e\u0d28\u0d4b \u0d0e\u0d28\u0d3f\u0d15\u0d4d\u0d15\u0d4d \u0d2a\u0d42\u0d7c\u0d23\u0d3e\u0d35\u0d15\u0d3e\u0d36\u0d02 \u0d09\u0d33\u0d4d\u0d33 \u0d0e\u0d28\u0d4d\u0d31\u0d46 \u0d38\u0d4d\u0d35\u0d28\u0d4d\u0d24\u0d02 \u0d09\u0d1f\u0d2e\u0d38\u0d4d\u0d25\u0d24\u0d2f\u0d3f\u0d32\u0d41\u0d33\u0d4d\u0d33 \u0d38\u0d4d\u0d35\u0d7c\u0d23\u0d4d\u0d23 \u0d06\u0d2d\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d7e \u0d06\u0d23\u0d46\u0d28\u0d4d\u0d28\u0d4d \u0d2c\u0d4b\u0d27\u0d3f\u0d2a\u0d4d\u0d2a\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d15\u0d4a\u0d33\u0d4d\u0d33\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d0f\u0d24\u0d46\u0d19\u0d4d\u0d15\u0d3f\u0d32\u0d41\u0d02 \u0d30\u0d40\u0d24\u0d3f\u0d2f\u0d3f\u0d7d \u0d06\u0d2d\u0d30\u0d23\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u0d31\u0d46 \u0d35\u0d3f\u0d32\u0d15\u0d41\u0d31\u0d1e\u0d4d\u0d1e \u0d2e\u0d41\u0d24\u0d32\u0d41\u0d02 \u0d2a\u0d32\u0d3f\u0d36\u0d2f\u0d41\u0d02 \u0d05\u0d27\u0d3f\u0d15\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28 \u0d2a\u0d15\u0d4d\u0d37\u0d02 \u0d0e\u0d28\u0d4d\u0d31\u0d46  \u0d38\u0d15\u0d32 \u0d38\u0d4d\u0d35\u0d24\u0d4d\u0d24\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d41\u0d02 \u0d1e\u0d3e\u0d28\u0d41\u0d02 \u0d1f\u0d3f \u0d2c\u0d3e\u0d27\u0d4d\u0d2f\u0d24\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d4d \u0d09\u0d24\u0d4d\u0d24\u0d30\u0d35\u0d3e\u0d26\u0d3f\u0d15\u0d33\u0d3e\u0d23\u0d46\u0d28\u0d4d\u0d28\u0d41\u0d02 \u0d15\u0d3e\u0d32\u0d3e\u0d35\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d33\u0d4d\u0d33\u0d3f\u0d7d \u0d2e\u0d41\u0d24\u0d32\u0d41\u0d02 \u0d05\u0d28\u0d41\u0d35\u0d26\u0d3f\u0d1a\u0d4d\u0d1a \u0d2a\u0d32\u0d3f\u0d36\u0d2f\u0d41\u0d02 \u0d05\u0d1f\u0d1a\u0d4d\u0d1a\u0d4d \u0d2a\u0d23\u0d2f \u0d09\u0d30\u0d41\u0d2a\u0d4d\u0d2a\u0d1f\u0d3f \u0d24\u0d3f\u0d30\u0d3f\u0d1a\u0d4d\u0d1a\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d41 \u0d15\u0d4a\u0d33\u0d4d\u0d33\u0d3e\u0d2e\u0d46\u0d28\u0d4d\u0d28\u0d41\u0d02 \u0d05\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d4d\u0d24\u0d2a\u0d15\u0d4d\u0d37\u0d02 \u0d09\u0d30\u0d41\u0d2a\u0d4d\u0d2a\u0d1f\u0d3f\u0d15\u0d7e \u0d32\u0d47\u0d32\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d4d \u0d2e\u0d41\u0d24\u0d32\u0d41\u0d02 \u0d05\u0d24\u0d3f\u0d28\u0d28\u0d41\u0d38\u0d43\u0d24\u0d2e\u0d3e\u0d2f\u0d3f \u0d38\u0d4d\u0d25\u0d3e\u0d2a\u0d28\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d \u0d32\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d23\u0d4d\u0d1f \u0d2a\u0d32\u0d3f\u0d36\u0d2f\u0d41\u0d02 \u0d15\u0d23\u0d15\u0d4d\u0d15\u0d3e\u0d15\u0d4d\u0d15\u0d3f \u0d2a\u0d23\u0d2f\u0d3e\u0d2d\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d7e \u0d38\u0d4d\u0d25\u0d3e\u0d2a\u0d28\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d \u0d38\u0d4d\u0d35\u0d28\u0d4d\u0d24\u0d2e\u0d3e\u0d15\u0d4d\u0d15\u0d3e\u0d02 \u0d0e\u0d28\u0d4d\u0d28\u0d4d \u0d2a\u0d42\u0d7c\u0d23\u0d2e\u0d3e\u0d2f\u0d3f \u0d38\u0d2e\u0d4d\u0d2e\u0d24\u0d3f\u0d1a\u0d4d\u0d1a \u0d24\u0d3e\u0d34\u0d46 \u0d12\u0d2a\u0d4d\u0d2a\u0d3f\u0d1f\u0d4d\u0d1f\u0d4d \u0d24\u0d28\u0d4d\u0d28\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41.";

            // This calls the static six-argument drawString, which wraps by word. Each line is 10
            // points high, and a word is moved down once it would reach x 580 (20 + 560).
            drawString(g, Malayalam, 20, 170, 560, 10);

            //------ Applicant signature and photo boxes------------
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("NAME: " + LOANEENAME, 20, 270);
            g.drawString("SIGNATURE: ", 20, 300);
            g.drawString("DATE: ", 20, 330);
            // There are three 75 by 80 boxes. drawPhotos fills the ones at x 400 and 500, and the
            // box at 250 stays empty.
            g.drawRect(250, 260, 75, 80);
            g.drawRect(400, 260, 75, 80);
            g.drawRect(500, 260, 75, 80);

            //------ Ornament table and loan details------------
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            g.setColor(Color.BLACK);
            // The table spans y 350 to 500. The 20-point filled band on the next line is the
            // column heading row, and its text is drawn in white further down.
            g.drawRect(15, 350, 565, 150);
            g.setColor(new Color(101, 19, 2));
            g.fillRect(15, 350, 565, 20);
            g.setColor(Color.BLACK);
            g.drawLine(15, 370, 575, 370);
            g.drawLine(15, 480, 230, 480);
            // These vertical lines split the columns for serial number, description, count, gross
            // weight and net weight, matching the x positions that body uses for each row.
            g.drawLine(40, 350, 40, 500);
            g.drawLine(140, 350, 140, 500);
            g.drawLine(170, 350, 170, 500);
            g.drawLine(200, 350, 200, 500);
            g.drawLine(230, 350, 230, 500);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("TOTAL : ", 100, 495);
            // Right-aligns the net-weight total so it ends at x 236. The width is measured with
            // fm, which was taken from the 10-point plain font created at the start.
            int intNetWt = fm.stringWidth(df_3.format(Total_NetWt));
            g.drawString(df_3.format(Total_NetWt), 236 - intNetWt, 495);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            g.setColor(Color.WHITE);
            g.drawString("SL.No ", 17, 362);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Description Of Items", 44, 362);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            g.drawString("Nos ", 144, 362);
            g.drawString("Gr. wt", 173, 360);
            g.drawString("(gm)", 175, 366);
            g.drawString("Net Wt", 202, 360);
            g.drawString("(gm)", 204, 366);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Loan Details", 270, 362);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The loan details run down the right of the table in 18-point steps, from 385 to 493.
            g.drawString("Scheme Name: " + SchemeName, 235, 385);
            g.drawString("Issue Date: " + GOLDLOANDATE, 235, 403);
            g.drawString("Due Date: " + DueDate, 235, 421);
            g.drawString("Interest Rate: " + InterestRate, 235, 439);
            g.drawString("Packet No: " + PacketNo, 235, 457);
            g.drawString("Market Value: " + MarketValue, 235, 475);
            g.drawString("Loan Amount: " + LOANAMOUNT, 235, 493);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Gross Wt: " + df_3.format(Total_GrossWt), 430, 385);
            g.drawString("Net Wt: " + df_3.format(Total_NetWt), 430, 403);
            g.drawString("Old GL No: " + OldGoldNO, 430, 421);
            g.drawString("INT SLAB: " + INTSLAB, 430, 439);

            // These three values are always empty here, so only their labels appear.
            String NomineeName = "";
            String NomineeAddress = "";
            String AppraisedBy = "";
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Nominee Name: " + NomineeName, 20, 515);
            g.drawString("Address: " + NomineeAddress, 270, 515);

            //------ Office use section------------
            g.setColor(Color.BLACK);
            g.drawRect(15, 520, 565, 50);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("Appraised By: " + AppraisedBy, 20, 535);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // 1060 is passed as the vertical value for the office-use title. The token titles
            // below use the 1180 to 1630 range in the same way.
            InfineLib_2.drawCenteredString("FOR OFFICE USE ONLY", 590, 1060, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // The underscores leave blanks for the date and time to be written in by hand.
            String line = "After valuation I verified and agreed the above ornaments along weight, purity and loan amount by personally at __________ date ";
            drawString(g, line, 20, 550, 560, 10);
            g.drawString("_________ time", 20, 565);
            g.drawString("Office in charge ", 400, 565);
            g.setColor(Color.LIGHT_GRAY);
            // Both dashed lines use LIGHT_GRAY. The horizontal line separates the office section
            // from the tokens, and the vertical line at x 295 separates the two tokens.
            drawDashedLine(g, 10, 575, 585, 575);
            drawDashedLine(g, 295, 575, 295, 825);

            //------ Customer copy token------------
            g.setColor(Color.BLACK);
            g.drawRect(15, 580, 270, 50);
            g.setColor(Color.ORANGE);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // The customer token repeats the company header in smaller fonts inside the 270 by 50
            // box at 15,580.
            InfineLib_2.drawCenteredString(ComName.toUpperCase(), 295, 1180, g);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 5));
            InfineLib_2.drawCenteredString("Registered under and controlled by ministry of corporate affairs- Govt of India ", 295, 1200, g);
            InfineLib_2.drawCenteredString(Add1 + " " + Add2 + " " + District, 295, 1215, g);
            InfineLib_2.drawCenteredString(District + ", " + State + ". Pin - " + Pincode, 295, 1230, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 4));
            g.drawString("Email : " + Email.toLowerCase(), 30, 625);
            g.drawString("CIN : " + CSTNo.toUpperCase(), 125, 625);
            g.drawString("Ph : " + PhOff, 215, 625);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            InfineLib_2.drawCenteredString("GOLD LOAN TOKEN", 295, 1278, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("Mob: " + PH, 20, 645);
            g.drawString("GL No: " + GOLDLOANNO, 20, 660);
            g.drawString("Amount: " + LOANAMOUNT, 125, 660);
            g.drawString("Date: " + GOLDLOANDATE, 215, 660);
            g.drawString("Old GL No: " + OldGoldNO, 20, 675);
            g.drawString("Name: " + LOANEENAME, 20, 690);
            g.drawString("Address: " + Address, 20, 705);
            g.drawString("Due Date: " + DueDate, 20, 720);
            g.drawString("Gr.Wt: " + df_3.format(Total_GrossWt), 20, 735);
            g.drawString("Net.Wt: " + df_3.format(Total_NetWt), 92, 735);
            g.drawString("Item(s)  ", 20, 750);
            g.drawString("Gr.wt  ", 70, 750);
            g.drawString("Nos  ", 95, 750);
            g.drawString("Net.wt ", 120, 750);
            g.drawRect(160, 665, 60, 60);
            g.drawRect(230, 665, 60, 60);
            g.drawRect(160, 730, 130, 60);
            g.drawString("Remarks: ", 20, 800);
            InfineLib_2.drawCenteredString("Office in charge", 295, 1605, g);
            g.setColor(new Color(101, 19, 2));
            // This is the filled band behind the white "CUSTOMER COPY" caption. It spans the full
            // width, so it also runs under the locker token.
            g.fillRect(15, 808, 565, 15);
            g.setColor(Color.WHITE);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            InfineLib_2.drawCenteredString("CUSTOMER COPY ", 295, 1630, g);

            //------ Locker copy token------------
            g.setColor(Color.BLACK);
            g.drawRect(300, 580, 270, 50);
            g.setColor(Color.ORANGE);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // The locker token mirrors the customer token, shifted right by 280 to 290 points.
            InfineLib_2.drawCenteredString(ComName.toUpperCase(), 885, 1180, g);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 5));
            InfineLib_2.drawCenteredString("Registered under and controlled by ministry of corporate affairs- Govt of India ", 885, 1200, g);
            InfineLib_2.drawCenteredString(Add1 + " " + Add2 + " " + District, 885, 1215, g);
            InfineLib_2.drawCenteredString(District + ", " + State + ". Pin - " + Pincode, 885, 1230, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 4));
            g.drawString("Email : " + Email.toLowerCase(), 310, 625);
            g.drawString("CIN : " + CSTNo.toUpperCase(), 405, 625);
            g.drawString("Ph : " + PhOff, 495, 625);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            InfineLib_2.drawCenteredString("GOLD LOAN TOKEN", 885, 1278, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("Mob: " + PH, 300, 645);
            g.drawString("GL No: " + GOLDLOANNO, 300, 660);
            g.drawString("Amount: " + LOANAMOUNT, 395, 660);
            g.drawString("Date: " + GOLDLOANDATE, 485, 660);
            g.drawString("Old GL No: " + OldGoldNO, 300, 675);
            g.drawString("Name: " + LOANEENAME, 300, 690);
            g.drawString("Address: " + Address, 300, 705);
            g.drawString("Due Date: " + DueDate, 300, 720);
            g.drawString("Gross. Wt: " + df_3.format(Total_GrossWt), 300, 735);
            g.drawString("Net. Wt: " + df_3.format(Total_NetWt), 380, 735);
            g.drawString("Item(s)  ", 300, 750);
            g.drawString("Gr.wt  ", 350, 750);
            g.drawString("Nos  ", 375, 750);
            g.drawString("Net.wt ", 400, 750);
            g.drawRect(450, 665, 60, 60);
            g.drawRect(520, 665, 60, 60);
            // Unlike the customer copy, Remarks sits at y 750, beside the item headings, and two
            // signature labels are added at 805.
            g.drawString("Remarks: ", 450, 750);
            g.drawString("Locker Manager: ", 300, 805);
            g.drawString("Office in charge: ", 450, 805);
            g.setColor(Color.WHITE);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            InfineLib_2.drawCenteredString("LOCKER COPY ", 885, 1630, g);

        } catch (Exception ex) {

            // Any failure shows a dialog and returns, so body still runs afterwards.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Only the row count of the ornament query is needed here. The array slots stay null. If this
     * fails, textLines stays null, and print then throws on textLines.length and returns
     * NO_SUCH_PAGE.
     */
    private void initTextLines(Graphics g) {
        try {
            System.out.println("initTextLines");
            if (textLines == null) {

                System.out.println("print_GoldLoan_Ornaments_Reports " + Global_2.print_GoldLoan_Ornaments_Reports);

                // The current connection is closed and replaced, so print's later queries on
                // con.stmt run on this new DbConn.
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE
                        , ResultSet.CONCUR_READ_ONLY);

                ResultSet rslt = stmt.executeQuery(Global_2.print_GoldLoan_Ornaments_Reports);
                // The statement is scroll-insensitive, which allows last() and getRow() to count
                // the rows. beforeFirst() then rewinds the cursor.
                rslt.last();
                int rowSize = rslt.getRow();
                rslt.beforeFirst();
                // For example, 12 ornament rows give a 12-slot array, which makes two pages in
                // print.
                this.textLines = new String[rowSize];
                System.out.println("textLines-" + this.textLines);

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Copies every ornament row into a string array, then draws only the current page's rows. Each
     * row goes three times: into the main table, the customer token and the locker token.
     */
    public void body(Graphics g, PageFormat pf) {
        try {
            System.out.println("Navigation");

            System.out.println("print_GoldLoan_Ornaments_Reports " + Global_2.print_GoldLoan_Ornaments_Reports);

            // For example, with breaks [9, 18], page 1 draws rows 9 to 17, and page 2 draws from
            // 18 to the end of textLines.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length)
                    ? textLines.length : pageBreaks[pageIndex];

            // The connection is replaced again, so con is a fresh DbConn after every page.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE
                    , ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_GoldLoan_Ornaments_Reports);
            rslt.last();
            int rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            // The rows are read into memory by count. The guard below stops at rowSize if more
            // rows arrive than were counted.
            String[][] arr = new String[rowSize][columnSize];

            // JDBC columns are 1-based, so column j+1 goes to arr[i][j]. Index 9 therefore holds
            // JDBC column 10.
            for (int i = 0; rslt.next(); i++) {
                if (i >= rowSize) {
                    break;
                }
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // These totals now count only this page's rows. header has already drawn the
            // whole-loan totals by this point.
            Total_GrossWt = 0;
            Total_NetWt = 0;
            GrWt = 0;
            NetWt = 0;

            // The main table rows start at 380 and step by 12, which gives nine rows before the
            // total line at 480.
            int First_yAxisChar = 380;
            // The token rows start at 761, just under the Item(s) headings at 750, and step by 10.
            int Left_yAxisChar = 761;
            int Right_yAxisChar = 761;
            g.setFont(new Font("Serif", Font.PLAIN, 8));
            g.setColor(Color.black);
            for (int i = start; i < end; i++) {

                // Indexes 5, 4, 6, 9 and 12 fill the serial number, description, count, gross and
                // net columns, in the x order of the table lines that header draws.
                g.drawString(arr[i][5], 17, First_yAxisChar);
                g.drawString(arr[i][4], 44, First_yAxisChar);
                g.drawString(arr[i][6], 144, First_yAxisChar);
                g.drawString(arr[i][9], 173, First_yAxisChar);
                g.drawString(arr[i][12], 202, First_yAxisChar);

                // The tokens list only the description, gross weight, count and net weight.
                g.drawString(arr[i][4], 20, Left_yAxisChar);
                g.drawString(arr[i][9], 70, Left_yAxisChar);
                g.drawString(arr[i][6], 95, Left_yAxisChar);
                g.drawString(arr[i][12], 120, Left_yAxisChar);

                g.drawString(arr[i][4], 300, Right_yAxisChar);
                g.drawString(arr[i][9], 350, Right_yAxisChar);
                g.drawString(arr[i][6], 375, Right_yAxisChar);
                g.drawString(arr[i][12], 400, Right_yAxisChar);

                // A null weight throws here, and the catch then stops the rest of the rows on this
                // page.
                GrWt = Float.parseFloat(arr[i][9]);
                NetWt = Float.parseFloat(arr[i][12]);
                Total_GrossWt = Total_GrossWt + GrWt;
                Total_NetWt = Total_NetWt + NetWt;

                GrWt = 0;
                NetWt = 0;
                // The three y positions advance together, so a row's table entry and token entries
                // stay on matching lines.
                First_yAxisChar += 12;
                Left_yAxisChar = Left_yAxisChar + 10;
                Right_yAxisChar = Right_yAxisChar + 10;

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void footer(Graphics g, PageFormat pf) {
        try {
            System.out.println("footer");



            System.out.println("End footer");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * The images come from the resized files that print wrote. The 75 by 80 copies go into the
     * form boxes, and the B and C copies go into the customer and locker token boxes.
     */
    public void drawPhotos(Graphics g) {
        // Toolkit.createImage does not cache by filename, so files rewritten for a new loan are
        // read again. Wrapping the image in ImageIcon waits for it to load before drawImage runs.
        Image img1 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Cust_Image_A.png")).getImage();
        // This is drawn at the corner of the middle box that header outlined at 400,260.
        g.drawImage(img1, 400, 260, null);

        Image img2 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Gold_Image_A.png")).getImage();
        g.drawImage(img2, 500, 260, null);

        // The B copies fill the two 60 by 60 boxes on the customer token at x 160 and 230.
        Image img3 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Cust_Image_B.png")).getImage();
        g.drawImage(img3, 160, 665, null);

        Image img4 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Gold_Image_B.png")).getImage();
        g.drawImage(img4, 230, 665, null);

        Image img5 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Cust_Image_C.png")).getImage();
        g.drawImage(img5, 450, 665, null);

        Image img6 = new ImageIcon(Toolkit.getDefaultToolkit().createImage("Gold_Image_C.png")).getImage();
        g.drawImage(img6, 520, 665, null);

    }

    /**
     * Must run before printing, because print reads the query strings that are set here. The
     * strings are built from Global_2.BILL_NO and Global_2.COM_ID.
     */
    public void Autoprint() {
        // The loan row and the ornament rows are both selected by the same loan number, in GLNo
        // and GoldLoanNo.
        Global_2.print_GoldLoan_Reports = "select * from VW_GoldLoan_Reports "
                + "where GLNo='" + Global_2.BILL_NO + "' ";

        Global_2.print_GoldLoan_Ornaments_Reports = "select * from vw_GoldLoan_Ornaments_Reports "
                + "where GoldLoanNo='" + Global_2.BILL_NO + "' ";

        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,"
                + "Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode,District from company C "
                + "left join State S ON S.StateId=C.StateId "
                + "where CompanyId='" + Global_2.COM_ID + "'";

        // Global_2.print_Bank is assigned here, but print in this class does not read it.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1' "
                + " and CompanyId='" + Global_2.COM_ID + "'";
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // If the user cancels the dialog, nothing is printed and print is never called.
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
     * Saves the bytes as Name plus ".png" in the working directory, going through InfineLib_2's
     * static stream fields. Failures, including null bytes, are only printed to the console.
     */
    public void writeImageFile(byte[] bytes, String Name) {

        try {
            InfineLib_2.FilePath = Name + ".png";
            // FileOutputStream creates or truncates the file before writing.
            InfineLib_2.targetFile = new FileOutputStream(InfineLib_2.FilePath);
            InfineLib_2.targetFile.write(bytes);
            InfineLib_2.targetFile.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * The dash is drawn on a copy of g, so the changed stroke does not carry over to later
     * drawing. The copy keeps the colour g had when it was created.
     */
    public void drawDashedLine(Graphics g, int x1, int y1, int x2, int y2) {

        Graphics2D g2d = (Graphics2D) g.create();
        // A single entry gives 9-point dashes with 9-point gaps. The line is drawn 2 points wide
        // with butt caps.
        float dash[] = {9.0f};
        Stroke dashed = new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, dash, 0);
        g2d.setStroke(dashed);
        g2d.drawLine(x1, y1, x2, y2);
        g2d.dispose();

    }

    /**
     * Wraps by word within width, starting each new line lineheight lower. For example, with x 20
     * and width 560, a word moves down once curX plus its width reaches 580. A single word wider
     * than the width is still drawn, on a line of its own.
     */
    public static void drawString(Graphics g, String s, int x, int y, int width, int lineheight) {

        FontMetrics fm = g.getFontMetrics();
        int lineHeight = lineheight;
        System.out.println("lineHeight" + lineHeight);
        int curX = x; // Current position
        int curY = y; // Current position
        // Splitting on single spaces keeps newline characters inside the words they touch. Double
        // spaces produce empty words, which still advance curX by one space width.
        String[] words = s.split(" ");
        for (String word : words) {
            // Measured with the trailing space, so the next word starts one space width after this
            // one.
            int wordWidth = fm.stringWidth(word + ' ');
            // The width is checked before drawing. If the first word alone is too wide, it moves
            // down one line before anything is drawn.
            if (curX + wordWidth >= x + width) {
                curY += lineHeight;
                curX = x;
            }
            g.drawString(word, curX, curY);
            curX += wordWidth;
        }
    }

    /**
     * Prints loan number "1" with the current Global_2 company id, using the Swing setting that
     * turns off the bold Metal font.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        // Autoprint rebuilds print_head and print_Bank from the same COM_ID, so the values set
        // here are replaced.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,"
                + "Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode,District from company C "
                + "left join State S ON S.StateId=C.StateId "
                + "where CompanyId='" + Global_2.COM_ID + "'";

        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1' "
                + " and CompanyId='" + Global_2.COM_ID + "'";

        // The constructor connects and loads the privilege text before Autoprint opens the print
        // dialog.
        Print_A4_Multiwealth_GoldLoan form = new Print_A4_Multiwealth_GoldLoan();
        form.Autoprint();
    }

}
