/*
 * Prints a gold loan repayment slip on half an A4 page, with a customer copy on the left and an
 * office copy on the right of a dashed divider at x=230. Autoprint stores three SQL queries in
 * Global_2, opens the print dialog and hands this Printable to the job. On each call to print, the
 * repayment row, the company header and the default bank are read into fields. On the first call
 * the page breaks are sized from the repayment query's row count. header, body and footer then
 * draw from those fields, so the Global_2 queries must be set before printing starts.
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
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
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

public class Print_A4_Half_Multiwealth_GoldLoan_Rpayment implements Printable
{  	
    SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2= new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Uses no grouping and exactly two decimals, so 1234.5 formats as 1234.50.
     */
    DecimalFormat df=new DecimalFormat("########0.00");
    
    /**
     * Shared by every query. initTextLines and body close it and put a new DbConn in its place, so
     * code must read this field again rather than keep an older reference.
     */
    DbConn con;
    /**
     * Filled once in the constructor with the print services that lookupPrintServices finds.
     */
    private PrintService[] printService;
    private String  text;    
    /**
     * print sets this before header and body run, and body uses it to pick its slice of rows.
     */
    int pageIndex;
    /**
     * Holds the first row of each page after the first. It stays null until the first print call
     * builds it, and later page indices reuse it.
     */
    int[] pageBreaks;
    /**
     * Sized to the repayment query's row count; paging only reads its length.
     */
    String[] textLines;
    int rowCount=0;
    String Sdate,NetAmount,Roundoff,GrandTotal,AddDiscount,TotalTax,FormPartyID,VehicleNo,DriverID,DriverName,DriverDLNo,CessTotal;
    String ComName="",Add1,Add2,Add3,Pincode,Email="",PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo="",District,State,StateCode;       
    String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";       
    String BankName="", Branch="", AcNo="", IFSC="";    
    float disc_total=0,disc=0,qty_total=0,qty=0,total_total=0,total=0,total_taxable=0,taxable=0; 
    float sgst_total=0,sgst=0,cgst_total=0,cgst=0,gross_total=0,gross=0;   
    /**
     * Filled from the first repayment row on each print call. The fee fields are blanked on every
     * call, and PAYMODE is always set to Cash.
     */
    String LOANEENAME = "",LOANTYPE="",ACCOUNTNO = "",PAIDPRINCIPLE = "",PAIDINTEREST  = "",DOCUMENTATION = "",INSURANCE  = "",APPRAISAL = "",FINE  = "",LATEFEE  = "";
    String OTHER = "",PAYMODE   = "",TOTALAMOUNTPAID  = "";
    /**
     * Recomputed on every print call and stamped at the foot of both copies.
     */
    String VoNo = "",VoucherDate = "",UserName = "",formatted_CurrentDate,PH="";
      
    /**
     * The connection settings are copied into InfineLib_2 before the DbConn is built. privilege
     * runs only after con exists, because it queries through con.stmt.
     */
    public Print_A4_Half_Multiwealth_GoldLoan_Rpayment()
    { 
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost=Global_2.localhost;        
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;  
        con=new DbConn();        
        privilege();      
        printService=PrinterJob.lookupPrintServices();
    }
    /**
     * The print job can call this more than once for the same page index. It returns PAGE_EXISTS
     * for indices 0 through pageBreaks.length and NO_SUCH_PAGE after that, and it runs the three
     * queries again on every call.
     */
    public int print(Graphics g, PageFormat pf, int pIndex)throws PrinterException 
    { 
        // The index is kept in a field so that body can work out which rows belong to this
        // page.
        pageIndex=pIndex;	
        Date date = new Date();
        // The pattern gives the full month name, the day, the year, and 12-hour time with an AM/PM
        // marker.
        SimpleDateFormat sdf_MMMMddyyyyHHmm = new SimpleDateFormat("MMMM-dd-yyyy hh:mm a");
        formatted_CurrentDate = sdf_MMMMddyyyyHHmm.format(date);
        try
        {    
            System.out.println("print_GoldLoan_Repayment_Reports "+Global_2.print_GoldLoan_Repayment_Reports);
            // The query text comes from Autoprint, which filters the view by the quoted voucher
            // number.
            ResultSet rs_GLRP=con.stmt.executeQuery(Global_2.print_GoldLoan_Repayment_Reports);
            // Only the first row is read. When there is no row, the fields keep their prior
            // values, blank at first.
            if(rs_GLRP.next())
            {
                LOANEENAME=rs_GLRP.getString("CustomerName");
                LOANTYPE=rs_GLRP.getString("Scheme");
                ACCOUNTNO=rs_GLRP.getString("GoldLoanNo");
                PAIDPRINCIPLE=rs_GLRP.getString("Principle");
                PAIDINTEREST=rs_GLRP.getString("Interest");
                DOCUMENTATION="";
                INSURANCE="";
                APPRAISAL="";
                FINE="";
                LATEFEE="";
                OTHER="";
                PAYMODE="Cash";
                TOTALAMOUNTPAID=rs_GLRP.getString("PayingAmount");
                VoNo=rs_GLRP.getString("VoucherNo");
                VoucherDate=rs_GLRP.getString("RepaymentDate");
                UserName=rs_GLRP.getString("UserName");
                PH=rs_GLRP.getString("MobileNo");
            }
	    System.out.println("print_head "+Global_2.print_head);
	    ResultSet rs_Header=con.stmt.executeQuery(Global_2.print_head); 		
            // ComName, Email and CSTNo go through Objects.toString with a blank default, because
            // header calls toUpperCase or toLowerCase on them. The other header fields are
            // concatenated as they are, so a null among them prints as the text null.
            if(rs_Header.next())
            {  
		ComName=Objects.toString(rs_Header.getString("ComName"),"");
		Add1=rs_Header.getString("Add1");
		Add2=rs_Header.getString("Add2");
		Add3=rs_Header.getString("Add3");
		Pincode=rs_Header.getString("Pincode");
		Email=Objects.toString(rs_Header.getString("Email"),"");
		PhOff=rs_Header.getString("PhOff");
		Mobile=rs_Header.getString("Mobile");
		Website=rs_Header.getString("Website");
		GSTIN=rs_Header.getString("GSTIN");
                FSSAINo=rs_Header.getString("FSSAINo");
		DLNo=rs_Header.getString("DLNo");
		CSTNo=Objects.toString(rs_Header.getString("CSTNo"),"");		
		District=rs_Header.getString("District");
		State=rs_Header.getString("SName");
                // The state code is stored with its printed label already in front.
                StateCode="Code : "+rs_Header.getString("SCode");
            }
            System.out.println("print_Bank "+Global_2.print_Bank);
            ResultSet rs_Bank=con.stmt.executeQuery(Global_2.print_Bank); 		
            // This is the company's bank flagged DefaultBnk='1'; only the first such row is kept.
            if(rs_Bank.next())
            {  
            	BankName=rs_Bank.getString("BankName");
                Branch=rs_Bank.getString("Branch");
		AcNo=rs_Bank.getString("AcNo");
		IFSC=rs_Bank.getString("IFSC");
            }
            if( FormPartyID!=null &&  FormPartyID!="0")
            {
                String CustomerSql="select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,"
                              + "ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
                // The customer id is bound as a parameter rather than spliced into the SQL text.
                PreparedStatement ps_Customer=con.connection.prepareStatement(CustomerSql);
                ps_Customer.setString(1, FormPartyID);
                ResultSet rs_Customer=ps_Customer.executeQuery();
                if(rs_Customer.next())
                {
                }
            }
            // Paging is worked out once per instance. Later calls for other page indices reuse the
            // same breaks.
            if(pageBreaks==null)
            {
                    // initTextLines must run first because it sizes textLines. If its query fails,
                    // textLines stays null, the next line throws, and the catch below ends the
                    // job.
                    initTextLines(g);	

                    System.out.println("rowCount1-"+textLines.length);	
                    int linesPerPage = 11;
                    // With 11 rows per page, 23 rows give (23-1)/11=2 breaks, at 11 and 22, which
                    // makes three pages. One row gives 0 breaks. So does zero rows, because Java
                    // truncates -1/11 to 0, which leaves a single page.
                    int numBreaks = (textLines.length-1)/linesPerPage;	
                    pageBreaks = new int[numBreaks];	
                    for(int b=0; b<numBreaks; b++) 
                        pageBreaks[b] = (b+1)*linesPerPage; 	
            } 
            // An index equal to pageBreaks.length is the last page. With no breaks, only index 0
            // prints.
            if(pageIndex > pageBreaks.length)
            {	    	   	   
                return NO_SUCH_PAGE;
            }  
            // header translates g itself to the imageable area. body and footer are called after
            // it, so they draw in that shifted space.
            header(g, pf);
            body(g, pf);
            footer(g, pf);            
        }
        catch(Exception ex)
        {
          // Any exception in this block is shown in a dialog, and the job ends there.
          JOptionPane.showMessageDialog(null,ex.getMessage());
          return NO_SUCH_PAGE;
        }
        	return PAGE_EXISTS;
    }	
    /**
     * Reads the Thankyou column into Global_2.ThankYou. The loop walks every row, so the last
     * row's value wins. A failure is shown in a dialog, and construction still finishes.
     */
    private void privilege()
    {		
        try
        {   
            InfineLib_2.sql="select Thankyou from privilege";
            ResultSet rs=con.stmt.executeQuery(InfineLib_2.sql); 
            System.out.println("privilege "+InfineLib_2.sql);
            while(rs.next())
            {
                Global_2.ThankYou=rs.getString("Thankyou");               
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null,e.getMessage());
        }  
    }
    // Draws the text in 28-character chunks, one chunk per line
    private void drawString(Graphics g, String text, int x, int y)
    {
        // Each line moves y down 7 after this initial shift of 10, so the first line sits 3 above
        // the given y. For y=50, lines land at 47, 54 and 61.
        y=y-10;
        // The \G look-behind splits after every 28 characters. A 60-character string gives pieces
        // of 28, 28 and 4.
        for (String line : text.split("(?<=\\G.{28})"))
        {
            y=y+7;
            g.drawString(line, x, y);
        }
    }
    public void header(Graphics g, PageFormat pf)
    {
        
        try 
        {
            Graphics2D g2d = (Graphics2D)g;
            // The translation is applied to g itself, not to a copy, so every later call on g
            // keeps this offset.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            
            g.setFont(new Font("Sans Serif",Font.BOLD,15));   
            ImageIcon paperBgIcon=new ImageIcon(getClass().getResource("/Images/PaperBg.png"));
            Image paperBg=paperBgIcon.getImage();
            
                // The same background image is drawn under each copy.
                g.drawImage(paperBg,-20,70, null); 
                g.drawImage(paperBg,300,70, null);           
            
            
            
           // These are the rounded frames: the left one spans x 10 to 220 for the customer copy,
           // and the right one spans x 240 to 585 for the office copy.
           g.drawRoundRect(10,10,210,65,10, 10);
           g.drawRoundRect(240,10,345,65,10, 10);
            
            
            
           g.setColor(Color.ORANGE);
           g.setFont(new Font("Sans Serif",Font.BOLD,10));
           InfineLib_2.drawCenteredString(ComName.toUpperCase(), 230,55,g);
           g.setColor(Color.BLACK);           
           g.setFont(new Font("Sans Serif",Font.PLAIN,5));  
           InfineLib_2.drawCenteredString("Registered under and controlled by ministry of corporate affairs- Govt of India ", 230,70,g);
           
           InfineLib_2.drawCenteredString(Add1+" "+Add2+" "+District, 230,85,g);
           InfineLib_2.drawCenteredString(District+", "+State +". Pin - "+Pincode, 230,100,g);
      
           g.setFont(new Font("Sans Serif",Font.BOLD,4));                 
           
           // The three contact items share one row, set in a 4-point font to fit the 210-wide
           // frame.
           g.drawString("Email : "+Email.toLowerCase(), 12,60);
           g.drawString("CIN : "+CSTNo.toUpperCase(), 90,60);
           g.drawString("Ph : "+PhOff, 165,60);
           
                 
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));  
           g.drawString(UserName,15,73);
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));
           g.drawRoundRect(20,78,190,10, 0, 0);
           g.setFont(new Font("Sans Serif",Font.PLAIN,7));   
           g.drawString("GOLD LOAN", 40,86);
           
           
           g.setFont(new Font("Sans Serif",Font.BOLD,7));  
           g.drawString("LOAN RE PAY SLIP", 120,86);           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));   
           g.drawRoundRect(80,90,60,10, 0, 0);
           g.setFont(new Font("Sans Serif",Font.BOLD,6)); 
           g.drawString("CUSTOMER COPY", 83,98);
           
           // These fixed values are drawn on both copies.
           String CustomerID="12345";
           String BRANCH="SampleCo";
           g.drawString("Vo No : "+VoNo, 17,98);
           
           g.drawString("DATE : "+VoucherDate, 160,98);
           
           g.drawString("BRANCH : "+BRANCH, 17,108);           
           g.drawString("CUST ID : "+CustomerID, 150,108); 
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));
           // This box frames five detail rows spaced 14 points apart, from y=120 to y=176.
           g.drawRoundRect(10,110,210,70, 0, 0);
           
           
           g.setFont(new Font("Sans Serif",Font.BOLD,7));
           g.drawString("LOANEE NAME : "+LOANEENAME,17,120); 
           
           g.drawString("LOAN TYPE : "+LOANTYPE,17,134);
           
           g.drawString("ACCOUNT NO : "+ACCOUNTNO,17,148);
           
           g.drawString("PAID PRINCIPLE : "+PAIDPRINCIPLE,17,162);
           
           g.drawString("PAID INTEREST : "+PAIDINTEREST,17,176);
           
           
           //--------------box-2------------------------//
            g.setFont(new Font("Sans Serif",Font.PLAIN,6));
           g.drawRoundRect(10,185,210,85, 0, 0);           
           
           g.setFont(new Font("Sans Serif",Font.BOLD,7));
           g.drawString("DOCUMENTATION : "+DOCUMENTATION,17,195);           
           g.drawString("INSURANCE / APPRAISAL : "+INSURANCE+" / "+APPRAISAL,17,209);           
           g.drawString("FINE / LATE FEE : "+FINE+" / "+LATEFEE,17,223);           
           g.drawString("OTHER : "+OTHER,17,237);           
           g.drawString("PAY MODE : "+PAYMODE,17,251);           
           g.drawString("TOTAL AMOUNT PAID : "+TOTALAMOUNTPAID,17,265);
           
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6)); 
           // This is an empty cheque table: one header row under the line at y=285, and four
           // columns split at x=40, 100 and 170.
           g.drawRoundRect(10,275,210,55, 0, 0);
           g.setFont(new Font("Sans Serif",Font.BOLD,6)); 
           g.drawLine(10,285,220,285);
           g.drawLine(40,275,40,330);
           g.drawLine(100,275,100,330);
           g.drawLine(170,275,170,330);
           
           g.drawString("SL NO",16,282); 
           g.drawString("CHEQUE DATE",50,282);
           g.drawString("CHEQUE NO",115,282); 
           g.drawString("AMOUNT",180,282);
           g.setFont(new Font("Sans Serif",Font.PLAIN,5)); 
           g.drawString("*CHEQUE AND DDS ARE SUBJECT TO THE REALISATION OF PROCEEDS ",18,337);
          
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));
           g.drawRoundRect(10,340,210,60, 0, 0);
           g.setFont(new Font("Sans Serif",Font.PLAIN,5)); 
           String line="This counter foil is not valid, unless signed by an authorized official of Nidhi Company          (in addition of cashier in case of transaction by cash). Please set off any claims / disputes regards cash before leave the Nidhi company premise. For future enquires please keep this slip for reference for any assistance contact: "; 
           // Six arguments select the static word-wrapping overload. With a width of 212, words
           // wrap before x=224.
           drawString(g,line, 12,347,212,7);  
              
           g.setFont(new Font("Sans Serif",Font.BOLD,8)); 
           // The right edge of the text is placed at x=230 by subtracting its width in the font
           // it is drawn with.
           int intLineLength  = g.getFontMetrics().stringWidth("FOR "+ComName);
           g.drawString("FOR "+ComName,230-intLineLength,380);
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,5)); 
           g.drawString("Approved by",180,395);
           g.drawString("Cashier",17,395);           
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));  
           g.drawString(formatted_CurrentDate,12,407);
           
           g.setColor(Color.LIGHT_GRAY);
           // The divider is drawn in light grey, and the colour goes back to black before the
           // office copy is drawn.
           drawDashedLine(g, 230, 10, 230,407);
           g.setColor(Color.black);
           
           
           //--------------Office Copy------------------------//
           
            g.setColor(Color.ORANGE);
            // The office copy uses larger fonts and is centred on x=810 rather than x=230.
            g.setFont(new Font("Sans Serif",Font.BOLD,20));
            InfineLib_2.drawCenteredString(ComName.toUpperCase(), 810,55,g);
            g.setColor(Color.BLACK);            
            g.setFont(new Font("Sans Serif",Font.PLAIN,7));   
            InfineLib_2.drawCenteredString("Registered under and controlled by ministry of corporate affairs- Govt of India ", 810,85,g);          
           
            InfineLib_2.drawCenteredString(Add1+" "+Add2+" "+District, 810,100,g);
            InfineLib_2.drawCenteredString(District+", "+State +". Pin - "+Pincode, 810,115,g);
            
            
            g.setFont(new Font("Sans Serif",Font.BOLD,7));                 
            
            g.drawString("Email : "+Email.toLowerCase(), 250,70);
            g.drawString("CIN : "+CSTNo.toUpperCase(), 375,70);
            g.drawString("Ph : "+PhOff, 500,70);
            
             g.setFont(new Font("Sans Serif",Font.PLAIN,5));  
             g.drawString(UserName,523,75);
            
            
            g.setFont(new Font("Sans Serif",Font.PLAIN,6));
            g.drawRoundRect(280,78,190,10, 0, 0);
            g.setFont(new Font("Sans Serif",Font.PLAIN,7));   
            g.drawString("GOLD LOAN", 300,86);
            g.setFont(new Font("Sans Serif",Font.BOLD,7));  
            g.drawString("LOAN RE PAY SLIP", 400,86);  
      
            
            g.setFont(new Font("Sans Serif",Font.PLAIN,6));   
            g.drawRoundRect(480,78,60,10, 0, 0);
            g.setFont(new Font("Sans Serif",Font.BOLD,6)); 
            g.drawString("OFFICE COPY", 485, 86);
            
           
           g.drawString("Vo No : "+VoNo, 245,98);           
           g.drawString("DATE : "+VoucherDate, 520,98);           
           g.drawString("BRANCH : "+BRANCH, 245,108);           
           g.drawString("CUST ID : "+CustomerID, 500,108); 
           
           g.setFont(new Font("Sans Serif",Font.PLAIN,6));
            // This frame is 85 high and holds two columns of details: loan fields at x=247 and
            // fees at x=440.
            g.drawRoundRect(240,110,345,85, 0, 0);
            
            g.setFont(new Font("Sans Serif",Font.BOLD,7));
           g.drawString("LOANEE NAME : "+LOANEENAME,247,120); 
           
           g.drawString("LOAN TYPE : "+LOANTYPE,247,134);
           
           g.drawString("ACCOUNT NO : "+ACCOUNTNO,247,148);
           
           g.drawString("PAID PRINCIPLE : "+PAIDPRINCIPLE,247,162);
           
           g.drawString("PAID INTEREST : "+PAIDINTEREST,247,176);
           
           g.drawString("TOTAL AMOUNT PAID : "+TOTALAMOUNTPAID,247,190);
           
           g.drawString("DOCUMENTATION : "+DOCUMENTATION,440,120);
           
           g.drawString("INSURANCE / APPRAISAL : "+INSURANCE+" / "+APPRAISAL,440,134);
           
           g.drawString("FINE / LATE FEE : "+FINE+" / "+LATEFEE,440,148);
           
           g.drawString("OTHER : "+OTHER,440,162);
           
           g.drawString("PAY MODE : "+PAYMODE,440,176);
           
           g.drawString("PH : "+PH,440,190);
           
            g.setFont(new Font("Sans Serif",Font.PLAIN,6)); 
           // This is the office copy's cheque table, with the same four columns as the customer
           // copy's, shifted right.
           g.drawRoundRect(320,200,265,55, 0, 0);
           g.setFont(new Font("Sans Serif",Font.BOLD,6)); 
           g.drawLine(320,210,585,210);
           g.drawLine(350,200,350,255);
           g.drawLine(420,200,420,255);
           g.drawLine(500,200,500,255);
           
           g.drawString("SL NO",326,207); 
           g.drawString("CHEQUE DATE",365,207);
           g.drawString("CHEQUE NO",445,207); 
           g.drawString("AMOUNT",530,207);
           g.setFont(new Font("Sans Serif",Font.PLAIN,5)); 
           g.drawString("*CHEQUE AND DDS ARE SUBJECT TO THE REALISATION OF PROCEEDS ",325,260);
           
           // These are two empty 50-by-50 squares and the frame for the declaration below.
           g.drawRoundRect(400,265,50,50,0, 0);
           g.drawRoundRect(500,265,50,50,0, 0);
           g.drawRoundRect(380,318,205,80,0, 0);
        
            g.setFont(new Font("Sans Serif",Font.BOLD,5)); 
            g.drawString("DECLARATION",460,325);
            g.setFont(new Font("Sans Serif",Font.PLAIN,5)); 
            g.drawString("I HEREBY AGREE THAT.",385,330);            
            // The same line variable is reused, with the company name upper-cased inside the
            // wording.
            line="THIS SYSTEM GENERATED PAYMENT SLIP IS PREPAID AS  PER MY LIVE PAYMENT REQUEST MADE AT  "+ComName.toUpperCase()+" OFFICE PREMISE AND I HEREBY AUTHORIZED THE NIDHI COMPANY TO PREPARE THEIR FURTHER BOOKS BASED ON THE FURNISHED DATA AND ALSO STATES THAT THE DETAILS GIVEN IN THIS PAYMENT SLIP ARE TRUE AND CORRECT. "; 
            drawString(g,line, 385,337,200,7);  
            g.drawString("VERIFIED BY,",385,375); 
            g.drawString("NAME",425,395);
            g.drawString("SIGNATURE",530,395); 
            
             Font font = new Font("Sans Serif", Font.PLAIN, 5);
             // The metrics are for the same 5-point plain font set just before, so the widths
             // measured below match the text as drawn.
             FontMetrics fms = g.getFontMetrics(font);  
            
            
            //Inside box
            g.drawRect(240,265,130,115);
            g.drawLine(305,265,305,380);
            g.drawLine(240,272,370,272);
            g.drawString("DENOMINATION",255,270); 
            
            g.drawString("TOTAL",335,270);
            
            // Each value is drawn at 265 minus its own width, so every value ends at x=265. For
            // example, "2000" and "5" line up on their last digit. Rows step down 12 points, from
            // 282 to 378.
            intLineLength  = fms.stringWidth("2000");
            g.drawString("2000",265-intLineLength,282);
            
            intLineLength  = fms.stringWidth("1000");
            g.drawString("1000",265-intLineLength,294);
            
            intLineLength  = fms.stringWidth("500");
            g.drawString("500",265-intLineLength,306);
            
            intLineLength  = fms.stringWidth("200");
            g.drawString("200",265-intLineLength,318);
            
            intLineLength  = fms.stringWidth("100");
            g.drawString("100",265-intLineLength,330);
            
            intLineLength  = fms.stringWidth("50");
            g.drawString("50",265-intLineLength,342);
            
            intLineLength  = fms.stringWidth("20");
            g.drawString("20",265-intLineLength,354);
            
            intLineLength  = fms.stringWidth("10");
            g.drawString("10",265-intLineLength,366);
            
            intLineLength  = fms.stringWidth("5");
            g.drawString("5",265-intLineLength,378);
            
            
            // The X marks form one column at x=270, on the same rows as the values beside them.
            g.drawString("X",270,282); 
            g.drawString("X",270,294);
            g.drawString("X",270,306); 
            g.drawString("X",270,318);
            g.drawString("X",270,330); 
            g.drawString("X",270,342);
            g.drawString("X",270,354); 
            g.drawString("X",270,366);
            g.drawString("X",270,378);             

            
            g.setFont(new Font("Sans Serif",Font.BOLD,7)); 
            // This signature line is drawn starting at x=242, unlike the customer copy, which ends
            // its signature line at x=230.
            g.drawString("FOR "+ComName,242,390);
            
                   
            g.setFont(new Font("Sans Serif",Font.PLAIN,5));  
            g.drawString("Verified by:",242,395);                     
            g.drawString("Cashier:",300,400);            
            g.drawString("Approved by:",400,407);  
                    
           
            
            g.setFont(new Font("Sans Serif",Font.PLAIN,6));  
            // The print time is right-aligned so that it ends at x=570.
            int intDate  = g.getFontMetrics().stringWidth(formatted_CurrentDate);
            g.drawString(formatted_CurrentDate,570-intDate,407);
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.getMessage());   
        }
    }
    /**
     * Runs the repayment query only while textLines is null, and sizes the array from its row
     * count. The scrollable cursor lets last() and getRow() count the rows. With no rows, getRow()
     * gives 0 and the array is empty.
     */
    private void initTextLines(Graphics g) 
    {
        try
        {
                if(textLines == null)
                {               
                    System.out.println("print_GoldLoan_Repayment_Reports "+Global_2.print_GoldLoan_Repayment_Reports);
                    // The old connection is closed first. Result sets that print read through it
                    // are no longer used by the time this runs.
                    con.connection.close();
                    con=new DbConn();
                    Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ResultSet rslt=stmt.executeQuery(Global_2.print_GoldLoan_Repayment_Reports);
                    rslt.last(); 
                    int rowSize = rslt.getRow(); 
                    rslt.beforeFirst();

                    textLines = new String[rowSize];
                    System.out.println("textLines-"+textLines);
                }    
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.getMessage());   
        }          
    }       

    /**
     * Works out the slice of rows for pageIndex and loads every row of the repayment query into a
     * string grid. For breaks [11,22], page 1 covers rows 11 to 21, and page 2 covers 22 up to
     * textLines.length.
     */
    public void body(Graphics g, PageFormat pf)
    {        
        try
        {            
            System.out.println("print_GoldLoan_Repayment_Reports "+Global_2.print_GoldLoan_Repayment_Reports);
            int start=pageIndex == 0 ? 0 : pageBreaks[pageIndex - 1];
            // The last page runs to the row count rather than to a break, so leftover rows are not
            // dropped.
            int end=pageIndex ==pageBreaks.length ? textLines.length : pageBreaks[pageIndex];
            con.connection.close();
            con=new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt=stmt.executeQuery(Global_2.print_GoldLoan_Repayment_Reports);
            rslt.last(); 
            int rowSize = rslt.getRow(); 
            rslt.beforeFirst();
            ResultSetMetaData rsmd =rslt.getMetaData();
            int columnSize=rsmd.getColumnCount();
            // This is rows by columns. JDBC column numbers start at 1, which is why the fill below
            // reads j+1.
            String[][] arr = new String[rowSize][columnSize];
            // The row count is checked alongside next(), so the fill cannot run past the array
            // even if the cursor yields more rows.
            for(int i=0;rslt.next()&&i<rowSize;i++)
            {
                for(int j=0;j<columnSize;j++)
                {
                    arr[i][j] = rslt.getString(j+1);
                }     
            }  
            
            // Each row in this page's slice moves the baseline down 20 points from 110.
            int yAxisChar=110;            
            g.setFont(new Font("Serif", Font.PLAIN, 8));
           
	   	for(int line=start; line<end; line++)
            {     
                yAxisChar+=20;
            }            
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }	
    
    public void footer(Graphics g, PageFormat pf)
    {     
        
    } 
    /**
     * Builds the three queries from the voucher number and company id in Global_2, then prints
     * with this object as the Printable. The queries must be in place before job.print, because
     * print reads them on its first call.
     */
    public void Autoprint()
    {  
        Global_2.print_GoldLoan_Repayment_Reports="select * from vw_GoldLoan_Repayment_Reports where VoucherNo='"+sqlLiteral(Global_2.BILL_NO)+"' ";
        
        Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode,District from company C left join State S ON S.StateId=C.StateId where CompanyId='"+sqlLiteral(Global_2.COM_ID)+"'";
        Global_2.print_Bank="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+sqlLiteral(Global_2.COM_ID)+"'";
        
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);    
        // A cancelled dialog returns false, and then nothing is printed.
        boolean ok = job.printDialog();
        if (ok) 
        {
            try
            {   
                 job.print();
            } 
            catch (PrinterException ex)
            {
                JOptionPane.showMessageDialog(null,ex.getMessage());              
            }
        }
    }  
    // Doubles single quotes so the value stays inside its quoted SQL literal
    private static String sqlLiteral(Object value)
    {
        // For example, ab'c becomes ab''c. A null value becomes the text null through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }
    public void drawDashedLine(Graphics g, int x1, int y1, int x2, int y2)
    {
        // The dashed stroke is set on a copy of g that is disposed afterwards, so the caller's
        // stroke is not changed.
        Graphics2D g2d = (Graphics2D) g.create();
        Stroke dashed = new BasicStroke(2, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_BEVEL, 0, new float[]{9}, 0);
        g2d.setStroke(dashed);
        g2d.drawLine(x1, y1, x2, y2);
        g2d.dispose();
    }
    // Draws the text word by word, wrapping to a new line when the width is reached
    public static void drawString(Graphics g, String s, int x, int y, int width, int lineheight) 
    {
        FontMetrics fm = g.getFontMetrics();
        int lineHeight = lineheight;
        System.out.println("lineHeight"+lineHeight);
        int curX = x;
        int curY = y;        
        String[] words = s.split(" ");

        for (String word : words)
        {
            // The width includes a trailing space, so words stay one space apart. Runs of spaces
            // in the text split into empty words, and each of those still moves curX by one space.
            int wordWidth = fm.stringWidth(word+" ");

            // The test runs before drawing. A first word at least as wide as the box therefore
            // starts one line lower, and any single word wider than the box still overflows on its
            // own line.
            if (curX+wordWidth>=x+width)
            {
                curY+=lineHeight;
                curX=x;
            }
            g.drawString(word, curX, curY);
            curX+=wordWidth;
        }
    }
    public static void main(String args[])
    {
        // This turns off the bold Metal fonts for the print and message dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // This fixes voucher 1 and form type 1 before Autoprint builds its queries from them.
        Global_2.BILL_NO="1";        
        Global_2.Prn_FormTypeId="1";
        Print_A4_Half_Multiwealth_GoldLoan_Rpayment form=new Print_A4_Half_Multiwealth_GoldLoan_Rpayment();
        form.Autoprint();        
        
    }
}
