/*
 * Manages rows of the Settings table, one per form type. Each row holds a page size, a copy count,
 * flags for bank details, terms, declaration, logo and emblem, and a logo path. The panel has two
 * modes, chosen by the Edit button. While Edit is enabled, Save inserts a new row. After Edit is
 * pressed, picking a table row loads it into the fields and sets S_Id, and Save then updates that
 * row while Delete removes it. Each successful write, and the Reset button, clears the fields,
 * returns to insert mode and reloads the table for the current company.
 */
package Tools;

import Global.Global_2;
import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

/**
 * The print settings of each form type in Settings, the row a voucher screen reads before it
 * prints (the receipt reads form type 3).
 */
public class Printer_Pnl extends JPanel {

    /**
     * One connection is made in the constructor and used by every query in the panel.
     */
    DbConn con;
    /**
     * S_Id is the id of the row loaded for update or delete, and empty means no row is loaded. The
     * save and delete handlers test it together with the Edit button's state.
     */
    String sql, S_Id = "";

    private final JComboBox<ComboItem> cbo_FormType = new JComboBox<>();
    /**
     * Each page size has a fixed id, 1 to 3, which is stored in the PageSize column; load_Settings
     * matches the stored id against these.
     */
    private final JComboBox<ComboItem> cbo_PageSize = new JComboBox<>(new ComboItem[]{
        new ComboItem("1", "A4"), new ComboItem("2", "A5"), new ComboItem("3", "A4 Half")});
    /**
     * The copy count starts at 1, and the spinner arrows keep it between 1 and 99.
     */
    private final JSpinner spn_Copies = new JSpinner(new SpinnerNumberModel(1, 1, 99, 1));
    private final JCheckBox chk_Bank = new JCheckBox("Bank");
    private final JCheckBox chk_Terms = new JCheckBox("Terms & Conditions");
    private final JCheckBox chk_Declaration = new JCheckBox("Declaration");
    private final JCheckBox chk_Logo = new JCheckBox("Logo");
    private final JTextField txt_LogoPath = new JTextField(20);
    private final JCheckBox chk_Emblem = new JCheckBox("Emblem");
    private final JButton btnSave = new JButton(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
    private final JButton btnEdit = new JButton(new ImageIcon(getClass().getResource("/Images/edit.png")));
    private final JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
    private final JButton btnDelete = new JButton(new ImageIcon(getClass().getResource("/Images/Delete.png")));
    private final JTable tbl_Settings = new JTable();

    public Printer_Pnl() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        setLayout(new BorderLayout(5, 5));
        JPanel pnl_Fields = new JPanel(new GridLayout(0, 2, 5, 5));
        pnl_Fields.setBackground(Global_2.light_blue);
        pnl_Fields.add(new JLabel("Form Type"));
        pnl_Fields.add(cbo_FormType);
        pnl_Fields.add(new JLabel("Page Size"));
        pnl_Fields.add(cbo_PageSize);
        pnl_Fields.add(new JLabel("Copies"));
        pnl_Fields.add(spn_Copies);
        pnl_Fields.add(chk_Bank);
        pnl_Fields.add(chk_Terms);
        pnl_Fields.add(chk_Declaration);
        pnl_Fields.add(chk_Emblem);
        pnl_Fields.add(chk_Logo);
        pnl_Fields.add(txt_LogoPath);

        JPanel pnl_Buttons = new JPanel();
        pnl_Buttons.setBackground(Global_2.light_blue);
        for (JButton btn : new JButton[]{btnSave, btnEdit, btnReset, btnDelete}) {
            btn.setBorderPainted(false);
            btn.setContentAreaFilled(false);
            btn.setFocusPainted(false);
            pnl_Buttons.add(btn);
        }
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnReset.setToolTipText("Reset");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");

        JPanel pnl_Top = new JPanel(new BorderLayout());
        pnl_Top.add(pnl_Fields, BorderLayout.CENTER);
        pnl_Top.add(pnl_Buttons, BorderLayout.SOUTH);
        add(pnl_Top, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(tbl_Settings);
        scroll.setPreferredSize(new Dimension(750, 200));
        scroll.getViewport().setBackground(Global_2.light_blue);
        add(scroll, BorderLayout.CENTER);

        btnSave.addActionListener(e -> btnSaveActionPerformed());
        btnEdit.addActionListener(e -> btnEditActionPerformed());
        btnReset.addActionListener(e -> btnResetActionPerformed());
        btnDelete.addActionListener(e -> btnDeleteActionPerformed());
        // In edit mode a row picked in the list is loaded for update or delete
        tbl_Settings.getSelectionModel().addListSelectionListener(e -> {
            // Intermediate events while the selection is still changing are ignored, and so is any
            // selection made in insert mode, so browsing the table before pressing Edit changes
            // nothing. Column 0 of the table holds the row id.
            if (!e.getValueIsAdjusting() && !btnEdit.isEnabled() && tbl_Settings.getSelectedRow() >= 0) {
                load_Settings(tbl_Settings.getValueAt(tbl_Settings.getSelectedRow(), 0).toString());
            }
        });

        // The form types must be in the combo before the reset selects index 0, and before any
        // stored row is matched against them.
        load_FormType();
        btnResetActionPerformed();
    }

    private void load_FormType() {
        try {
            // Only the logged-in company's form types are listed, ordered by id.
            PreparedStatement pst = con.connection.prepareStatement("select FormID,FormName from Formtype where companyid=? order by FormID");
            pst.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                cbo_FormType.addItem(new ComboItem(rs.getString("FormID"), rs.getString("FormName")));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void SetTable_Settings() {
        try {
            // The left join keeps settings rows whose form type has no matching Formtype row, and
            // their Form Type cell is null.
            sql = "SELECT s.id, f.FormName, s.PageSize, s.Copies, s.Bank, s.Terms, s.Declaration, s.Logo, s.LogoPath, s.Emblem "
                    + "FROM Settings s left join Formtype f on s.FormType=f.FormID where s.CompanyId=? order by s.id";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs = pst.executeQuery();
            // Cells are read-only, so a click selects a row instead of starting an edit.
            DefaultTableModel model = new DefaultTableModel(new Object[]{"Id", "Form Type", "Page Size", "Copies", "Bank", "Terms", "Declaration", "Logo", "Logo Path", "Emblem"}, 0) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                // The ten selected columns are read by position as strings, in the same order as
                // the header array.
                for (int c = 1; c <= 10; c++) {
                    row.add(rs.getString(c));
                }
                model.addRow(row);
            }
            // Each reload replaces the model with a new one, so the header styling is applied
            // again after it.
            tbl_Settings.setModel(model);
            InfineLib_2.setNewTableHead(tbl_Settings);
            InfineLib_2.HeaderRenderer_Align(tbl_Settings);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void load_Settings(String id) {
        try {
            PreparedStatement pst = con.connection.prepareStatement("select FormType,PageSize,Copies,Bank,Terms,Declaration,Logo,LogoPath,Emblem from Settings where id=?");
            pst.setString(1, id);
            ResultSet rs = pst.executeQuery();
            if (rs.next()) {
                // S_Id is set only when the row exists; if the row has been deleted meanwhile, the
                // fields and S_Id keep their old values.
                S_Id = id;
                select_Item(cbo_FormType, rs.getString("FormType"));
                select_Item(cbo_PageSize, rs.getString("PageSize"));
                // A null or non-numeric Copies value throws NumberFormatException here, which the
                // catch below reports. By then S_Id and both combos have already been set.
                spn_Copies.setValue(Integer.parseInt(rs.getString("Copies")));
                chk_Bank.setSelected(rs.getInt("Bank") == 1);
                chk_Terms.setSelected(rs.getInt("Terms") == 1);
                chk_Declaration.setSelected(rs.getInt("Declaration") == 1);
                chk_Logo.setSelected(rs.getInt("Logo") == 1);
                txt_LogoPath.setText(rs.getString("LogoPath"));
                chk_Emblem.setSelected(rs.getInt("Emblem") == 1);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Selects the item whose id equals the stored one. With no match the current selection stays,
     * and with duplicate ids the last match wins.
     */
    private void select_Item(JComboBox<ComboItem> cbo, String id) {
        for (int i = 0; i < cbo.getItemCount(); i++) {
            if (cbo.getItemAt(i).getId().equals(id)) {
                cbo.setSelectedIndex(i);
            }
        }
    }

    /** Binds the fields in the column order FormType, PageSize, Copies, Bank, Terms, Declaration, Logo, LogoPath, Emblem. */
    private void set_Fields(PreparedStatement pst) throws Exception {
        // With no form types loaded, getSelectedItem returns null and getId throws, and the
        // caller's catch reports it.
        pst.setString(1, ((ComboItem) cbo_FormType.getSelectedItem()).getId());
        pst.setString(2, ((ComboItem) cbo_PageSize.getSelectedItem()).getId());
        pst.setString(3, spn_Copies.getValue().toString());
        pst.setString(4, chk_Bank.isSelected() ? "1" : "0");
        pst.setString(5, chk_Terms.isSelected() ? "1" : "0");
        pst.setString(6, chk_Declaration.isSelected() ? "1" : "0");
        pst.setString(7, chk_Logo.isSelected() ? "1" : "0");
        pst.setString(8, txt_LogoPath.getText().trim());
        pst.setString(9, chk_Emblem.isSelected() ? "1" : "0");
    }

    private void btnSaveActionPerformed() {
        try {
            // Insert mode applies when Edit is still enabled and no row is loaded.
            if (btnEdit.isEnabled() && S_Id.isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // Parameters 1 to 9 come from set_Fields; parameters 10 and 11 tie the new row
                    // to the current financial year and company.
                    sql = "INSERT INTO Settings (FormType,PageSize,Copies,Bank,Terms,Declaration,Logo,LogoPath,Emblem,FinYearID,CompanyId) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    set_Fields(pst);
                    pst.setString(10, String.valueOf(Global_2.FIN_ID));
                    pst.setString(11, String.valueOf(Global_2.COM_ID));
                    pst.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Saved Successfully", "Save", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            } else if (!btnEdit.isEnabled() && !S_Id.isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    sql = "UPDATE Settings SET FormType=?,PageSize=?,Copies=?,Bank=?,Terms=?,Declaration=?,Logo=?,LogoPath=?,Emblem=? where id=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    set_Fields(pst);
                    // Parameter 10 is the id set by load_Settings, the only part of the statement
                    // not taken from the fields.
                    pst.setString(10, S_Id);
                    pst.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Updated Successfully", "Update", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void btnEditActionPerformed() {
        // The update icon shows that Save will now update; Reset puts the save icon back.
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        btnSave.setToolTipText("Update");
        btnEdit.setEnabled(false);
        // Delete is enabled only in edit mode. Its handler still checks S_Id, so pressing it with
        // no row picked does nothing.
        btnDelete.setEnabled(true);
    }

    private void btnResetActionPerformed() {
        S_Id = "";
        // This is guarded because the form type list is empty when the company has none or loading
        // failed, and setSelectedIndex(0) on an empty combo throws.
        if (cbo_FormType.getItemCount() > 0) {
            cbo_FormType.setSelectedIndex(0);
        }
        cbo_PageSize.setSelectedIndex(0);
        spn_Copies.setValue(1);
        chk_Bank.setSelected(false);
        chk_Terms.setSelected(false);
        chk_Declaration.setSelected(false);
        chk_Logo.setSelected(false);
        txt_LogoPath.setText("");
        chk_Emblem.setSelected(false);
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        // The table is reloaded last. The new model drops the old selection, and because Edit is
        // enabled again, no row gets loaded.
        SetTable_Settings();
    }

    private void btnDeleteActionPerformed() {
        try {
            if (!btnEdit.isEnabled() && !S_Id.isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    // Only the loaded row is removed, matched by its id.
                    PreparedStatement pst = con.connection.prepareStatement("DELETE FROM Settings where id=?");
                    pst.setString(1, S_Id);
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
