/*
 * Maintains the current company's Registration rows, one per resident, through a form, a button
 * bar and a read-only list. The panel's mode is held only in whether btnEdit is enabled. When Edit
 * is enabled, Save inserts a row. When Edit is disabled, clicking a list row loads it, and Save
 * updates it or Delete removes it. The constructor and every completed write run
 * btnResetActionPerformed to clear the form, return to add mode and reload the list. The admission
 * date is kept in the table as dd-MM-yyyy text, written and read back through one shared
 * formatter.
 */
package Master;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Customer Profile: the hostel's residents in Registration, the rows that the receipt screen's
 * customer search and the receipt print read.
 */
public class Registration_Form_pnl extends javax.swing.JPanel {

    /**
     * Every query in the panel prepares its statement on this object's connection.
     */
    DbConn con;
    /**
     * Formats the admission date when binding it and parses it when a row is loaded, so both
     * directions use the same pattern. Because the field is static, all instances of this panel
     * share one formatter.
     */
    private static DateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
    Color light_blue = Global_2.light_blue;
    /**
     * Holds the statement text of the latest database step; each method overwrites it before
     * preparing.
     */
    String sql;

    /**
     * initComponents must run first, because the date format, tooltip and reset steps below act on
     * components it creates.
     */
    public Registration_Form_pnl() {
        initComponents();
        // These are static fields, so the values assigned here are shared with any other code that
        // reads or assigns InfineLib_2's settings.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        // The picker shows and accepts dates in the same dd-MM-yyyy pattern used to store them.
        // This runs after initComponents because the picker is created there.
        date_Admission.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        btnToolTipText();
        // The handler ignores its event, so null is passed. This clears the form, sets add mode
        // and fills the list on open.
        btnResetActionPerformed(null);
    }

