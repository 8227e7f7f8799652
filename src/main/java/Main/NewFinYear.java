package Main;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class NewFinYear extends JPanel {
}
