/*
 * Enters, reloads, edits, deletes and lists bank deposits, or withdrawals when constructed with
 * T_Type '2', in a Swing panel with an entry tab and a Reports tab. On the entry tab a bank and a
 * customer are picked through search dialogs, account-head lines are typed into tbl_Contra and
 * note counts into tbl_Denomination. Save stores the lines as v_contra rows and the counts as
 * Denomination_Data rows under one number per company and financial year, and it inserts or
 * updates depending on whether btnEdit is enabled and whether the hidden txtContraId holds a
 * loaded row Id. Many methods share mutable fields (sql, Query, value to value10, rowCount and the
 * con connection, which two loaders replace), and btnResetActionPerformed runs after each save,
 * update and delete to renumber the entry, clear both grids and refresh the report. The Reports
 * tab lists rows of this type between two dates, filtered by customer text, and refreshes when a
 * date changes and on each key release in its customer field.
 */
package Accounts;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.table.DatePickerCellEditor;

/**
 * The deposit and the withdrawal screens are both this class, told apart by T_Type. Every
 * statement here that reads or writes v_contra filters or writes T_Type with it, and every
 * Denomination_Data statement uses it as ContraType, so the rows of one screen never appear on the
 * other.
 */
public class Deposit_Pnl extends javax.swing.JPanel {

    /**
     * Two decimals, no grouping separator, used for both total labels, the report total and each
     * denomination Total cell. For example 350.5 becomes "350.50" and 1234567 becomes
     * "1234567.00", so the text can be parsed straight back with Float.parseFloat.
     */
    DecimalFormat df = new DecimalFormat("#############0.00");
    /**
     * The dd-MM-yyyy form in which V_Date, checkDate and CB_Date are written and in which V_Date
     * is parsed back when a deposit is loaded. It is static, so one instance is shared by every
     * panel of this class in the process.
     */
    private static DateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Matches the text that Date.toString produces. save_Contra_Table uses it to turn the toString
     * of a date cell filled by the date picker back into a Date before writing it as dd-MM-yyyy.
     */
    DateFormat formatter = new SimpleDateFormat("EEE MMM d HH:mm:ss zzz yyyy");
    /**
     * Set_Contra_Table calls this renderer directly for its side effect: each call sets every
     * empty Clear/Bounce cell of tbl_Contra to true.
     */
    CheckboxCellRenderer chkb = new CheckboxCellRenderer();
    /**
     * Shared connection for most statements. search_ContraNo_Table and
     * search_ContraNo_Denomination_Table close it and assign a new DbConn, and every method reads
     * this field at the time of its call, so it always uses whichever connection was assigned
     * last.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    /**
     * Model column indices of tbl_Contra, in the order of the eleven column names set in
     * initComponents. Save, update and load read and write cells by these numbers, so adding or
     * moving a model column means changing them here as well.
     */
    final int SlNo_Field = 0;
    final int Id_Field = 1;
    final int GUnder_Field = 2;
    final int Name_Field = 3;
    final int Amount_Field = 4;
    final int CrDr_Field = 5;
    final int Narration_Field = 6;
    final int checkNo_Field = 7;
    final int checkDate_Field = 8;
    final int CB_Field = 9;
    final int CBDate_Field = 10;
    /**
     * Scratch strings that the save, update and denomination loops overwrite on each row before
     * binding them as parameters. They hold nothing between calls that anything else relies on.
     */
    String value, value1, value2, value3, value4, value5,
            value6, value7, value8, value9, value10, DateVoucher, DateContra, Voucher_Name, V_Table_Name, V_Id, V_No;
    /**
     * A 1-based counter shared by two uses: Set_Contra_Table sets it to the selected row plus one
     * and writes it as the line's Slno, and SetTable_Reports uses it to number report rows.
     */
    int rowCount = 1;
    /**
     * sql holds the latest query text and is reused by many methods; Query holds the INSERT prefix
     * of the multi-row inserts. value8_checkDate and value10_CBDate keep the raw text of the date
     * cells before parsing.
     */
    String sql, Query, value8_checkDate, value10_CBDate;
    /**
     * Both stay false. Passing false, false to changeSelection clears the selection and selects
     * just the target cell, which is how the Enter handlers move the cursor.
     */
    boolean toggle = false;
    boolean extend = false;

    private JPanel PanelAcHead2;
    private JButton btnDelete;
    private JButton btnEdit;
    private JButton btnExport_;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btnSave;
    private JXDatePicker date_Contra;
    private JXDatePicker dtp_v_Rpt_From;
    private JXDatePicker dtp_v_Rpt_To;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel8;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane5;
    private JLabel lblTotalVoucher;
    private JLabel lbl_Contra_Total;
    private JLabel lbl_Deno_Total;
    private JTabbedPane tab_Voucher;
    private JTable tbl_Contra;
    private JTable tbl_Denomination;
    private JTable tbl_Voucher_Reports;
    private JTextField txtContraId;
    private JTextField txtContra_BnkId;
    private JTextField txt_C_BankName;
    private JTextField txt_ContraNo;
    private JTextField txt_Contra_CustId;
    private JTextField txt_Contra_CustName;
    private JTextField txt_rpt_CustName;

    /**
     * '1' for a deposit, '2' for a withdrawal (Withdraw_Pnl): the T_Type of the v_contra rows and
     * the ContraType of the Denomination_Data rows this screen reads and writes.
     */
    final String T_Type;
    /** Title of the entry tab, which the buttons compare with the selected tab's title. */
    final String TabTitle;

    /**
     * A panel built without an argument is the deposit screen, T_Type '1'.
     */
    public Deposit_Pnl() {
        this("1");
    }