    private void initComponents() {
        txt_RegId = new JTextField();
        txt_Name = new JTextField(20);
        txt_RegNo = new JTextField(20);
        date_Admission = new JXDatePicker();
        txt_Mobile = new JTextField(20);
        txt_AadharNo = new JTextField(20);
        txt_Address1 = new JTextField(20);
        txt_Address2 = new JTextField(20);
        txt_PinCode = new JTextField(20);
        txt_GSTIN = new JTextField(20);
        txt_RoomNo = new JTextField(20);
        // Cells are read-only, so a click only selects a row; the mouse handler then reads the id
        // from column 0.
        tbl_Registration = new JTable(new DefaultTableModel()) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        btnSave = new JButton(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnEdit = new JButton(new ImageIcon(getClass().getResource("/Images/edit.png")));
        btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
        btnDelete = new JButton(new ImageIcon(getClass().getResource("/Images/Delete.png")));
        btnSave.addActionListener(evt -> btnSaveActionPerformed(evt));
        btnEdit.addActionListener(evt -> btnEditActionPerformed(evt));
        btnReset.addActionListener(evt -> btnResetActionPerformed(evt));
        btnDelete.addActionListener(evt -> btnDeleteActionPerformed(evt));
        tbl_Registration.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_RegistrationMouseClicked(evt);
            }
        });

        PanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(btnSave);
        PanelButtons.add(btnEdit);
        PanelButtons.add(btnReset);
        PanelButtons.add(btnDelete);

        // Four columns place two label-and-field pairs on each row, so the ten pairs fill five
        // rows.
        PanelForm = new JPanel(new GridLayout(0, 4, 10, 6));
        PanelForm.add(new JLabel("Name"));
        PanelForm.add(txt_Name);
        PanelForm.add(new JLabel("Reg. No"));
        PanelForm.add(txt_RegNo);
        PanelForm.add(new JLabel("Date of Admission"));
        PanelForm.add(date_Admission);
        PanelForm.add(new JLabel("Room No"));
        PanelForm.add(txt_RoomNo);
        PanelForm.add(new JLabel("Mobile"));
        PanelForm.add(txt_Mobile);
        PanelForm.add(new JLabel("Aadhar No"));
        PanelForm.add(txt_AadharNo);
        PanelForm.add(new JLabel("Address 1"));
        PanelForm.add(txt_Address1);
        PanelForm.add(new JLabel("Address 2"));
        PanelForm.add(txt_Address2);
        PanelForm.add(new JLabel("Pin Code"));
        PanelForm.add(txt_PinCode);
        PanelForm.add(new JLabel("GSTIN"));
        PanelForm.add(txt_GSTIN);

        JPanel top = new JPanel(new BorderLayout());
        top.setOpaque(false);
        top.add(PanelButtons, BorderLayout.NORTH);
        top.add(PanelForm, BorderLayout.CENTER);
        jScrollPane1 = new JScrollPane(tbl_Registration);

        setLayout(new BorderLayout(5, 5));
        add(top, BorderLayout.NORTH);
        add(jScrollPane1, BorderLayout.CENTER);

        PanelButtons.setBackground(light_blue);
        PanelForm.setBackground(light_blue);
        jScrollPane1.getViewport().setBackground(light_blue);
        // Only the visible text fields get the rounded border; txt_RegId is left out because it is
        // not added to the form, and the date picker is not a JTextField.
        for (JTextField t : new JTextField[]{txt_Name, txt_RegNo, txt_Mobile, txt_AadharNo, txt_Address1, txt_Address2, txt_PinCode, txt_GSTIN, txt_RoomNo}) {
            t.setBorder(new RoundedCornerBorder());
        }
    }

    private void btnToolTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnReset.setToolTipText("Reset");
        for (JButton b : new JButton[]{btnSave, btnEdit, btnReset, btnDelete}) {
            b.setBorderPainted(false);
            b.setContentAreaFilled(false);
            b.setFocusPainted(false);
            b.setOpaque(false);
        }
    }

    /**
     * Restores add mode: Save shows its save icon, Edit is enabled and Delete is disabled. The
     * enabled Edit button is the state Save tests before inserting.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
    }

    /**
     * Clearing txt_RegId lets the next Save take the insert branch.
     */
    private void Reset_Registration() {
        txt_RegId.setText("");
        txt_Name.setText("");
        txt_RegNo.setText("");
        // After a reset the admission date defaults to today rather than to an empty picker.
        date_Admission.setDate(new Date());
        txt_Mobile.setText("");
        txt_AadharNo.setText("");
        txt_Address1.setText("");
        txt_Address2.setText("");
        txt_PinCode.setText("");
        txt_GSTIN.setText("");
        txt_RoomNo.setText("");
    }

    /**
     * Reloads the list with the current company's residents in RegId order. RegId is the first
     * selected column, so it lands in column 0, where the row click reads it. The admission date
     * appears as its stored text. Errors are shown in a dialog instead of being thrown.
     */
    private void SetTable_Registration() {
        try {
            sql = "SELECT RegId,Name,RegNo,DateofAdmission,RoomNo,Mobile,AadharNo,Address1,Address2,PinCode,GSTIN FROM Registration where CompanyId=? order by RegId";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setInt(1, Global_2.COM_ID);
            ResultSet rs = pst.executeQuery();
            InfineLib_2.fillTable(tbl_Registration, rs);
            // Column 0 holds only the id, so it is kept narrow at 50 pixels.
            tbl_Registration.getColumnModel().getColumn(0).setMaxWidth(50);
            InfineLib_2.setNewTableHead(tbl_Registration);
            InfineLib_2.HeaderRenderer_Align(tbl_Registration);
            tbl_Registration.setRowHeight(25);
            tbl_Registration.setFont(new java.awt.Font("Arial", 0, 15));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Binds parameters 1 to 10 in the column order shared by the INSERT and the UPDATE below:
     * Name, RegNo, DateofAdmission, Mobile, AadharNo, Address1, Address2, PinCode, GSTIN, RoomNo.
     * Each caller binds parameter 11 itself, the company for the insert and RegId for the update.
     * Reordering either statement's columns means reordering these calls too.
     */
    private void setRegistration(PreparedStatement pst) throws Exception {
        pst.setString(1, txt_Name.getText().trim());
        pst.setString(2, txt_RegNo.getText());
        // An empty picker is stored as an empty string, and the row click turns an empty string
        // back into an empty picker.
        pst.setString(3, date_Admission.getDate() == null ? "" : dateformat.format(date_Admission.getDate()));
        pst.setString(4, txt_Mobile.getText());
        pst.setString(5, txt_AadharNo.getText());
        pst.setString(6, txt_Address1.getText());
        pst.setString(7, txt_Address2.getText());
        pst.setString(8, txt_PinCode.getText());
        pst.setString(9, txt_GSTIN.getText());
        pst.setString(10, txt_RoomNo.getText());
    }

    /**
     * Chooses the statement from the mode and the loaded id. Edit enabled with no id inserts; Edit
     * disabled with an id updates. Any other combination passes the name check and then does
     * nothing.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // A blank or spaces-only name stops here in either mode, and focus returns to the Name
            // field.
            if (txt_Name.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please enter Name....");
                txt_Name.requestFocus();
                return;
            }
            if (btnEdit.isEnabled() && txt_RegId.getText().isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    sql = "INSERT INTO Registration (Name,RegNo,DateofAdmission,Mobile,AadharNo,Address1,Address2,PinCode,GSTIN,RoomNo,CompanyId) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    setRegistration(pst);
                    // Parameter 11 of the insert is CompanyId, which ties the resident to the
                    // current company so the filtered list shows it.
                    pst.setInt(11, Global_2.COM_ID);
                    pst.executeUpdate();
                    btnResetActionPerformed(null);
                }
            } else if (!btnEdit.isEnabled() && !txt_RegId.getText().isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    sql = "UPDATE Registration SET Name=?,RegNo=?,DateofAdmission=?,Mobile=?,AadharNo=?,Address1=?,Address2=?,PinCode=?,GSTIN=?,RoomNo=? where RegId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    setRegistration(pst);
                    // Parameter 11 of the update is the WHERE key. CompanyId is not among the SET
                    // columns, so the row keeps its company.
                    pst.setString(11, txt_RegId.getText());
                    pst.executeUpdate();
                    btnResetActionPerformed(null);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Enters edit mode: Save switches to the update icon, Edit is disabled and Delete is enabled.
     * The fields keep their text until a row is clicked.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            tbl_Registration.requestFocus();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    // In edit mode a click on a row of the list loads that resident into the fields
    private void tbl_RegistrationMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            int row = tbl_Registration.getSelectedRow();
            // Clicks in add mode, or with no selected row (-1), return here, so browsing in add
            // mode leaves typed fields untouched.
            if (btnEdit.isEnabled() || row < 0) {
                return;
            }
            // This column order differs from the list query, but the loop reads each value by
            // column name, so the order here does not matter.
            sql = "SELECT RegId,Name,RegNo,DateofAdmission,Mobile,AadharNo,Address1,Address2,PinCode,GSTIN,RoomNo FROM Registration where RegId=?";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            // The id comes from column 0 of the clicked row and is looked up again, so the fields
            // show stored values.
            pst.setString(1, tbl_Registration.getValueAt(row, 0).toString());
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                txt_RegId.setText(rs.getString("RegId"));
                txt_Name.setText(rs.getString("Name"));
                txt_RegNo.setText(rs.getString("RegNo"));
                String admission = rs.getString("DateofAdmission");
                // Null or empty text clears the picker. Any other text must match dd-MM-yyyy; if
                // it does not, parse throws, the fields after this line keep their old text, and
                // the catch shows the message.
                date_Admission.setDate(admission == null || admission.isEmpty() ? null : dateformat.parse(admission));
                txt_Mobile.setText(rs.getString("Mobile"));
                txt_AadharNo.setText(rs.getString("AadharNo"));
                txt_Address1.setText(rs.getString("Address1"));
                txt_Address2.setText(rs.getString("Address2"));
                txt_PinCode.setText(rs.getString("PinCode"));
                txt_GSTIN.setText(rs.getString("GSTIN"));
                txt_RoomNo.setText(rs.getString("RoomNo"));
            }
            txt_Name.requestFocus();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Shared final step for construction and every completed write: clear the fields, restore the
     * buttons, then reload the list.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Reset_Registration();
            Reset_Btn();
            SetTable_Registration();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Delete acts only in edit mode with a loaded row; in any other state the click does
            // nothing.
            if (!btnEdit.isEnabled() && !txt_RegId.getText().isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM Registration where RegId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_RegId.getText());
                    pst.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                    // After the delete, this clears the stale id and returns to add mode, so a
                    // further Save or Delete cannot target the removed row.
                    btnResetActionPerformed(null);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private JPanel PanelButtons;
    private JPanel PanelForm;
    private JScrollPane jScrollPane1;
    private JButton btnSave;
    private JButton btnEdit;
    private JButton btnReset;
    private JButton btnDelete;
    private JTable tbl_Registration;
    private JTextField txt_RegId;
    private JTextField txt_Name;
    private JTextField txt_RegNo;
    private JXDatePicker date_Admission;
    private JTextField txt_Mobile;
    private JTextField txt_AadharNo;
    private JTextField txt_Address1;
    private JTextField txt_Address2;
    private JTextField txt_PinCode;
    private JTextField txt_GSTIN;
    private JTextField txt_RoomNo;
}
