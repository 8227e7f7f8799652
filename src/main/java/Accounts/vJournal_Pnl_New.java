package Accounts;

/**
 * The journal voucher: the voucher screen of vReceipt_Pnl over v_journal and VW_Journal_Reports.
 */
public class vJournal_Pnl_New extends vReceipt_Pnl {

    public vJournal_Pnl_New() {
        super("3", "Journal");
    }
}
