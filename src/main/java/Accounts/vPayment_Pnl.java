package Accounts;

/**
 * The payment voucher: the voucher screen of vReceipt_Pnl over v_payment and VW_Payment_Reports.
 */
public class vPayment_Pnl extends vReceipt_Pnl {

    public vPayment_Pnl() {
        super("2", "Payment");
    }
}
