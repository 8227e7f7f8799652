/*
 * Maintains the current company's rows in Finyear: two date pickers and a Default Year box above a
 * grid of that company's years, with Save, Edit, Reset and Delete below. While Edit is enabled,
 * Save inserts a new year. After Edit, a grid click loads a year, Save updates it and Delete
 * removes it. Every query is limited to Global_2.COM_ID, and each successful write, or Reset,
 * clears the form and reloads the grid.
 */
package Main;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The company's financial years (Finyear): a new year is saved and listed; Edit loads a listed
 * year for update or delete. The year saved with "Default Year" ticked becomes the one the login
 * loads (DefaultFinYr '1'), and the company's other years lose the mark.
 */
public class NewFinYear extends JPanel {

    /**
     * One connection, opened in the constructor and used by every query here; sql holds the text
     * of the latest statement.
     */
    DbConn con;
    String sql;
    /**
     * Dates go to SQL as yyyy-MM-dd text, and the grid click parses the listed From and To cells
     * back with the same pattern. A cell in any other form makes the parse throw, and only the
     * error message is shown.
     */
    private static SimpleDateFormat sql_dF = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Added to the panel but hidden: it only holds the FinyearId of the loaded row. Whether it is
     * empty, together with the Edit button's state, decides between insert, update and delete.
     */
    private final JTextField txt_FinYearId = new JTextField(4);
    private final JXDatePicker dtp_From = new JXDatePicker();
    private final JXDatePicker dtp_To = new JXDatePicker();
    private final JCheckBox chk_Default = new JCheckBox("Default Year");
    private final JTable tbl_FinYear = new JTable(new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    });
    private final JButton btnSave = new JButton(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
    private final JButton btnEdit = new JButton(new ImageIcon(getClass().getResource("/Images/edit.png")));
    private final JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
    private final JButton btnDelete = new JButton(new ImageIcon(getClass().getResource("/Images/Delete.png")));

    public NewFinYear() {
        // Copies the database settings from Global_2 into InfineLib_2's static fields ahead of
        // creating the DbConn below.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(560, 330));
        JPanel pnl_Fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnl_Fields.setBackground(Global_2.light_blue);
        pnl_Fields.add(new JLabel("From"));
        pnl_Fields.add(dtp_From);
        pnl_Fields.add(new JLabel("To"));
        pnl_Fields.add(dtp_To);
        pnl_Fields.add(chk_Default);
        pnl_Fields.add(txt_FinYearId);
        txt_FinYearId.setVisible(false);
        // The pickers show dates as day-month-year, while stored values use sql_dF's
        // year-month-day.
        dtp_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});

        JPanel pnl_Buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pnl_Buttons.setBackground(Global_2.light_blue);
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
        add(new JScrollPane(tbl_FinYear), BorderLayout.CENTER);
        add(pnl_Buttons, BorderLayout.SOUTH);

        btnSave.addActionListener(e -> btnSaveActionPerformed());
        btnEdit.addActionListener(e -> btnEditActionPerformed());
        btnReset.addActionListener(e -> btnResetActionPerformed());
        btnDelete.addActionListener(e -> btnDeleteActionPerformed());
        tbl_FinYear.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_FinYearMouseClicked(tbl_FinYear.rowAtPoint(evt.getPoint()));
            }
        });
        // Starts in insert mode with the pickers cleared and the grid loaded.
        btnResetActionPerformed();
    }

    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
    }

    private void SetTable_FinYear() {
        try {
            // Columns come in the order Id, From Date, To Date, Default; tbl_FinYearMouseClicked
            // reads them by index 0 to 3.
            sql = "SELECT FinyearId as Id, FromDate as 'From Date', ToDate as 'To Date', DefaultFinYr as 'Default' FROM Finyear WHERE companyid=? ORDER BY FromDate";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            // COM_ID is bound as text, as it is in every query in this class.
            pst.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs = pst.executeQuery();
            InfineLib_2.fillTable(tbl_FinYear, rs);
            InfineLib_2.setNewTableHead(tbl_FinYear);
            InfineLib_2.HeaderRenderer_Align(tbl_FinYear);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void btnSaveActionPerformed() {
        try {
            // Both dates are required; if one is missing, the save stops with a message and focus
            // moves to that picker.
            if (dtp_From.getDate() == null) {
                JOptionPane.showMessageDialog(this, "Please choose From Date....");
                dtp_From.requestFocus();
                return;
            }
            if (dtp_To.getDate() == null) {
                JOptionPane.showMessageDialog(this, "Please choose To Date....");
                dtp_To.requestFocus();
                return;
            }
            String FromDate = sql_dF.format(dtp_From.getDate());
            String ToDate = sql_dF.format(dtp_To.getDate());
            // Comparing the yyyy-MM-dd strings orders them as dates: To 2024-03-31 against From
            // 2024-04-01 compares below zero and is refused. Equal dates pass, so a one-day year
            // is accepted.
            if (ToDate.compareTo(FromDate) < 0) {
                JOptionPane.showMessageDialog(this, "To Date is before From Date...!", "Error", JOptionPane.ERROR_MESSAGE);
                dtp_To.requestFocus();
                return;
            }
            String DefaultFinYr = chk_Default.isSelected() ? "1" : "0";

            // Insert happens only when Edit is enabled and no year is loaded, and update only
            // after Edit with a row loaded. In any other case, Save does nothing.
            if (btnEdit.isEnabled() && txt_FinYearId.getText().isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // Runs before the insert, so clearing the company's years cannot also clear
                    // the new row.
                    clear_Default(DefaultFinYr);
                    sql = "INSERT INTO Finyear (FromDate,ToDate,DefaultFinYr,companyid) VALUES (?,?,?,?)";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, FromDate);
                    pst.setString(2, ToDate);
                    pst.setString(3, DefaultFinYr);
                    pst.setString(4, String.valueOf(Global_2.COM_ID));
                    pst.execute();
                    JOptionPane.showMessageDialog(null, "Saved Successfully", "Save", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            } else if (!btnEdit.isEnabled() && !txt_FinYearId.getText().isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    // Here the clearing also reaches the year being edited; the UPDATE that
                    // follows writes its value back, so the order must stay clear first, then
                    // update.
                    clear_Default(DefaultFinYr);
                    // Matching companyid as well as FinyearId keeps the change within the current
                    // company.
                    sql = "UPDATE Finyear SET FromDate=?,ToDate=?,DefaultFinYr=? WHERE FinyearId=? and companyid=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, FromDate);
                    pst.setString(2, ToDate);
                    pst.setString(3, DefaultFinYr);
                    pst.setString(4, txt_FinYearId.getText());
                    pst.setString(5, String.valueOf(Global_2.COM_ID));
                    pst.execute();
                    JOptionPane.showMessageDialog(null, "Updated Successfully", "Update", JOptionPane.INFORMATION_MESSAGE);
                    btnResetActionPerformed();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /** A year saved as the default takes the mark from the company's other years. */
    private void clear_Default(String DefaultFinYr) throws Exception {
        // With "0" nothing is cleared, so an existing default year of the company keeps its mark.
        if (DefaultFinYr.equals("1")) {
            PreparedStatement pst = con.connection.prepareStatement("UPDATE Finyear SET DefaultFinYr='0' WHERE companyid=?");
            pst.setString(1, String.valueOf(Global_2.COM_ID));
            pst.execute();
        }
    }

    /**
     * Enters edit mode: Save switches to the update icon, Edit stays disabled until Reset or a
     * successful write, and Delete becomes available.
     */
    private void btnEditActionPerformed() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        btnSave.setToolTipText("Update");
        btnEdit.setEnabled(false);
        btnDelete.setEnabled(true);
    }

    private void tbl_FinYearMouseClicked(int row) {
        try {
            // Grid clicks load a year only in edit mode; a click outside any row gives -1 and is
            // ignored.
            if (btnEdit.isEnabled() || row < 0) {
                return;
            }
            // Loads straight from the grid without a new query, because the grid already holds
            // every column the form needs.
            txt_FinYearId.setText(tbl_FinYear.getValueAt(row, 0).toString());
            dtp_From.setDate(sql_dF.parse(tbl_FinYear.getValueAt(row, 1).toString()));
            dtp_To.setDate(sql_dF.parse(tbl_FinYear.getValueAt(row, 2).toString()));
            // The box is ticked only when the Default cell reads "1" after trimming; a null cell
            // becomes "null" and leaves the box unticked.
            chk_Default.setSelected("1".equals(String.valueOf(tbl_FinYear.getValueAt(row, 3)).trim()));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Clears the id, both pickers and the box, returns to insert mode and reloads the grid.
     */
    private void btnResetActionPerformed() {
        txt_FinYearId.setText("");
        dtp_From.setDate(null);
        dtp_To.setDate(null);
        chk_Default.setSelected(false);
        Reset_Btn();
        SetTable_FinYear();
    }

    private void btnDeleteActionPerformed() {
        try {
            // Delete works only in edit mode with a year loaded; otherwise the click does nothing.
            if (!btnEdit.isEnabled() && !txt_FinYearId.getText().isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM Finyear WHERE FinyearId=? and companyid=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_FinYearId.getText());
                    pst.setString(2, String.valueOf(Global_2.COM_ID));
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
