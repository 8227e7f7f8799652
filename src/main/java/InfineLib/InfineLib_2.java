/*
 * Holds the connection fields that DbConn reads at construction, along with static helpers for
 * tables, drawing, SMS and registration. Callers set localhost, DatabaseName, DUName and DPwd
 * before creating a DbConn. The table helpers style a header, align columns and load a ResultSet
 * into a DefaultTableModel. The drawing helpers centre or wrap text on a Graphics.
 * send_sms_Transactional sends a GET query to the gateway, and validate_RegNo_CReg compares the
 * stored registration code with SourceRegCode.
 */
package InfineLib;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Shared connection settings and the helpers the screens and print forms call.
 */
public class InfineLib_2 {

    /**
     * DbConn reads these four fields when it is constructed, and the screens overwrite them from
     * Global_2 beforehand.
     */
    public static String localhost = "localhost";
    public static String DatabaseName = "InFine_Hostel";
    public static String DUName = "";
    public static String DPwd = "";
    public static Color light_blue = new Color(204, 229, 255);
    public static String sql = "";
    /**
     * validate_RegNo_CReg compares against this. While it is null or empty, that check always
     * returns false.
     */
    public static String SourceRegCode = "";
    public static String FilePath = "";
    public static FileOutputStream targetFile;
    /** Address of the SMS gateway's transactional send. */
    public static String SmsGatewayUrl = System.getProperty("sms.gateway.url", "http://localhost:8025/api/sendhttp.php");

    /**
     * Alternates a label's foreground between two colours on every timer tick.
     */
    public static class LbBlink implements ActionListener {

        private final JLabel label;
        private final Color first;
        private final Color second;

        public LbBlink(JLabel label, Color first, Color second) {
            this.label = label;
            this.first = first;
            this.second = second;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Compares against the label's current foreground, so a label that starts in neither
            // colour turns first on the first tick and then alternates.
            label.setForeground(first.equals(label.getForeground()) ? second : first);
        }
    }

    /**
     * True, after a message, when the pane already holds more than 7 tabs.
     */
    public static boolean TabCount_GreaterThan_7(JTabbedPane tabbedPane) {
        // With exactly 7 tabs this returns false, so an eighth tab may still be opened. At 8 or
        // more it warns and returns true.
        if (tabbedPane.getTabCount() > 7) {
            JOptionPane.showMessageDialog(null, "Too many tabs are open. Close a tab first.");
            return true;
        }
        return false;
    }

