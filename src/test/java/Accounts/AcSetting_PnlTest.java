/*
 * Drives the account-settings screen through the main window against a fresh database. It saves
 * two account heads, updates the first one's opening balance through Edit, and deletes the second,
 * answering each confirmation dialog along the way. It then checks the stored accounthead row and
 * the screen's list. Last, it checks that the same SQL the receipt and deposit screens use for
 * their head searches finds the new head.
 */
package Accounts;

import static org.junit.Assert.assertEquals;
import static support.Ui.press;
import static support.Ui.type;

import Login.MDIFormTP_Hostel;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class AcSetting_PnlTest {

    /**
     * Opened once for the class on the event thread by open(), then shared by the test.
     */
    private static AcSetting_Pnl screen;

    @BeforeClass
    public static void open() throws Exception {
        Ui.freshDatabase();
        // Main-window start and the menu click run on the event thread, and Ui.find returns the
        // settings panel that the click added to the tabbed pane.
        screen = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.AcSetting.doClick();
            return Ui.find(MDIFormTP_Hostel.tabbedPane, AcSetting_Pnl.class, null);
        });
    }

    @Test
    public void savesEditsAndDeletesHeadsThatTheVoucherSearchesFind() throws Exception {
        JComboBox<?> under = Ui.field(screen, "cmb_GroupUnder");
        type(screen, "txt_GroupName", "Room Rent");
        // Index 34 of the Under combo is stored as GroupUnder 35, as the row check below expects.
        Ui.edt(() -> { under.setSelectedIndex(34); return null; });
        type(screen, "txt_GSTPer", "12");
        assertEquals("Do you want to Save?", press(screen, "btnSave", "Yes"));
        type(screen, "txt_GroupName", "Laundry");
        press(screen, "btnSave", "Yes");

        JTable list = Ui.field(screen, "tbl_AcSetting");
        AbstractButton edit = Ui.field(screen, "btnEdit");
        Ui.edt(() -> { edit.doClick(); return null; });
        // Row 0 is Room Rent, the first head saved; row 1 below is Laundry, which is then deleted.
        Ui.clickRow(list, 0);
        type(screen, "txt_OpeningBalance", "500.00");
        assertEquals("Do you want to Update?", press(screen, "btnSave", "Yes"));
        Ui.edt(() -> { edit.doClick(); return null; });
        Ui.clickRow(list, 1);
        assertEquals("Do you want to Delete?", press(screen, "btnDelete", "Yes"));
        assertEquals("Deleted Successfully", Ui.answer("OK"));

        // GroupId > 35 skips ids 1 to 35, the same ids the searches below exclude, so only the
        // heads made here can appear: Laundry is gone and Room Rent carries the 500.00 from the
        // update.
        assertEquals(List.of(List.of("36", "Room Rent", "35", "500.00", "Dr", "12", "1", "1", "1")),
                Ui.rows("select GroupId,GroupName,GroupUnder,OpeningBalance,CrDr,GSTPer,Ac_Type,Finyearid,CompanyId from accounthead where GroupId > 35"));
        // One row is left in the list after the delete, and its third column shows the parent
        // group by name rather than as 35.
        assertEquals(List.of(1, "Room Rent", "Hostel Fees"), Ui.edt(() -> List.of(list.getRowCount(), list.getValueAt(0, 1), list.getValueAt(0, 2))));
        // the receipt screen's and the deposit screen's account-head searches
        String notGroups = "GroupId not in(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35)";
        String receipt = "select GroupId,GroupName as 'A/c Head',OpeningBalance,CrDr from accounthead WHERE  " + notGroups + " and GroupName LIKE '%Rent%' AND Ac_Type='1' and CompanyID = '1'";
        String deposit = "SELECT GroupId ,GroupUnder ,GroupName,OpeningBalance,Finyearid,GroupCode FROM accounthead where " + notGroups + " and GroupName LIKE '%Rent%' AND Ac_Type='1'  ";
        // Both searches match '%Rent%', so only Room Rent can come back; the checks look at its
        // leading columns.
        assertEquals(List.of("36", "Room Rent"), Ui.rows(receipt).get(0).subList(0, 2));
        assertEquals(List.of("36", "35", "Room Rent"), Ui.rows(deposit).get(0).subList(0, 3));
    }
}
