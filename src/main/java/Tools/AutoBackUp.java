package Tools;

import Global.Global_2;

import java.util.TimerTask;

import javax.swing.JOptionPane;

/**
 * The backup that Exit takes when the privilege row asks for it: the same backup as
 * BackUp_Pnl takes, into Global_2.DBBkupPath.
 */
public class AutoBackUp extends TimerTask {

    @Override
    public void run() {
        try {
            BackUp_Pnl.DB_Backup(Global_2.DBBkupPath);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
