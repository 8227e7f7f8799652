/*
 * Checks the popup search helper on a text field in a shown frame. A SearchEvtForm_Txt loads three
 * account heads, and a document listener passes insert and remove events to showPopup. Typing
 * "cash" must open the popup with its table narrowed to one row, while the underlying model keeps
 * all three. A second helper on another field is created before the typing, so the test also shows
 * that its presence does not change the first one's results.
 */
package Global;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class SearchEvtForm_TxtTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @Test
    public void popupListFiltersAsTheTextChanges() throws Exception {
        SearchEvtForm_Txt search = Ui.edt(() -> {
            JTextField txt = new JTextField(20);
            JFrame f = new JFrame();
            f.add(txt);
            f.pack();
            f.setVisible(true);
            SearchEvtForm_Txt s = new SearchEvtForm_Txt(txt,
                    "select GroupId, GroupName, GroupCode, OpeningBalance, CrDr, GSTPer from accounthead where GroupId in (16, 17, 21)");
            // Never shown; it only exists while the first field's text changes.
            new SearchEvtForm_Txt(new JTextField(), "select GroupId, GroupName, GroupCode, OpeningBalance, CrDr, GSTPer from accounthead"); // a second field's popup
            txt.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    s.showPopup(e, 600, 200);
                }

                public void removeUpdate(DocumentEvent e) {
                    s.showPopup(e, 600, 200);
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
            // setText fires insertUpdate on the event thread, which drives the filtering checked
            // below.
            txt.setText("cash");
            return s;
        });
        // The model still holds all three heads, so the narrowing happens in the table's view and
        // not by reloading rows.
        assertEquals(3, search.search_tblModel.getRowCount());
        Ui.edt(() -> {
            assertEquals(true, search.popup.isVisible());
            assertEquals(1, search.searchTable.getRowCount());
            assertEquals("CASH-IN-HAND", search.searchTable.getValueAt(0, 2));
            return null;
        });
    }
}
