package Tools;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class BackUp_Pnl extends JPanel {
}
