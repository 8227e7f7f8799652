/*
 * Holds the program's state as public static fields that the screens share, plus three small
 * helpers. Screens copy the connection fields into InfineLib_2 before opening a DbConn, and use
 * COM_ID, FIN_ID and USR_ID in their queries as the current company, year and user. menu_view
 * opens its own connection on each call to check UserRights, while the Excel and image helpers
 * work only on files. Each helper reports a failure in a message dialog instead of throwing.
 */
package Global;

import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The program's shared state: connection settings, the logged-in company, year and user, the
 * privilege switches and the queries a print form reads.
 */
public class Global_2 {

    // Connection
    public static String localhost = "localhost";
    /**
     * Takes effect only once a screen copies it into InfineLib_2.DatabaseName before its DbConn
     * connects.
     */
    public static String DatabaseName = "InFine_Hostel";
    public static String UName = "";
    public static String UPwd = "";

    // Login
    public static int COM_ID = 1;
    /**
     * Bound as the Finyearid of new account heads and as the FinYearID filter of the voucher
     * report.
     */
    public static int FIN_ID = 1;
    /**
     * Bound as UserRights.UserId in menu_view.
     */
    public static int USR_ID = 1;
    public static String UNAME = "admin";
    public static String COM_Name = "InFine Hostel";
    public static String GSTIN = "";
    public static int StateId = 32;
    public static String FIN_Date_From = "2026-04-01";
    public static String FIN_Date_to = "2027-03-31";
    public static int Com_Type_Id = 1;
    public static String ShareFaceValue = "0";
    public static String Version = "1.0";
    public static String Version_Status = "1.0";
    public static String Head = "";

    // Look
    public static Color light_blue = new Color(204, 229, 255);
    public static Font MenuFont = new Font("Tahoma", Font.BOLD, 14);
    public static int Moniter_Width = 1366;
    public static int Moniter_Height = 768;
    public static JDesktopPane theDesktop;
    public static JPanel panel;
    public static int tabCounter = 0;

    // Privilege row
    public static int P_SalesId, P_vehicleId, P_ChittyId, P_Customer, Reports_Id;
    public static String ChittyExportPath = "";
    public static String ChittyImportPath = "";
    public static String ThankYou = "Thank You";
    public static String DBBkupPath = "backup";
    public static int FormType, BillType, SalesType, PaperSize, LastGiven_SRate, IsRoudOff, IsUpdateItemRates, Bal_Qty_Status;
    public static int isSalesSMS, isPurchaseSMS, isReceiptSMS, isPaymentSMS, isJournalSMS, isDealerImg;
    public static int tbl_FocusQty, tbl_FocusSRate, tbl_FocusPRate, tbl_FocusMRP, Stock_Transfer, intCess;
    public static int Enable_LoginLog, Enable_PwdLog, AutoBkup;
    public static String AutoBkupTime = "18:00";
    public static char BarcodeChar, BarcodeChar2;
    public static String View_ComHead_Estimate = "";
    public static String FormTypeGetId = "";

    // SMS
    public static String isSMS = "0";
    public static String sms_MobileNo = "";
    public static String sms_Username = "";
    public static String sms_Password = "";
    public static String sms_SenderID = "";
    public static String sms_peid = "";
    public static String sms_tempid = "";
    public static String sms_authkey = "";
    public static String sms_SenderId = "";

    // Vouchers and prints
    public static String BILL_NO = "";
    public static String Prev_Balance = "0.00";
    public static String Current_Balance = "0.00";
    public static String FormName = "";
    public static String FromDate = "";
    public static String ToDate = "";
    public static String VoucherType = "";
    public static String Prn_FormTypeId = "1";
    public static String Logopath = "";
    public static int GST;
    public static int Terms;
    public static int Declaration;
    public static String print_head = "";
    public static String print_Bank = "";
    public static String print_Sales = "";
    public static String print_Salesdetails = "";
    public static String print_Denomination = "";
    public static String print_GoldLoan_Reports = "";
    public static String print_GoldLoan_Ornaments_Reports = "";
    public static String print_GoldLoan_Repayment_Reports = "";
    public static String[][] arr;
    public static int rowSize;

    // Forms whose menu items depend on the user's rights (UserRights.FormId)
    public static final int Form_Admin = 1;
    /**
     * These constants are the FormId values passed to menu_view.
     */
    public static final int Form_User = 2;
    public static final int Form_Privilege = 3;
    public static final int Form_Password = 4;

    /**
     * Whether the logged-in user's rights let that user see the form.
     */
    public static boolean menu_view(int formId) {
        // Opens a new connection on each call and closes it after the read.
        try {
            DbConn con = new DbConn();
            PreparedStatement pst = con.connection.prepareStatement("select CanView from UserRights where UserId=? and FormId=?");
            pst.setInt(1, USR_ID);
            pst.setInt(2, formId);
            ResultSet rs = pst.executeQuery();
            // The form is viewable only when a rights row exists and its trimmed CanView is "1". A
            // missing row or any other value gives false. A null CanView throws, which ends in the
            // message and false.
            boolean view = rs.next() && "1".equals(rs.getString("CanView").trim());
            con.connection.close();
            return view;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * Writes the table into the named .xls file and opens it.
     */
    public static void Export_to_Excel(JTable table, String fileName) {
        try {
            File file = new File(fileName);
            // The opener runs only if the export wrote the file, because an exception jumps
            // straight to the message.
            new Excel_Export().exportTable(table, file);
            new Excel_Opener().openTable(file);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Writes the image file in, scaled to width x height, as the PNG file out.
     */
    public static void Image_resize(String in, String out, int width, int height) {
        try {
            BufferedImage source = ImageIO.read(new File(in));
            // The whole source is stretched to exactly width by height, so the aspect ratio is
            // lost. For example, 400x200 into 100x100 shrinks the width by 4 and the height by 2.
            // The target has no alpha, so transparent source areas come out black.
            BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = scaled.createGraphics();
            // Bilinear interpolation smooths the scaled pixels.
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(source, 0, 0, width, height, null);
            g.dispose();
            // The output is always PNG, whatever extension the out name has.
            ImageIO.write(scaled, "png", new File(out));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
