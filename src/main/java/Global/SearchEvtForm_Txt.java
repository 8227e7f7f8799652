/*
 * Runs one SQL query at construction, loads its rows into a read-only table model with a
 * serial-number column in front and every value upper-cased, and shows that table in a popup hung
 * under a given text field. The caller invokes showPopup from a document listener: a non-empty
 * field opens the popup, refilters column 2 by the typed text on every call and hands focus back
 * to the field, while an empty field hides it. The two width setters store column widths, row
 * height and font size in fields and apply them. The query must return at least six columns,
 * because model columns 0 to 6 are configured.
 */
package Global;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Font;
import java.awt.Rectangle;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class SearchEvtForm_Txt {

    DbConn con = new DbConn();
    public JPopupMenu popup;
    public JTable searchTable = null;
    public JScrollPane scrollPane;
    public DefaultTableModel search_tblModel;
    public TableRowSorter<DefaultTableModel> rowSorter = null;
    JTextField Text = null;
    /**
     * Static, so every instance shares it; it counts serial numbers while rows load and is set
     * back to 1 afterwards.
     */
    static int rowCount = 0;
    String sql = "";
    public String IdValue = "0";
    public String IdValue1 = "0";    
    public String IdValue2 = "0";
    /**
     * Widths for columns 0 to 6 as last passed to a width setter; all start at 0.
     */
    int Zero = 0;
    int One = 0;
    int Two = 0;
    int Three = 0;
    int Four = 0;
    int Five = 0;
    int Six = 0;
    int RowHeight = 25;
    int FontSize = 15;

    /**
     * The query runs right away, so the popup holds the rows as they were at construction; txt
     * must not be null, since showPopup and the filter read it.
     */
    public SearchEvtForm_Txt(JTextField txt, String Query) {
        this.sql = Query;
        Text = txt;
        buildPopupTable();
    }

    private void buildPopupTable() {
        search_tblModel = new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // The model is filled before the sorter and table are built on it, so both see the query's
        // final columns.
        initTableModel(sql);
        rowSorter = new TableRowSorter<>(search_tblModel);
        searchTable = new JTable(search_tblModel);
        InfineLib_2.setNewTableHead(searchTable);
        InfineLib_2.HeaderRenderer_Align(searchTable);
        searchTable.setRowSorter(rowSorter);
        searchTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        searchTable.setFillsViewportHeight(true);
        scrollPane = new JScrollPane(searchTable);
        // Column 0 is the serial number, pinned at 40; column 1 is squeezed to width 0, which
        // keeps its value in the model while hiding it.
        searchTable.getColumnModel().getColumn(0).setMinWidth(40);
        searchTable.getColumnModel().getColumn(0).setMaxWidth(40);
        searchTable.getColumnModel().getColumn(1).setMinWidth(0);
        searchTable.getColumnModel().getColumn(1).setMaxWidth(0);
        searchTable.getColumnModel().getColumn(2).setMinWidth(200);
        searchTable.getColumnModel().getColumn(3).setMinWidth(200);
        searchTable.getColumnModel().getColumn(4).setMinWidth(200);
        searchTable.getColumnModel().getColumn(5).setMinWidth(200);
        searchTable.getColumnModel().getColumn(6).setMinWidth(200);
        popup = new JPopupMenu();
        popup.add(scrollPane);
        popup.setVisible(false);
        popup.setBorder(BorderFactory.createEmptyBorder());
        // Not focusable, so showing the popup leaves keyboard focus in the text field.
        popup.setFocusable(false);
        // Zero to Six are still 0 here, so every column's maximum width becomes 0 and the columns
        // stay collapsed until a width setter passes larger values; row height 25 and font size 15
        // are applied.
        setTable_Width_Max(Zero,One,Two,Three,Four,Five,Six,RowHeight,FontSize);
                
    }

    /**
     * Cells are upper-cased when loaded, so the upper-case alternative is the one that usually
     * matches. Typing "ab" gives "(ab)|(AB)", and regexFilter's find() matches it anywhere, for
     * example in "CABLE". The typed text is quoted, so a dot or a bracket matches itself.
     */
    private final String getFilterText() {
        String orig = Text.getText();
        return "(" + Pattern.quote(orig.toLowerCase()) + ")|(" + Pattern.quote(orig.toUpperCase()) + ")";
    }

    /**
     * Filters column 2 by the typed text. If the pattern does not compile, the method returns
     * early and the previous filter stays in place.
     */
    private final void newFilter() {
        RowFilter<DefaultTableModel, Object> rf = null;
        try {
            rf = RowFilter.regexFilter(getFilterText(), 2);
        } catch (PatternSyntaxException e) {
            return;
        }
        rowSorter.setRowFilter(rf);
    }

    /**
     * Only a call made while the popup is hidden sizes and places it: width w and height r.y + h,
     * where r.y is the field's top within its parent, so a field at y 40 with h 300 gives a
     * 340-high popup just under the field.
     */
    public void showPopup(DocumentEvent e,int w, int h) {
        if (e.getDocument().getLength() > 0) {
            //if pop up is not--> show
            if (!popup.isVisible()) {
                Rectangle r = Text.getBounds();
                popup.setPopupSize(w, r.y + h);
                popup.show(Text, 0, Text.getHeight());
            }
            // Reapplied on every non-empty call, so the rows follow the current text.
            newFilter();
            Text.grabFocus();
        } else {
            // Hiding leaves the filter in place; the next non-empty call replaces it.
            popup.setVisible(false);
        }
    }

    /**
     * Builds the column list and rows, then swaps them into the model in one setDataVector call;
     * any failure is shown in a message dialog and leaves the model without columns.
     */
    private void initTableModel(String Q) {
        try {
            System.out.println("initTableModel = " + Q);
            ResultSet rs = con.connection.createStatement().executeQuery(Q);
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<>();
            // The extra first column shifts query columns by one: query column 1 becomes hidden
            // model column 1, and query column 2 becomes model column 2, the one the filter
            // searches.
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<>();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    String value = rs.getString(i);
                    // NULL becomes an empty string and everything else is upper-cased, which lets
                    // the upper-case half of the filter pattern match.
                    row.addElement(value == null ? "" : value.toUpperCase());
                }
                data.add(row);
                rowCount++;
            }            
            rowCount = 1;
            // Closing the statement also closes its result set under JDBC.
            rs.getStatement().close();
            search_tblModel.setDataVector(data, columnNames);           
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Pins columns 0 and 1 to an exact width by setting both bounds, sets only minimums for
     * columns 2 to 6, then right-aligns columns 3 to 6. An exception shows a dialog and keeps any
     * changes made before it.
     */
    public void setTable_Width_Min(int intZero, int intOne, int intTwo, int intThree, int intFour, int intFive, int intSix,int Row_Height,int Font_Size) {
        try {
            Zero = intZero;
            One = intOne;
            Two = intTwo;
            Three = intThree;
            Four = intFour;
            Five = intFive;
            Six = intSix;            
            searchTable.getColumnModel().getColumn(0).setMinWidth(Zero);
            searchTable.getColumnModel().getColumn(0).setMaxWidth(Zero);
            searchTable.getColumnModel().getColumn(1).setMinWidth(One);
            searchTable.getColumnModel().getColumn(1).setMaxWidth(One);
            searchTable.getColumnModel().getColumn(2).setMinWidth(Two);
            searchTable.getColumnModel().getColumn(3).setMinWidth(Three);
            searchTable.getColumnModel().getColumn(4).setMinWidth(Four);
            searchTable.getColumnModel().getColumn(5).setMinWidth(Five);
            searchTable.getColumnModel().getColumn(6).setMinWidth(Six);            
            FontSize = Font_Size;
            RowHeight = Row_Height;
            searchTable.setRowHeight(RowHeight);
            searchTable.setFont(new Font("Arial", Font.PLAIN, FontSize));
            InfineLib_2.tbl_Align_Column_Right(searchTable, 3);
            InfineLib_2.tbl_Align_Column_Right(searchTable, 4);
            InfineLib_2.tbl_Align_Column_Right(searchTable, 5);
            InfineLib_2.tbl_Align_Column_Right(searchTable, 6);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }   
    /**
     * Sets only the maximum width of columns 0 to 6, then row height and font; unlike
     * setTable_Width_Min it changes no alignment.
     */
    public void setTable_Width_Max(int intZero, int intOne, int intTwo, int intThree, int intFour, int intFive, int intSix,int Row_Height,int Font_Size) {
        try {
            Zero = intZero;
            One = intOne;
            Two = intTwo;
            Three = intThree;
            Four = intFour;
            Five = intFive;
            Six = intSix;            
            searchTable.getColumnModel().getColumn(0).setMaxWidth(Zero);
            searchTable.getColumnModel().getColumn(1).setMaxWidth(One);
            searchTable.getColumnModel().getColumn(2).setMaxWidth(Two);
            searchTable.getColumnModel().getColumn(3).setMaxWidth(Three);
            searchTable.getColumnModel().getColumn(4).setMaxWidth(Four);
            searchTable.getColumnModel().getColumn(5).setMaxWidth(Five);
            searchTable.getColumnModel().getColumn(6).setMaxWidth(Six);            
            FontSize = Font_Size;
            RowHeight = Row_Height;
            searchTable.setRowHeight(RowHeight);
            searchTable.setFont(new Font("Arial", Font.PLAIN, FontSize));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

}
