package Tools;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.FlowLayout;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Database backup: the current database is backed up with BACKUP DATABASE ... TO DISK to a dated
 * file in the folder given (at first Global_2.DBBkupPath). AutoBackUp takes its backup through
 * DB_Backup as well.
 */
public class BackUp_Pnl extends JPanel {

    private final JTextField txt_Path = new JTextField(30);
    private final JButton btnBackup = new JButton("Backup", new ImageIcon(BackUp_Pnl.class.getResource("/Images/Backup.png")));

    public BackUp_Pnl() {
        setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
        txt_Path.setBorder(new RoundedCornerBorder());
        txt_Path.setText(Global_2.DBBkupPath);
        btnBackup.setToolTipText("Backup Database");
        add(new JLabel("Backup Folder"));
        add(txt_Path);
        add(btnBackup);
        btnBackup.addActionListener(e -> btnBackupActionPerformed());
    }

    private void btnBackupActionPerformed() {
        try {
            if (txt_Path.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please enter Backup Folder....");
                txt_Path.requestFocus();
                return;
            }
            String file = DB_Backup(txt_Path.getText().trim());
            JOptionPane.showMessageDialog(this, "Backup saved to " + file, "Backup", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Backs the current database up to DatabaseName_yyyy-MM-dd_HH-mm-ss.bak in folder (made when
     * missing) and returns the file's path.
     */
    public static String DB_Backup(String folder) throws Exception {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        File dir = new File(folder).getAbsoluteFile();
        dir.mkdirs();
        String file = new File(dir, Global_2.DatabaseName + "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".bak").getPath();
        DbConn con = new DbConn();
        try {
            // BACKUP takes no parameter markers; the path is written as a quoted literal.
            con.stmt.execute("BACKUP DATABASE [" + Global_2.DatabaseName + "] TO DISK = '" + file.replace("'", "''") + "'");
        } finally {
            con.connection.close();
        }
        return file;
    }
}
