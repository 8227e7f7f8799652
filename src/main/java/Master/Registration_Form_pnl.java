package Master;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class Registration_Form_pnl extends JPanel {
}
