package InfineLib;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Modal pick list for the searches. setTable runs a query into the list; Enter or a double click
 * picks a row into IdValue1 and IdValue2 (its first two columns), Esc closes with nothing picked.
 */
public class SearchDlgForm extends JDialog {

    public String IdValue1 = "0";
    public String IdValue2 = "0";
    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);

    public SearchDlgForm(Frame parent, boolean modal) {
        super(parent, modal);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        InfineLib_2.setNewTableHead(table);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                    pick();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick();
                }
            }
        });
    }

    /**
     * Fills the list from the query; text is what the user searched for.
     */
    public void setTable(String text, String sql) {
        try {
            DbConn con = new DbConn();
            ResultSet rs = con.stmt.executeQuery(sql);
            InfineLib_2.fillTable(table, rs);
            con.connection.close();
            if (model.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Narrows the id column and leaves the rest to share the width.
     */
    public void table_ColumnWidth() {
        if (table.getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setMaxWidth(60);
        }
    }

    private void pick() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            IdValue1 = String.valueOf(model.getValueAt(row, 0));
            IdValue2 = model.getColumnCount() > 1 ? String.valueOf(model.getValueAt(row, 1)) : "0";
        }
        dispose();
    }
}
