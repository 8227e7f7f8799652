/*
 * Adds a resident to the database, writes a backup from the Backup screen into a newly chosen
 * folder, and reads that resident back from the backup file. The path field starts with
 * Global_2.DBBkupPath.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import Login.MDIFormTP_Hostel;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class BackUp_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    @Test
    public void backupIsWrittenToTheChosenFolderAndRestores() throws Exception {
        Ui.exec("INSERT INTO Registration (Name, RegNo, CompanyId) VALUES (?, ?, 1)", "Backup Resident", "B-1");
        Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            return null;
        });
        Thread.sleep(500);
        BackUp_Pnl screen = Ui.edt(() -> {
            MDIFormTP_Hostel.Backup.doClick();
            return Ui.find(MDIFormTP_Hostel.tabbedPane, BackUp_Pnl.class, null);
        });
        JTextField path = Ui.field(screen, "txt_Path");
        assertEquals(Global_2.DBBkupPath, path.getText());
        // The "chosen" subfolder is not created here. listFiles returns null for a folder that
        // does not exist, so finding one file shows that the backup created it.
        File folder = new File(Files.createTempDirectory("bkup").toFile(), "chosen");
        Ui.edt(() -> {
            path.setText(folder.getPath());
            return null;
        });
        JButton backup = Ui.field(screen, "btnBackup");
        // Queued rather than waited on, since the backup reports the saved path in a dialog.
        Ui.later(backup::doClick);
        String message = Ui.answer("OK");
        File[] written = folder.listFiles();
        assertEquals(1, written.length);
        assertEquals("Backup saved to " + written[0].getPath(), message);
        // The resident inserted before the window opened must be readable from the backup file.
        assertEquals("Backup Resident", Ui.restored(written[0], "select Name from Registration where RegNo='B-1'"));
    }
}
