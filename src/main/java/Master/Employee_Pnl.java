package Master;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class Employee_Pnl extends JPanel {
}
