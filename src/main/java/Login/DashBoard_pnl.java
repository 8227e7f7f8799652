package Login;

import javax.swing.JPanel;

/**
 * The dashboard of the startup tab, shown when MDIFormTP_Hostel's Dashboard flag is 1: an empty
 * panel that holds the dashboard's place.
 */
public class DashBoard_pnl extends JPanel {
}