    public static void setNewTableHead(JTable table) {
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 13));
        header.setBackground(light_blue);
        header.setForeground(Color.BLACK);
        // Sets the row height to 22 as well, so a caller wanting another height, as AcSetting_Pnl
        // does with 25, must set it after this call.
        table.setRowHeight(22);
    }

    public static void HeaderRenderer_Align(JTable table) {
        TableCellRenderer renderer = table.getTableHeader().getDefaultRenderer();
        // Only a header renderer that is a JLabel can be centred here. Any other renderer is left
        // as it is.
        if (renderer instanceof JLabel) {
            ((JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
        }
    }

    /**
     * Puts the result set's columns and rows, each cell as text, into the table's DefaultTableModel.
     */
    public static void fillTable(JTable table, ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Vector<String> columnNames = new Vector<>();
        for (int c = 1; c <= md.getColumnCount(); c++) {
            // Uses column labels rather than names, so SQL aliases such as GroupUnder or Amount
            // become the headers.
            columnNames.add(md.getColumnLabel(c));
        }
        // The table's model must be a DefaultTableModel, or the cast at the end throws after the
        // rows have been read.
        Vector<Vector<Object>> data = new Vector<>();
        while (rs.next()) {
            Vector<Object> row = new Vector<>();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                // Every value is read with getString, so numbers arrive as their database text and
                // null stays null.
                row.add(rs.getString(c));
            }
            data.add(row);
        }
        ((DefaultTableModel) table.getModel()).setDataVector(data, columnNames);
    }

    public static void tbl_Align_Column_Right(JTable table, int column) {
        align(table, column, SwingConstants.RIGHT);
    }

    public static void tbl_Align_Column_Center(JTable table, int column) {
        align(table, column, SwingConstants.CENTER);
    }

    private static void align(JTable table, int column, int alignment) {
        // Each call replaces the column's renderer with a new one, which is lost whenever the
        // table rebuilds its columns.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(alignment);
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    public static boolean FloatCheck_String(String text) {
        try {
            // Accepts any trimmed text that Float.parseFloat takes, such as " 12.5 " or "1e3".
            // Null and empty text both give false through the caught exception.
            Float.parseFloat(text.trim());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Draws the text centred in the w x h box at the origin.
     */
    public static void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // Centres the string's advance width: text 40 wide in a box 100 wide starts at x = 30.
        int x = (w - fm.stringWidth(s)) / 2;
        // y is the baseline, found as the ascent plus half the leftover height. With ascent 12 and
        // descent 4 in a box 30 high, y = 12 + (30 - 16) / 2 = 19.
        int y = fm.getAscent() + (h - (fm.getAscent() + fm.getDescent())) / 2;
        g.drawString(s, x, y);
    }

    /**
     * Draws the text from x,y word by word, starting a new line where a word would pass width.
     */
    public static void drawString(Graphics g, String s, int x, int y, int width) {
        FontMetrics fm = g.getFontMetrics();
        StringBuilder line = new StringBuilder();
        for (String word : s.split(" ")) {
            String next = line.length() == 0 ? word : line + " " + word;
            // A word moves to a new line only when the current line already has text. A single
            // word wider than width is therefore drawn alone and runs past the edge.
            if (fm.stringWidth(next) > width && line.length() > 0) {
                g.drawString(line.toString(), x, y);
                // Each new line starts one font height lower, at the same x.
                y += fm.getHeight();
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(next);
            }
        }
        // The last line is drawn after the loop, so empty text draws an empty string at x,y.
        g.drawString(line.toString(), x, y);
    }

    /**
     * Sends a transactional SMS through the gateway at SmsGatewayUrl.
     */
    public static void send_sms_Transactional(String mobile, String message, String authKey, String senderId) {
        try {
            // Each value is URL-encoded as UTF-8, with null becoming empty, and route is fixed at
            // 4.
            String query = "authkey=" + enc(authKey) + "&mobiles=" + enc(mobile) + "&message=" + enc(message)
                    + "&sender=" + enc(senderId) + "&route=4";
            HttpURLConnection http = (HttpURLConnection) new URL(SmsGatewayUrl + "?" + query).openConnection();
            try (InputStream in = http.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The status code and the reply are only printed. An error status makes
                // getInputStream throw, which ends in the message instead.
                System.out.println("SMS gateway: " + http.getResponseCode() + " " + answer);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "SMS not sent: " + ex.getMessage());
        }
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    /**
     * True only when the company's registration code in Company_Reg is this machine's code.
     */
    public static boolean validate_RegNo_CReg(String companyId) {
        // Starts empty, so a missing row, a null RegCode or a failed query leaves it empty. An
        // empty code never matches, because SourceRegCode must be non-empty to pass.
        String regCode = "";
        try {
            DbConn con = new DbConn();
            PreparedStatement pst = con.connection.prepareStatement("select RegCode from Company_Reg where CompanyId=?");
            pst.setString(1, companyId);
            ResultSet rs = pst.executeQuery();
            if (rs.next() && rs.getString("RegCode") != null) {
                regCode = rs.getString("RegCode").trim();
            }
            con.connection.close();
        } catch (Exception ex) {
            // The error is only printed, and the comparison below still runs on the empty code.
            System.out.println("validate_RegNo_CReg " + ex.getMessage());
        }
        // Exact, case-sensitive match, with only the stored code trimmed.
        if (SourceRegCode != null && !SourceRegCode.isEmpty() && SourceRegCode.equals(regCode)) {
            return true;
        }
        JOptionPane.showMessageDialog(null, "This copy is not registered on this system. Contact the vendor.", "Registration", JOptionPane.ERROR_MESSAGE);
        return false;
    }
}
