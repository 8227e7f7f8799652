/*
 * Maintains the current company's account heads in the accounthead table through one panel made of
 * a form, four icon buttons and a read-only list. The constructor copies the connection settings
 * into InfineLib_2 before it opens its DbConn, fills the group combo once, and then resets to the
 * add state. The enabled flag of the Edit button is the panel's only mode switch. While Edit is
 * enabled, Save inserts; once it is disabled, a row click loads a head, and then Save updates it
 * or Delete removes it. Every confirmed write ends in a reset, which clears the form, restores the
 * add state and reloads the list.
 */
package Accounts;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.BorderLayout;
import java.awt.Color;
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
 * A/c Setting: the account heads in accounthead that the voucher screens pick. A head is saved
 * with Ac_Type '1' for this company, under one of the groups 1 to 35, and gets a GroupId after them.
 */
public class AcSetting_Pnl extends javax.swing.JPanel {

    /**
     * One connection is opened in the constructor and kept for the panel's life. Its stmt serves
     * the plain group query and its connection serves the prepared ones.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    /**
     * Holds the text of the last query built. Each method overwrites it before use, so it carries
     * nothing from one call to the next.
     */
    String sql;

    public AcSetting_Pnl() {
        initComponents();
        // These assignments must come before new DbConn(), because DbConn builds its URL and login
        // from the InfineLib_2 fields when it is constructed.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        // The combo is filled before the reset because Reset_AcSetting selects index 0 only when
        // items exist.
        load_GroupUnder();
        btnToolTipText();
        // The handler never reads its event, so null is enough. The call clears the form, sets the
        // add state and loads the list.
        btnResetActionPerformed(null);
    }

