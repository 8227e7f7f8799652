package Accounts;

import javax.swing.JPanel;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class Voucher_Reports_Pnl extends JPanel {
}
