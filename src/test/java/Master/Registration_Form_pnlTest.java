/*
 * Tests the resident registration screen: saving, editing and deleting residents, and the search
 * query the receipt screen uses. It also checks that a blank name is refused on three screens,
 * Registration, Employee and A/c Setting, without adding a row to any of their tables.
 */
package Master;

import static org.junit.Assert.assertEquals;
import static support.Ui.press;
import static support.Ui.type;

import Accounts.AcSetting_Pnl;
import Login.MDIFormTP_Hostel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Registration_Form_pnlTest {

    private static Registration_Form_pnl screen;

    @BeforeClass
    public static void open() throws Exception {
        Ui.freshDatabase();
        screen = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.JMI_Customer_Profile.doClick();
            return Ui.find(MDIFormTP_Hostel.tabbedPane, Registration_Form_pnl.class, null);
        });
    }

    @Test
    public void savesEditsAndDeletesResidents() throws Exception {
        type(screen, "txt_Name", "Ravi Kumar");
        type(screen, "txt_RegNo", "R-1");
        type(screen, "txt_Mobile", "9847000001");
        type(screen, "txt_RoomNo", "12");
        type(screen, "txt_Address1", "Kochi");
        // The first resident is saved with every field typed; the second gets only a name and is
        // deleted later.
        assertEquals("Do you want to Save?", press(screen, "btnSave", "Yes"));
        type(screen, "txt_Name", "Anil");
        press(screen, "btnSave", "Yes");

        JTable list = Ui.field(screen, "tbl_Registration");
        AbstractButton edit = Ui.field(screen, "btnEdit");
        Ui.edt(() -> { edit.doClick(); return null; });
        // Row 0 is Ravi Kumar, renamed to Ravi K. Row 1, Anil, is then picked for deletion.
        Ui.clickRow(list, 0);
        type(screen, "txt_Name", "Ravi K");
        assertEquals("Do you want to Update?", press(screen, "btnSave", "Yes"));
        Ui.edt(() -> { edit.doClick(); return null; });
        Ui.clickRow(list, 1);
        assertEquals("Do you want to Delete?", press(screen, "btnDelete", "Yes"));
        assertEquals("Deleted Successfully", Ui.answer("OK"));

        // DateofAdmission is never typed, so the stored value is expected to be today's date in
        // dd-MM-yyyy form.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(List.of(List.of("Ravi K", "R-1", today, "9847000001", "12", "Kochi", "1")),
                Ui.rows("select Name,RegNo,DateofAdmission,Mobile,RoomNo,Address1,CompanyId from Registration"));
        assertEquals(List.of(1, "Ravi K"), Ui.edt(() -> List.of(list.getRowCount(), list.getValueAt(0, 1))));
        // the receipt screen's customer search, by name and by mobile
        for (String text : new String[]{"Ravi", "000001"}) {
            // The text is matched against both Name and Mobile. "Ravi" matches the name, and
            // "000001" matches inside the mobile 9847000001.
            String sql = "SELECT RegId, Name,RegNo,DateofAdmission,Mobile,AadharNo FROM Registration where Name LIKE  '%" + text + "%' or Mobile LIKE '%" + text + "%' order by RegId asc";
            assertEquals("Ravi K", Ui.rows(sql).get(0).get(1));
        }
    }

    @Test
    public void emptyNameIsRefusedOnEachScreen() throws Exception {
        // Employee and A/c Setting are opened as further tabs. The three panels are returned in
        // the same order as the field names below, so screens[i] pairs with names[i].
        Object[] screens = Ui.edt(() -> {
            MDIFormTP_Hostel.Employee.doClick();
            MDIFormTP_Hostel.AcSetting.doClick();
            return new Object[]{screen, Ui.find(MDIFormTP_Hostel.tabbedPane, Employee_Pnl.class, null),
                Ui.find(MDIFormTP_Hostel.tabbedPane, AcSetting_Pnl.class, null)};
        });
        String[] names = {"txt_Name", "txt_Name", "txt_GroupName"};
        // A single sum over three tables, so any row added to any of them changes the one value
        // compared.
        String count = "select (select count(*) from Registration) + (select count(*) from Employee) + (select count(*) from accounthead)";
        String before = Ui.rows(count).get(0).get(0);
        for (int i = 0; i < screens.length; i++) {
            // Two spaces count as an empty name; the first two screens refuse with one message and
            // A/c Setting with another.
            type(screens[i], names[i], "  ");
            assertEquals(i < 2 ? "Please enter Name...." : "Please enter A/c Head Name....", press(screens[i], "btnSave", "OK"));
        }
        assertEquals(before, Ui.rows(count).get(0).get(0));
    }
}
