/*
 * Shows the ledger of one resident or one account head between two dates, for the current company
 * and financial year. Pressing Enter in the Name or A/c Head field opens a pick list. A pick
 * stores that id, clears the other selection and its field, and loads the ledger. Changing either
 * date reloads the ledger for the same selection. Reset clears both ids, both fields and the
 * table, so later date changes leave the table empty until a new pick.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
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
 * Ledger of one resident or one account head between two dates, from VW_Combined_Ledger: every
 * voucher line with its debit, credit and the running balance (debit less credit), then totals.
 */
public class Ledger extends JPanel {

    DbConn con;
    DecimalFormat df = new DecimalFormat("########0.00");
    Color light_blue = Global_2.light_blue;
    /**
     * CustomerId and AcHeadId decide whose ledger is loaded. Each search clears the other one, and
     * empty means nothing is selected.
     */
    String sql, CustomerId = "", AcHeadId = "";

    private JTextField txt_Name = new JTextField(15);
    private JTextField txt_AcHead = new JTextField(15);
    private JXDatePicker dtp_v_Rpt_From = new JXDatePicker();
    private JXDatePicker dtp_v_Rpt_To = new JXDatePicker();
    private JButton btnReset = new JButton(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
    /**
     * Columns 5 to 7 (Debit, Credit, Balance) are right-aligned below. Cells are read-only.
     */
    private DefaultTableModel model = new DefaultTableModel(new Object[]{"Slno", "Date", "Voucher", "VNo", "Narration", "Debit", "Credit", "Balance"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private JTable tbl_Ledger = new JTable(model);

    public Ledger() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        JPanel jPanel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel7.setBackground(light_blue);
        jPanel7.add(new JLabel("Name"));
        jPanel7.add(txt_Name);
        jPanel7.add(new JLabel("A/c Head"));
        jPanel7.add(txt_AcHead);
        jPanel7.add(new JLabel("From"));
        jPanel7.add(dtp_v_Rpt_From);
        jPanel7.add(new JLabel("To"));
        jPanel7.add(dtp_v_Rpt_To);
        jPanel7.add(btnReset);
        JScrollPane jScrollPane3 = new JScrollPane(tbl_Ledger);
        jScrollPane3.getViewport().setBackground(light_blue);
        setLayout(new BorderLayout());
        add(jPanel7, BorderLayout.NORTH);
        add(jScrollPane3, BorderLayout.CENTER);

        txt_Name.setBorder(new RoundedCornerBorder());
        txt_AcHead.setBorder(new RoundedCornerBorder());
        btnReset.setToolTipText("Reset");
        btnReset.setContentAreaFilled(false);
        dtp_v_Rpt_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        dtp_v_Rpt_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        InfineLib_2.setNewTableHead(tbl_Ledger);
        InfineLib_2.HeaderRenderer_Align(tbl_Ledger);
        for (int i = 5; i <= 7; i++) {
            InfineLib_2.tbl_Align_Column_Right(tbl_Ledger, i);
        }
        tbl_Ledger.getColumnModel().getColumn(0).setMaxWidth(50);

        txt_Name.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    search_Name();
                }
            }
        });
        txt_AcHead.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    search_AcHead();
                }
            }
        });
        // One listener serves both pickers, so changing either date reloads the ledger.
        ActionListener reports = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SetTable_Ledger();
            }
        };
        dtp_v_Rpt_From.addActionListener(reports);
        dtp_v_Rpt_To.addActionListener(reports);
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                btnResetActionPerformed();
            }
        });
        // Starts with today for both dates, no selection and an empty table.
        btnResetActionPerformed();
    }

    private void btnResetActionPerformed() {
        CustomerId = "";
        AcHeadId = "";
        txt_Name.setText("");
        txt_AcHead.setText("");
        dtp_v_Rpt_From.setDate(new Date());
        dtp_v_Rpt_To.setDate(new Date());
        model.setRowCount(0);
    }

    /**
     * Doubles single quotes so typed text stays inside the quoted LIKE pattern; for example,
     * O'Neil becomes O''Neil. Null becomes an empty string.
     */
    private static String escapeLiteral(String text) {
        return text == null ? "" : text.replace("'", "''");
    }

    private void search_Name() {
        String likeText = escapeLiteral(txt_Name.getText());
        // Matches residents whose name or mobile contains the typed text, across all companies,
        // listed in RegId order.
        String id = pick("SELECT RegId, Name,RegNo,Mobile FROM Registration where Name LIKE '%" + likeText + "%' or Mobile LIKE '%" + likeText + "%' order by RegId asc", txt_Name);
        if (id != null) {
            CustomerId = id;
            AcHeadId = "";
            txt_AcHead.setText("");
            SetTable_Ledger();
        }
    }

    private void search_AcHead() {
        // The pick list shows each head's id and its name under the heading A/c Head, limited to
        // the current company.
        String id = pick("select GroupId,GroupName as 'A/c Head' from accounthead WHERE GroupId > 35 and GroupName LIKE '%" + escapeLiteral(txt_AcHead.getText()) + "%' and CompanyID = '" + Global_2.COM_ID + "'", txt_AcHead);
        if (id != null) {
            AcHeadId = id;
            CustomerId = "";
            txt_Name.setText("");
            SetTable_Ledger();
        }
    }

    /**
     * Shows the pick list of the query; the picked row's name goes into the field and its id is
     * returned (null when nothing is picked).
     */
    private String pick(String Q, JTextField field) {
        SearchDlgForm sdf = new SearchDlgForm(null, true);
        sdf.setTable(field.getText(), Q);
        sdf.table_ColumnWidth();
        sdf.setTitle("Search Window");
        sdf.setLocation(100, 250);
        sdf.setSize(600, 150);
        sdf.setVisible(true);
        // An IdValue1 of 0 means nothing was picked. The field then keeps the typed text, and the
        // current selection and table stay as they were.
        if (Integer.parseInt(sdf.IdValue1) == 0) {
            return null;
        }
        field.setText(sdf.IdValue2);
        return sdf.IdValue1;
    }

    private void SetTable_Ledger() {
        try {
            // The table is emptied before the selection check, so having no selection always
            // leaves it empty.
            model.setRowCount(0);
            if (CustomerId.isEmpty() && AcHeadId.isEmpty()) {
                return;
            }
            SimpleDateFormat sql_dF = new SimpleDateFormat("yyyy-MM-dd");
            // The WHERE column is one of two fixed names, chosen by which id is set; CustomerId
            // wins if both are set. V_Date is read as a yyyy-mm-dd datetime and shown as
            // dd-mm-yyyy. The bounds are bound as yyyy-MM-dd text, and BETWEEN includes both end
            // dates.
            sql = "select CONVERT(varchar(10), CONVERT(datetime, V_Date, 120), 105) as 'Date',VType,VNo,Narration,dr,cr from VW_Combined_Ledger"
                    + " where " + (CustomerId.isEmpty() ? "AcHeadId" : "CustomerId") + "=? and V_Date between ? and ? and companyid=? and FinYearID=? order by V_Date,VNo";
            PreparedStatement pst = con.connection.prepareStatement(sql);
            pst.setString(1, CustomerId.isEmpty() ? AcHeadId : CustomerId);
            pst.setString(2, sql_dF.format(dtp_v_Rpt_From.getDate()));
            pst.setString(3, sql_dF.format(dtp_v_Rpt_To.getDate()));
            pst.setInt(4, Global_2.COM_ID);
            pst.setInt(5, Global_2.FIN_ID);
            ResultSet rs = pst.executeQuery();
            // The totals accumulate in row order, and each line's Balance is the debit minus
            // credit so far. For example, a line with dr 100 and cr 0 shows 100.00, and a
            // following line with dr 0 and cr 30 shows 70.00.
            double Dr = 0, Cr = 0;
            int rowCount = 1;
            while (rs.next()) {
                Dr += rs.getDouble("dr");
                Cr += rs.getDouble("cr");
                model.addRow(new Object[]{rowCount++, rs.getString(1), rs.getString("VType"), rs.getString("VNo"), rs.getString("Narration"),
                    df.format(rs.getDouble("dr")), df.format(rs.getDouble("cr")), df.format(Dr - Cr)});
            }
            // The totals row repeats the summed debit and credit and their difference, which
            // equals the last line's balance. With no matching lines it shows 0.00 in all three
            // columns.
            model.addRow(new Object[]{"-", "-", "-", "-", "Total-", df.format(Dr), df.format(Cr), df.format(Dr - Cr)});
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
}
