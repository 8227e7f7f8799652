/*
 * A Swing panel for entering, editing, deleting, printing and listing one kind of account voucher.
 * The voucher name passed to the constructor sets the voucher table, the report view and the tab
 * caption. On the entry tab the user picks a customer from Registration, then picks account heads
 * row by row in tbl_Receipt, and calc_Voucher keeps GST, line totals and the balance after this
 * voucher up to date. A new voucher is written with one multi-row INSERT; edit mode, entered with
 * the Edit button and a voucher-number search, updates each line by voucher number and serial
 * number and inserts lines that match nothing. After a save or update the panel may send an SMS,
 * prints through Print_A5_Hostel and resets itself, while the Reports tab lists the company's
 * vouchers for the financial year between two dates. State passes through many instance fields and
 * Global_2 statics such as BILL_NO, Prev_Balance and the print query strings, so the order of
 * calls matters.
 */
package Accounts;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import Print.Print_A5_Hostel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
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
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class vReceipt_Pnl extends javax.swing.JPanel {

    /**
     * Connection for most queries here; con.stmt runs plain SQL strings and con.connection
     * prepares parameterized ones. search_VoucherNo_Table and SetTable_Receipt_Reports each open
     * their own DbConn instead.
     */
    DbConn con;
    /**
     * Two decimals, no grouping separators: 1234.5 becomes "1234.50" and 1234567.8 becomes
     * "1234567.80". It is used for stored amounts, the grand total and the balances.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Static, so every instance shares it. It formats V_Date as dd-MM-yyyy for inserts and
     * updates, while search_VoucherNo parses dates read back from the report view as yyyy-MM-dd.
     */
    private static DateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Both stay false and are passed to JTable.changeSelection, which with false/false clears the
     * previous selection and selects only the target cell.
     */
    boolean toggle = false, extend = false;
    Color light_blue = Global_2.light_blue;

    String sql, sql1, sql2;
    /**
     * Serial number for the row that Set_VoucherTable fills (selected row + 1).
     * SetTable_Receipt_Reports also uses it as its running Slno counter and sets it back to 1 when
     * it finishes.
     */
    int rowCount = 1;
    /**
     * Column indexes of tbl_Receipt, which must match the nine headers set in initComponents.
     * AcHeadID and GroupUnderId (1 and 2) are hidden by table_Voucher_ColumnWidth but stay in the
     * model, where save and update read them.
     */
    final int SlNo_Field = 0, Id_Field = 1, GUnder_Field = 2, Name_Field = 3, GSTPer_Field = 4, Amount_Field = 5, GSTRs_Field = 6, Total_Field = 7, Narration_Field = 8;
    /**
     * Scratch copies of the current row's cells, overwritten on every pass of the save and update
     * loops.
     */
    String value, value1, value2, value3, value4, value5, value6;
    /**
     * VoucherSaveId selects the SMS rules. V_No and V_Id hold the voucher being updated or
     * deleted. GroupUnder is written on each saved line and is replaced by a line's own group only
     * when no customer is set. Mobile is the SMS target, loaded with the customer or the voucher.
     */
    String VoucherSaveId, V_No, V_Id, DateVoucher, GroupUnder = "", GSTPer = "0", Message = "", Mobile = "";
    /**
     * Set once in the constructor from the voucher name. Title is also the entry tab's caption,
     * and the button handlers compare the selected tab's caption with it.
     */
    final String VoucherName, VoucherTable, ReportView, Title;

    /**
     * Creates new form vReceipt_Pnl
     */
    public vReceipt_Pnl() {
        // The default screen is the Receipt voucher, type "1".
        this("1", "Receipt");
    }

    /**
     * The voucher screen of type VoucherSaveId ("1" Receipt, "2" Payment, "3" Journal) over the
     * table v_name and the report view VW_Name_Reports.
     */
    protected vReceipt_Pnl(String VoucherSaveId, String VoucherName) {
        this.VoucherSaveId = VoucherSaveId;
        this.VoucherName = VoucherName;
        // With VoucherName "Receipt" this gives table v_receipt, view VW_Receipt_Reports and tab
        // caption "   Receipt   ". These names go directly into SQL text, so the voucher name must
        // match the database objects exactly. Title has to be set before initComponents, which
        // uses it as the tab caption.
        VoucherTable = "v_" + VoucherName.toLowerCase();
        ReportView = "VW_" + VoucherName + "_Reports";
        Title = "   " + VoucherName + "   ";
        initComponents();
        // Copies the connection settings from Global_2 into InfineLib_2's static fields before the
        // DbConn below is created.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        // Hidden holders for the loaded voucher's Id and the chosen customer's RegId. An empty
        // txtVoucherId is how btnSaveActionPerformed recognises a new voucher.
        txtVoucherId.setVisible(false);
        txt_CustomerId.setVisible(false);

        // All three date pickers start at today and display dd-MM-yyyy.
        date_Voucher.setDate(Calendar.getInstance().getTime());
        date_Voucher.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_From.setDate(Calendar.getInstance().getTime());
        dtp_v_Rpt_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_To.setDate(Calendar.getInstance().getTime());
        dtp_v_Rpt_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        btnToolTipText();
        Style_Form();
        // Runs the full reset: a blank one-row table, the next voucher number, new-entry button
        // states, and today's report on the Reports tab.
        btnResetActionPerformed(null);
        // Changing either report date reruns the report query through dateReports_ActionListener.
        dtp_v_Rpt_From.addActionListener(new dateReports_ActionListener());
        dtp_v_Rpt_To.addActionListener(new dateReports_ActionListener());

    }

    /**
     * Applies colours, rounded borders, row height and font. The row height and font are set again
     * in btnResetActionPerformed.
     */
    private void Style_Form() {
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));
        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new LineBorder(Color.WHITE, 1));

        tbl_Receipt.getTableHeader().setBackground(light_blue);
        tbl_Receipt.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        tbl_Receipt_Reports.getTableHeader().setBackground(light_blue);
        tbl_Receipt_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        txtVoucherId.setBorder(new RoundedCornerBorder());
        txt_VoucherNo.setBorder(new RoundedCornerBorder());
        txt_CustomerId.setBorder(new RoundedCornerBorder());
        txt_CustomerName.setBorder(new RoundedCornerBorder());
        txt_Name.setBorder(new RoundedCornerBorder());
        txt_AcHead.setBorder(new RoundedCornerBorder());

        PanelAcHead2.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        jPanel8.setBackground(light_blue);
        jPanel12.setBackground(light_blue);

        tbl_Receipt.setRowHeight(25);
        tbl_Receipt.setFont(new java.awt.Font("Arial", 0, 15));
        tbl_Receipt_Reports.setRowHeight(25);
        tbl_Receipt_Reports.setFont(new java.awt.Font("Arial", 0, 15));
    }

    /**
     * Puts the buttons into new-entry mode. btnEdit's enabled state is the mode flag: enabled
     * means Save inserts a new voucher; disabled, as set by btnEditActionPerformed, means Save
     * updates and Delete works.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);
    }

    /**
     * UIManager.put changes the tooltip background default for the whole application, not only for
     * this panel. The remaining calls turn off border, fill and focus painting so that only each
     * button's icon shows.
     */
    private void btnToolTipText() {
        UIManager.put("ToolTip.background", light_blue);
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport_.setToolTipText("Export to Excel");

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
     * Proposes the next voucher number as the highest V_No in the current financial year plus one.
     * COALESCE turns an empty year into 0. With a maximum of 41 the field shows 42; with no rows,
     * 1 <= 0 is false and the field shows 1. A value that Integer.parseInt rejects shows the error
     * dialog and leaves the field unchanged.
     */
    private void voucher_VNo() {
        try {
            sql = "SELECT    COALESCE(MAX(V_No), 0) as maxV_No FROM " + VoucherTable + " where FinYearId= '" + Global_2.FIN_ID + "'";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                // The aggregate returns exactly one row, so this loop body runs once.
                int maxV_No = Integer.parseInt(rs.getString("maxV_No"));
                int VNo = 1;
                if (VNo <= maxV_No) {
                    txt_VoucherNo.setText(String.valueOf(maxV_No + 1));
                } else {
                    txt_VoucherNo.setText(String.valueOf(VNo));
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Inserts every line of the entry table in one statement. Q is the INSERT ... VALUES prefix
     * from btnSaveActionPerformed, and one placeholder group is appended per row. Values are
     * collected as strings in params, in the same order as the column list in Q. After the insert
     * it may offer an SMS (receipts only), prints, then resets the form. A failure before the
     * insert runs shows a dialog and leaves the form as it was.
     */
    private void save_ReceiptTable(String Q) {
        try {

            String VNo = txt_VoucherNo.getText();
            String CustomerId = txt_CustomerId.getText();

            // Sets the voucher number for print_Bill and Send_SMS, which select the stored lines
            // by it.
            Global_2.BILL_NO = VNo;
            String sql2 = "";
            List<String> params = new ArrayList<>();
            PreparedStatement pst = null;
            DateVoucher = dateformat.format(date_Voucher.getDate());

            System.out.println(Q);
            // The loop stops before the last row, which is the blank entry row. A null cell
            // becomes an empty string instead of throwing.
            for (int i = 0; i < tbl_Receipt.getRowCount() - 1; i++) {
                if (tbl_Receipt.getValueAt(i, SlNo_Field) == null) {
                    value = "";
                } else {
                    value = tbl_Receipt.getValueAt(i, SlNo_Field).toString();
                }
                System.out.println(value);
                if (tbl_Receipt.getValueAt(i, Id_Field) == null) {
                    value1 = "";
                } else {
                    value1 = tbl_Receipt.getValueAt(i, Id_Field).toString();
                }
                System.out.println(value1);
                if (tbl_Receipt.getValueAt(i, GUnder_Field) == null) {
                    value2 = "";
                } else {
                    value2 = tbl_Receipt.getValueAt(i, GUnder_Field).toString();
                }
                // With no customer chosen, each line takes its group from the hidden GroupUnderId
                // column. Otherwise every line gets the GroupUnder field, which search_VoucherNo
                // sets and Reset_Voucher clears to empty.
                if (CustomerId == null || CustomerId.isEmpty()) {
                    GroupUnder = value2;
                }
                if (tbl_Receipt.getValueAt(i, Name_Field) == null) {
                    value3 = "";
                } else {
                    value3 = tbl_Receipt.getValueAt(i, Name_Field).toString();
                }
                if (tbl_Receipt.getValueAt(i, GSTPer_Field) == null) {
                    GSTPer = "";
                } else {
                    GSTPer = tbl_Receipt.getValueAt(i, GSTPer_Field).toString();
                }
                System.out.println(value2);
                if (tbl_Receipt.getValueAt(i, Amount_Field) == null) {
                    value4 = "";
                } else {
                    value4 = tbl_Receipt.getValueAt(i, Amount_Field).toString();
                    // Rounds the amount to two decimals: "125.5" goes to 125.5f, then to "125.50",
                    // and is stored as "125.50". A non-numeric amount throws NumberFormatException
                    // here, before anything reaches the database.
                    double dbl = Float.parseFloat(df.format(Float.parseFloat(value4)));
                    value4 = df.format(dbl);
                }
                System.out.println(value3);
                // An empty narration is stored as the word "Nill".
                if (tbl_Receipt.getValueAt(i, Narration_Field) == null) {
                    value6 = "Nill";
                } else {
                    value6 = tbl_Receipt.getValueAt(i, Narration_Field).toString();
                }
                // V_CrDr is written as "0" for every line.
                value5 = "0";
                System.out.println(value5);
                // One placeholder group per row; EditFlag and EditUserId are fixed to '0'
                sql2 = sql2 + "(?,?,?,?,?,?,?,?,?,?,?," + "'0'," + "'0'," + "?,?,?,?" + "),";
                // Fifteen values per row, matching the fifteen ? in the group: V_No, CustomerId,
                // V_SlNo, AcHeadId, GroupUnder, AcHead, GSTPer, V_Amt, V_CrDr, V_Narration and
                // V_Date. After the two fixed '0' values come UserId, companyid, FinYearID and
                // PrevBalance.
                params.add(VNo);
                params.add(CustomerId);
                params.add(value);
                params.add(value1);
                params.add(GroupUnder);
                params.add(value3);
                params.add(GSTPer);
                params.add(value4);
                params.add(value5);
                params.add(value6);
                params.add(DateVoucher);
                params.add(String.valueOf(Global_2.USR_ID));
                params.add(String.valueOf(Global_2.COM_ID));
                params.add(String.valueOf(Global_2.FIN_ID));
                params.add(String.valueOf(Global_2.Prev_Balance));
                System.out.println(sql2);
            }
            // Drops the trailing comma after the last group. With only the blank row there are no
            // groups, so sql2 is empty, substring(0, -1) throws, and the error dialog shows.
            sql2 = sql2.substring(0, sql2.length() - 1);
            sql2 = sql2 + ";";

            // The statement text is the prefix plus the groups. Every value is bound with
            // setString, so quotes in names or narrations need no escaping.
            pst = con.connection.prepareStatement(Q + sql2);
            for (int i = 0; i < params.size(); i++) {
                pst.setString(i + 1, params.get(i));
            }
            System.out.println(Q + sql2);
            System.out.println(pst);
            pst.execute();
            //SMS Send Automatic
            if (Global_2.isReceiptSMS > 0) {
                if (VoucherSaveId.equals("1")) {
                    int SMS_response = JOptionPane.showConfirmDialog(null, "Do you want to Send Msg?", "SMS", 0, JOptionPane.QUESTION_MESSAGE);
                    if (SMS_response == JOptionPane.YES_OPTION) {
                        Send_SMS();
                    }
                }
            }
            //Automatic Print
            print_Bill();
            // The reset clears the table, proposes the next number and sets Global_2.Prev_Balance
            // back to "0.00".
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Writes an edited voucher back line by line. Each row updates the stored line with the same
     * voucher number No, the row's Slno, and the current company and financial year; a row that
     * matches nothing is inserted instead. The serial, head id, group and name cells are read with
     * toString, so a null there throws and stops the loop, and the lines already written stay
     * changed.
     */
    private void update_VoucherTable(String Id, String No) {

        try {
            // Sets the voucher number that print_Bill and Send_SMS read after the loop.
            Global_2.BILL_NO = No;
            String CustomerId = txt_CustomerId.getText();

            String sql2 = "";
            PreparedStatement pst = null;
            sql = "";
            DateVoucher = dateformat.format(date_Voucher.getDate());

            // As in save_ReceiptTable, the blank last row is skipped.
            for (int i = 0; i < tbl_Receipt.getRowCount() - 1; i++) {

                value = tbl_Receipt.getValueAt(i, SlNo_Field).toString();
                value1 = tbl_Receipt.getValueAt(i, Id_Field).toString();
                value2 = tbl_Receipt.getValueAt(i, GUnder_Field).toString();
                if (CustomerId == null || CustomerId.isEmpty()) {
                    GroupUnder = value2;
                }
                value3 = tbl_Receipt.getValueAt(i, Name_Field).toString();
                // A missing amount is written here as "0.00".
                if (tbl_Receipt.getValueAt(i, Amount_Field) == null) {
                    value4 = "0.00";
                } else {
                    value4 = tbl_Receipt.getValueAt(i, Amount_Field).toString();
                    double dbl = Float.parseFloat(df.format(Float.parseFloat(value4)));
                    value4 = df.format(dbl);
                }
                value5 = "0";
                if (tbl_Receipt.getValueAt(i, Narration_Field) == null) {
                    value6 = "Nill";
                } else {
                    value6 = tbl_Receipt.getValueAt(i, Narration_Field).toString();
                }

                // One prepared UPDATE per row, closed after use. A line is matched by its serial
                // number within the voucher, not by the hidden AcHeadID column.
                sql = "UPDATE " + VoucherTable + " SET AcHeadId=?,"
                        + "CustomerId=?,"
                        + "GroupUnder=?,"
                        + "AcHead=?," + "V_Amt=?,"
                        + "V_Date=?," + "V_CrDr=?,"
                        + "V_Narration=?," + "EditFlag=?,"
                        + "EditUserId =?,"
                        + "PrevBalance=?"
                        + " where V_No=?  and  V_SlNo=? and companyid=? and FinYearID=? ";
                System.out.println(sql);
                pst = con.connection.prepareStatement(sql);
                // Parameters follow the placeholders in order: the nine SET values, where EditFlag
                // receives the Id argument; then UserId for EditUserId and the previous balance;
                // then the four WHERE keys.
                pst.setString(1, value1);
                pst.setString(2, CustomerId);
                pst.setString(3, GroupUnder);
                pst.setString(4, value3);
                pst.setString(5, value4);
                pst.setString(6, DateVoucher);
                pst.setString(7, value5);
                pst.setString(8, value6);
                pst.setString(9, Id);
                pst.setString(10, String.valueOf(Global_2.USR_ID));
                pst.setString(11, String.valueOf(Global_2.Prev_Balance));
                pst.setString(12, No);
                pst.setString(13, value);
                pst.setString(14, String.valueOf(Global_2.COM_ID));
                pst.setString(15, String.valueOf(Global_2.FIN_ID));
                // executeUpdate returns 0 when no stored line has this voucher number and Slno in
                // this company and year.
                if (pst.executeUpdate() == 0) {
                    // a line added in edit mode is not stored yet: it is inserted as save_ReceiptTable does
                    pst.close();
                    pst = con.connection.prepareStatement("INSERT INTO  " + VoucherTable + " (V_No,CustomerId,V_SlNo,AcHeadId, GroupUnder,AcHead,GSTPer,V_Amt,V_CrDr,V_Narration,V_Date,EditFlag,EditUserId,UserId,companyid,FinYearID,PrevBalance) VALUES(?,?,?,?,?,?,?,?,?,?,?,'0','0',?,?,?,?)");
                    // Binds the same values in the same order as save_ReceiptTable does for one
                    // row, reading GST % directly from the row.
                    String[] params = {No, CustomerId, value, value1, GroupUnder, value3, tbl_Receipt.getValueAt(i, GSTPer_Field).toString(), value4, value5, value6, DateVoucher,
                        String.valueOf(Global_2.USR_ID), String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID), String.valueOf(Global_2.Prev_Balance)};
                    for (int j = 0; j < params.length; j++) {
                        pst.setString(j + 1, params[j]);
                    }
                    pst.execute();
                }
                pst.close();
            }

            //SMS Send Automatic
            if (Global_2.isReceiptSMS > 0 && VoucherSaveId.equals("1")) {
                int SMS_response = JOptionPane.showConfirmDialog(null, "Do you want to Send Msg?", "SMS", 0, JOptionPane.QUESTION_MESSAGE);
                if (SMS_response == JOptionPane.YES_OPTION) {
                    Send_SMS();
                }
            } else if (Global_2.isPaymentSMS > 0 && VoucherSaveId.equals("2")) {
                int SMS_response = JOptionPane.showConfirmDialog(null, "Do you want to Send Msg?", "SMS", 0, JOptionPane.QUESTION_MESSAGE);
                if (SMS_response == JOptionPane.YES_OPTION) {
                    Send_SMS();
                }
            } else if (Global_2.isJournalSMS > 0 && VoucherSaveId.equals("3")) {
                int SMS_response = JOptionPane.showConfirmDialog(null, "Do you want to Send Msg?", "SMS", 0, JOptionPane.QUESTION_MESSAGE);
                if (SMS_response == JOptionPane.YES_OPTION) {
                    Send_SMS();
                }
            }
            // Automatic Print
            print_Bill();
            btnResetActionPerformed(null);
            sql = "";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    /**
     * Handles Enter in the Account Head column. A customer must be chosen first; otherwise focus
     * goes back to the customer name field. It searches the company's account heads of type 1
     * whose name contains the typed text, with GroupIds 1 to 35 left out, and fills the selected
     * row with the chosen head's id, group, name and GST %, an amount of 0.00 and zero GST and
     * total. It then opens the amount cell, keeps a blank row at the end and recalculates the
     * totals.
     */
    private void Set_VoucherTable() {
        try {

            String CustomerId = txt_CustomerId.getText();
            if (CustomerId == null || CustomerId.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Select Customer....");
                txt_CustomerName.requestFocus();
                return;
            }

            int Col = tbl_Receipt.getSelectedColumn();
            int row = tbl_Receipt.getSelectedRow();
            // Slno is the 1-based row position: a head picked on the third row (row 2) gets serial
            // 3.
            rowCount = row + 1;
            StringBuilder str = new StringBuilder();
            // The cell's own text is the search term. An empty cell is null, so toString throws
            // and the error dialog shows.
            str.append(tbl_Receipt.getValueAt(row, Col).toString());
            // The typed text goes through escapeLiteral because it sits inside a quoted LIKE
            // pattern.
            sql = "select GroupId,GroupName as 'A/c Head',OpeningBalance,CrDr from accounthead WHERE  GroupId not in(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35) and GroupName LIKE '%" + escapeLiteral(str.toString()) + "%' AND Ac_Type='1' and CompanyID = '" + Global_2.COM_ID + "'";
            SearchDlgForm searchDlg = new SearchDlgForm(null, true);
            searchDlg.setTable(str.toString(), sql);
            searchDlg.setTitle("Search Window");
            searchDlg.table_ColumnWidth();
            searchDlg.setLocation(100, 200);
            searchDlg.setSize(500, 150);
            searchDlg.setVisible(true);
            // IdValue1 is read after the dialog's setVisible call returns. "0" means nothing was
            // chosen, and the row is left unchanged.
            if (Integer.parseInt(searchDlg.IdValue1) != 0) {
                String sql1 = "select GroupId,GroupName,OpeningBalance,CrDr,GroupUnder,ISNULL(GSTPer,0) as GSTPer from accounthead WHERE  GroupId not in(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35) and GroupId ='" + searchDlg.IdValue1 + "' AND Ac_Type='1'  and CompanyID = '" + Global_2.COM_ID + "'";
                System.out.println(sql1);
                ResultSet rs1 = con.stmt.executeQuery(sql1);

                while (rs1.next()) {
                    tbl_Receipt.setValueAt(rowCount, row, SlNo_Field);
                    tbl_Receipt.setValueAt(rs1.getString("GroupId"), row, Id_Field);
                    tbl_Receipt.setValueAt(rs1.getString("GroupUnder"), row, GUnder_Field);
                    tbl_Receipt.setValueAt(rs1.getString("GroupName"), row, Name_Field);
                    tbl_Receipt.setValueAt(rs1.getString("GSTPer"), row, GSTPer_Field);
                    tbl_Receipt.setValueAt("0.00", row, Amount_Field);
                    tbl_Receipt.setValueAt("0", row, GSTRs_Field);
                    tbl_Receipt.setValueAt("0", row, Total_Field);

                }
                searchDlg.IdValue1 = "0";
            }
            tbl_Receipt.requestFocus();
            tbl_Receipt.editCellAt(row, Amount_Field);

            // If the last row now holds a head, a blank row is appended. This keeps one empty
            // entry row at the end, which the save, update and total loops skip.
            int RowCount = (tbl_Receipt.getRowCount() - 1);
            if (tbl_Receipt.getValueAt(RowCount, Id_Field) != null) {
                String data1 = "";
                Object[] row1 = {data1};
                DefaultTableModel model = (DefaultTableModel) tbl_Receipt.getModel();
                model.addRow(row1);
            }
            calc_Voucher();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Doubles single quotes so typed text can sit inside a quoted SQL literal: O'Neil becomes
     * O''Neil. null becomes an empty string, which makes a pattern of %% that matches every
     * non-null value.
     */
    private static String escapeLiteral(String text) {
        return text == null ? "" : text.replace("'", "''");
    }

    /**
     * Recomputes every line except the blank last row: GST Rs = Amount × GST % / 100 and Total =
     * Amount + GST Rs, both written back into the table as Float values. The grand total goes to
     * lbl_Total. Prev_Balance minus the grand total goes to Global_2.Current_Balance and its
     * label. Example: 1000 at 18% gives GST 180 and a total of 1180; with a previous balance of
     * 5000 the label shows 3820.00.
     */
    private void calc_Voucher() {
        try {
            float Total = 0, GSTPer = 0, Amount = 0, GSTRs = 0, GTotal = 0;
            for (int i = 0; i < tbl_Receipt.getRowCount() - 1; i++) {
                // An empty GST % or amount counts as 0. A non-numeric value throws, so earlier
                // rows are already recalculated but the labels keep their old values.
                if (tbl_Receipt.getValueAt(i, GSTPer_Field) == null) {
                    GSTPer = 0;
                } else {
                    GSTPer = Float.parseFloat(tbl_Receipt.getValueAt(i, GSTPer_Field).toString());
                }
                if (tbl_Receipt.getValueAt(i, Amount_Field) == null) {
                    Amount = 0;
                } else {
                    Amount = Float.parseFloat(tbl_Receipt.getValueAt(i, Amount_Field).toString());
                }
                GSTRs = ((Amount * GSTPer) / 100);
                System.out.println("GSTRs= " + GSTRs);
                tbl_Receipt.setValueAt(GSTRs, i, GSTRs_Field);
                Total = Amount + GSTRs;
                System.out.println("Total= " + Total);
                tbl_Receipt.setValueAt(Total, i, Total_Field);
                System.out.println("Total" + Total);
                GTotal = GTotal + Total;
            }
            lbl_Total.setText(df.format(GTotal));
            // Prev_Balance has to be numeric text. Customer_PrevBalance, search_VoucherNo,
            // Send_SMS and the reset are the code here that sets it.
            float Balance = Float.parseFloat(Global_2.Prev_Balance) - GTotal;
            Global_2.Current_Balance = df.format(Balance);
            lbl_CurrentBalance.setText("Current Balance : " + Global_2.Current_Balance);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Prints the voucher whose number is in Global_2.BILL_NO. It stores the line queries, the
     * company header query and the default-bank query as strings in Global_2. It reads the
     * company's print settings for FormType 3 into Global_2.Terms, Logopath and Declaration, then
     * gives the report view name to Print_A5_Hostel and calls Autoprint.
     */
    private void print_Bill() {

        try {

            int S_Id = 0, S_FormType = 0, S_PageSize = 0, S_Bank = 0, Logo = 0, Emblem = 0;
            String S_FormName = "";
            Global_2.print_Sales = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId,V_Narration,"
                    + "isnull(PrevBalance,'0.00') as PrevBalance  FROM " + VoucherTable + " "
                    + " WHERE V_No='" + Global_2.BILL_NO + "'  and " + VoucherTable + ".Companyid = '" + Global_2.COM_ID + "'  order by V_No asc";

            Global_2.print_Salesdetails = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId,V_Narration,"
                    + "isnull(PrevBalance,'0.00') as PrevBalance  FROM " + VoucherTable + " "
                    + " WHERE V_No='" + Global_2.BILL_NO + "'  and " + VoucherTable + ".Companyid = '" + Global_2.COM_ID + "'  order by V_No asc";
            System.out.println("Global.print_Salesdetails " + Global_2.print_Salesdetails);
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,"
                    + "Website,GSTIN,DLNo,CSTNo,FSSAINo from Company where CompanyId='" + Global_2.COM_ID + "'";
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from Bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
            sql = "SELECT  s.id, s.FormType,f.FormName,s.PageSize ,s.Copies,s.Bank,s.Terms,s.Declaration,s.Logo,s.LogoPath,s.Emblem,s.FinYearID FROM Settings s left join Formtype f on s.FormType=f.FormID where s.FormType='3' and s.CompanyId='" + Global_2.COM_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // If several settings rows match, the last one read wins. A null numeric column makes
            // Integer.parseInt throw, and a missing form name makes trim throw; either way nothing
            // is printed and the dialog shows.
            while (rs.next()) {
                S_Id = Integer.parseInt(rs.getString("id"));
                S_FormType = Integer.parseInt(rs.getString("FormType"));
                S_FormName = rs.getString("FormName").trim();
                S_PageSize = Integer.parseInt(rs.getString("PageSize"));
                S_Bank = Integer.parseInt(rs.getString("Bank"));
                Global_2.Terms = Integer.parseInt(rs.getString("Terms"));
                Logo = Integer.parseInt(rs.getString("Logo"));
                Global_2.Logopath = rs.getString("LogoPath");
                Emblem = Integer.parseInt(rs.getString("Emblem"));
                Global_2.Declaration = Integer.parseInt(rs.getString("Declaration"));

            }
            sql = "";

            // Only the view name is passed to Print_A5_Hostel directly; the query strings and
            // settings were placed in Global_2 beforehand.
            Print_A5_Hostel frm8 = new Print_A5_Hostel();
            frm8.ReportView = ReportView;
            frm8.Autoprint();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Clears the voucher header, the hidden ids and GroupUnder, and shrinks the entry table to one
     * blank row.
     */
    private void Reset_Voucher() {

        date_Voucher.setDate(new Date());
        txtVoucherId.setText("");
        txt_VoucherNo.setText("");
        txt_CustomerName.setText(null);
        txt_CustomerId.setText(null);
        GroupUnder = "";
        DefaultTableModel model = (DefaultTableModel) tbl_Receipt.getModel();
        model.setRowCount(0);
        model.setRowCount(1);
        // A structure change makes the JTable rebuild its columns from the model, which drops the
        // column widths set earlier. That is why the id columns are hidden again straight
        // afterwards.
        model.fireTableStructureChanged();
        table_Voucher_ColumnWidth();
    }

    /**
     * Fixes the Slno column at 50 pixels and hides the two id columns by setting their width to 0.
     * Their values stay in the model, where save and update read them.
     */
    private void table_Voucher_ColumnWidth() {

        try {
            tbl_Receipt.getColumnModel().getColumn(SlNo_Field).setMinWidth(50);
            tbl_Receipt.getColumnModel().getColumn(SlNo_Field).setMaxWidth(50);

            // AcHeadID and GroupUnderId are hidden
            tbl_Receipt.getColumnModel().getColumn(Id_Field).setMinWidth(0);
            tbl_Receipt.getColumnModel().getColumn(Id_Field).setMaxWidth(0);

            tbl_Receipt.getColumnModel().getColumn(GUnder_Field).setMinWidth(0);
            tbl_Receipt.getColumnModel().getColumn(GUnder_Field).setMaxWidth(0);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Loads the customer's running balance from VW_Combined_Ledger as total debit minus total
     * credit over all their entries, and stores it in Global_2.Prev_Balance and the label.
     * calc_Voucher then subtracts this voucher from it. Example: Dr 8000 and Cr 3000 give 5000.
     * Grouping by CustomerId returns at most one row.
     */
    private void Customer_PrevBalance(String CustId) {

        try {
            sql = "select max(V_Date) as V_Date,max(VNo) as VNo "
                    + ",SUM(cast(dr as float)) AS Dr,SUM(CAST(cr AS FLOAT)) AS Cr,"
                    + "SUM(cast(dr as float)) -SUM(CAST(cr AS FLOAT)) AS BALANCE ,"
                    + "MAX(ISNULL(GroupName,' ') )AS GroupName,"
                    + "MAX(ISNULL(CustomerName,' ')) AS CustomerName  "
                    + "from VW_Combined_Ledger WHERE CustomerId = '" + CustId + "' GROUP BY CustomerId ";
            System.out.println(sql);
            ResultSet rs = con.connection.createStatement().executeQuery(sql);

            // a resident without vouchers has no row: no balance, not the one picked before
            Global_2.Prev_Balance = "0.00";
            lbl_PrvBalance.setText("Prev. Balance : 0.00");
            while (rs.next()) {
                lbl_PrvBalance.setFont(new Font("Arial", Font.BOLD, 14));
                Global_2.Prev_Balance = rs.getString("BALANCE").toString();
                System.out.println("Global.Prev_Balance -" + Global_2.Prev_Balance);
                lbl_PrvBalance.setText("Prev. Balance : " + rs.getString("BALANCE"));
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Opens the search dialog with the query the caller left in the sql field (Q holds the same
     * text), then loads the chosen voucher. The voucher number, Id, customer, mobile, date and
     * stored previous balance come from the report view; the lines come from VoucherTable joined
     * to vw_Combined_AcHead through sql1. When the view returns several rows, the header keeps the
     * last row's values.
     */
    private void search_VoucherNo(String Q, String Q1, StringBuilder str) {

        try {
            SearchDlgForm ps = new SearchDlgForm(null, true);
            // The dialog has to be built from sql before sql is replaced below by the header
            // query.
            ps.setTable(str.toString(), sql);
            ps.setTitle("Search Window");
            ps.table_ColumnWidth();
            ps.setLocation(100, 250);
            ps.setSize(500, 150);
            ps.setVisible(true);
            // check if id is not 0  otherwise no need
            if (Integer.parseInt(ps.IdValue1) != 0) {
                // if id is non zero u have to load respective 
                //records that were selected from the selection window
                System.out.println("ps.IdValue1-" + ps.IdValue1);
                // Line query: one row per stored line, with GST Rs computed in SQL as V_Amt ×
                // GSTPer / 100 and Total as V_Amt plus that. The last condition drops lines whose
                // AcHead equals the joined name.
                sql1 = "Select Id,V_No,AcHead,V_Amt,V_Date,V_CrDr,V_Narration,V_SlNo," + VoucherTable + ".AcHeadId," + VoucherTable + ".GroupUnder,isnull(Ah.GroupName,'') as CustomerName"
                        + ",isnull(" + VoucherTable + ".CustomerId,'') as CustomerId "
                        + ",isnull(AH.Mobile,'') as Mobile,isnull(PrevBalance,'0.00') as  PrevBalance,GSTPer,Cast(V_Amt as float)*Cast(GSTPer as float) /100 as GSTRs,Cast(V_Amt as float)+(Cast(V_Amt as float)*Cast(GSTPer as float) /100)  as Total"
                        + "," + VoucherTable + ".GroupUnder   FROM " + VoucherTable + " "
                        + "left join vw_Combined_AcHead AH on Ah.AcHeadId =  " + VoucherTable + ".CustomerId and Ah.GroupUnderId =  " + VoucherTable + ".GroupUnder"
                        + " WHERE " + VoucherTable + ".V_No='" + ps.IdValue1 + "' AND " + VoucherTable + ".companyid= '" + Global_2.COM_ID + "' "
                        + "and " + VoucherTable + ".FinYearID= '" + Global_2.FIN_ID + "' AND isnull(Ah.GroupName,'') NOT IN(AcHead)";
                sql = "select * from " + ReportView + " where VNo='" + ps.IdValue1 + "' and companyid=? and FinYearID=?";
                System.out.println("search_VoucherNo " + sql);
                PreparedStatement pst = con.connection.prepareStatement(sql);
                pst.setString(1, String.valueOf(Global_2.COM_ID));
                pst.setString(2, String.valueOf(Global_2.FIN_ID));
                ResultSet rs1 = pst.executeQuery();
                while (rs1.next()) {
                    txt_VoucherNo.setText(rs1.getString("VNo"));
                    txtVoucherId.setText(rs1.getString("Id"));
                    txt_CustomerId.setText(rs1.getString("CustomerId"));
                    txt_CustomerName.setText(rs1.getString("CustomerName"));
                    Mobile = rs1.getString("Mobile").trim();
                    GroupUnder = rs1.getString("GroupUnder").trim();

                    DateVoucher = rs1.getString("V_Date");
                    System.out.println(DateVoucher);
                    // Dates read back from the view are parsed as yyyy-MM-dd. Another layout
                    // throws ParseException, and the dialog shows before the lines are loaded.
                    DateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date V_date = sqlDateFormat.parse(DateVoucher);
                    date_Voucher.setDate(V_date);
                    // The balance stored with the voucher replaces the live ledger balance, so an
                    // edited voucher is recalculated against the balance it was saved with.
                    Global_2.Prev_Balance = rs1.getString("PrevBalance").trim();
                    lbl_PrvBalance.setText("Prev. Balance : " + Global_2.Prev_Balance);

                }
                search_VoucherNo_Table(sql1);
                System.out.println(ps.IdValue1);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Replaces every row of the entry table with the lines returned by query Q, run on a new
     * DbConn, in the column order of the *_Field constants. The hidden group column is left empty,
     * so for a voucher with a customer an update writes the GroupUnder field that search_VoucherNo
     * loaded. A blank entry row is appended and the totals are recalculated.
     */
    private void search_VoucherNo_Table(String Q) {

        try {
            System.out.println("search_VoucherNo_Table= " + sql);
            DbConn con = new DbConn();
            ResultSet rs = con.stmt.executeQuery(Q);
            DefaultTableModel dm = (DefaultTableModel) tbl_Receipt.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from the bottom up so the remaining indexes stay valid during
            // deletion.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            System.out.println("Q" + Q);
            while (rs.next()) {
                Vector row = new Vector(cols);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString("V_SlNo"));
                    row.addElement(rs.getString("AcHeadId"));
                    row.addElement("");
                    row.addElement(rs.getString("AcHead"));
                    row.addElement(rs.getString("GSTPer"));
                    row.addElement(rs.getString("V_Amt"));
                    row.addElement(rs.getString("GSTRs"));
                    row.addElement(rs.getString("Total"));
                    row.addElement(rs.getString("V_Narration"));
                }
                dm.addRow(row);
            }

            String data1 = "";
            Object[] row1 = {data1};
            dm.addRow(row1);
            calc_Voucher();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Fills the Reports tab from the report view for the picker date range, the current company
     * and the financial year, with optional contains-filters on customer name and group name. The
     * WHERE text has one ? for each filter present, bound customer first and then group, the order
     * they appear in. Columns are rebuilt from the result set with Slno in front, and a summary
     * row with the summed Total column is appended.
     */
    private void SetTable_Receipt_Reports() {
        try {
            StringBuilder Group = new StringBuilder();
            Group.append(txt_AcHead.getText());

            StringBuilder Cust = new StringBuilder();
            Cust.append(txt_Name.getText());

            SimpleDateFormat sql_dF = new SimpleDateFormat("yyyy-MM-dd");
            // Dates go to SQL as yyyy-MM-dd and are also stored in Global_2.FromDate and ToDate.
            String FromDate = sql_dF.format(dtp_v_Rpt_From.getDate());
            String ToDate = sql_dF.format(dtp_v_Rpt_To.getDate());
            Global_2.FromDate = FromDate;
            Global_2.ToDate = ToDate;

            // Example: a name of "ra" with no head filter takes the third branch and binds %ra% as
            // the only parameter.
            if (Cust.length() > 0 && Group.length() > 0) {
                sql1 = " where ISNULL(CustomerName ,' ') like ? and GroupName like ?  and V_Date  between '" + FromDate + "' and '" + ToDate + "'  ";
            } else if (Cust.length() <= 0 && Group.length() > 0) {
                sql1 = " where  GroupName like ?  and V_Date  between '" + FromDate + "' and '" + ToDate + "'  ";
            } else if (Cust.length() > 0 && Group.length() <= 0) {
                sql1 = " where ISNULL(CustomerName ,' ') like ?  and  V_Date  between '" + FromDate + "' and '" + ToDate + "'  ";
            } else {
                sql1 = " where V_Date  between '" + FromDate + "' and '" + ToDate + "' ";
            }
            sql2 = (" and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' order by V_Date,VNo  ");
            sql = "select VNo,CONVERT(varchar(10), CONVERT(datetime, V_Date, 120), 105) as 'Date' ,CustomerName,GroupName,GSTPer as 'GST %',Cr as Amount,GSTRs,Total,Voucher,Narration from " + ReportView + " ";
            sql = sql + sql1 + sql2;
            System.out.println("v_receipt- " + sql);
            DbConn con = new DbConn();
            PreparedStatement pst = con.connection.prepareStatement(sql);
            int param = 1;
            if (Cust.length() > 0) {
                pst.setString(param++, "%" + Cust + "%");
            }
            if (Group.length() > 0) {
                pst.setString(param++, "%" + Group + "%");
            }
            ResultSet rs = pst.executeQuery();
            DefaultTableModel dm = (DefaultTableModel) tbl_Receipt_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            rowCount = 1;

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            // Slno plus the ten selected columns makes eleven: 0 Slno, 1 VNo, 2 Date, 3
            // CustomerName, 4 GroupName, 5 GST %, 6 Amount, 7 GSTRs, 8 Total, 9 Voucher, 10
            // Narration. The widths, the total and the summary row below depend on this order.
            Vector<String> columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            Vector<Vector<Object>> data = new Vector();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {

                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;

            // setDataVector also replaces the column set, which is why table_Reports_ColumnWidth
            // runs again at the end.
            dm.setDataVector(data, columnNames);
            float totalAmt = 0, vAmt = 0;
            int tbl_RowCount = tbl_Receipt_Reports.getRowCount();
            for (int i = 0; i < tbl_RowCount; i++) {
                // Column 8 is Total, and empty totals are skipped. Example: totals of 1180 and 500
                // give 1680.0 in lblTotalVoucher through String.valueOf and 1680.00 in the summary
                // row through df.
                if (tbl_Receipt_Reports.getValueAt(i, 8) == null) {
                    vAmt = 0;
                } else {
                    vAmt = Float.parseFloat(tbl_Receipt_Reports.getValueAt(i, 8).toString());
                    totalAmt += vAmt;
                }
            }
            lblTotalVoucher.setText(String.valueOf(totalAmt));
            // Eleven cells to match the columns, with "Total-" under GSTRs and the sum under
            // Total.
            dm.addRow(new Object[]{"-", "-", "-", "-", "-", "-", "-", "Total-", df.format(totalAmt), "-", "-"});
            table_Reports_ColumnWidth();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    /**
     * Fixes the widths of the first six report columns, then right-aligns report columns 5 to 8
     * (GST %, Amount, GSTRs, Total) and the numeric columns of the entry table. With fewer than
     * nine report columns, getColumn throws and the dialog shows.
     */
    private void table_Reports_ColumnWidth() {

        try {
            tbl_Receipt_Reports.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_Receipt_Reports.getColumnModel().getColumn(0).setMaxWidth(50);

            tbl_Receipt_Reports.getColumnModel().getColumn(1).setMinWidth(50);
            tbl_Receipt_Reports.getColumnModel().getColumn(1).setMaxWidth(50);

            tbl_Receipt_Reports.getColumnModel().getColumn(2).setMinWidth(100);
            tbl_Receipt_Reports.getColumnModel().getColumn(2).setMaxWidth(100);

            tbl_Receipt_Reports.getColumnModel().getColumn(3).setMinWidth(250);
            tbl_Receipt_Reports.getColumnModel().getColumn(3).setMaxWidth(250);

            tbl_Receipt_Reports.getColumnModel().getColumn(4).setMinWidth(200);
            tbl_Receipt_Reports.getColumnModel().getColumn(4).setMaxWidth(200);

            tbl_Receipt_Reports.getColumnModel().getColumn(5).setMinWidth(100);
            tbl_Receipt_Reports.getColumnModel().getColumn(5).setMaxWidth(100);

            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt_Reports, 5);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt_Reports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt_Reports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt_Reports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt, GSTPer_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt, Amount_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt, GSTRs_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt, Total_Field);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Reruns the report whenever either report date picker fires an action.
     */
    class dateReports_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            SetTable_Receipt_Reports();
        }
    }

    /**
     * Texts the customer a summary of the voucher in Global_2.BILL_NO: number, date and amount for
     * each stored line, then the previous balance and the balance after the lines' amounts are
     * subtracted. It first opens an HTTP connection to a public web site; any exception there
     * shows a message and skips sending, while a non-200 answer does not stop it. VoucherSaveId
     * chooses the query, whose one ? binds the financial year.
     */
    private void Send_SMS() {
        try {
            String Voucher = "";
            try {
                URL url = new URL("http://www.google.com");

                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.connect();

                if (http.getResponseCode() == 200) {
                    System.out.println("Connection established!!");
                }
                http.disconnect();

            } catch (Exception exception) {
                JOptionPane.showMessageDialog(null, "No Connection, Please check Internet Connection", "Internet Connection", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (VoucherSaveId.equals("1")) {
                Voucher = "Receipt";
                Global_2.print_Sales = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_receipt "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_receipt.Companyid = '" + Global_2.COM_ID + "' and v_receipt.FinYearID=?  order by V_No asc";

                Global_2.print_Salesdetails = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_receipt "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_receipt.Companyid = '" + Global_2.COM_ID + "'  order by V_No asc";
            } else if (VoucherSaveId.equals("2")) {
                Voucher = "Payment";
                Global_2.print_Sales = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_payment "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_payment.Companyid = '" + Global_2.COM_ID + "' and v_payment.FinYearID=?  order by V_No asc";

                Global_2.print_Salesdetails = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_payment "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_payment.Companyid = '" + Global_2.COM_ID + "'  order by V_No asc";
            } else if (VoucherSaveId.equals("3")) {
                Voucher = "Journal";
                Global_2.print_Sales = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_journal "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_journal.Companyid = '" + Global_2.COM_ID + "' and v_journal.FinYearID=?  order by V_No asc";

                Global_2.print_Salesdetails = "SELECT V_No,AcHead,V_Amt,V_Date,CustomerId  FROM v_journal "
                        + " WHERE V_No='" + Global_2.BILL_NO + "'  and v_journal.Companyid = '" + Global_2.COM_ID + "'  order by V_No asc";
            }

            Message = "";
            float Amt = 0;
            // Only print_Sales is run here; print_Salesdetails is only stored in Global_2.
            PreparedStatement pst = con.connection.prepareStatement(Global_2.print_Sales);
            pst.setString(1, String.valueOf(Global_2.FIN_ID));
            ResultSet rs1 = pst.executeQuery();
            while (rs1.next()) {
                Message = Message + Voucher + " No: " + rs1.getString("V_No") + " \n";
                Message = Message + rs1.getString("V_Date") + " \n";
                Message = Message + "Rs: " + rs1.getString("V_Amt") + " \n";
                // Example: lines of 1000 and 180 with a previous balance of 5000 give "Current
                // Balance: 3820.00".
                Amt = Amt + Float.valueOf(rs1.getString("V_Amt").toString());

            }
            Message = Message + "Prev Balance: " + Global_2.Prev_Balance + " \n";
            float Balance = Float.valueOf(Global_2.Prev_Balance) - Amt;
            Message = Message + "Current Balance: " + df.format(Balance) + " \n";

            // Without a mobile number nothing is sent. After a send Global_2.Prev_Balance becomes
            // "0", and the reset that follows a save sets it to "0.00" again.
            if (Mobile == null || Mobile.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Mobile No nill, Can't Send SMS...", "Send SMS", JOptionPane.ERROR_MESSAGE);
            } else {
                InfineLib_2.send_sms_Transactional(Mobile, Message, Global_2.sms_authkey, Global_2.sms_SenderId);
                Global_2.Prev_Balance = "0";
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tab_Receipt = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_Receipt = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        date_Voucher = new org.jdesktop.swingx.JXDatePicker();
        txtVoucherId = new javax.swing.JTextField();
        txt_VoucherNo = new javax.swing.JTextField();
        jPanel12 = new javax.swing.JPanel();
        jLabel17 = new javax.swing.JLabel();
        lbl_Total = new javax.swing.JLabel();
        lbl_PrvBalance = new javax.swing.JLabel();
        lbl_CurrentBalance = new javax.swing.JLabel();
        lbl_CustomerName = new javax.swing.JLabel();
        txt_CustomerName = new javax.swing.JTextField();
        txt_CustomerId = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        dtp_v_Rpt_To = new org.jdesktop.swingx.JXDatePicker();
        jLabel19 = new javax.swing.JLabel();
        dtp_v_Rpt_From = new org.jdesktop.swingx.JXDatePicker();
        jLabel20 = new javax.swing.JLabel();
        txt_AcHead = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txt_Name = new javax.swing.JTextField();
        jScrollPane3 = new javax.swing.JScrollPane();
        tbl_Receipt_Reports = new javax.swing.JTable();
        jPanel8 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        lblTotalVoucher = new javax.swing.JLabel();
        PanelAcHead2 = new javax.swing.JPanel();
        btnSave = new javax.swing.JButton();
        btnEdit = new javax.swing.JButton();
        btnReset = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btnExport_ = new javax.swing.JButton();

        // Starts with a single blank row, which is the first entry row; the nine headers match the
        // *_Field constants.
        tbl_Receipt.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Slno", "AcHeadID", "GroupUnderId", "Account Head", "GST %", "Amount", "GST Rs", "Total", "Narration"
            }
        ) {
            // Only Account Head, Amount and Narration accept typing; code fills the other cells.
            boolean[] canEdit = new boolean [] {
                false, false, false, true, false, true, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Enter handling is in tbl_ReceiptKeyReleased; the key-pressed handler does nothing.
        tbl_Receipt.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbl_ReceiptKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tbl_ReceiptKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Receipt);

        jLabel1.setText("Voucher No");

        date_Voucher.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                date_VoucherKeyReleased(evt);
            }
        });

        // Enter in the voucher number field searches vouchers; the field is editable only in edit
        // mode.
        txt_VoucherNo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_VoucherNoKeyPressed(evt);
            }
        });

        jLabel17.setText("Total :");

        lbl_Total.setText("0.00");

        lbl_PrvBalance.setText("Prev. Balance");

        lbl_CurrentBalance.setText("Current_Balance : 0.00");

        javax.swing.GroupLayout jPanel12Layout = new javax.swing.GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_PrvBalance, javax.swing.GroupLayout.PREFERRED_SIZE, 194, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(lbl_Total, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(52, 52, 52)
                .addComponent(lbl_CurrentBalance, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(32, 32, 32))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel12Layout.createSequentialGroup()
                .addContainerGap(24, Short.MAX_VALUE)
                .addGroup(jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(lbl_Total)
                    .addComponent(lbl_PrvBalance)
                    .addComponent(lbl_CurrentBalance))
                .addGap(19, 19, 19))
        );

        lbl_CustomerName.setText("Customer Name");

        // Enter in the customer field opens the customer search.
        txt_CustomerName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_CustomerNameKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_VoucherNo, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtVoucherId, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(41, 41, 41)
                        .addComponent(lbl_CustomerName, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_CustomerName, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txt_CustomerId, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(date_Voucher, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jPanel12, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txt_VoucherNo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVoucherId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(date_Voucher, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_CustomerName)
                    .addComponent(txt_CustomerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_CustomerId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel12, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The caption is Title, which the Save, Edit, Delete and Print handlers compare with the
        // selected tab's caption.
        tab_Receipt.addTab(Title, jPanel1);

        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel19.setText("To");

        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel20.setText("From");

        // Each key released in either filter field reruns the report.
        txt_AcHead.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_AcHeadKeyReleased(evt);
            }
        });

        jLabel2.setText("A/c Head");

        jLabel3.setText("Name");

        txt_Name.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_NameKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_Name, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_AcHead, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(53, 53, 53)
                .addComponent(jLabel20)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_v_Rpt_From, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel19)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dtp_v_Rpt_To, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dtp_v_Rpt_To, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19)
                    .addComponent(dtp_v_Rpt_From, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20)
                    .addComponent(txt_AcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(txt_Name, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder model; SetTable_Receipt_Reports replaces both its data and its columns.
        tbl_Receipt_Reports.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane3.setViewportView(tbl_Receipt_Reports);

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
                .addContainerGap(231, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel7)
                    .addComponent(lblTotalVoucher, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE))
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel8, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane3))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The Reports caption, which btnPrintActionPerformed and btnExport_ActionPerformed match
        // literally, spaces included.
        tab_Receipt.addTab("   Reports   ", jPanel2);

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
        // Delete and Print start disabled; the Edit button enables them.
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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tab_Receipt))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tab_Receipt)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnSaveMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnSaveMouseClicked
        btnSaveActionPerformed(null);
    }//GEN-LAST:event_btnSaveMouseClicked

    /**
     * Acts only while the entry tab is showing. It requires a head on the first row and, on every
     * line except the blank last one, an amount that InfineLib_2.FloatCheck_String accepts. It
     * then chooses by mode: Edit enabled with no loaded voucher Id inserts a new voucher, Edit
     * disabled with a loaded Id updates it, and any other combination does nothing. Each path asks
     * for confirmation first.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {
            if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals(Title)) {
                if (tbl_Receipt.getValueAt(0, Id_Field) == null) {
                    JOptionPane.showMessageDialog(this, "Please choose A/c Head....");
                    tbl_Receipt.editCellAt(0, Name_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(0, Name_Field, toggle, extend);
                    return;
                }
                // Check Amount row wise
                for (int i = 0; i < tbl_Receipt.getRowCount() - 1; i++) {
                    // A null amount cell throws on toString and reaches the outer dialog instead
                    // of this message.
                    if (!InfineLib_2.FloatCheck_String(tbl_Receipt.getValueAt(i, Amount_Field).toString())) {
                        JOptionPane.showMessageDialog(this, "Please check Amount fields...!", "Error", JOptionPane.ERROR_MESSAGE);
                        tbl_Receipt.editCellAt(i, Amount_Field);
                        tbl_Receipt.transferFocus();
                        tbl_Receipt.changeSelection(i, Amount_Field, toggle, extend);
                        return;
                    }
                }

                if (btnEdit.isEnabled() && txtVoucherId.getText().isEmpty()) //Save
                {
                    int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (Save_response == JOptionPane.YES_OPTION) {
                        tbl_Receipt.editCellAt(0, SlNo_Field);
                        tbl_Receipt.transferFocus();
                        tbl_Receipt.changeSelection(0, SlNo_Field, toggle, extend);
                        // Column list for the multi-row insert; save_ReceiptTable appends the
                        // VALUES groups in this column order.
                        sql = "INSERT INTO  " + VoucherTable + " (V_No,CustomerId,V_SlNo,AcHeadId, GroupUnder,AcHead,GSTPer,V_Amt,V_CrDr,V_Narration,V_Date,EditFlag,EditUserId,UserId,companyid,FinYearID,PrevBalance) VALUES";
                        save_ReceiptTable(sql);

                        sql = "";
                        System.out.println("12345d");
                    }
                } else if (!btnEdit.isEnabled() && !txtVoucherId.getText().isEmpty()) // Update
                {
                    int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (Update_response == JOptionPane.YES_OPTION) {
                        V_Id = txtVoucherId.getText();
                        V_No = txt_VoucherNo.getText();
                        System.out.println("V_Id" + V_Id + "," + "V_No" + V_No);
                        update_VoucherTable(V_Id, V_No);
                    }
                }
                System.out.println("A/c Head");
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Switches to edit mode: Save shows the update icon, Delete and Print are enabled, and the
     * voucher number becomes editable so Enter there can load an existing voucher. Nothing is
     * loaded until that search runs.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            btnPrint.setEnabled(true);
            txt_VoucherNo.setEditable(true);
            if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals(Title)) {
                txt_VoucherNo.requestFocus();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Mouse clicks also run the reset; exceptions here are ignored.
     */
    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {

        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Returns the panel to new-entry mode with today's dates. The table reset, Reset_Voucher, the
     * next number and the new-entry buttons run in that order. The report then reloads for today,
     * the balances go back to 0.00, and the header renderers are applied again to the rebuilt
     * columns.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            txt_VoucherNo.setEditable(false);
            DefaultTableModel model = (DefaultTableModel) tbl_Receipt.getModel();
            model.setRowCount(0);
            model.setRowCount(1);
            model.fireTableStructureChanged();
            table_Voucher_ColumnWidth();

            Reset_Voucher();
            voucher_VNo();
            Reset_Btn();
            dtp_v_Rpt_From.setDate(new Date());
            dtp_v_Rpt_To.setDate(new Date());
            SetTable_Receipt_Reports();
            InfineLib_2.tbl_Align_Column_Right(tbl_Receipt, Amount_Field);
            lbl_PrvBalance.setText("Prev. Balance : 0.00");
            lbl_CurrentBalance.setText("Current Balance : 0.00");
            lbl_Total.setText("0.00");
            Global_2.Prev_Balance = "0.00";
            Global_2.Current_Balance = "0.00";
            InfineLib_2.setNewTableHead(tbl_Receipt);
            InfineLib_2.HeaderRenderer_Align(tbl_Receipt);
            InfineLib_2.setNewTableHead(tbl_Receipt_Reports);
            InfineLib_2.HeaderRenderer_Align(tbl_Receipt_Reports);
            tbl_Receipt.setRowHeight(25);
            tbl_Receipt.setFont(new java.awt.Font("Arial", 0, 15));
            tbl_Receipt_Reports.setRowHeight(25);
            tbl_Receipt_Reports.setFont(new java.awt.Font("Arial", 0, 15));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * Deletes the loaded voucher, in edit mode only and after confirmation: every stored line with
     * this voucher number in the current company and financial year is removed, then the form
     * resets. The key is the number in txt_VoucherNo, not the hidden Id.
     */
    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        try {

            if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals(Title)) {

                V_Id = txtVoucherId.getText();
                V_No = txt_VoucherNo.getText();

                if (!btnEdit.isEnabled() && !txtVoucherId.getText().isEmpty()) //Delete
                {
                    int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    if (Delete_response == JOptionPane.YES_OPTION) {
                        sql = "DELETE FROM " + VoucherTable + " where V_No=? " + " and companyid=? and FinYearID=? ";
                        System.out.println(sql);
                        PreparedStatement pst = con.connection.prepareStatement(sql);
                        pst.setString(1, V_No);
                        pst.setString(2, String.valueOf(Global_2.COM_ID));
                        pst.setString(3, String.valueOf(Global_2.FIN_ID));
                        pst.executeUpdate();
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                        btnResetActionPerformed(null);
                    }
                }
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnDeleteActionPerformed

    /**
     * On the entry tab, prints the voucher whose number is in the field. On the Reports tab it
     * copies every cell of the report table, summary row included, as strings into Global_2.arr,
     * with Global_2.rowSize rows. A null cell throws and the copy stops.
     */
    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        try {
            if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals(Title)) {
                Global_2.BILL_NO = txt_VoucherNo.getText();
                print_Bill();
            } else if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals("   Reports   ")) {
                Global_2.rowSize = tbl_Receipt_Reports.getRowCount();
                int columnSize = tbl_Receipt_Reports.getColumnCount();
                System.out.println("Row" + Global_2.rowSize + "co=" + columnSize);
                Global_2.arr = new String[Global_2.rowSize][columnSize];
                System.out.println("arr");
                for (int i = 0; i < Global_2.rowSize; i++) {
                    System.out.println("Global.rowSize-");
                    for (int j = 0; j < columnSize; j++) {
                        String v = tbl_Receipt_Reports.getValueAt(i, j).toString();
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
     * Exports the report table to an .xls file named after the voucher, such as
     * Receipt_Reports.xls, resolved against the working directory, then opens it. It does nothing
     * on the entry tab.
     */
    private void btnExport_ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExport_ActionPerformed
        try {
            if (tab_Receipt.getTitleAt(tab_Receipt.getSelectedIndex()).equals("   Reports   ")) {
                Excel_Export exp = new Excel_Export();
                File file = new File(VoucherName + "_Reports.xls");
                System.out.println(file);
                exp.exportTable(tbl_Receipt_Reports, file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }//GEN-LAST:event_btnExport_ActionPerformed

    private void tbl_ReceiptKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiptKeyPressed

    }//GEN-LAST:event_tbl_ReceiptKeyPressed

    /**
     * Enter moves along a row. In Account Head it runs the head search and moves to Amount. In GST
     * % or Amount it recalculates and moves to Narration. In Narration it moves to the next row's
     * Account Head.
     */
    private void tbl_ReceiptKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiptKeyReleased
        try {
            int row = tbl_Receipt.getSelectedRow();
            int col = tbl_Receipt.getSelectedColumn();
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                if (col == Name_Field) {
                    Set_VoucherTable();
                    tbl_Receipt.editCellAt(row, Amount_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(row, Amount_Field, toggle, extend);
                } else if (col == GSTPer_Field) {
                    calc_Voucher();
                    tbl_Receipt.editCellAt(row, Narration_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(row, Narration_Field, toggle, extend);

                } else if (col == Amount_Field) {
                    calc_Voucher();
                    tbl_Receipt.editCellAt(row, Narration_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(row, Narration_Field, toggle, extend);

                } else if (col == Narration_Field) {
                    tbl_Receipt.editCellAt(row + 1, Name_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(row + 1, Name_Field, toggle, extend);

                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_tbl_ReceiptKeyReleased

    private void date_VoucherKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_date_VoucherKeyReleased
    }//GEN-LAST:event_date_VoucherKeyReleased

    /**
     * On Enter, lists the company's vouchers for the year whose number contains the typed text, so
     * "12" also matches 112 and 120. The chosen one is loaded through search_VoucherNo, which
     * reads the query from the sql field set here.
     */
    private void txt_VoucherNoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_VoucherNoKeyPressed
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                str.append(txt_VoucherNo.getText());
                sql = "select VNo,VNo,V_Date,CustomerName,GroupName,Dr as Amount,Voucher from " + ReportView + " WHERE VNo LIKE '%" + escapeLiteral(str.toString()) + "%' AND companyid= '" + Global_2.COM_ID + "' and FinYearID= '" + Global_2.FIN_ID + "'";
                System.out.println(sql);
                search_VoucherNo(sql, null, str);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_VoucherNoKeyPressed

    /**
     * On Enter, searches Registration by name or mobile containing the typed text. It then fills
     * the hidden RegId, the name and the SMS mobile, loads the customer's ledger balance and moves
     * to the first row's Account Head. The mobile is trimmed, so a null mobile throws and the
     * balance is not loaded.
     */
    private void txt_CustomerNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CustomerNameKeyPressed
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                str.append(txt_CustomerName.getText());
                String likeText = escapeLiteral(str.toString());
                sql = "SELECT RegId, Name,RegNo,DateofAdmission,Mobile,AadharNo FROM Registration where Name LIKE  '%" + likeText + "%' or Mobile LIKE '%" + likeText + "%' order by RegId asc";
                System.out.println(sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Customer Name ");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 150);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    sql = "SELECT RegId, Name,RegNo,DateofAdmission,Mobile,AadharNo FROM Registration where RegId = '" + sdf.IdValue1 + "' ";
                    System.out.println(sql);
                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_CustomerId.setText(rs.getString("RegId"));
                        txt_CustomerName.setText(rs.getString("Name"));
                        Mobile = rs.getString("Mobile").trim();

                    }
                    Customer_PrevBalance(txt_CustomerId.getText());
                    tbl_Receipt.editCellAt(0, Name_Field);
                    tbl_Receipt.transferFocus();
                    tbl_Receipt.changeSelection(0, Name_Field, false, false);

                }
                sdf.IdValue1 = "0";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_CustomerNameKeyPressed

    /**
     * Reruns the report on every key released, so the list filters as the user types.
     */
    private void txt_AcHeadKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_AcHeadKeyReleased
        try {
            SetTable_Receipt_Reports();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_AcHeadKeyReleased

    private void txt_NameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_NameKeyReleased
        try {
            SetTable_Receipt_Reports();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_NameKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {

                // Shows the panel alone in a frame as the Receipt screen, using whatever
                // connection settings Global_2 holds.
                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                javax.swing.JFrame f = new javax.swing.JFrame();
                vReceipt_Pnl p = new vReceipt_Pnl();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead2;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnExport_;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btnSave;
    private org.jdesktop.swingx.JXDatePicker date_Voucher;
    private org.jdesktop.swingx.JXDatePicker dtp_v_Rpt_From;
    private org.jdesktop.swingx.JXDatePicker dtp_v_Rpt_To;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel lblTotalVoucher;
    private javax.swing.JLabel lbl_CurrentBalance;
    private javax.swing.JLabel lbl_CustomerName;
    private javax.swing.JLabel lbl_PrvBalance;
    private javax.swing.JLabel lbl_Total;
    private javax.swing.JTabbedPane tab_Receipt;
    private javax.swing.JTable tbl_Receipt;
    private javax.swing.JTable tbl_Receipt_Reports;
    /**
     * Holds the Id of a voucher loaded by search; empty means a new voucher.
     */
    private javax.swing.JTextField txtVoucherId;
    private javax.swing.JTextField txt_AcHead;
    /**
     * Holds the chosen customer's RegId, which save and update write as CustomerId.
     */
    private javax.swing.JTextField txt_CustomerId;
    private javax.swing.JTextField txt_CustomerName;
    private javax.swing.JTextField txt_Name;
    private javax.swing.JTextField txt_VoucherNo;
    // End of variables declaration//GEN-END:variables
}
