/*
 * Changes settings on the Settings screen, saves them, and then runs the login's private
 * PrivilegeSet to check that each saved value lands in the matching Global_2 field. This shows
 * that the settings screen writes the same row that the login reads.
 */
package Settings;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import Login.MDIFormTP_Hostel;
import Login.MyLogin_Hostel;
import java.awt.Color;
import java.awt.Container;
import java.lang.reflect.Method;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Settings_2Test {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @Test
    public void settingsItemSavesThePrivilegeRowThatTheLoginReads() throws Exception {
        Settings_2 pnl = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.JMI_Settings.doClick();
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), Settings_2.class, null);
        });
        JTextField time = Ui.field(pnl, "txt_AutoBkupTime");
        JButton save = Ui.field(pnl, "btnSave");
        // A fresh database shows 18:00 as the backup time before anything is changed.
        assertEquals("18:00", time.getText());
        Ui.edt(() -> {
            ((JTextField) Ui.field(pnl, "txt_ThankYou")).setText("Thanks, see you soon");
            ((JTextField) Ui.field(pnl, "txt_BkupPath")).setText("/tmp/bk");
            ((JCheckBox) Ui.field(pnl, "chk_AutoBkup")).setSelected(true);
            ((JCheckBox) Ui.field(pnl, "chk_LoginLog")).setSelected(true);
            ((JCheckBox) Ui.field(pnl, "chk_PaymentSMS")).setSelected(true);
            ((JSpinner) Ui.field(pnl, "spn_Green")).setValue(200);
            // The time is entered as 7:30 with no leading zero and must come back exactly as
            // typed.
            time.setText("7:30");
            return null;
        });
        Ui.later(save::doClick);
        // Save asks for confirmation first and then reports the result.
        Ui.answer("Yes");
        Ui.answer("OK");

        // The login's own query into Global_2 (it runs after the licence check, which cannot pass here)
        MyLogin_Hostel login = Ui.edt(MyLogin_Hostel::new);
        // PrivilegeSet is not public, so it is made accessible before it is invoked on the event
        // thread.
        Method privilegeSet = MyLogin_Hostel.class.getDeclaredMethod("PrivilegeSet");
        privilegeSet.setAccessible(true);
        Ui.edt(() -> privilegeSet.invoke(login));
        assertEquals("Thanks, see you soon", Global_2.ThankYou);
        assertEquals("/tmp/bk", Global_2.DBBkupPath);
        assertEquals(1, Global_2.AutoBkup);
        assertEquals("7:30", Global_2.AutoBkupTime);
        assertEquals(1, Global_2.Enable_LoginLog);
        // Receipt SMS was left unchecked and stays 0, while the checked Payment SMS becomes 1.
        assertEquals(0, Global_2.isReceiptSMS);
        assertEquals(1, Global_2.isPaymentSMS);
        // The Green spinner set to 200 becomes the green part of light_blue; red 204 and blue 255
        // are the other two parts.
        assertEquals(new Color(204, 200, 255), Global_2.light_blue);
    }
}
