/*
 * Loads one fixed row of the privilege table into a form of text fields, check boxes and colour
 * spinners, and writes the whole form back to that row on save. The constructor copies the
 * connection details from Global_2 into InfineLib_2 before it opens its DbConn, builds the layout,
 * and then calls the reset handler once so the form starts filled from the database. Save asks for
 * confirmation, updates every column in one statement, and then reloads the row through the reset
 * handler, so after a save the form shows what was stored.
 */
package Settings;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The program's switches in the privilege row P_Id=1, which the login reads into Global_2: the
 * thank-you line of the prints, the backup folder, the backup at exit and its time, the
 * login log, the voucher SMS and the screens' colour.
 */
public class Settings_2 extends JPanel {

    /**
     * The constructor opens this connection once, and the load and save handlers share it for
     * every query.
     */
    DbConn con;
    /**
     * This holds the last SQL text; each handler overwrites it before use.
     */
    String sql;

    private final JTextField txt_ThankYou = new JTextField(25);
    private final JTextField txt_BkupPath = new JTextField(25);
    private final JCheckBox chk_AutoBkup = new JCheckBox("Auto Backup at Exit");
    private final JTextField txt_AutoBkupTime = new JTextField(5);
    private final JCheckBox chk_LoginLog = new JCheckBox("Login Log");
    private final JCheckBox chk_ReceiptSMS = new JCheckBox("Receipt SMS");
    private final JCheckBox chk_PaymentSMS = new JCheckBox("Payment SMS");
    private final JCheckBox chk_JournalSMS = new JCheckBox("Journal SMS");
    /**
     * The spinner model limits each colour channel to 0..255 and starts it at 0 until the stored
     * row is loaded.
     */
    private final JSpinner spn_Red = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1));
    private final JSpinner spn_Green = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1));
    private final JSpinner spn_Blue = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1));
    private final JButton btnSave = new JButton(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
    private final JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));

    public Settings_2() {
        // These static fields are assigned before new DbConn() runs, so the connection is made
        // after they hold the current login's database, host and credentials.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        setLayout(new BorderLayout(5, 5));
        // Zero rows and two columns let GridLayout add rows as needed and place components in
        // pairs, left then right. The auto-backup check box pairs with its time field, and the
        // four other check boxes fill both columns of two rows.
        JPanel pnl_Fields = new JPanel(new GridLayout(0, 2, 5, 5));
        pnl_Fields.setBackground(Global_2.light_blue);
        pnl_Fields.add(new JLabel("Thank You Line"));
        pnl_Fields.add(txt_ThankYou);
        pnl_Fields.add(new JLabel("Backup Path"));
        pnl_Fields.add(txt_BkupPath);
        pnl_Fields.add(chk_AutoBkup);
        pnl_Fields.add(txt_AutoBkupTime);
        pnl_Fields.add(chk_LoginLog);
        pnl_Fields.add(chk_ReceiptSMS);
        pnl_Fields.add(chk_PaymentSMS);
        pnl_Fields.add(chk_JournalSMS);
        pnl_Fields.add(new JLabel("Colour (Red, Green, Blue)"));
        JPanel pnl_Colour = new JPanel(new GridLayout(1, 3, 5, 5));
        pnl_Colour.add(spn_Red);
        pnl_Colour.add(spn_Green);
        pnl_Colour.add(spn_Blue);
        pnl_Fields.add(pnl_Colour);
        add(pnl_Fields, BorderLayout.CENTER);

        JPanel pnl_Buttons = new JPanel();
        pnl_Buttons.setBackground(Global_2.light_blue);
        // Removing the border, fill and focus ring leaves only the icon visible.
        for (JButton btn : new JButton[]{btnSave, btnReset}) {
            btn.setBorderPainted(false);
            btn.setContentAreaFilled(false);
            btn.setFocusPainted(false);
            pnl_Buttons.add(btn);
        }
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnReset.setToolTipText("Reset");
        add(pnl_Buttons, BorderLayout.SOUTH);

        btnSave.addActionListener(e -> btnSaveActionPerformed());
        btnReset.addActionListener(e -> btnResetActionPerformed());
        // This fills the form from the database at once, so the screen opens with the stored
        // values instead of blanks.
        btnResetActionPerformed();
    }

    /** Shows the saved row again. */
    private void btnResetActionPerformed() {
        try {
            sql = "select ThankYou,DBBkupPath,AutoBkup,AutoBkupTime,LoginLog,isReceiptSMS,isPaymentSMS,isJournalSMS,intRed,intGreen,intBlue from privilege where P_Id=1";
            ResultSet rs = con.connection.prepareStatement(sql).executeQuery();
            // If no row has P_Id=1, this is false and every field keeps its current contents.
            if (rs.next()) {
                txt_ThankYou.setText(rs.getString("ThankYou"));
                txt_BkupPath.setText(rs.getString("DBBkupPath"));
                // Flags are stored as integers, and only 1 counts as on. So 0, SQL NULL (which
                // getInt reads as 0) and any other number clear the box.
                chk_AutoBkup.setSelected(rs.getInt("AutoBkup") == 1);
                txt_AutoBkupTime.setText(rs.getString("AutoBkupTime"));
                chk_LoginLog.setSelected(rs.getInt("LoginLog") == 1);
                chk_ReceiptSMS.setSelected(rs.getInt("isReceiptSMS") == 1);
                chk_PaymentSMS.setSelected(rs.getInt("isPaymentSMS") == 1);
                chk_JournalSMS.setSelected(rs.getInt("isJournalSMS") == 1);
                spn_Red.setValue(rs.getInt("intRed"));
                spn_Green.setValue(rs.getInt("intGreen"));
                spn_Blue.setValue(rs.getInt("intBlue"));
            }
        } catch (Exception ex) {
            // Any SQL or connection error is shown as its message, and the form keeps what it
            // held.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void btnSaveActionPerformed() {
        try {
            // Nothing is written unless the user answers Yes; No or closing the dialog leaves the
            // row untouched.
            int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (Save_response == JOptionPane.YES_OPTION) {
                sql = "UPDATE privilege SET ThankYou=?,DBBkupPath=?,AutoBkup=?,AutoBkupTime=?,LoginLog=?,isReceiptSMS=?,isPaymentSMS=?,isJournalSMS=?,intRed=?,intGreen=?,intBlue=? where P_Id=1";
                PreparedStatement pst = con.connection.prepareStatement(sql);
                // Text is trimmed before it is stored, so " Thanks " is saved as "Thanks".
                pst.setString(1, txt_ThankYou.getText().trim());
                pst.setString(2, txt_BkupPath.getText().trim());
                // Each check box is written as the string "1" or "0", which matches the == 1 test
                // used when the row is read back.
                pst.setString(3, chk_AutoBkup.isSelected() ? "1" : "0");
                pst.setString(4, txt_AutoBkupTime.getText().trim());
                pst.setString(5, chk_LoginLog.isSelected() ? "1" : "0");
                pst.setString(6, chk_ReceiptSMS.isSelected() ? "1" : "0");
                pst.setString(7, chk_PaymentSMS.isSelected() ? "1" : "0");
                pst.setString(8, chk_JournalSMS.isSelected() ? "1" : "0");
                // Spinner values are Integers, so toString gives plain digits such as "128".
                pst.setString(9, spn_Red.getValue().toString());
                pst.setString(10, spn_Green.getValue().toString());
                pst.setString(11, spn_Blue.getValue().toString());
                pst.executeUpdate();
                // Global_2 is not changed here, so the running session keeps the values it read at
                // login.
                JOptionPane.showMessageDialog(null, "Saved Successfully. It takes effect at the next login.", "Save", JOptionPane.INFORMATION_MESSAGE);
                // Reloading shows what the database now holds, including the trimmed text, instead
                // of what was typed.
                btnResetActionPerformed();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
}
