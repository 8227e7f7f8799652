/*
 * Shows the saved vouchers of one chosen type between two dates for the logged-in company and
 * year, followed by their total. The constructor builds the filter bar, the table and the total
 * line, and then clicks Reset, which sets both dates to today and runs the first query. Any change
 * of type or of either date reruns SetTable_Reports. That method empties the model and refills it
 * from VW_Combined_Ledger, ending with a Total- row that repeats the label's figure.
 */
package Accounts;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The saved vouchers of one type (receipt, payment, journal, deposit or withdrawal) between two
 * dates, from VW_Combined_Ledger, with their total.
 */
public class Voucher_Reports_Pnl extends JPanel {

    DbConn con;
    /**
     * Two fixed decimals and no grouping, so 1234.5 shows as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    Color light_blue = Global_2.light_blue;
    String sql;

    /**
     * The chosen text goes into the query unchanged and is compared directly with the view's
     * VType.
     */
    private JComboBox<String> cmb_VType = new JComboBox<>(new String[]{"Receipt", "Payment", "Journal", "Deposit", "Withdrawal"});
    private JXDatePicker dtp_v_Rpt_From = new JXDatePicker();
    private JXDatePicker dtp_v_Rpt_To = new JXDatePicker();
    private JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
    private JLabel lblTotalVoucher = new JLabel("0.00");
    /**
     * Seven columns, of which column 6, Amount, is right-aligned further down.
     */
    private DefaultTableModel model = new DefaultTableModel(new Object[]{"Slno", "VNo", "Date", "Name", "A/c Head", "Narration", "Amount"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private JTable tbl_Voucher_Reports = new JTable(model);

    public Voucher_Reports_Pnl() {
        // Must run before new DbConn(), which reads these fields to connect.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        JPanel jPanel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel7.setBackground(light_blue);
        jPanel7.add(new JLabel("Voucher"));
        jPanel7.add(cmb_VType);
        jPanel7.add(new JLabel("From"));
        jPanel7.add(dtp_v_Rpt_From);
        jPanel7.add(new JLabel("To"));
        jPanel7.add(dtp_v_Rpt_To);
        jPanel7.add(btnReset);
        JPanel jPanel8 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanel8.setBackground(light_blue);
        jPanel8.add(new JLabel("Total Amount"));
        jPanel8.add(lblTotalVoucher);
        JScrollPane jScrollPane3 = new JScrollPane(tbl_Voucher_Reports);
        jScrollPane3.getViewport().setBackground(light_blue);
        setLayout(new BorderLayout());
        add(jPanel7, BorderLayout.NORTH);
        add(jScrollPane3, BorderLayout.CENTER);
        add(jPanel8, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(1000, 500));

        btnReset.setToolTipText("Reset");
        btnReset.setContentAreaFilled(false);
        dtp_v_Rpt_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        InfineLib_2.setNewTableHead(tbl_Voucher_Reports);
        InfineLib_2.HeaderRenderer_Align(tbl_Voucher_Reports);
        InfineLib_2.tbl_Align_Column_Right(tbl_Voucher_Reports, 6);
        // Keeps the serial and voucher number columns narrow.
        tbl_Voucher_Reports.getColumnModel().getColumn(0).setMaxWidth(50);
        tbl_Voucher_Reports.getColumnModel().getColumn(1).setMaxWidth(50);

        ActionListener reports = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SetTable_Reports();
            }
        };
        // One listener serves the type combo and both pickers, so a change to any of them reruns
        // the query with the current values of all three.
        cmb_VType.addActionListener(reports);
        dtp_v_Rpt_From.addActionListener(reports);
        dtp_v_Rpt_To.addActionListener(reports);
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dtp_v_Rpt_From.setDate(new Date());
                dtp_v_Rpt_To.setDate(new Date());
                SetTable_Reports();
            }
        });
        // Runs the reset once, so the panel opens with today's vouchers already loaded.
        btnReset.doClick();
    }

    private void SetTable_Reports() {
        try {
            // Dates are bound as year-month-day text for the between test. A null date in either
            // picker makes format throw, and that error is shown as the message.
            SimpleDateFormat sql_dF = new SimpleDateFormat("yyyy-MM-dd");
            // CONVERT style 105 turns V_Date into dd-mm-yyyy text for the Date column. Each row's
            // amount is its dr plus its cr, and rows are ordered by date and then number.
            sql = "select VNo,CONVERT(varchar(10), CONVERT(datetime, V_Date, 120), 105) as 'Date',CustomerName,GroupName,Narration,dr+cr as Amount from VW_Combined_Ledger"
                    + " where VType=? and V_Date between ? and ? and companyid=? and FinYearID=? order by V_Date,VNo";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setString(1, cmb_VType.getSelectedItem().toString());
            pst.setString(2, sql_dF.format(dtp_v_Rpt_From.getDate()));
            pst.setString(3, sql_dF.format(dtp_v_Rpt_To.getDate()));
            pst.setInt(4, Global_2.COM_ID);
            pst.setInt(5, Global_2.FIN_ID);
            ResultSet rs = pst.executeQuery();
            // The model is cleared only after the query has run, so a failed query leaves the
            // previous rows in place.
            model.setRowCount(0);
            double totalAmt = 0;
            int rowCount = 1;
            while (rs.next()) {
                // The total is summed from the raw doubles and formatted once, rather than added
                // up from the formatted cells.
                totalAmt += rs.getDouble("Amount");
                model.addRow(new Object[]{rowCount++, rs.getString("VNo"), rs.getString(2), rs.getString("CustomerName"),
                    rs.getString("GroupName"), rs.getString("Narration"), df.format(rs.getDouble("Amount"))});
            }
            // The trailing row puts dashes in the other columns. With no vouchers, the table holds
            // only this row, showing 0.00.
            model.addRow(new Object[]{"-", "-", "-", "-", "-", "Total-", df.format(totalAmt)});
            lblTotalVoucher.setText(df.format(totalAmt));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
}
