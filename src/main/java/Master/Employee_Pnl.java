/*
 * Maintains the current company's Employee rows through a form, a button bar and a read-only list.
 * The panel's mode is held only in whether btnEdit is enabled. When Edit is enabled (add mode),
 * Save inserts a new row. When Edit is disabled (edit mode), clicking a list row loads that row
 * into the fields, and Save updates it or Delete removes it. The constructor and every completed
 * write run btnResetActionPerformed, which clears the fields, returns to add mode and reloads the
 * list. txt_EmpId is never placed on the form; it carries the loaded row's id from the row click
 * to Save or Delete.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Employee: the hostel's employees (name, designation, mobile, address) in Employee.
 */
public class Employee_Pnl extends javax.swing.JPanel {

    /**
     * Every query in the panel prepares its statement on this object's connection.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    /**
     * Holds the statement text of the latest database step; each method overwrites it before
     * preparing.
     */
    String sql;

    /**
     * initComponents must run first, because the tooltip and reset steps below act on the buttons,
     * fields and table it creates.
     */
    public Employee_Pnl() {
        initComponents();
        // These are static fields, so the values assigned here are shared with any other code that
        // reads or assigns InfineLib_2's settings.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        btnToolTipText();
        // The handler ignores its event, so null is passed. This clears the form, sets add mode
        // and fills the list when the panel opens.
        btnResetActionPerformed(null);
    }

