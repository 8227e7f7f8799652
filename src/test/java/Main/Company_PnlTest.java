/*
 * Tests company creation and editing. Ctrl+Alt+C on the login dialog opens a "Company Creation"
 * frame, and the test finds its Company_Pnl. Saving with no name is refused. Typed fields are then
 * saved as the second company and compared with the stored row. Edit, a click on that row of the
 * list and a changed address line lead to an update, after which only that column has changed and
 * the first company is untouched.
 */
package Main;

import static org.junit.Assert.assertEquals;

import Login.MyLogin_Hostel;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Company_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    private static void press(Company_Pnl screen, String button) throws Exception {
        JButton b = Ui.field(screen, button);
        Ui.later(b::doClick);
    }

    @Test
    public void companyIsCreatedFromTheLoginScreenAndEdited() throws Exception {
        MyLogin_Hostel login = Ui.edt(() -> {
            MyLogin_Hostel l = new MyLogin_Hostel();
            l.setVisible(true);
            return l;
        });
        Ui.edt(() -> {
            // Control and Alt are sent as held before C, through the focus manager so the dialog's
            // key handling sees the combination.
            KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            int mods = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK;
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_ALT, KeyEvent.CHAR_UNDEFINED));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_C, 'C'));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_C, 'C'));
            return null;
        });
        Company_Pnl screen = Ui.edt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof JFrame && f.isShowing() && "Company Creation".equals(f.getTitle())) {
                    return Ui.find(((JFrame) f).getContentPane(), Company_Pnl.class, null);
                }
            }
            return null;
        });

        press(screen, "btnSave");
        assertEquals("Please enter Company Name....", Ui.answer("OK"));

        String[][] typed = {{"txt_ComName", "Lake View Hostel"}, {"txt_Add1", "Lake Road"}, {"txt_Pincode", "682002"},
            {"txt_PhOff", "0484-200"}, {"txt_Mobile", "9400000001"}, {"txt_GSTIN", "32AAAAA0000A1Z5"}, {"txt_District", "Ernakulam"}};
        for (String[] t : typed) {
            JTextField f = Ui.field(screen, t[0]);
            // Each field is set on the event thread, waiting each time, so all of them hold text
            // before Save is queued.
            Ui.edt(() -> {
                f.setText(t[1]);
                return null;
            });
        }
        press(screen, "btnSave");
        assertEquals("Do you want to Save?", Ui.answer("Yes"));
        assertEquals("Saved Successfully", Ui.answer("OK"));
        // Ordering by CompanyId puts the seeded company in row 0 and the new one in row 1; StateId
        // and Version are checked against the values listed.
        String read = "select CompanyId, ComName, Add1, Pincode, PhOff, Mobile, GSTIN, District, StateId, Version from Company order by CompanyId";
        List<String> saved = List.of("2", "Lake View Hostel", "Lake Road", "682002", "0484-200", "9400000001", "32AAAAA0000A1Z5", "Ernakulam", "32", "1.0");
        assertEquals(saved, Ui.rows(read).get(1));

        JTable list = Ui.field(screen, "tbl_Company");
        JTextField add1 = Ui.field(screen, "txt_Add1");
        Ui.edt(() -> {
            ((JButton) Ui.field(screen, "btnEdit")).doClick();
            Rectangle cell = list.getCellRect(1, 1, true);
            // A single MOUSE_CLICKED two pixels inside row 1, column 1 selects the new company.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
            add1.setText("Hill Road");
            return null;
        });
        press(screen, "btnSave");
        assertEquals("Do you want to Update?", Ui.answer("Yes"));
        assertEquals("Updated Successfully", Ui.answer("OK"));
        List<List<String>> rows = Ui.rows(read);
        assertEquals("InFine Hostel", rows.get(0).get(1));
        assertEquals(List.of("2", "Lake View Hostel", "Hill Road", "682002"), rows.get(1).subList(0, 4));
        // Columns after Pincode must be unchanged by the update.
        assertEquals(saved.subList(4, 10), rows.get(1).subList(4, 10));
    }
}
