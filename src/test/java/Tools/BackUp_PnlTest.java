package Tools;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import Login.MDIFormTP_Hostel;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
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

    /** Unzips the backup as a database of a new stand-in folder and reads the resident's name. */
    private static String restoredName(File backup) throws Exception {
        File dir = Files.createTempDirectory("restored").toFile();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(backup.toPath()))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().endsWith(".mv.db")) {
                    Files.copy(zip, new File(dir, "Restored.mv.db").toPath());
                }
            }
        }
        String live = System.getProperty("sqlserver.standin.dir");
        System.setProperty("sqlserver.standin.dir", dir.getPath());
        try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=Restored", "", "");
                ResultSet rs = con.createStatement().executeQuery("select Name from Registration where RegNo='B-1'")) {
            return rs.next() ? rs.getString(1) : null;
        } finally {
            System.setProperty("sqlserver.standin.dir", live);
        }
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
        File folder = new File(Files.createTempDirectory("bkup").toFile(), "chosen");
        Ui.edt(() -> {
            path.setText(folder.getPath());
            return null;
        });
        JButton backup = Ui.field(screen, "btnBackup");
        Ui.later(backup::doClick);
        String message = Ui.answer("OK");
        File[] written = folder.listFiles();
        assertEquals(1, written.length);
        assertEquals("Backup saved to " + written[0].getPath(), message);
        assertEquals("Backup Resident", restoredName(written[0]));

        // the backup Exit schedules goes through the same code into DBBkupPath
        Global_2.DBBkupPath = Files.createTempDirectory("auto").toFile().getPath();
        new AutoBackUp().run();
        written = new File(Global_2.DBBkupPath).listFiles();
        assertEquals(1, written.length);
        assertEquals("Backup Resident", restoredName(written[0]));
    }
}
