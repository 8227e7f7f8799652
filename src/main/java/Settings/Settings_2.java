package Settings;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class Settings_2 extends JPanel {
}
