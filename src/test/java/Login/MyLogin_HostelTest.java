/*
 * Tests the login dialog. Each test shows a new MyLogin_Hostel on the event thread, and the After
 * method disposes it. logIn fills the user and password fields (both JPasswordField), queues Enter
 * on the password field and returns the first message shown. Correct credentials go on to a
 * licence check that shows a "not registered" message and then a credentials message. The chooser
 * test opens the hidden database list with Ctrl+Shift+D and checks that choosing an entry updates
 * Global_2.DatabaseName.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.sql.DriverManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class MyLogin_HostelTest {

    private MyLogin_Hostel login;

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @After
    public void close() throws Exception {
        Ui.edt(() -> {
            login.dispose();
            return null;
        });
    }

    private String logIn(String user, String pwd) throws Exception {
        login = Ui.edt(() -> {
            MyLogin_Hostel l = new MyLogin_Hostel();
            l.setVisible(true);
            return l;
        });
        JPasswordField txtUser = Ui.field(login, "txt_UName");
        JPasswordField txtPwd = Ui.field(login, "txt_Pwd");
        // Queued, because Enter opens a modal message that Ui.answer then closes.
        Ui.later(() -> {
            txtUser.setText(user);
            txtPwd.setText(pwd);
            txtPwd.dispatchEvent(new KeyEvent(txtPwd, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        return Ui.answer("OK");
    }

    @Test
    public void emptyFieldIsRefused() throws Exception {
        assertTrue(logIn("admin", "").startsWith("Empty fields detected"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertEquals("Incorrect Login Credentials", logIn("admin", "wrong"));
    }

    @Test
    public void rightPasswordEndsAtTheLicenceRefusal() throws Exception {
        assertTrue(logIn("admin", "admin").contains("not registered"));
        assertEquals("Incorrect Login Credentials", Ui.answer("OK"));
    }

    @Test
    public void databaseChooserListsAndSelects() throws Exception {
        // Opens and closes a connection to a database named Second on the local server; the
        // chooser is then expected to list it beside the current one.
        DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=Second", "", "").close();
        login = Ui.edt(() -> {
            MyLogin_Hostel l = new MyLogin_Hostel();
            l.setVisible(true);
            return l;
        });
        JComboBox<?> chooser = Ui.field(login, "cbo_DBName");
        Ui.edt(() -> {
            // Sent through the focus manager so the dialog's key handling sees Control and Shift
            // held, then D pressed and released, as a user would type them.
            KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            int mods = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK;
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_D, 'D'));
            kfm.dispatchEvent(new KeyEvent(login, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_D, 'D'));
            return null;
        });
        assertTrue(chooser.isVisible());
        assertEquals(2, chooser.getItemCount());
        int second = String.valueOf(chooser.getItemAt(0)).equals("Second") ? 0 : 1;
        // The entry that is not Second starts selected.
        assertEquals(1 - second, chooser.getSelectedIndex());
        Ui.later(() -> chooser.setSelectedIndex(second));
        assertEquals("Selected Database is Second", Ui.answer("OK"));
        assertEquals("Second", Global.Global_2.DatabaseName);
        // Restores the default name so later tests use the usual database.
        Global.Global_2.DatabaseName = "InFine_Hostel";
    }
}
