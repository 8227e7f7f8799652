package Accounts;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class AcSetting_Pnl extends JPanel {
}