    /**
     * The order matters: T_Type and TabTitle are final fields that initComponents reads for the
     * number label and the entry tab title, so they are set before it runs.
     */
    protected Deposit_Pnl(String T_Type) {
        this.T_Type = T_Type;
        // The leading and trailing spaces are part of the title. Save, Edit, Delete and Print
        // compare the selected tab's title with this exact string using equals, so it must match
        // what initComponents passes to addTab.
        TabTitle = T_Type.equals("1") ? "   Bank (Deposit)   " : "   Bank (Withdraw)   ";
        initComponents();

        // Copies the database settings from Global_2 into InfineLib_2's static fields before the
        // DbConn below is created. These fields are static, so they are shared by the whole
        // process.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        // Both the entry date and the two report dates start at today and show as dd-MM-yyyy, the
        // same pattern used to write V_Date.
        date_Contra.setDate(Calendar.getInstance().getTime());
        date_Contra.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_From.setDate(Calendar.getInstance().getTime());
        dtp_v_Rpt_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_To.setDate(Calendar.getInstance().getTime());
        dtp_v_Rpt_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});

        txt_ContraNo.setEditable(false);

        txtContra_BnkId.setVisible(false);
        txtContraId.setVisible(false);
        txt_Contra_CustId.setVisible(false);

        // Widths are applied here and again after every reset, because the reset fires a structure
        // change that rebuilds the table's columns from the model and loses their widths.
        table_Contra_ColumnWidth();

        Style_Form();
        btnToolTipText();
        // Runs the full reset: one blank line, the next number, denomination rows with counts of
        // 0, and the report for today.
        btnResetActionPerformed(null);
        // From now on, a date change in either report picker refreshes the Reports grid through
        // SetTable_Reports.
        dtp_v_Rpt_From.addActionListener(new dateReports_ActionListener());
        dtp_v_Rpt_To.addActionListener(new dateReports_ActionListener());

        // Header look and alignment for the three grids; set_Denomination_Table applies them again
        // to tbl_Denomination each time it reloads.
        InfineLib_2.setNewTableHead(tbl_Contra);
        InfineLib_2.HeaderRenderer_Align(tbl_Contra);
        InfineLib_2.setNewTableHead(tbl_Denomination);
        InfineLib_2.HeaderRenderer_Align(tbl_Denomination);
        InfineLib_2.setNewTableHead(tbl_Voucher_Reports);
        InfineLib_2.HeaderRenderer_Align(tbl_Voucher_Reports);

    }

    /**
     * Listener shared by both report date pickers; its only job is to rerun the report query with
     * the current dates and customer text.
     */
    class dateReports_ActionListener implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
            SetTable_Reports();
        }
    }

    // Doubles single quotes so the text can be placed inside a quoted SQL string literal
    private static String sqlText(String s) {
        return s.replace("'", "''");
    }

    /**
     * Colours and borders only; no data is touched. The hidden id fields get rounded borders too
     * even though they are never shown.
     */
    private void Style_Form() {
        tbl_Contra.getTableHeader().setBackground(light_blue);
        tbl_Contra.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new javax.swing.border.LineBorder(Color.white, 1));
        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new javax.swing.border.LineBorder(Color.white, 1));

        tbl_Voucher_Reports.getTableHeader().setBackground(light_blue);
        tbl_Voucher_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane5.getViewport().setBackground(light_blue);
        jScrollPane5.setBorder(new javax.swing.border.LineBorder(Color.white, 1));

        tbl_Denomination.getTableHeader().setBackground(light_blue);
        tbl_Denomination.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        txtContraId.setBorder(new RoundedCornerBorder());
        txt_ContraNo.setBorder(new RoundedCornerBorder());
        txtContra_BnkId.setBorder(new RoundedCornerBorder());
        txt_C_BankName.setBorder(new RoundedCornerBorder());
        txt_Contra_CustName.setBorder(new RoundedCornerBorder());
        txt_rpt_CustName.setBorder(new RoundedCornerBorder());

        txt_ContraNo.setHorizontalAlignment(JTextField.CENTER);
        lbl_Contra_Total.setHorizontalAlignment(SwingConstants.TRAILING);
        lbl_Deno_Total.setHorizontalAlignment(SwingConstants.TRAILING);

        PanelAcHead2.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel8.setBackground(light_blue);
        jPanel10.setBackground(light_blue);

    }

    /**
     * UIManager.put changes a look-and-feel default, so the light blue tooltip background applies
     * to tooltips created afterwards anywhere in the application, not only on this panel.
     */
    private void btnToolTipText() {
        UIManager.put("ToolTip.background", light_blue);
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport_.setToolTipText("Export to Excel");

        // Each button is drawn as its icon alone, with no border, fill or focus ring; the tooltips
        // set above are the only text the buttons show.
        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);
        btnDelete.setBorderPainted(false);
        btnDelete.setContentAreaFilled(false);
        btnDelete.setFocusPainted(false);
        btnDelete.setOpaque(false);

        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);

        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);

        btnExport_.setBorderPainted(false);
        btnExport_.setContentAreaFilled(false);
        btnExport_.setFocusPainted(false);
        btnExport_.setOpaque(false);
    }

    /**
     * Slno, Amount and Cr/Dr are fixed by equal min and max widths. Id and GroupUnderId get width
     * 0, which hides them while their values stay in the model for saving. Any failure is shown in
     * a dialog instead of being thrown.
     */
    private void table_Contra_ColumnWidth() {
        try {
            tbl_Contra.getColumnModel().getColumn(SlNo_Field).setMinWidth(40);
            tbl_Contra.getColumnModel().getColumn(SlNo_Field).setMaxWidth(40);

            tbl_Contra.getColumnModel().getColumn(Id_Field).setMinWidth(0);
            tbl_Contra.getColumnModel().getColumn(Id_Field).setMaxWidth(0);
            tbl_Contra.getColumnModel().getColumn(GUnder_Field).setMinWidth(0);
            tbl_Contra.getColumnModel().getColumn(GUnder_Field).setMaxWidth(0);
            tbl_Contra.getColumnModel().getColumn(Name_Field).setMinWidth(150);
            tbl_Contra.getColumnModel().getColumn(Amount_Field).setMinWidth(80);
            tbl_Contra.getColumnModel().getColumn(Amount_Field).setMaxWidth(80);

            tbl_Contra.getColumnModel().getColumn(CrDr_Field).setMinWidth(40);
            tbl_Contra.getColumnModel().getColumn(CrDr_Field).setMaxWidth(40);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Returns the toolbar to new-entry mode. btnSaveActionPerformed treats an enabled btnEdit
     * together with an empty txtContraId as "insert", so this method is what makes the next Save a
     * new deposit.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);

        // Clears the header fields and fetches the next free number; the lines grid itself is
        // reset by the callers.
        Reset_Contra();

    }

    // Next deposit number: highest existing number for this company and year plus one
    private void Contra_Voucher_VNo() {
        try {
            // Only rows of this screen's T_Type of the current company and financial year count,
            // so numbering starts again from 1 in each year.
            sql = "SELECT    COALESCE(MAX(V_No), 0) as maxV_No FROM v_contra where T_Type ='" + T_Type + "' and CompanyId='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {

                // COALESCE turns an empty year into 0. With no rows yet maxV_No is 0, so the else
                // branch shows 1; with numbers up to 7 already stored the if branch shows 8. The
                // result is parsed as an int, so the stored maximum must be integer text.
                int maxV_No = Integer.parseInt(rs.getString("maxV_No"));
                int VNo = 1;
                // VNo is fixed at 1, so this test is simply maxV_No being at least 1.
                if (VNo <= maxV_No) {
                    txt_ContraNo.setText(String.valueOf(maxV_No + 1));

                } else {
                    txt_ContraNo.setText(String.valueOf(VNo));
                }

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Shows the search dialog over the rows that Q finds. If a row was picked, it clears the entry
     * and loads that deposit's bank, customer, header, lines and denomination counts into the
     * screen. The row Id (IdValue1) selects the bank and customer; the number (IdValue2) selects
     * the lines and counts. ContraType is passed in by the caller, which passes this screen's
     * T_Type.
     */
    private void search_Contra_No(String Q, String ContraType, StringBuilder str) {
        try {
            sql = Q;
            SearchDlgForm ps = new SearchDlgForm(null, true);
            ps.setTable(str.toString(), sql);
            ps.setTitle("Search Window");
            ps.table_ColumnWidth();
            ps.setLocation(100, 250);
            ps.setSize(500, 150);
            ps.setVisible(true);

            // IdValue1 is read right after setVisible and parsed as an int. 0 means nothing was
            // picked, and text that is not a number throws and is shown by the catch.
            if (Integer.parseInt(ps.IdValue1) != 0) {
                // The screen is cleared first, so a header field that the loaded deposit has no
                // match for stays empty instead of keeping the previous deposit's value.
                Reset_Table_Bank();
                // The bank comes from the chosen v_contra row's BankId, limited to the current
                // company and year; an inner join means a BankId with no bank row leaves both bank
                // fields empty.
                String sqlBank = "select c.BankId ,b.BankName  from v_contra c inner JOIN bank b ON b.BankId = c.BankId WHERE c.Id=? AND c.T_Type= '" + T_Type + "' AND c.companyid = ? and c.FinYearId= ?";
                System.out.println("sqlBank" + sqlBank);
                PreparedStatement pstBank = con.connection.prepareStatement(sqlBank);
                pstBank.setString(1, ps.IdValue1);
                pstBank.setString(2, String.valueOf(Global_2.COM_ID));
                pstBank.setString(3, String.valueOf(Global_2.FIN_ID));
                ResultSet rs_Bank = pstBank.executeQuery();
                while (rs_Bank.next()) {
                    txtContra_BnkId.setText(rs_Bank.getString("BankId"));
                    txt_C_BankName.setText(rs_Bank.getString("BankName"));
                }
                // Unlike the bank query, this one has no financial year filter. The row Id alone
                // picks the row, and the customer name is built from its three name parts
                // separated by spaces.
                sql = "select cu.C_RegId as CustomerId,cu.C_FirstName+' '+cu.C_MiddleName+' '+cu.C_LastName as CustomerName  From v_contra c inner JOIN C_Customer cu on cu.C_RegId=c.CustomerId where c.Id=? AND c.T_Type= '" + T_Type + "' AND c.companyid = ?";
                System.out.println("Customer " + sql);
                PreparedStatement pstCust = con.connection.prepareStatement(sql);
                pstCust.setString(1, ps.IdValue1);
                pstCust.setString(2, String.valueOf(Global_2.COM_ID));
                ResultSet rs_Cust = pstCust.executeQuery();
                while (rs_Cust.next()) {
                    txt_Contra_CustId.setText(rs_Cust.getString("CustomerId"));
                    txt_Contra_CustName.setText(rs_Cust.getString("CustomerName"));
                }
                // Only the first line found for the number is used. It supplies the number, the
                // row Id that switches Save to update, and the date.
                String sql3 = "SELECT Id,V_No,AcHead,V_Amt,T_Type,BankId,V_SlNo,V_Narration,AcHeadId,GroupUnder,checkNo,checkDate,Clear_Bounce,CB_Date,V_Date FROM v_contra where  V_No=? AND T_Type= '" + T_Type + "' and companyid = ? and FinYearId= ?";
                System.out.println("v_contra " + sql3);
                PreparedStatement pst3 = con.connection.prepareStatement(sql3);
                pst3.setString(1, ps.IdValue2);
                pst3.setString(2, String.valueOf(Global_2.COM_ID));
                pst3.setString(3, String.valueOf(Global_2.FIN_ID));
                ResultSet rs2 = pst3.executeQuery();
                if (rs2.next()) {
                    txt_ContraNo.setText(rs2.getString("V_No"));
                    txtContraId.setText(rs2.getString("Id"));
                    DateContra = rs2.getString("V_Date");
                    // V_Date is parsed with the dd-MM-yyyy pattern used when saving. Text in
                    // another form throws ParseException, the catch shows it, and the lines and
                    // counts below are then not loaded.
                    Date V_C_date = dateformat.parse(DateContra);
                    date_Contra.setDate(V_C_date);
                }
                // search_ContraNo_Table takes a complete query string, so the number is quoted
                // here through sqlText instead of being bound as a parameter.
                sql = "SELECT Id,V_No,AcHead,V_Amt,T_Type,BankId,V_SlNo,V_Narration,AcHeadId,GroupUnder,checkNo,checkDate,Clear_Bounce,CB_Date,V_Date FROM v_contra where  V_No='" + sqlText(ps.IdValue2) + "' AND T_Type= '" + T_Type + "' "
                        + " and companyid = '" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "' ";
                System.out.println(sql);
                // The lines are loaded before the totals are calculated, because Calc_ContraTable
                // reads the Amount cells that this call fills.
                search_ContraNo_Table(sql);
                search_ContraNo_Denomination_Table(ps.IdValue2, ContraType);
                // Both totals are shown for the loaded deposit at once, not only after a key press.
                Calc_ContraTable();
                Calc_DenominationTable();
                // Clears the shared sql field once the load is done.
                sql = "";
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Replaces the lines grid with the rows returned by Q and adds one blank row at the end. The
     * save and update loops stop one row short of the end, so this blank row is never written.
     */
    private void search_ContraNo_Table(String Q) {
        try {
            System.out.println(sql);
            // Closes the shared con field's connection and replaces it with a new one, and later
            // statements on this panel use that one.
            con.connection.close();
            // From here on, con refers to the new connection; statements that other methods create
            // later are prepared on it.
            con = new DbConn();
            ResultSet rs = con.stmt.executeQuery(Q);
            DefaultTableModel dm = (DefaultTableModel) tbl_Contra.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from the last to the first, so each index still points to an
            // existing row while the loop runs.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            System.out.println("Q= " + cols);
            while (rs.next()) {
                // Cells are added in model column order (Slno, Id, GroupUnder, A/c Head, Amount,
                // Cr/Dr, Narration, Cheque No, Cheque Date, Clear/Bounce, Date) and not in the
                // order of the query's columns.
                Vector row = new Vector(cols);
                row.addElement(rs.getString("V_SlNo"));
                row.addElement(rs.getString("AcHeadId"));
                row.addElement(rs.getString("GroupUnder"));
                row.addElement(rs.getString("AcHead"));
                row.addElement(rs.getString("V_Amt"));
                // The query has no Cr/Dr column, so each loaded line shows "0" there.
                row.addElement("0");
                row.addElement(rs.getString("V_Narration"));

                row.addElement(rs.getString("checkNo"));
                row.addElement(rs.getString("checkDate"));
                // Only the text "1", after trimming surrounding spaces, becomes a ticked
                // Clear/Bounce box; any other text, such as "0", becomes false. A NULL column
                // makes toString throw, and the catch shows the message with the grid only partly
                // filled.
                if (rs.getString("Clear_Bounce").toString().trim().matches("1")) {
                    row.addElement(true);
                    System.out.println("true = " + rs.getString("Clear_Bounce"));
                } else {
                    row.addElement(false);
                    System.out.println("false = " + rs.getString("Clear_Bounce"));
                }
                System.out.println("last = " + rs.getString("Clear_Bounce"));
                // CB_Date and the cheque date stay as the stored dd-MM-yyyy text.
                // update_Contra_Table writes text cells back unchanged and formats only Date
                // cells.
                row.addElement(rs.getString("CB_Date"));

                System.out.println("row " + row);
                dm.addRow(row);

            }

            // A one-element row: DefaultTableModel pads it with nulls up to the eleven columns,
            // giving the trailing blank line where the next account head is typed.
            String data1 = "";
            Object[] row1 = {data1};
            dm.addRow(row1);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Q here is a V_No, not a query. Denomination rows are looked up by V_No, ContraType, company
     * and year.
     */
    private void search_ContraNo_Denomination_Table(String Q, String ContraType) {
        // Fills the denomination grid with the stored counts of one number. Rows come back in Id
        // order, which is the order in which Save_Denomination_Data inserted them, so the notes
        // appear in the same order as in a new entry.
        try {
            sql = "SELECT Id,V_No,Rs,Nos,Total  FROM Denomination_Data where V_No=? and ContraType=? and companyid=? and FinYearID=? order by Id";
            System.out.println(sql);
            con.connection.close();
            con = new DbConn();
            PreparedStatement pstDeno = con.connection.prepareStatement(sql);
            pstDeno.setString(1, Q);
            pstDeno.setString(2, ContraType);
            pstDeno.setString(3, String.valueOf(Global_2.COM_ID));
            pstDeno.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = pstDeno.executeQuery();
            // Ends an edit that Enter left open, so it writes no stale count into the new rows.
            tbl_Denomination.removeEditor();
            DefaultTableModel dm = (DefaultTableModel) tbl_Denomination.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            System.out.println("Q= " + cols);

            while (rs.next()) {
                // Each row is rebuilt as Rs, "X", Nos, "=", Total to match the grid's five
                // columns; the "X" and "=" cells are only there for display.
                Vector row = new Vector(cols);

                // Rs is shown exactly as stored. Update_Denomination_Data later matches on this
                // text, so showing it unchanged keeps the update matching the saved rows.
                row.addElement(rs.getString("Rs").toString());
                row.addElement("X");
                row.addElement(rs.getString("Nos"));
                row.addElement("=");
                row.addElement(rs.getString("Total"));
                dm.addRow(row);

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Clears the header, both totals and the lines grid without fetching a new number or touching
     * the report dates. It is used before a deposit is loaded, where the number comes from the
     * loaded row instead of Contra_Voucher_VNo.
     */
    private void Reset_Table_Bank() {
        try {
            date_Contra.setDate(new Date());
            txtContraId.setText("");
            txt_ContraNo.setText("");
            txtContra_BnkId.setText("");
            txt_C_BankName.setText("");
            txt_Contra_CustId.setText("");
            txt_Contra_CustName.setText("");

            lbl_Contra_Total.setText("0.00");
            lbl_Deno_Total.setText("0.00");
            DefaultTableModel model = (DefaultTableModel) tbl_Contra.getModel();
            // Setting the row count to 0 and then 1 leaves a single all-null row.
            // fireTableStructureChanged then makes JTable rebuild its columns from the model,
            // which drops widths and custom editors, so the widths are set again right after.
            model.setRowCount(0);
            model.setRowCount(1);
            model.fireTableStructureChanged();
            table_Contra_ColumnWidth();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Clears the header fields and totals, sets both report dates to today, takes the next free
     * number and refreshes the report. The lines and denomination grids are left unchanged; the
     * callers reset those.
     */
    private void Reset_Contra() {
        date_Contra.setDate(new Date());
        txtContraId.setText("");
        txt_ContraNo.setText("");
        txtContra_BnkId.setText("");
        txt_C_BankName.setText("");
        txt_Contra_CustId.setText("");
        txt_Contra_CustName.setText("");

        lbl_Contra_Total.setText("0.00");
        lbl_Deno_Total.setText("0.00");

        // Setting the report range back to today means the refreshed report shows only today's
        // rows of this type.
        dtp_v_Rpt_To.setDate(new Date());
        dtp_v_Rpt_From.setDate(new Date());
        Contra_Voucher_VNo();
        SetTable_Reports();
    }

    /**
     * Inserts every line of the grid except the trailing blank row as one multi-row INSERT, then
     * the denomination counts, then builds the print queries and resets the screen.
     * btnSaveActionPerformed checks the bank, the first account head and the number fields before
     * calling this method.
     */
    private void save_Contra_Table() {
        try {

            String VNo;
            VNo = txt_ContraNo.getText();

            // BILL_NO is set before the insert so print_BankContra, called after it, reads this
            // deposit's number.
            Global_2.BILL_NO = VNo;
            String Contra_BnkId = txtContra_BnkId.getText();
            String bnk_CustId = txt_Contra_CustId.getText();
            System.out.println(VNo);
            String sql2 = "";
            PreparedStatement pst = null;
            List<String> params = new ArrayList<String>();

            // The column list is fixed. The tuple that each line adds must list its placeholders
            // and literals in exactly this order.
            Query = "INSERT INTO  v_contra (V_No,T_Type,BankId,CustomerId,V_SlNo,AcHeadId,GroupUnder,AcHead,V_Amt,V_Narration,checkNo,checkDate,Clear_Bounce,CB_Date,V_Date,PartyID,EditFlag,EditUserId,UserId,companyid,FinYearID) VALUES";
            // The entry date is written as dd-MM-yyyy text. search_Contra_No parses it back with
            // the same pattern, and the report converts it with SQL Server style 105, which reads
            // dd-mm-yyyy.
            DateContra = dateformat.format(date_Contra.getDate());
            System.out.println(Query);
            // Stops before the last row, which is the trailing blank line that Set_Contra_Table
            // keeps at the end of the grid.
            for (int i = 0; i < tbl_Contra.getRowCount() - 1; i++) {
                // A line without an account head has null Slno, Id and GroupUnder cells, so
                // toString throws here; the catch shows the message and nothing is inserted.
                value = tbl_Contra.getValueAt(i, SlNo_Field).toString();
                System.out.println(value);
                value1 = tbl_Contra.getValueAt(i, Id_Field).toString();
                System.out.println(value1);
                value2 = tbl_Contra.getValueAt(i, GUnder_Field).toString();
                value3 = tbl_Contra.getValueAt(i, Name_Field).toString();
                System.out.println(value2);
                value4 = tbl_Contra.getValueAt(i, Amount_Field).toString();
                System.out.println(value3);
                if (tbl_Contra.getValueAt(i, CrDr_Field) == null) {
                    value5 = "Nill";
                } else {
                    value5 = tbl_Contra.getValueAt(i, CrDr_Field).toString();
                }
                System.out.println(value4);
                if (tbl_Contra.getValueAt(i, Narration_Field) == null) {
                    value6 = "Nill";
                } else {
                    value6 = tbl_Contra.getValueAt(i, Narration_Field).toString();
                }

                if (tbl_Contra.getValueAt(i, checkNo_Field) == null) {
                    value7 = " ";
                } else {
                    value7 = tbl_Contra.getValueAt(i, checkNo_Field).toString();
                }
                // On a new entry a picked cheque date is the Date the picker editor returns. Its
                // toString is parsed by formatter and written as dd-MM-yyyy, so a picked day comes
                // out as its own day in that form.
                if (tbl_Contra.getValueAt(i, checkDate_Field) == null) {
                    value8 = "Nill";
                } else {
                    value8_checkDate = tbl_Contra.getValueAt(i, checkDate_Field).toString();
                    System.out.println(value8_checkDate);
                    Date date_temp = formatter.parse(value8_checkDate);
                    value8 = dateformat.format(date_temp);

                    System.out.println(value7);
                }

                // Clear/Bounce is stored as "0" or "1", the same text that search_ContraNo_Table
                // turns back into an unticked or ticked box.
                if (tbl_Contra.getValueAt(i, CB_Field).toString() == "false") {
                    value9 = "0";
                } else {
                    value9 = "1";
                }
                // The clear/bounce date goes through the same Date.toString round trip as the
                // cheque date.
                if (tbl_Contra.getValueAt(i, CBDate_Field) == null) {
                    value10 = "Nill";
                } else {
                    value10_CBDate = tbl_Contra.getValueAt(i, CBDate_Field).toString();

                    Date date1_temp = formatter.parse(value10_CBDate);
                    value10 = dateformat.format(date1_temp);
                }
                // Each line adds one tuple with 18 placeholders, with T_Type fixed at this screen's
                // type and EditFlag and EditUserId at '0'. The params below follow the placeholder
                // order, so a change to one list has to be mirrored in the other.
                sql2 = sql2 + "(?,'" + T_Type + "',?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0','0',?,?,?),";
                // Eighteen parameters for each line. For example, two lines give 36 parameters,
                // and parameter 19 is the second line's VNo.
                params.add(VNo);
                params.add(Contra_BnkId);
                params.add(bnk_CustId);
                params.add(value);
                params.add(value1);
                params.add(value2);
                params.add(value3);
                params.add(value4);
                params.add(value6);
                params.add(value7);
                params.add(value8);
                params.add(value9);
                params.add(value10);
                params.add(DateContra);
                params.add(bnk_CustId);
                params.add(String.valueOf(Global_2.USR_ID));
                params.add(String.valueOf(Global_2.COM_ID));
                params.add(String.valueOf(Global_2.FIN_ID));

            }
            // Swaps the trailing comma for ";". For example "(…),(…)," becomes "(…),(…);". The Id
            // check on row 0 before saving ensures there is at least one line, so sql2 is never
            // empty here.
            sql2 = sql2.substring(0, (sql2.length()) - 1) + ";";
            // One statement inserts all lines, so a failure on any tuple leaves none of them
            // inserted.
            pst = con.connection.prepareStatement(Query + sql2);
            for (int p = 0; p < params.size(); p++) {
                pst.setString(p + 1, params.get(p));
            }
            System.out.println(Query + sql2);
            pst.execute();
            // Denomination_Data rows are written by a separate statement after the lines. That
            // method shows its own errors, so printing and the reset below still run if it fails.
            Save_Denomination_Data();
            // BILL_NO was set to this number before the insert, so the print queries built here
            // select the rows just saved.
            print_BankContra();
            // The reset fetches the next number and clears both grids, ready for the next deposit.
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Writes back a loaded deposit line by line: each line is updated in place, or inserted if no
     * stored row has its serial number. Then the denomination counts are updated, the print
     * queries are built and the screen is reset.
     */
    private void update_Contra_Table() {
        try {
            String ContraVNo;
            ContraVNo = txt_ContraNo.getText();
            Global_2.BILL_NO = ContraVNo;
            String Contra_BnkId = txtContra_BnkId.getText();
            String bnk_CustId = txt_Contra_CustId.getText();

            System.out.println(ContraVNo);
            String sql2 = "";
            PreparedStatement pst = null;
            DateContra = dateformat.format(date_Contra.getDate());
            System.out.println(DateContra);

            // Skips the trailing blank row, as the insert path does.
            for (int i = 0; i < tbl_Contra.getRowCount() - 1; i++) {
                value = tbl_Contra.getValueAt(i, SlNo_Field).toString();
                System.out.println(value);
                value1 = tbl_Contra.getValueAt(i, Id_Field).toString();
                System.out.println(value1);
                value2 = tbl_Contra.getValueAt(i, GUnder_Field).toString();
                value3 = tbl_Contra.getValueAt(i, Name_Field).toString();
                System.out.println(value2);
                value4 = tbl_Contra.getValueAt(i, Amount_Field).toString();
                if (tbl_Contra.getValueAt(i, CrDr_Field) == null) {
                    value5 = "Nill";
                } else {
                    value5 = tbl_Contra.getValueAt(i, CrDr_Field).toString();
                }
                System.out.println(value4);
                if (tbl_Contra.getValueAt(i, Narration_Field) == null) {
                    value6 = "Nill";
                } else {
                    value6 = tbl_Contra.getValueAt(i, Narration_Field).toString();
                }

                if (tbl_Contra.getValueAt(i, checkNo_Field) == null) {
                    value7 = " ";
                } else {
                    value7 = tbl_Contra.getValueAt(i, checkNo_Field).toString();
                }
                if (tbl_Contra.getValueAt(i, checkDate_Field) == null) {
                    value8 = "Nill";
                } else if (tbl_Contra.getValueAt(i, checkDate_Field) instanceof Date) {
                    // A date re-picked through the cell editor is a Date and is written in the
                    // dd-MM-yyyy form that save_Contra_Table writes.
                    value8 = dateformat.format((Date) tbl_Contra.getValueAt(i, checkDate_Field));
                } else {
                    // A loaded date is already dd-MM-yyyy text and is written as it is.
                    value8 = tbl_Contra.getValueAt(i, checkDate_Field).toString();

                }
                if (tbl_Contra.getValueAt(i, CB_Field).toString() == "false") {
                    value9 = "0";
                } else {
                    value9 = "1";
                }
                if (tbl_Contra.getValueAt(i, CBDate_Field) == null) {
                    value10 = "Nill";
                } else if (tbl_Contra.getValueAt(i, CBDate_Field) instanceof Date) {
                    value10 = dateformat.format((Date) tbl_Contra.getValueAt(i, CBDate_Field));
                } else {
                    value10 = tbl_Contra.getValueAt(i, CBDate_Field).toString();
                }

                System.out.println(value5);
                System.out.println(sql2);
                // One UPDATE per line, matched on V_No, T_Type, V_SlNo, company and year. A line
                // whose serial number is not already stored under this V_No matches no row and is
                // inserted as save_Contra_Table inserts it.
                sql2 = "UPDATE v_contra SET BankId=?,AcHeadId=?," + "GroupUnder=?,AcHead=?,V_Amt=?,V_Narration=?,checkNo=?,"
                        + "checkDate=?,Clear_Bounce=?,CB_Date=?,V_Date=?,"
                        + "PartyID=?,CustomerId=?,EditFlag='1',EditUserId =? "
                        + "where V_No=? and T_Type='" + T_Type + "' and   V_SlNo=? and companyid=? and FinYearID=? ";
                System.out.println("v_contra Update : " + sql2);
                pst = con.connection.prepareStatement(sql2);
                // Parameters follow the SET list and then the WHERE list. PartyID and CustomerId
                // both get the customer Id, and parameter 16 is the line's Slno used to match the
                // stored row.
                pst.setString(1, Contra_BnkId);
                pst.setString(2, value1);
                pst.setString(3, value2);
                pst.setString(4, value3);
                pst.setString(5, value4);
                pst.setString(6, value6);
                pst.setString(7, value7);
                pst.setString(8, value8);
                pst.setString(9, value9);
                pst.setString(10, value10);
                pst.setString(11, DateContra);
                pst.setString(12, bnk_CustId);
                pst.setString(13, bnk_CustId);
                pst.setString(14, String.valueOf(Global_2.USR_ID));
                pst.setString(15, ContraVNo);
                pst.setString(16, value);
                pst.setString(17, String.valueOf(Global_2.COM_ID));
                pst.setString(18, String.valueOf(Global_2.FIN_ID));
                pst.execute();
                // execute returns false for an UPDATE, so getUpdateCount gives the number of rows
                // matched. For example, a line with Slno 4 added to a deposit that had three lines
                // matches 0 rows and is inserted by the branch below.
                if (pst.getUpdateCount() == 0) {
                    pst = con.connection.prepareStatement("INSERT INTO  v_contra (V_No,T_Type,BankId,CustomerId,V_SlNo,AcHeadId,GroupUnder,AcHead,V_Amt,V_Narration,checkNo,checkDate,"
                            + "Clear_Bounce,CB_Date,V_Date,PartyID,EditFlag,EditUserId,UserId,companyid,FinYearID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0','0',?,?,?)");
                    // Nineteen values for the nineteen placeholders, in the column order of the
                    // INSERT. Here T_Type is bound as a parameter, whereas the multi-row insert
                    // writes it inline.
                    String[] line = {ContraVNo, T_Type, Contra_BnkId, bnk_CustId, value, value1, value2, value3, value4, value6, value7, value8, value9, value10, DateContra,
                        bnk_CustId, String.valueOf(Global_2.USR_ID), String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID)};
                    for (int p = 0; p < line.length; p++) {
                        pst.setString(p + 1, line[p]);
                    }
                    pst.execute();
                }
            }
            // Counts are updated only after all lines are written; a failure inside a line stops
            // the loop, and the catch skips this step and the reset.
            Update_Denomination_Data();
            print_BankContra();

            btnResetActionPerformed(null);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * When Enter is pressed on an A/c Head cell, searches accounthead with the typed text and, if
     * a head is picked, fills that row's Slno, Id, GroupUnder, name and a zero amount. Then it
     * makes sure a blank row follows the last filled one.
     */
    private void Set_Contra_Table() {
        try {
            int row = tbl_Contra.getSelectedRow();
            // Slno is the row's position counted from 1; a head picked on the third row gets Slno
            // 3.
            rowCount = row + 1;
            StringBuilder str = new StringBuilder();
            // The selected cell's text is the search term; an empty cell holds null, so toString
            // throws and the catch shows the message.
            String strSearch = tbl_Contra.getValueAt(tbl_Contra.getSelectedRow(), tbl_Contra.getSelectedColumn()).toString();
            str.append(strSearch);
            strSearch = "";
            System.out.println(strSearch);
            if (tbl_Contra.getSelectedColumn() == Name_Field) {
                // The search leaves out GroupIds 1 to 35 and keeps only Ac_Type '1' heads whose
                // name contains the typed text.
                sql = "SELECT GroupId ,GroupUnder ,GroupName,OpeningBalance,Finyearid,GroupCode FROM accounthead where GroupId not in(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35) and GroupName LIKE '%" + sqlText(str.toString()) + "%' AND Ac_Type='1'  ";
                System.out.println("sql" + sql);
                SearchDlgForm ps = new SearchDlgForm(null, true);
                ps.setTable(str.toString(), sql);
                ps.setTitle("Search Window");

                ps.table_ColumnWidth();

                ps.setLocation(100, 200);
                ps.setSize(500, 150);
                ps.setVisible(true);

                // If the dialog returns 0, nothing is written to the row, but focus still moves to
                // the Amount cell below.
                if (Integer.parseInt(ps.IdValue1) != 0) {
                    String sql1 = "SELECT GroupId ,GroupName,GroupCode,GroupUnder ,OpeningBalance,CrDr , CompanyId FROM accounthead where GroupId not in(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35) and GroupId =? AND Ac_Type='1' ";
                    System.out.println(sql1);
                    PreparedStatement pstHead = con.connection.prepareStatement(sql1);
                    pstHead.setString(1, ps.IdValue1);
                    ResultSet rs1 = pstHead.executeQuery();
                    while (rs1.next()) {
                        // Slno is stored as an Integer, not text; the save code reads it with
                        // toString.
                        tbl_Contra.setValueAt(rowCount, row, SlNo_Field);
                        tbl_Contra.setValueAt(rs1.getString("GroupId"), row, Id_Field);
                        tbl_Contra.setValueAt(rs1.getString("GroupUnder"), row, GUnder_Field);
                        tbl_Contra.setValueAt(rs1.getString("GroupName"), row, Name_Field);
                        // A fresh head starts at "0.00", so the total stays a valid number and the
                        // amount check on Save passes until the user types a value.
                        tbl_Contra.setValueAt("0.00", row, Amount_Field);
                    }
                }
                tbl_Contra.requestFocus();
                // Opens the Amount cell for typing right after the head is chosen.
                tbl_Contra.editCellAt(row, Amount_Field);
            }
            // Keep an empty row at the end of the table once the last row has an account head
            int lastRow = tbl_Contra.getRowCount() - 1;
            // Id is written only by this method and by loading, so the last row has an Id only
            // after a head has just been picked on it. For example, with two rows and a head
            // picked on row 2, a third, empty row is added.
            if (tbl_Contra.getValueAt(lastRow, Id_Field) != null) {
                String data1 = "";
                Object[] row1 = {data1};
                DefaultTableModel model = (DefaultTableModel) tbl_Contra.getModel();
                model.addRow(row1);
                // Called only for its side effect: every Clear/Bounce cell that is still null,
                // including the one in the row just added, becomes true.
                chkb.getTableCellRendererComponent(tbl_Contra, value, true, true, lastRow, CB_Field);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Builds the print queries for the number in Global_2.BILL_NO and leaves them in Global_2
     * fields, then reads the company's FormType '3' print settings. Both save paths set BILL_NO
     * before calling this method, and Print on the entry tab sets it from the number field.
     */
    private void print_BankContra() {
        try {
            Global_2.FormName = "DEPOSIT";
            int S_Id = 0, S_FormType = 0, S_PageSize = 0, S_Bank = 0, Terms = 0, Logo = 0, Emblem = 0, Declaration = 0;
            String S_FormName = "";
            // Selects this number's lines of this type for the current company and year, in number
            // order.
            Global_2.print_Salesdetails = "SELECT V_No ,V_Date ,AcHead,V_Amt,T_Type,V_Narration,checkNo,checkDate,Clear_Bounce,CB_Date,PartyId FROM v_contra WHERE v_contra.V_No='" + sqlText(String.valueOf(Global_2.BILL_NO)) + "'  "
                    + "and v_contra.Companyid = '" + Global_2.COM_ID + "' and v_contra.FinYearID = '" + Global_2.FIN_ID + "' "
                    + "and  T_Type='" + T_Type + "' order by V_No asc";
            // Counts whose Total is 0 are left out of the denomination printout, even though every
            // count row is stored.
            Global_2.print_Denomination = "SELECT Rs,Nos,Total  FROM Denomination_Data where V_No='" + sqlText(String.valueOf(Global_2.BILL_NO)) + "' and ContraType='" + T_Type + "' "
                    + "and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' and CAST(Total as float)>0 order by Id";
            System.out.println("Global.print_Denomination " + Global_2.print_Denomination);
            System.out.println("Global.print_Salesdetails " + Global_2.print_Salesdetails);
            // Company heading fields are read by CompanyId alone.
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from Company where CompanyId='" + Global_2.COM_ID + "'";
            // The bank block is the company's bank marked DefaultBnk='1', which does not depend on
            // the bank chosen on this entry.
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from Bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
            // Settings for FormType '3' of the company, joined to its form name. Each numeric
            // column goes through Integer.parseInt below, so a null or non-numeric setting throws
            // and the catch shows it.
            sql = "SELECT  s.id, s.FormType,f.FormName,s.PageSize ,s.Copies,s.Bank,s.Terms,s.Declaration,s.Logo,s.LogoPath,s.Emblem,s.FinYearID FROM Settings s left join Formtype f on s.FormType=f.FormID where s.FormType='3' and s.CompanyId='" + Global_2.COM_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // With several matching settings rows the values of the last row stay; of the values
            // read, only LogoPath is kept in Global_2.
            while (rs.next()) {
                S_Id = Integer.parseInt(rs.getString("id"));
                S_FormType = Integer.parseInt(rs.getString("FormType"));
                S_FormName = rs.getString("FormName").trim();
                S_PageSize = Integer.parseInt(rs.getString("PageSize"));
                S_Bank = Integer.parseInt(rs.getString("Bank"));
                Terms = Integer.parseInt(rs.getString("Terms"));
                Logo = Integer.parseInt(rs.getString("Logo"));
                Global_2.Logopath = rs.getString("LogoPath");
                Emblem = Integer.parseInt(rs.getString("Emblem"));
                Declaration = Integer.parseInt(rs.getString("Declaration"));
            }
            sql = "";

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());

        }
    }

    /**
     * Rebuilds the denomination grid from the Denomination table with every count at 0 and every
     * total at 0.00, so a new entry starts with one row per note value.
     */
    private void set_Denomination_Table() {
        try {
            System.out.println(sql);
            // Denomination has no ordering here, so the rows appear in whatever order the database
            // returns them.
            sql = "SELECT Amount FROM Denomination";
            ResultSet rs = con.stmt.executeQuery(sql);
            // Ends an edit that Enter left open, so it writes no stale count into the new rows.
            tbl_Denomination.removeEditor();
            DefaultTableModel dm = (DefaultTableModel) tbl_Denomination.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            System.out.println("Q= " + cols);

            while (rs.next()) {
                Vector row = new Vector(cols);

                // The query returns one column, so cols is 1 and this loop builds exactly one
                // five-cell row for each amount.
                for (int i = 1; i < cols + 1; i++) {

                    // "####" drops the fraction, so a stored 500.00 shows as "500". This text is
                    // what Save_Denomination_Data stores as Rs and what Update_Denomination_Data
                    // later matches.
                    DecimalFormat df = new DecimalFormat("####");

                    row.addElement(df.format(Float.parseFloat(rs.getString("Amount").toString())));
                    row.addElement("X");
                    // The count starts at "0" and the total at "0.00"; both pass the number check
                    // on Save without being edited.
                    row.addElement("0");
                    row.addElement("=");
                    row.addElement("0.00");
                }
                System.out.println("row " + row);

                dm.addRow(row);
            }

            // Amount and Total are right-aligned and the X, No's and = columns are centred, after
            // the rows have been filled.
            InfineLib_2.tbl_Align_Column_Right(tbl_Denomination, 0);
            InfineLib_2.tbl_Align_Column_Center(tbl_Denomination, 1);
            InfineLib_2.tbl_Align_Column_Center(tbl_Denomination, 2);
            InfineLib_2.tbl_Align_Column_Center(tbl_Denomination, 3);
            InfineLib_2.tbl_Align_Column_Right(tbl_Denomination, 4);

            InfineLib_2.setNewTableHead(tbl_Denomination);

            InfineLib_2.HeaderRenderer_Align(tbl_Denomination);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Sums the Amount column of every row, including the trailing blank one, whose null counts as
     * 0. For example, 100 + 250.5 + null shows "Total : 350.50".
     */
    private void Calc_ContraTable() {
        try {
            float Amt = 0f;
            float TotalAmt = 0f;

            int tbl_RowCount = tbl_Contra.getRowCount();
            for (int i = 0; i < tbl_RowCount; i++) {
                if (tbl_Contra.getValueAt(i, Amount_Field) == null) {
                    Amt = 0f;
                } else {
                    // Text that is not a number throws NumberFormatException; the catch shows it
                    // and the label keeps its previous total.
                    Amt = Float.parseFloat(tbl_Contra.getValueAt(i, Amount_Field).toString());
                }
                TotalAmt = TotalAmt + Amt;
            }

            lbl_Contra_Total.setText("Total : " + df.format(TotalAmt));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Inserts one Denomination_Data row for each grid row, all in a single INSERT, numbered with
     * the current entry number and dated with the entry date.
     */
    private void Save_Denomination_Data() {
        try {

            // companyid and FinYearID are stored with each count so that the loader and the delete
            // can limit themselves to the current company and year.
            Query = "INSERT INTO  Denomination_Data (V_No,V_Date,Rs,Nos,Total,ContraType,companyid,FinYearID) VALUES";
            String sql2 = "";
            PreparedStatement pst = null;
            List<String> params = new ArrayList<String>();
            String VNo = txt_ContraNo.getText();
            DateVoucher = dateformat.format(date_Contra.getDate());
            // All rows are written, unlike the lines loop; the denomination grid has no trailing
            // blank row.
            for (int i = 0; i < tbl_Denomination.getRowCount(); i++) {
                // Columns 0, 2 and 4 are Rs, Nos and Total; columns 1 and 3 only hold the "X" and
                // "=" signs shown in the grid.
                value = tbl_Denomination.getValueAt(i, 0).toString();
                System.out.println(value);
                value2 = tbl_Denomination.getValueAt(i, 2).toString();

                value4 = tbl_Denomination.getValueAt(i, 4).toString();

                System.out.println(value3);
                // ContraType is fixed at this screen's T_Type. Every denomination row is stored,
                // including counts of 0, and print_BankContra leaves zero totals out when it reads
                // them back.
                sql2 = sql2 + "(?,?,?,?,?,'" + T_Type + "',?,?),";
                params.add(VNo);
                params.add(DateVoucher);
                params.add(value);
                params.add(value2);
                params.add(value4);
                params.add(String.valueOf(Global_2.COM_ID));
                params.add(String.valueOf(Global_2.FIN_ID));

            }

            // Seven placeholders per row, so n rows give 7n parameters bound in order below. With
            // no rows sql2 is empty and substring throws, which the catch shows.
            sql2 = sql2.substring(0, (sql2.length()) - 1) + ";";
            System.out.println(sql2);
            System.out.println(Query + sql2);

            pst = con.connection.prepareStatement(Query + sql2);
            for (int p = 0; p < params.size(); p++) {
                pst.setString(p + 1, params.get(p));
            }
            pst.execute();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Updates the stored count and total of each denomination of the current number, one UPDATE
     * per grid row, with the new entry date.
     */
    private void Update_Denomination_Data() {
        try {

            Query = "INSERT INTO  Denomination_Data (V_No,V_Date,Rs,Nos,Total) VALUES";
            String sql2 = "";
            PreparedStatement pst = null;
            String VNo = txt_ContraNo.getText();
            DateVoucher = dateformat.format(date_Contra.getDate());
            // Each row's Rs text is the key, so the grid must hold the Rs text as stored, which it
            // does after search_ContraNo_Denomination_Table has loaded it.
            for (int i = 0; i < tbl_Denomination.getRowCount(); i++) {
                value = tbl_Denomination.getValueAt(i, 0).toString();
                System.out.println(value);
                value2 = tbl_Denomination.getValueAt(i, 2).toString();

                value4 = tbl_Denomination.getValueAt(i, 4).toString();

                System.out.println(value3);
                // Each denomination is matched on V_No, company, year and its Rs text, so Rs must
                // equal the text stored at save time. A denomination never stored is not added here.
                sql2 = "UPDATE Denomination_Data SET V_Date=?,Nos=?,Total=? "
                        + "where V_No=? and Rs=? and ContraType='" + T_Type + "' and companyid=? and FinYearID=? ";
                System.out.println(sql2);
                // A new statement is prepared for each row, on whichever connection con holds at
                // that moment.
                pst = con.connection.prepareStatement(sql2);
                pst.setString(1, DateVoucher);
                pst.setString(2, value2);
                pst.setString(3, value4);
                pst.setString(4, VNo);
                pst.setString(5, value);
                pst.setString(6, String.valueOf(Global_2.COM_ID));
                pst.setString(7, String.valueOf(Global_2.FIN_ID));
                // An UPDATE that matches no row changes nothing and raises no error.
                pst.execute();

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    // Fills every empty Clear/Bounce cell with true
    public class CheckboxCellRenderer extends JCheckBox implements TableCellRenderer {

        /**
         * Not opaque, so the cell background shows through the checkbox.
         */
        public CheckboxCellRenderer() {
            setOpaque(false);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // Every row is scanned on each call, not only the row passed in.
            for (int i = 0; i < table.getRowCount(); i++) {
                // Uses the outer class's CB_Field, so this renderer only works on tbl_Contra's
                // column layout.
                if (table.getValueAt(i, CB_Field) == null) {
                    table.setValueAt(true, i, CB_Field);
                }

            }
            return this;
        }
    }

    /**
     * Fills the Reports grid with rows of this type between the two picked dates, whose customer
     * text contains the typed filter, and shows their amount total. The date pickers, the customer
     * field and each reset call it.
     */
    private void SetTable_Reports() {
        try {
            V_Table_Name = "v_contra";
            // Dates are sent as yyyy-MM-dd so that they compare as text against V_Date converted
            // to the same form.
            SimpleDateFormat sql_dF = new SimpleDateFormat("yyyy-MM-dd");
            String FromDate = sql_dF.format(dtp_v_Rpt_From.getDate());
            String ToDate = sql_dF.format(dtp_v_Rpt_To.getDate());
            StringBuilder Cust = new StringBuilder();
            String CustName = txt_rpt_CustName.getText();
            Cust.append(CustName);

            // V_Date text is read with style 105 (dd-mm-yyyy), turned into a date and written with
            // style 23 (yyyy-mm-dd), so BETWEEN compares in calendar order and includes both end
            // days. With no customer every ISNULL piece is '', giving "  ", so such rows match an
            // empty filter but not any filter with letters.
            String sql2 = " WHERE  isnull(Cu.C_FirstName+' '+Cu.C_MiddleName+' '+Cu.C_LastName,'')+' '+isnull(Cu.C_Address,'')+' '+isnull(Cu.C_ContactNo,'') "
                    + "like ? and CONVERT(VARCHAR(10), CONVERT(date, V_Date , 105), 23) between '" + FromDate + "' and '" + ToDate + "' and " + V_Table_Name + ".companyid='" + Global_2.COM_ID + "' and " + V_Table_Name + ".FinYearID='" + Global_2.FIN_ID + "' ";
            // Ten columns: number, date, head, customer name, address, amount, narration, cheque
            // number, cheque date and clear date; the missing values of most of them are shown as
            // a blank.
            sql = "SELECT V_No as 'V No',V_Date as Date,AcHead,ISNULL(Cu.C_FirstName+' '+Cu.C_MiddleName+' '+Cu.C_LastName  ,' ') as 'Customer Name'"
                    + ",Cu.C_Address+' '+Cu.C_ContactNo as Address,V_Amt,ISNULL(V_Narration,' ') AS V_Narration,ISNULL(checkNo,' ') AS checkNo,ISNULL(checkDate,' ') AS checkDate,ISNULL(CB_Date,' ') AS CB_Date FROM " + V_Table_Name + "  "
                    + "left JOIN C_Customer  Cu ON " + V_Table_Name + ".CustomerId   = Cu.C_RegId " + sql2 + " and T_Type='" + T_Type + "'";
            System.out.println(V_Table_Name + "- " + sql);
            // A local connection is used here, not the con field, and closed once read.
            DbConn con = new DbConn();
            PreparedStatement pst = con.connection.prepareStatement(sql);
            // Only the customer filter is a bound parameter; an empty field becomes "%%" and
            // matches every row.
            pst.setString(1, "%" + CustName + "%");
            ResultSet rs = pst.executeQuery();

            DefaultTableModel dm = (DefaultTableModel) tbl_Voucher_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            // The grid's headers become "Slno" followed by the query's column labels, so the model
            // is rebuilt with eleven columns on each refresh.
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // Serials count in the shared rowCount field, which Set_Contra_Table leaves at its
            // last line number, so it is set to 1 first and set back to 1 after the loop.
            rowCount = 1;
            while (rs.next()) {
                Vector row = new Vector(cols);
                // Serial numbers start at 1 on each refresh because rowCount was set to 1 just
                // before.
                row.addElement(rowCount);

                for (int j = 1; j <= cols; j++) {
                    row.addElement(rs.getString(j));
                }

                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            con.connection.close();
            // setDataVector replaces both the rows and the columns, which discards the placeholder
            // model from initComponents.
            dm.setDataVector(data, columnNames);
            float totalAmt = 0f;
            float vAmt = 0f;
            int tbl_RowCount = tbl_Voucher_Reports.getRowCount();
            for (int i = 0; i < tbl_RowCount; i++) {
                // Column 6 is V_Amt, counted after the Slno column and five query columns; a null
                // amount is left out of the total. For example, amounts 500 and 250 show "750.00".
                if (tbl_Voucher_Reports.getValueAt(i, 6) == null) {
                    vAmt = 0f;
                } else {
                    vAmt = Float.parseFloat(tbl_Voucher_Reports.getValueAt(i, 6).toString());
                    totalAmt = totalAmt + vAmt;
                }
            }
            lblTotalVoucher.setText(df.format(totalAmt));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead2 = new javax.swing.JPanel();
        btnSave = new javax.swing.JButton();
        btnEdit = new javax.swing.JButton();
        btnReset = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btnExport_ = new javax.swing.JButton();
        tab_Voucher = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        txt_ContraNo = new javax.swing.JTextField();
        date_Contra = new org.jdesktop.swingx.JXDatePicker();
        txt_C_BankName = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        txt_Contra_CustName = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbl_Contra = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        tbl_Denomination = new javax.swing.JTable();
        jPanel10 = new javax.swing.JPanel();
        txtContra_BnkId = new javax.swing.JTextField();
        txtContraId = new javax.swing.JTextField();
        txt_Contra_CustId = new javax.swing.JTextField();
        lbl_Contra_Total = new javax.swing.JLabel();
        lbl_Deno_Total = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        dtp_v_Rpt_From = new org.jdesktop.swingx.JXDatePicker();
        jLabel20 = new javax.swing.JLabel();
        dtp_v_Rpt_To = new org.jdesktop.swingx.JXDatePicker();
        jLabel19 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        txt_rpt_CustName = new javax.swing.JTextField();
        jScrollPane3 = new javax.swing.JScrollPane();
        tbl_Voucher_Reports = new javax.swing.JTable();
        jPanel8 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        lblTotalVoucher = new javax.swing.JLabel();

        PanelAcHead2.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead2.setMaximumSize(new java.awt.Dimension(32767, 32));
        PanelAcHead2.setMinimumSize(new java.awt.Dimension(0, 32));
        PanelAcHead2.setName(""); // NOI18N

        btnSave.setBackground(new java.awt.Color(255, 255, 255));
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btnSave.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnSaveMouseClicked(evt);
            }
        });
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btnExport_.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport_.setMaximumSize(new java.awt.Dimension(75, 23));
        btnExport_.setMinimumSize(new java.awt.Dimension(75, 23));
        btnExport_.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExport_ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHead2Layout = new javax.swing.GroupLayout(PanelAcHead2);
        PanelAcHead2.setLayout(PanelAcHead2Layout);
        PanelAcHead2Layout.setHorizontalGroup(
            PanelAcHead2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHead2Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSave, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnExport_, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHead2Layout.setVerticalGroup(
            PanelAcHead2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PanelAcHead2Layout.createSequentialGroup()
                .addGroup(PanelAcHead2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnSave, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnExport_, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1))
        );

        // The number label follows the screen type: "Deposit No" for '1' and "Withdraw No"
        // otherwise.
        jLabel3.setText(T_Type.equals("1") ? "Deposit No" : "Withdraw No");

        txt_ContraNo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_ContraNoKeyPressed(evt);
            }
        });

        txt_C_BankName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_C_BankNameKeyPressed(evt);
            }
        });

        jLabel5.setText("Bank");

        jLabel18.setText("Cust Name");

        txt_Contra_CustName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_Contra_CustNameKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ContraNo, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(201, 201, 201)
                .addComponent(jLabel5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_C_BankName, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_Contra_CustName, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                .addComponent(date_Contra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_ContraNo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(date_Contra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_C_BankName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel18)
                    .addComponent(txt_Contra_CustName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The lines grid starts with one row of eleven nulls; each reset restores that single
        // blank row.
        tbl_Contra.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Slno", "Id", "GroupUnderId", "A/c Head", "Amount", "Cr/Dr", "Narration", "Cheque No", "Cheque Date", "Clear/ Bounce", "Date"
            }
        ) {
            // Clear/Bounce is declared Boolean, so JTable draws and edits it with its standard
            // checkbox; the two date columns are declared String.
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.String.class, java.lang.Boolean.class, java.lang.String.class
            };
            // Slno, Id and GroupUnderId cannot be typed into. Set_Contra_Table fills them through
            // setValueAt, which does not check isCellEditable.
            boolean[] canEdit = new boolean [] {
                false, false, false, true, true, true, true, true, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Each click installs the date picker editors on the two date columns.
        tbl_Contra.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_ContraMouseClicked(evt);
            }
        });
        // Enter handling is done in keyReleased; keyPressed has an empty handler.
        tbl_Contra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbl_ContraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tbl_ContraKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(tbl_Contra);

        // The seven blank rows are replaced during the constructor's reset by one row per stored
        // denomination amount.
        tbl_Denomination.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Amount", "", "No's", " ", "Total"
            }
        ) {
            // Only the No's column can be edited; the total is calculated from it on key release.
            boolean[] canEdit = new boolean [] {
                false, false, true, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // The mouse and key-press handlers are empty; all work happens in
        // tbl_DenominationKeyReleased.
        tbl_Denomination.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_DenominationMouseClicked(evt);
            }
        });
        tbl_Denomination.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbl_DenominationKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tbl_DenominationKeyReleased(evt);
            }
        });
        jScrollPane5.setViewportView(tbl_Denomination);

        jPanel10.setMaximumSize(new java.awt.Dimension(32767, 50));
        jPanel10.setMinimumSize(new java.awt.Dimension(100, 50));

        lbl_Contra_Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbl_Contra_Total.setText("0.00");

        lbl_Deno_Total.setText("0.00");

        javax.swing.GroupLayout jPanel10Layout = new javax.swing.GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel10Layout.createSequentialGroup()
                        .addComponent(lbl_Deno_Total, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel10Layout.createSequentialGroup()
                        .addComponent(txtContraId, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtContra_BnkId, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_Contra_CustId, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbl_Contra_Total, javax.swing.GroupLayout.PREFERRED_SIZE, 175, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txtContraId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtContra_BnkId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Contra_CustId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_Contra_Total))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 86, Short.MAX_VALUE)
                .addComponent(lbl_Deno_Total)
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, 332, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jPanel10, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 134, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jPanel10, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The entry tab gets TabTitle, the exact string that the button handlers compare against.
        tab_Voucher.addTab(TabTitle, jPanel1);

        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel20.setText("From");

        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel19.setText("To");

        jLabel21.setText("Cust Name");

        // Key release refreshes the report; key press has an empty handler.
        txt_rpt_CustName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_CustNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_CustNameKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_rpt_CustName, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel20)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_v_Rpt_From, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel19)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dtp_v_Rpt_To, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel21)
                        .addComponent(txt_rpt_CustName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(dtp_v_Rpt_To, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel19)
                        .addComponent(dtp_v_Rpt_From, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel20)))
                .addContainerGap())
        );

        // Placeholder columns and rows that SetTable_Reports replaces through setDataVector on its
        // first run.
        tbl_Voucher_Reports.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane3.setViewportView(tbl_Voucher_Reports);

        jPanel8.setMaximumSize(new java.awt.Dimension(32767, 100));

        jLabel7.setText("Total Amount");

        lblTotalVoucher.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

        javax.swing.GroupLayout jPanel8Layout = new javax.swing.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addGap(340, 340, 340)
                .addComponent(jLabel7)
                .addGap(44, 44, 44)
                .addComponent(lblTotalVoucher, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(309, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lblTotalVoucher, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 839, Short.MAX_VALUE)
                    .addComponent(jPanel8, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The buttons match this title exactly, spaces included, with equals, so changing it means
        // changing the literals in btnPrintActionPerformed and btnExport_ActionPerformed.
        tab_Voucher.addTab("   Reports   ", jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tab_Voucher))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tab_Voucher)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnSaveMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnSaveMouseClicked
        btnSaveActionPerformed(null);
    }//GEN-LAST:event_btnSaveMouseClicked

    /**
     * Checks the entry and then saves a new deposit or updates a loaded one. Nothing happens on
     * the Reports tab.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {
            // Comparing with TabTitle limits Save to the entry tab.
            if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals(TabTitle)) {
                System.out.println("Tax");

                // The hidden bank Id is filled only by picking a bank in the search dialog or by
                // loading a deposit, so a typed bank name that was never picked stops the save
                // here.
                if (txtContra_BnkId.getText().isEmpty()) {
                    JOptionPane.showMessageDialog(null, "Enter the  Bank ", "Bank", JOptionPane.PLAIN_MESSAGE);
                    txt_C_BankName.requestFocus();
                    return;
                } else if (tbl_Contra.getValueAt(0, Id_Field) == null) {
                    JOptionPane.showMessageDialog(this, "Please Choose A/c Head....");

                    tbl_Contra.editCellAt(0, Name_Field);
                    tbl_Contra.transferFocus();
                    tbl_Contra.changeSelection(0, Name_Field, toggle, extend);
                    return;
                } else {

                    // Checks each line's amount except the trailing blank row, using
                    // InfineLib_2.FloatCheck_String; the first line that fails gets focus.
                    for (int i = 0; i < tbl_Contra.getRowCount() - 1; i++) {

                        // A picked head always has "0.00" here, so null reaches toString only on a
                        // line whose amount cell has not been filled.
                        if ((InfineLib_2.FloatCheck_String(tbl_Contra.getValueAt(i, Amount_Field).toString())) == false) {
                            JOptionPane.showMessageDialog(this, "Please check Amount fields...!", "Error", JOptionPane.ERROR_MESSAGE);
                            tbl_Contra.editCellAt(i, Amount_Field);
                            tbl_Contra.transferFocus();
                            tbl_Contra.changeSelection(i, Amount_Field, toggle, extend);
                            return;
                        }
                    }
                    // Checks every denomination row, the Total before the No's, and stops at the
                    // first row that fails.
                    for (int i = 0; i < tbl_Denomination.getRowCount(); i++) {

                        if ((InfineLib_2.FloatCheck_String(tbl_Denomination.getValueAt(i, 4).toString())) == false) {
                            JOptionPane.showMessageDialog(this, "Please check Amount fields...!", "Error", JOptionPane.ERROR_MESSAGE);
                            tbl_Denomination.editCellAt(i, 4);
                            tbl_Denomination.transferFocus();
                            tbl_Denomination.changeSelection(i, 4, toggle, extend);

                            return;
                        } else if ((InfineLib_2.FloatCheck_String(tbl_Denomination.getValueAt(i, 2).toString())) == false) {
                            JOptionPane.showMessageDialog(this, "Please check No's fields...!", "Error", JOptionPane.ERROR_MESSAGE);
                            tbl_Denomination.editCellAt(i, 2);
                            tbl_Denomination.transferFocus();
                            tbl_Denomination.changeSelection(i, 2, toggle, extend);

                            return;
                        }

                    }
                    int Save_response;
                    // Edit enabled with no loaded Id means a new entry, so it is inserted. Edit
                    // disabled with a loaded Id means a loaded deposit, so it is updated. Any
                    // other combination, such as edit mode before a deposit is loaded, does
                    // nothing.
                    if (btnEdit.isEnabled() && txtContraId.getText().isEmpty()) {
                        Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (Save_response == JOptionPane.YES_OPTION) {
                            save_Contra_Table();
                        }
                        return;

                    } else if (!btnEdit.isEnabled() && !txtContraId.getText().isEmpty()) {
                        int Update_response;
                        Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (Update_response == JOptionPane.YES_OPTION) {
                            update_Contra_Table();
                            return;
                        }

                    } else {
                        return;
                    }
                }
            } else {
                return;
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Switches to edit mode: Save becomes Update, Edit is disabled, and Delete and Print are
     * enabled. On the entry tab the number field becomes editable, so a number can be typed and
     * found with Enter.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            btnPrint.setEnabled(true);

            // The mode switch above happens on either tab; only the editable, focused number field
            // is limited to the entry tab.
            if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals(TabTitle)) {
                txt_ContraNo.setEditable(true);
                txt_ContraNo.requestFocus();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {

        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * The common reset, run by the constructor and after each save, update and delete. It leaves
     * one blank line, returns to new-entry mode, fetches the next number, refreshes the report,
     * reloads the denomination counts at 0 and zeroes two balances in Global_2.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            txt_ContraNo.setEditable(false);
            DefaultTableModel model1 = (DefaultTableModel) tbl_Contra.getModel();
            // Clearing to one all-null row and firing a structure change makes JTable rebuild its
            // columns, which is why the widths are applied again on the next line.
            model1.setRowCount(0);
            model1.setRowCount(1);
            model1.fireTableStructureChanged();
            table_Contra_ColumnWidth();
            // Reset_Btn already calls Reset_Contra, so the next number and the report are fetched
            // twice on each reset.
            Reset_Btn();
            Reset_Contra();


            // The right alignment of Amount is applied after the column rebuild above so it is set
            // on the new column.
            InfineLib_2.tbl_Align_Column_Right(tbl_Contra, Amount_Field);
            tbl_Contra.setRowHeight(25);
            tbl_Contra.setFont(new java.awt.Font("Arial", 0, 15));
            // The counts go back to 0 by reloading the denomination values from the database.
            set_Denomination_Table();

            // Both Global_2 balances are set to "0.00" on each reset.
            Global_2.Prev_Balance = "0.00";
            Global_2.Current_Balance = "0.00";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * Deletes the loaded deposit's lines and counts after confirmation, then resets. It works only
     * on the entry tab, in edit mode, with a deposit loaded.
     */
    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        try {
            if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals(TabTitle)) {
                // The same state that makes Save an update: Edit disabled and a loaded row Id.
                if (!btnEdit.isEnabled() && !txtContraId.getText().isEmpty()) {

                    V_Id = txtContraId.getText();
                    V_No = txt_ContraNo.getText();

                    int Delete_response;
                    Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    if (Delete_response == JOptionPane.YES_OPTION) {

                        // Every v_contra line of this V_No and type is removed, and its
                        // Denomination_Data rows with it.
                        sql = "DELETE FROM v_contra where V_No=? and T_Type=? "
                                + " and companyid=? and FinYearID=? ";
                        // Rows are matched by the number shown in txt_ContraNo together with the
                        // type, company and year.
                        PreparedStatement pstDel = con.connection.prepareStatement(sql);
                        pstDel.setString(1, V_No);
                        pstDel.setString(2, T_Type);
                        pstDel.setString(3, String.valueOf(Global_2.COM_ID));
                        pstDel.setString(4, String.valueOf(Global_2.FIN_ID));
                        pstDel.executeUpdate();
                        // The counts of the same number and type are deleted right after the
                        // lines, as a separate statement.
                        PreparedStatement pstDeno = con.connection.prepareStatement("DELETE FROM Denomination_Data where V_No=? and ContraType=? and companyid=? and FinYearID=?");
                        pstDeno.setString(1, V_No);
                        pstDeno.setString(2, T_Type);
                        pstDeno.setString(3, String.valueOf(Global_2.COM_ID));
                        pstDeno.setString(4, String.valueOf(Global_2.FIN_ID));
                        pstDeno.executeUpdate();
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                        // The reset takes the next free number, which can again be the deleted one
                        // if it was the highest.
                        btnResetActionPerformed(null);
                    }
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }


    }//GEN-LAST:event_btnDeleteActionPerformed

    /**
     * On the entry tab, builds the print queries for the number on screen. On the Reports tab,
     * copies the grid into Global_2.arr as text, with Global_2.rowSize set to its row count.
     */
    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        try {
            if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals(TabTitle)) {
                // Print uses the number as shown, so in edit mode it is the loaded deposit's
                // number.
                Global_2.BILL_NO = txt_ContraNo.getText();
                print_BankContra();

            } else if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals("   Reports   ")) {

                System.out.println("VoucherType=" + Global_2.VoucherType);
                Global_2.rowSize = tbl_Voucher_Reports.getRowCount();
                int columnSize = tbl_Voucher_Reports.getColumnCount();
                System.out.println("Row" + Global_2.rowSize + "co=" + columnSize);
                // One string cell per grid cell, including the Slno column, indexed [row][column].
                Global_2.arr = new String[Global_2.rowSize][columnSize];
                System.out.println("arr");
                for (int i = 0; i < Global_2.rowSize; i++) {
                    System.out.println("Global.rowSize-");
                    for (int j = 0; j < columnSize; j++) {
                        String v = tbl_Voucher_Reports.getValueAt(i, j).toString();
                        System.out.println("v" + v);
                        Global_2.arr[i][j] = v;
                    }
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * Saves the Reports grid as "Deposits_Reports.xls" or "Withdrawals_Reports.xls", depending on
     * the type; nothing happens on the entry tab.
     */
    private void btnExport_ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExport_ActionPerformed
        try {
            if (tab_Voucher.getTitleAt(tab_Voucher.getSelectedIndex()).equals("   Reports   ")) {
                Voucher_Name = T_Type.equals("1") ? "Deposits" : "Withdrawals";
                Global_2.Export_to_Excel(tbl_Voucher_Reports, Voucher_Name + "_Reports.xls");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }//GEN-LAST:event_btnExport_ActionPerformed

    /**
     * Enter in the number field lists this type's rows of the current company and year whose
     * number contains the typed text, then loads the one picked.
     */
    private void txt_ContraNoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ContraNoKeyPressed
        try {

            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_ContraNo.getText();
                str.append(strSearch);
                strSearch = "";

                // A contains match, so typing 1 also lists 10, 21 and other numbers containing 1.
                sql = "SELECT Id,V_No,V_Date,AcHead,V_Amt,V_Narration FROM v_contra  WHERE V_No like '%" + sqlText(str.toString()) + "%' AND "
                        + "T_Type= '" + T_Type + "' AND companyid= '" + Global_2.COM_ID + "' and FinYearID= '" + Global_2.FIN_ID + "'";
                System.out.println(sql);

                // search_Contra_No gets the typed text for the dialog and this screen's type as
                // the denomination ContraType.
                search_Contra_No(sql, T_Type, str);
            }


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }//GEN-LAST:event_txt_ContraNoKeyPressed

    /**
     * Enter in the bank field searches banks by name and, if one is picked, fills the hidden bank
     * Id and the name, then moves to the first A/c Head cell.
     */
    private void txt_C_BankNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_C_BankNameKeyPressed

        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_C_BankName.getText();
                str.append(strSearch);
                strSearch = "";

                System.out.println(strSearch);
                // The bank search has no company filter; it matches any bank whose name contains
                // the typed text.
                sql = "SELECT BankId,AcNo,BankName,Branch, PhNo  FROM bank WHERE BankName LIKE '%" + sqlText(str.toString()) + "%'  ";

                SearchDlgForm ps = new SearchDlgForm(null, true);
                ps.setTable(str.toString(), sql);
                ps.setTitle("Search Window");

                ps.table_ColumnWidth();

                ps.setLocation(100, 250);
                ps.setSize(500, 150);
                ps.setVisible(true);

                // As in the other searches, 0 means the dialog was closed without a pick, and the
                // fields keep what they had.
                if (Integer.parseInt(ps.IdValue1) != 0) {

                    System.out.println("abc" + ps.IdValue1);
                    String sql1 = "SELECT BankId,AcNo,BankName,Branch ,Add1,Add2,Add3,Pincode,PhNo,Email FROM bank WHERE BankId =?";
                    System.out.println(sql1);
                    PreparedStatement pstBank = con.connection.prepareStatement(sql1);
                    pstBank.setString(1, ps.IdValue1);
                    ResultSet rs1 = pstBank.executeQuery();
                    while (rs1.next()) {

                        txtContra_BnkId.setText(rs1.getString("BankId"));
                        txt_C_BankName.setText(rs1.getString("BankName"));
                    }
                    // After a bank is picked, the cursor goes straight to the first A/c Head cell.
                    tbl_Contra.editCellAt(0, Name_Field);
                    tbl_Contra.transferFocus();
                    tbl_Contra.changeSelection(0, Name_Field, toggle, extend);
                    System.out.println(ps.IdValue1);

                }

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }//GEN-LAST:event_txt_C_BankNameKeyPressed

    /**
     * Enter in the customer field searches customers by full name or contact number and fills the
     * hidden customer Id and the name with the one picked.
     */
    private void txt_Contra_CustNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_Contra_CustNameKeyPressed

        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_Contra_CustName.getText();
                str.append(strSearch);
                strSearch = "";

                System.out.println(strSearch);
                // The name is matched on the first, middle and last names joined with spaces, so a
                // search for the first and last names together also has to include the middle
                // part.
                sql = "select C_RegId,C_Code,C_FirstName+' '+C_MiddleName+' '+C_LastName as CustomerName,C_RegDate,ContactNo,C_ContactNo,C_Address from C_Customer where C_FirstName+' '+C_MiddleName+' '+C_LastName "
                        + " LIKE  '%" + sqlText(str.toString()) + "%' " + "or ContactNo LIKE '%" + sqlText(str.toString()) + "%' order by C_RegId asc";
                SearchDlgForm ps = new SearchDlgForm(null, true);
                ps.setTable(str.toString(), sql);
                ps.setTitle("Search Window");

                ps.table_ColumnWidth();

                ps.setLocation(100, 250);
                ps.setSize(500, 150);
                ps.setVisible(true);

                if (Integer.parseInt(ps.IdValue1) != 0) {

                    System.out.println("abc" + ps.IdValue1);
                    sql = "select C_RegId as CustomerId,C_Code,C_FirstName+' '+C_MiddleName+' '+C_LastName as CustomerName,C_RegDate,ContactNo,C_ContactNo,C_Address from C_Customer where C_RegId= ?  order by CustomerId asc ";
                    System.out.println(sql);
                    // Looks the customer up again by the picked C_RegId, so the Id and name come
                    // from the stored row and not from the dialog's text.
                    PreparedStatement pstCust = con.connection.prepareStatement(sql);
                    pstCust.setString(1, ps.IdValue1);
                    ResultSet rs1 = pstCust.executeQuery();
                    while (rs1.next()) {
                        txt_Contra_CustId.setText(rs1.getString("CustomerId"));
                        txt_Contra_CustName.setText(rs1.getString("CustomerName"));
                    }
                }

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_Contra_CustNameKeyPressed

    /**
     * Each click installs one shared DatePickerCellEditor on both date columns. It has to be
     * installed again because each reset rebuilds the columns and drops custom editors; until the
     * first click after a reset, the date cells use the default text editor.
     */
    private void tbl_ContraMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbl_ContraMouseClicked
        try {

            // The editor uses the dd-MM-yyyy pattern and returns a Date, which the save and update
            // code format back to dd-MM-yyyy.
            DatePickerCellEditor pickerEditor = new DatePickerCellEditor(dateformat);
            TableColumn checkDateColumn = tbl_Contra.getColumnModel().getColumn(checkDate_Field);
            checkDateColumn.setCellEditor(pickerEditor);
            TableColumn cbDateColumn = tbl_Contra.getColumnModel().getColumn(CBDate_Field);
            cbDateColumn.setCellEditor(pickerEditor);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }

    }//GEN-LAST:event_tbl_ContraMouseClicked

    private void tbl_ContraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_ContraKeyPressed
    }//GEN-LAST:event_tbl_ContraKeyPressed

    /**
     * Enter moves through a line: on A/c Head it searches and moves to Amount, on Amount it moves
     * to Narration, and on Narration it moves to the next row's A/c Head. The total is
     * recalculated at each step.
     */
    private void tbl_ContraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_ContraKeyReleased
        try {

            int row = tbl_Contra.getSelectedRow();
            int col = tbl_Contra.getSelectedColumn();

            // Other keys, and Enter on any other column, do nothing here.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                // Set_Contra_Table also adds the trailing blank row, so the later move to the next
                // row has a row to land on.
                if (col == Name_Field) {
                    Set_Contra_Table();
                    Calc_ContraTable();

                    tbl_Contra.editCellAt(row, Amount_Field);
                    tbl_Contra.transferFocus();
                    tbl_Contra.changeSelection(row, Amount_Field, toggle, extend);

                } else if (col == Amount_Field) {
                    Calc_ContraTable();
                    tbl_Contra.editCellAt(row, Narration_Field);
                    tbl_Contra.transferFocus();
                    tbl_Contra.changeSelection(row, Narration_Field, toggle, extend);
                } else if (col == Narration_Field) {
                    Calc_ContraTable();
                    tbl_Contra.editCellAt(row + 1, Name_Field);
                    tbl_Contra.transferFocus();
                    tbl_Contra.changeSelection(row + 1, Name_Field, toggle, extend);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_tbl_ContraKeyReleased

    private void tbl_DenominationMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbl_DenominationMouseClicked
    }//GEN-LAST:event_tbl_DenominationMouseClicked

    private void tbl_DenominationKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_DenominationKeyPressed
    }//GEN-LAST:event_tbl_DenominationKeyPressed

    /**
     * On any key release while a No's cell is selected, recalculates that row's total from the
     * note value and count, moves down on Enter and refreshes the denomination total.
     */
    private void tbl_DenominationKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_DenominationKeyReleased
        try {

            int row = tbl_Denomination.getSelectedRow();
            int col = tbl_Denomination.getSelectedColumn();
            // Column 2 is No's; a key released on any other column skips the row recalculation but
            // still refreshes the total below.
            if (col == 2) {
                float Nos = 0f, Value = 0f;
                Value = Float.parseFloat(tbl_Denomination.getValueAt(row, 0).toString());
                // An empty count counts as 0, so its total becomes "0.00".
                if (!tbl_Denomination.getValueAt(row, 2).toString().isEmpty() && tbl_Denomination.getValueAt(row, 2).toString() != null) {
                    Nos = Float.parseFloat(tbl_Denomination.getValueAt(row, 2).toString());
                } else {
                    Nos = 0f;
                }
                // For example, a value of 500 and a count of 3 give 1500, written as "1500.00". A
                // count that is not a number throws, and the catch shows it.
                float total = Value * Nos;
                tbl_Denomination.setValueAt(df.format(total), row, 4);
            }

            // Enter moves the cursor to the No's cell of the next row.
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                tbl_Denomination.editCellAt(row + 1, 2);
                tbl_Denomination.transferFocus();
                tbl_Denomination.changeSelection(row + 1, 2, toggle, extend);

            }

            // The total is refreshed on every key release, whichever column is selected.
            Calc_DenominationTable();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_tbl_DenominationKeyReleased

    /**
     * Sums the Total column of every row into lbl_Deno_Total. There is no try here, so a parse
     * failure goes to the caller's catch.
     */
    private void Calc_DenominationTable() {
        float Amt = 0f;
        float TotalAmt = 0f;

        int tbl_RowCount = tbl_Denomination.getRowCount();
        for (int i = 0; i < tbl_RowCount; i++) {
            // A null Total counts as 0. For example, 1500.00 + 200.00 + null shows "Denomination
            // Total : 1700.00".
            if (tbl_Denomination.getValueAt(i, 4) == null) {
                Amt = 0f;
            } else {
                Amt = Float.parseFloat(tbl_Denomination.getValueAt(i, 4).toString());
            }
            TotalAmt = TotalAmt + Amt;
        }

        lbl_Deno_Total.setText("Denomination Total : " + df.format(TotalAmt));
    }

    private void txt_rpt_CustNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustNameKeyPressed
    }//GEN-LAST:event_txt_rpt_CustNameKeyPressed

    /**
     * Each key release in the customer filter reruns the report query, so the grid follows the
     * text as it is typed.
     */
    private void txt_rpt_CustNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustNameKeyReleased
        try {
            SetTable_Reports();
        } catch (Exception ex) {

        JOptionPane.showMessageDialog(null, ex.getMessage());
            }
    }//GEN-LAST:event_txt_rpt_CustNameKeyReleased

    /**
     * Starts the deposit screen alone in a 1085 by 530 frame on the event thread, with the host
     * and database name taken from Global_2; the constructor copies the user name and password.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                 InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                // Closing the frame disposes only this window.
                JFrame f = new JFrame();
                Deposit_Pnl p = new Deposit_Pnl();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
}
