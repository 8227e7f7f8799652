/*
 * Tests the main window. Two tests run this class's main in a separate JVM through Ui.process,
 * because the program ends itself with System.exit. main stores the company name, the auto-backup
 * flag and the backup folder in Global_2, starts the window, and then either lets the demo check
 * raise its message or clicks Exit. It prints the dialog's text with an "asked: " prefix for the
 * parent to read, answers it, and waits, so the program's own exit decides the code that
 * Ui.process reports. The last test runs in process and checks the header labels, the ticking
 * clock and the question Escape raises.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class MDIFormTP_HostelTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    private static final String DEMO = "Infine Solutions Demo";

    /**
     * Run in its own JVM by the tests that end the program: starts the main window as company
     * args[0], with AutoBkup args[1] into folder args[2]; prints the message the demo's expiry
     * shows, or exits from the menu.
     */
    public static void main(String[] args) throws Exception {
        Global_2.COM_Name = args[0];
        Global_2.AutoBkup = Integer.parseInt(args[1]);
        Global_2.DBBkupPath = args[2];
        // Queued, because startup may block on a modal dialog.
        Ui.later(() -> MDIFormTP_Hostel.main(new String[0]));
        if (!DEMO.equals(args[0])) {
            // Lets startup finish before clicking Exit from the menu.
            Ui.edt(() -> null);
            Ui.later(MDIFormTP_Hostel.Exit::doClick);
        }
        JDialog dialog = Ui.dialog(JDialog.class);
        System.out.println("asked: " + Ui.edt(() -> Ui.find(dialog, JOptionPane.class, null).getMessage()));
        Ui.answer(DEMO.equals(args[0]) ? "OK" : "Yes");
        // If the program has not exited within 30 seconds, exit code 3 marks the run, and the
        // "exit 0" checks fail.
        Thread.sleep(30000);
        System.exit(3);
    }

    @Test
    public void demoWithARecentStartEndsAtTheRegistrationExpiry() throws Exception {
        Ui.freshDatabase();
        // The demo company name with today's CurrentDate; the run must end at the expiry message
        // and exit with 0.
        Ui.exec("UPDATE Company SET ComName = ?, CurrentDate = ?", DEMO, new Timestamp(System.currentTimeMillis()));
        String run = Ui.process(MDIFormTP_HostelTest.class, DEMO, "0", "backup");
        assertTrue(run, run.contains("asked: Demo expired contact vendor...."));
        assertTrue(run, run.endsWith("exit 0"));
    }

    @Test
    public void exitTakesTheBackupOnlyWhenAutoBackupIsOn() throws Exception {
        Ui.freshDatabase();
        Ui.exec("INSERT INTO Registration (Name, RegNo, CompanyId) VALUES (?, ?, 1)", "Exit Resident", "E-1");
        // Neither folder is created here. After the run with AutoBkup 1, "on" holds a backup whose
        // restore returns the inserted resident. After the run with 0, "off" must not exist at
        // all.
        File on = new File(Files.createTempDirectory("exit").toFile(), "on");
        File off = new File(on.getParentFile(), "off");
        String run = Ui.process(MDIFormTP_HostelTest.class, "InFine Hostel", "1", on.getPath());
        assertTrue(run, run.contains("asked: Do you want to Exit?") && run.endsWith("exit 0"));
        assertEquals("Exit Resident", Ui.restored(on.listFiles()[0], "select Name from Registration where RegNo='E-1'"));
        run = Ui.process(MDIFormTP_HostelTest.class, "InFine Hostel", "0", off.getPath());
        assertTrue(run, run.endsWith("exit 0"));
        assertFalse(off.exists());
    }

    @Test
    public void mainWindowShowsTheStartupTab() throws Exception {
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        MDIFormTP_Hostel frame = null;
        // Takes the showing main window among all frames.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof MDIFormTP_Hostel && f.isShowing()) {
                frame = (MDIFormTP_Hostel) f;
            }
        }
        assertTrue(frame.getJMenuBar().getMenuCount() > 3);
        JLabel company = Ui.field(frame, "lbl_ComName");
        JLabel clock = Ui.field(frame, "lbl_DateTime");
        assertEquals(": InFine Hostel", company.getText());
        assertEquals(": admin", ((JLabel) Ui.field(frame, "lbl_UserName")).getText());
        assertTrue(company.getX() > 0 && company.getX() < Global_2.Moniter_Width);
        String time = clock.getText();
        // Waits a little over two seconds so the clock label must have moved on.
        Thread.sleep(2100);
        assertNotEquals(time, clock.getText());

        JTabbedPane tabs = MDIFormTP_Hostel.tabbedPane;
        Ui.later(() -> tabs.dispatchEvent(new KeyEvent(tabs, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        // Answering No keeps the window open.
        assertEquals("Do you want to Exit ?", Ui.answer("No"));
    }
}
