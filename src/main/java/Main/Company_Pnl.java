/*
 * Maintains the Company table from one form: twelve text fields and a State list above a grid of
 * saved companies, with Save, Edit, Reset and Delete below. The mode is kept in whether Edit is
 * enabled. With Edit enabled, Save inserts a new company. After Edit, a click on a grid row loads
 * that company, Save updates it and Delete removes it. Each successful write, and Reset, clears
 * the form, returns to insert mode and reloads the grid.
 */
package Main;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Company creation: the Company rows that the login, the main window and the print headers read.
 * A new company takes the next CompanyId; Edit loads a listed company for update or delete.
 */
public class Company_Pnl extends JPanel {

    /**
     * One connection, opened in the constructor and used by every query on this panel; sql holds
     * the text of the latest statement.
     */
    DbConn con;
    String sql;

    /**
     * Never added to the layout: it only carries the CompanyId of the row loaded from the grid.
     * Whether it is empty, together with the Edit button's state, decides between insert, update
     * and delete.
     */
    private final JTextField txt_CompanyId = new JTextField();
    private final JTextField txt_ComName = new JTextField();
    private final JTextField txt_Add1 = new JTextField();
    private final JTextField txt_Add2 = new JTextField();
    private final JTextField txt_Add3 = new JTextField();
    private final JTextField txt_Pincode = new JTextField();
    private final JTextField txt_PhOff = new JTextField();
    private final JTextField txt_PhRes = new JTextField();
    private final JTextField txt_Mobile = new JTextField();
    private final JTextField txt_Email = new JTextField();
    private final JTextField txt_Website = new JTextField();
    private final JTextField txt_GSTIN = new JTextField();
    private final JComboBox<ComboItem> cbo_State = new JComboBox<>();
    private final JTextField txt_District = new JTextField();
    /**
     * This order must match the labels in the constructor, the parameter order of the INSERT and
     * the UPDATE, and columns 2 to 13 of the SELECT in tbl_CompanyMouseClicked, because each of
     * them walks this array by position.
     */
    private final JTextField[] fields = {txt_ComName, txt_Add1, txt_Add2, txt_Add3, txt_Pincode, txt_PhOff, txt_PhRes,
        txt_Mobile, txt_Email, txt_Website, txt_GSTIN, txt_District};
    /**
     * Grid cells cannot be edited; a row is only clicked to load it into the form.
     */
    private final JTable tbl_Company = new JTable(new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    });
    private final JButton btnSave = new JButton(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
    private final JButton btnEdit = new JButton(new ImageIcon(getClass().getResource("/Images/edit.png")));
    private final JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
    private final JButton btnDelete = new JButton(new ImageIcon(getClass().getResource("/Images/Delete.png")));

    public Company_Pnl() {
        // Copies the database settings from Global_2 into InfineLib_2's static fields ahead of
        // creating the DbConn below.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(860, 520));
        // Four columns hold two label-field pairs per row, so the twelve fields take six rows and
        // State goes on a seventh.
        JPanel pnl_Fields = new JPanel(new GridLayout(0, 4, 8, 6));
        pnl_Fields.setOpaque(false);
        String[] labels = {"Company Name", "Address 1", "Address 2", "Address 3", "Pincode", "Phone (Office)", "Phone (Res.)",
            "Mobile", "Email", "Website", "GSTIN", "District"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setBorder(new RoundedCornerBorder());
            pnl_Fields.add(new JLabel(labels[i]));
            pnl_Fields.add(fields[i]);
        }
        pnl_Fields.add(new JLabel("State"));
        pnl_Fields.add(cbo_State);

        JPanel pnl_Buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pnl_Buttons.setOpaque(false);
        for (JButton b : new JButton[]{btnSave, btnEdit, btnReset, btnDelete}) {
            b.setBorderPainted(false);
            b.setContentAreaFilled(false);
            b.setFocusPainted(false);
            pnl_Buttons.add(b);
        }
        btnReset.setToolTipText("Reset");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");

        add(pnl_Fields, BorderLayout.NORTH);
        add(new JScrollPane(tbl_Company), BorderLayout.CENTER);
        add(pnl_Buttons, BorderLayout.SOUTH);

        btnSave.addActionListener(e -> btnSaveActionPerformed());
        btnEdit.addActionListener(e -> btnEditActionPerformed());
        btnReset.addActionListener(e -> btnResetActionPerformed());
        btnDelete.addActionListener(e -> btnDeleteActionPerformed());
        tbl_Company.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_CompanyMouseClicked(tbl_Company.rowAtPoint(evt.getPoint()));
            }
        });
        // The State list is filled once here; Reset clears the text fields but leaves the chosen
        // state as it is.
        Set_State();
        // Starts in insert mode with an empty form and the grid loaded.
        btnResetActionPerformed();
    }

    private void Set_State() {
        try {
            // Each state becomes a ComboItem built from StateId and SName; its getId is what Save
            // stores and what the grid click compares against the stored StateId.
            ResultSet rs = con.stmt.executeQuery("SELECT StateId,SName FROM State ORDER BY SName");
            while (rs.next()) {
                cbo_State.addItem(new ComboItem(rs.getString("StateId"), rs.getString("SName")));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Puts the buttons back in insert mode: Save shows its save icon, Edit is enabled and Delete
     * is disabled.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
    }

    private void SetTable_Company() {
        try {
            // The grid's first column is the CompanyId, which tbl_CompanyMouseClicked reads to
            // fetch the full row.
            sql = "SELECT CompanyId as Id, ComName as 'Company Name', Add1 as Address, Mobile, GSTIN, District FROM Company ORDER BY CompanyId";
            ResultSet rs = con.connection.createStatement().executeQuery(sql);
            InfineLib_2.fillTable(tbl_Company, rs);
            InfineLib_2.setNewTableHead(tbl_Company);
            InfineLib_2.HeaderRenderer_Align(tbl_Company);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void btnSaveActionPerformed() {
        try {
            // A company needs a name and a state; if either is missing, the save stops with a
            // message and focus moves to that control.
            if (txt_ComName.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please enter Company Name....");
                txt_ComName.requestFocus();
                return;
            }
            if (cbo_State.getSelectedItem() == null) {
                JOptionPane.showMessageDialog(this, "Please choose State....");
                cbo_State.requestFocus();
                return;
            }
            String StateId = ((ComboItem) cbo_State.getSelectedItem()).getId();

            // Insert happens only when Edit is enabled and no company is loaded, and update only
            // after Edit with a row loaded. In any other case, such as Edit pressed but no row
            // clicked, Save does nothing.
            if (btnEdit.isEnabled() && txt_CompanyId.getText().isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // The columns the login and the print headers read but this screen does not
                    // show get the values of the seeded company.
                    sql = "INSERT INTO Company (CompanyId,ComName,Add1,Add2,Add3,Pincode,PhOff,PhRes,Mobile,Email,Website,GSTIN,District,StateId,"
                            + "DLNo,CSTNo,FSSAINo,CompanyType,ComType,AuthKey,SenderID,ShareFaceValue,Version) "
                            + "SELECT COALESCE(MAX(CompanyId),0)+1,?,?,?,?,?,?,?,?,?,?,?,?,?,'','','',1,'Hostel','','','0',? FROM Company";
                    // The new CompanyId is one more than the highest one in the table, or 1 when
                    // the table is empty: with ids 1, 2 and 5 the new row gets 6. Parameters 1 to
                    // 12 are the fields, 13 is the StateId and 14 is Global_2.Version.
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    int i = 1;
                    for (JTextField f : fields) {
                        pst.setString(i++, f.getText().trim());
                    }
                    pst.setString(i++, StateId);
                    pst.setString(i, Global_2.Version);
                    pst.execute();
                    JOptionPane.showMessageDialog(null, "Saved Successfully", "Save", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            } else if (!btnEdit.isEnabled() && !txt_CompanyId.getText().isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    // Takes the same first thirteen parameters as the insert, with the loaded
                    // CompanyId as the fourteenth to pick the row.
                    sql = "UPDATE Company SET ComName=?,Add1=?,Add2=?,Add3=?,Pincode=?,PhOff=?,PhRes=?,Mobile=?,Email=?,Website=?,GSTIN=?,District=?,StateId=? "
                            + "WHERE CompanyId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    int i = 1;
                    for (JTextField f : fields) {
                        pst.setString(i++, f.getText().trim());
                    }
                    pst.setString(i++, StateId);
                    pst.setString(i, txt_CompanyId.getText());
                    pst.execute();
                    JOptionPane.showMessageDialog(null, "Updated Successfully", "Update", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Enters edit mode: Save switches to the update icon, Edit stays disabled until Reset or a
     * successful write, and Delete becomes available. The form is not filled here, so a grid click
     * is still needed to load a company.
     */
    private void btnEditActionPerformed() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        btnSave.setToolTipText("Update");
        btnEdit.setEnabled(false);
        btnDelete.setEnabled(true);
    }

    private void tbl_CompanyMouseClicked(int row) {
        try {
            // Grid clicks load a company only in edit mode; a click outside any row gives -1 and
            // is ignored.
            if (btnEdit.isEnabled() || row < 0) {
                return;
            }
            // The full row is read again by the id in the grid's first column, because the grid
            // shows only some of the columns.
            sql = "SELECT CompanyId,ComName,Add1,Add2,Add3,Pincode,PhOff,PhRes,Mobile,Email,Website,GSTIN,District,StateId FROM Company WHERE CompanyId=?";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setString(1, tbl_Company.getValueAt(row, 0).toString());
            ResultSet rs = pst.executeQuery();
            if (rs.next()) {
                txt_CompanyId.setText(rs.getString("CompanyId"));
                // fields[i] takes result column i + 2, because column 1 is CompanyId: i = 0 gives
                // ComName and i = 11 gives District.
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setText(rs.getString(i + 2));
                }
                // Selects the state whose id matches; with no match, the previous selection stays.
                for (int i = 0; i < cbo_State.getItemCount(); i++) {
                    if (cbo_State.getItemAt(i).getId().equals(rs.getString("StateId"))) {
                        cbo_State.setSelectedIndex(i);
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Clears the id and the text fields, returns to insert mode and reloads the grid; it ends each
     * successful save, update and delete.
     */
    private void btnResetActionPerformed() {
        txt_CompanyId.setText("");
        for (JTextField f : fields) {
            f.setText("");
        }
        Reset_Btn();
        SetTable_Company();
    }

    private void btnDeleteActionPerformed() {
        try {
            // Delete works only in edit mode with a company loaded; otherwise the click does
            // nothing.
            if (!btnEdit.isEnabled() && !txt_CompanyId.getText().isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM Company WHERE CompanyId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_CompanyId.getText());
                    pst.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
}