    private void initComponents() {
        txt_GroupId = new JTextField();
        txt_GroupName = new JTextField(20);
        cmb_GroupUnder = new JComboBox<>();
        txt_OpeningBalance = new JTextField(20);
        cmb_CrDr = new JComboBox<>(new String[]{"Dr", "Cr"});
        txt_GSTPer = new JTextField(20);
        // Cells are read-only, so a click only selects a row, which the mouse handler then reads
        // by index.
        tbl_AcSetting = new JTable(new DefaultTableModel()) {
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
        tbl_AcSetting.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_AcSettingMouseClicked(evt);
            }
        });

        PanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(btnSave);
        PanelButtons.add(btnEdit);
        PanelButtons.add(btnReset);
        PanelButtons.add(btnDelete);

        // Zero rows with four columns lets GridLayout add rows as needed, which puts two label and
        // field pairs on each line. The ten components below make three rows.
        PanelForm = new JPanel(new GridLayout(0, 4, 10, 6));
        PanelForm.add(new JLabel("A/c Head"));
        PanelForm.add(txt_GroupName);
        PanelForm.add(new JLabel("Group Under"));
        PanelForm.add(cmb_GroupUnder);
        PanelForm.add(new JLabel("Opening Balance"));
        PanelForm.add(txt_OpeningBalance);
        PanelForm.add(new JLabel("Cr / Dr"));
        PanelForm.add(cmb_CrDr);
        PanelForm.add(new JLabel("GST %"));
        PanelForm.add(txt_GSTPer);

        JPanel top = new JPanel(new BorderLayout());
        top.setOpaque(false);
        top.add(PanelButtons, BorderLayout.NORTH);
        top.add(PanelForm, BorderLayout.CENTER);
        jScrollPane1 = new JScrollPane(tbl_AcSetting);

        setLayout(new BorderLayout(5, 5));
        add(top, BorderLayout.NORTH);
        add(jScrollPane1, BorderLayout.CENTER);
        setPreferredSize(new Dimension(700, 550));

        PanelButtons.setBackground(light_blue);
        PanelForm.setBackground(light_blue);
        jScrollPane1.getViewport().setBackground(light_blue);
        for (JTextField t : new JTextField[]{txt_GroupName, txt_OpeningBalance, txt_GSTPer}) {
            t.setBorder(new RoundedCornerBorder());
        }
    }

    private void btnToolTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnReset.setToolTipText("Reset");
        // Removes the border, fill and focus painting, so only the icon shows on the light blue
        // panel.
        for (JButton b : new JButton[]{btnSave, btnEdit, btnReset, btnDelete}) {
            b.setBorderPainted(false);
            b.setContentAreaFilled(false);
            b.setFocusPainted(false);
            b.setOpaque(false);
        }
    }

    // The groups 1 to 35 that a head goes under
    private void load_GroupUnder() {
        try {
            // Only ids 1 to 35 are offered as parents, while the list shows only heads above 35.
            // Each item keeps GroupId as its id, and that id is what setAcHead stores as
            // GroupUnder.
            sql = "select GroupId,GroupName from accounthead where GroupId between 1 and 35 order by GroupId";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                cmb_GroupUnder.addItem(new ComboItem(rs.getString("GroupId"), rs.getString("GroupName")));
            }
        } catch (Exception e) {
            // On an error the message is shown and the panel still opens, possibly with an empty
            // or partial group list.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Sets the add state: with Edit enabled, Save inserts, and Delete stays disabled until Edit is
     * pressed.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
    }

    /**
     * Clearing txt_GroupId makes the next Save an insert, because the save handler inserts only
     * while that field is empty.
     */
    private void Reset_AcSetting() {
        txt_GroupId.setText("");
        txt_GroupName.setText("");
        if (cmb_GroupUnder.getItemCount() > 0) {
            cmb_GroupUnder.setSelectedIndex(0);
        }
        // New heads start at an opening balance of 0.00, Dr (index 0) and GST 0.
        txt_OpeningBalance.setText("0.00");
        cmb_CrDr.setSelectedIndex(0);
        txt_GSTPer.setText("0");
    }

    private void SetTable_AcSetting() {
        try {
            // A self-join turns GroupUnder into the parent's name. The left join keeps a head
            // whose GroupUnder matches no row, and shows its parent as null.
            sql = "select a.GroupId,a.GroupName,g.GroupName as GroupUnder,a.OpeningBalance,a.CrDr,a.GSTPer from accounthead a "
                    + "left join accounthead g on g.GroupId = a.GroupUnder where a.GroupId > 35 and a.Ac_Type='1' and a.CompanyId=? order by a.GroupId";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setInt(1, Global_2.COM_ID);
            ResultSet rs = pst.executeQuery();
            // fillTable replaces the model's data and columns, so the table rebuilds its columns.
            // The width and renderers below must therefore be set again after every fill.
            InfineLib_2.fillTable(tbl_AcSetting, rs);
            tbl_AcSetting.getColumnModel().getColumn(0).setMaxWidth(60);
            InfineLib_2.setNewTableHead(tbl_AcSetting);
            InfineLib_2.HeaderRenderer_Align(tbl_AcSetting);
            // Column 3 is OpeningBalance, counting from 0 in the select list.
            InfineLib_2.tbl_Align_Column_Right(tbl_AcSetting, 3);
            tbl_AcSetting.setRowHeight(25);
            tbl_AcSetting.setFont(new java.awt.Font("Arial", 0, 15));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Fills parameters 1 to 5, which the insert and the update share because both list GroupName,
     * GroupUnder, OpeningBalance, CrDr and GSTPer in that order. Callers bind the rest. The
     * balance and GST are bound as the typed text, with no check in this panel.
     */
    private void setAcHead(PreparedStatement pst) throws Exception {
        pst.setString(1, txt_GroupName.getText().trim());
        pst.setString(2, ((ComboItem) cmb_GroupUnder.getSelectedItem()).getId());
        pst.setString(3, txt_OpeningBalance.getText());
        pst.setString(4, cmb_CrDr.getSelectedItem().toString());
        pst.setString(5, txt_GSTPer.getText());
    }

    /**
     * Only the name is checked before the mode test.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (txt_GroupName.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please enter A/c Head Name....");
                txt_GroupName.requestFocus();
                return;
            }
            // Picks the action from the mode pair: Edit enabled with no loaded id inserts, and
            // Edit disabled with a loaded id updates. The other two combinations do nothing, for
            // example edit mode before any row has been clicked.
            if (btnEdit.isEnabled() && txt_GroupId.getText().isEmpty()) //Save
            {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // Ac_Type is fixed at '1', which matches the list filter. The year and company
                    // come from Global_2 as parameters 6 and 7.
                    sql = "INSERT INTO accounthead (GroupName,GroupUnder,OpeningBalance,CrDr,GSTPer,Ac_Type,Finyearid,CompanyId) VALUES (?,?,?,?,?,'1',?,?)";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    setAcHead(pst);
                    pst.setInt(6, Global_2.FIN_ID);
                    pst.setInt(7, Global_2.COM_ID);
                    pst.executeUpdate();
                    btnResetActionPerformed(null);
                }
            } else if (!btnEdit.isEnabled() && !txt_GroupId.getText().isEmpty()) // Update
            {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    // The row is matched by GroupId alone, which is the id the row click placed in
                    // txt_GroupId.
                    sql = "UPDATE accounthead SET GroupName=?,GroupUnder=?,OpeningBalance=?,CrDr=?,GSTPer=? where GroupId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    setAcHead(pst);
                    pst.setString(6, txt_GroupId.getText());
                    pst.executeUpdate();
                    btnResetActionPerformed(null);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Only switches the mode and the Save icon. Nothing is loaded until a row is clicked.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            tbl_AcSetting.requestFocus();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    // In edit mode a click on a row of the list loads that head into the fields
    private void tbl_AcSettingMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            int row = tbl_AcSetting.getSelectedRow();
            // Outside edit mode a click only selects. getSelectedRow gives -1 when nothing is
            // selected.
            if (btnEdit.isEnabled() || row < 0) {
                return;
            }
            // Reloads the head by the id in column 0 instead of reading the shown cells, because
            // the list shows the parent's name while the combo needs the GroupUnder id.
            sql = "select GroupId,GroupName,GroupUnder,OpeningBalance,CrDr,GSTPer from accounthead where GroupId=?";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setString(1, tbl_AcSetting.getValueAt(row, 0).toString());
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                txt_GroupId.setText(rs.getString("GroupId"));
                txt_GroupName.setText(rs.getString("GroupName"));
                // Selects the combo item whose id equals GroupUnder. If none matches, the previous
                // selection stays.
                for (int i = 0; i < cmb_GroupUnder.getItemCount(); i++) {
                    if (cmb_GroupUnder.getItemAt(i).getId().equals(rs.getString("GroupUnder"))) {
                        cmb_GroupUnder.setSelectedIndex(i);
                    }
                }
                txt_OpeningBalance.setText(rs.getString("OpeningBalance"));
                // On this non-editable combo, a value other than Dr or Cr leaves the selection
                // unchanged.
                cmb_CrDr.setSelectedItem(rs.getString("CrDr"));
                txt_GSTPer.setText(rs.getString("GSTPer"));
            }
            txt_GroupName.requestFocus();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Clears the form and id first, so the reloaded list starts in add mode with nothing
            // loaded.
            Reset_AcSetting();
            Reset_Btn();
            SetTable_AcSetting();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Acts only in edit mode with a loaded head, the same test as an update, and deletes
            // by GroupId after a warning confirm.
            if (!btnEdit.isEnabled() && !txt_GroupId.getText().isEmpty()) //Delete
            {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM accounthead where GroupId=?";
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    pst.setString(1, txt_GroupId.getText());
                    pst.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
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
    private JTable tbl_AcSetting;
    /**
     * Holds the GroupId of the loaded head. The field is never placed on the form, and whether it
     * is empty is part of the mode test.
     */
    private JTextField txt_GroupId;
    private JTextField txt_GroupName;
    private JComboBox<ComboItem> cmb_GroupUnder;
    private JTextField txt_OpeningBalance;
    private JComboBox<String> cmb_CrDr;
    private JTextField txt_GSTPer;
}