    private void initComponents() {
        txt_EmpId = new JTextField();
        txt_Name = new JTextField(20);
        txt_Designation = new JTextField(20);
        txt_Mobile = new JTextField(20);
        txt_Address = new JTextField(20);
        // Cells are read-only, so a click only selects a row; the mouse handler then reads the id
        // from column 0.
        tbl_Employee = new JTable(new DefaultTableModel()) {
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
        tbl_Employee.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_EmployeeMouseClicked(evt);
            }
        });

        PanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(btnSave);
        PanelButtons.add(btnEdit);
        PanelButtons.add(btnReset);
        PanelButtons.add(btnDelete);

        // Four columns place two label-and-field pairs on each row, and the 0 lets the number of
        // rows grow with the components added.
        PanelForm = new JPanel(new GridLayout(0, 4, 10, 6));
        PanelForm.add(new JLabel("Name"));
        PanelForm.add(txt_Name);
        PanelForm.add(new JLabel("Designation"));
        PanelForm.add(txt_Designation);
        PanelForm.add(new JLabel("Mobile"));
        PanelForm.add(txt_Mobile);
        PanelForm.add(new JLabel("Address"));
        PanelForm.add(txt_Address);

        JPanel top = new JPanel(new BorderLayout());
        top.setOpaque(false);
        top.add(PanelButtons, BorderLayout.NORTH);
        top.add(PanelForm, BorderLayout.CENTER);
        jScrollPane1 = new JScrollPane(tbl_Employee);

        setLayout(new BorderLayout(5, 5));
        add(top, BorderLayout.NORTH);
        add(jScrollPane1, BorderLayout.CENTER);

        PanelButtons.setBackground(light_blue);
        PanelForm.setBackground(light_blue);
        jScrollPane1.getViewport().setBackground(light_blue);
        // Only the visible fields get the rounded border; txt_EmpId is left out because it is not
        // added to the form.
        for (JTextField t : new JTextField[]{txt_Name, txt_Designation, txt_Mobile, txt_Address}) {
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
     * Clearing txt_EmpId matters as well as the visible fields, because an empty id is half of the
     * condition Save checks before inserting.
     */
    private void Reset_Employee() {
        txt_EmpId.setText("");
        txt_Name.setText("");
        txt_Designation.setText("");
        txt_Mobile.setText("");
        txt_Address.setText("");
    }

    /**
     * Reloads the list with the current company's employees in EmpId order. EmpId is the first
     * selected column, so it lands in column 0, where the row click reads it as the key. Errors
     * are shown in a dialog instead of being thrown to the caller.
     */
    private void SetTable_Employee() {
        try {
            sql = "SELECT EmpId,Name,Designation,Mobile,Address FROM Employee where CompanyId=? order by EmpId";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setInt(1, Global_2.COM_ID);
            ResultSet rs = pst.executeQuery();
            InfineLib_2.fillTable(tbl_Employee, rs);
            // Column 0 holds only the id, so it is kept narrow at 50 pixels.
            tbl_Employee.getColumnModel().getColumn(0).setMaxWidth(50);
            InfineLib_2.setNewTableHead(tbl_Employee);
            InfineLib_2.HeaderRenderer_Align(tbl_Employee);
            tbl_Employee.setRowHeight(25);
            tbl_Employee.setFont(new java.awt.Font("Arial", 0, 15));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Chooses the statement from the mode and the loaded id. Edit enabled with no id inserts; Edit
     * disabled with an id updates. Any other combination, such as edit mode before a row has been
     * clicked, passes the name check and then does nothing.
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
            if (btnEdit.isEnabled() && txt_EmpId.getText().isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    sql = "INSERT INTO Employee (Name,Designation,Mobile,Address,CompanyId) VALUES (?,?,?,?,?)";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    // Only the name is trimmed; designation, mobile and address are stored exactly
                    // as typed, including empty text.
                    pst.setString(1, txt_Name.getText().trim());
                    pst.setString(2, txt_Designation.getText());
                    pst.setString(3, txt_Mobile.getText());
                    pst.setString(4, txt_Address.getText());
                    // The row is stamped with the current company, so the company-filtered list
                    // shows it after the reset below.
                    pst.setInt(5, Global_2.COM_ID);
                    pst.executeUpdate();
                    btnResetActionPerformed(null);
                }
            } else if (!btnEdit.isEnabled() && !txt_EmpId.getText().isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    // The update is keyed only by EmpId and leaves CompanyId unchanged.
                    sql = "UPDATE Employee SET Name=?,Designation=?,Mobile=?,Address=? where EmpId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_Name.getText().trim());
                    pst.setString(2, txt_Designation.getText());
                    pst.setString(3, txt_Mobile.getText());
                    pst.setString(4, txt_Address.getText());
                    pst.setString(5, txt_EmpId.getText());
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
     * The fields keep their current text until a row is clicked, so Save does nothing here until a
     * row supplies an id.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            tbl_Employee.requestFocus();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    // In edit mode a click on a row of the list loads that employee into the fields
    private void tbl_EmployeeMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            int row = tbl_Employee.getSelectedRow();
            // Clicks in add mode, or with no selected row (getSelectedRow returns -1), return
            // here. Browsing the list in add mode therefore leaves typed fields untouched.
            if (btnEdit.isEnabled() || row < 0) {
                return;
            }
            sql = "SELECT EmpId,Name,Designation,Mobile,Address FROM Employee where EmpId=?";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            // The id comes from column 0 of the clicked row and is looked up again, so the fields
            // show the stored values rather than the table's copy.
            pst.setString(1, tbl_Employee.getValueAt(row, 0).toString());
            ResultSet rs = pst.executeQuery();
            // If the id matches no row, the loop body never runs and every field, including
            // txt_EmpId, keeps its previous text.
            while (rs.next()) {
                txt_EmpId.setText(rs.getString("EmpId"));
                txt_Name.setText(rs.getString("Name"));
                txt_Designation.setText(rs.getString("Designation"));
                txt_Mobile.setText(rs.getString("Mobile"));
                txt_Address.setText(rs.getString("Address"));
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
            Reset_Employee();
            Reset_Btn();
            SetTable_Employee();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Delete acts only in edit mode with a loaded row; in any other state the click does
            // nothing.
            if (!btnEdit.isEnabled() && !txt_EmpId.getText().isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM Employee where EmpId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_EmpId.getText());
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
    private JTable tbl_Employee;
    private JTextField txt_EmpId;
    private JTextField txt_Name;
    private JTextField txt_Designation;
    private JTextField txt_Mobile;
    private JTextField txt_Address;
}
