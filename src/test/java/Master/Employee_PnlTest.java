/*
 * Adds, edits and deletes employees through the Employee screen opened from the main window's
 * menu, then checks both the Employee table and the on-screen list. Two employees are saved, the
 * second is edited, the first is deleted, and only the edited one must remain.
 */
package Master;

import static org.junit.Assert.assertEquals;
import static support.Ui.press;
import static support.Ui.type;

import Login.MDIFormTP_Hostel;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Employee_PnlTest {

    private static Employee_Pnl screen;

    @BeforeClass
    public static void open() throws Exception {
        Ui.freshDatabase();
        screen = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.Employee.doClick();
            return Ui.find(MDIFormTP_Hostel.tabbedPane, Employee_Pnl.class, null);
        });
    }

    @Test
    public void savesEditsAndDeletesEmployees() throws Exception {
        type(screen, "txt_Name", "Suresh");
        type(screen, "txt_Designation", "Warden");
        type(screen, "txt_Mobile", "9847000011");
        // Mobile is typed only for the first employee. The final row for Mini has an empty Mobile,
        // which shows that the form is cleared after each save.
        assertEquals("Do you want to Save?", press(screen, "btnSave", "Yes"));
        type(screen, "txt_Name", "Mini");
        type(screen, "txt_Designation", "Cook");
        type(screen, "txt_Address", "Aluva");
        press(screen, "btnSave", "Yes");

        JTable list = Ui.field(screen, "tbl_Employee");
        AbstractButton edit = Ui.field(screen, "btnEdit");
        Ui.edt(() -> { edit.doClick(); return null; });
        // Row 1 is Mini, the second one saved. The test changes her designation to Head Cook.
        Ui.clickRow(list, 1);
        type(screen, "txt_Designation", "Head Cook");
        assertEquals("Do you want to Update?", press(screen, "btnSave", "Yes"));
        Ui.edt(() -> { edit.doClick(); return null; });
        // Edit is pressed again before row 0 (Suresh) is picked for deletion.
        Ui.clickRow(list, 0);
        assertEquals("Do you want to Delete?", press(screen, "btnDelete", "Yes"));
        // After the Delete confirmation, a second dialog reports success.
        assertEquals("Deleted Successfully", Ui.answer("OK"));

        assertEquals(List.of(List.of("Mini", "Head Cook", "", "Aluva", "1")),
                Ui.rows("select Name,Designation,Mobile,Address,CompanyId from Employee"));
        // After the delete the list holds one row, with the name in column 1 and the designation
        // in column 2.
        assertEquals(List.of(1, "Mini", "Head Cook"), Ui.edt(() -> List.of(list.getRowCount(), list.getValueAt(0, 1), list.getValueAt(0, 2))));
    }
}
