package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class MDIFormTP_HostelTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @Test
    public void mainWindowShowsTheStartupTab() throws Exception {
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        MDIFormTP_Hostel frame = null;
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
        Thread.sleep(2100);
        assertNotEquals(time, clock.getText());

        JTabbedPane tabs = MDIFormTP_Hostel.tabbedPane;
        Ui.later(() -> tabs.dispatchEvent(new KeyEvent(tabs, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("Do you want to Exit ?", Ui.answer("No"));
    }
}
