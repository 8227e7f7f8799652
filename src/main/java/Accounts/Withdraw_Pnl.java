package Accounts;

/**
 * Bank withdrawal: the deposit screen over the v_contra rows of T_Type '2' and the
 * Denomination_Data rows of ContraType '2', with their own number sequence.
 */
public class Withdraw_Pnl extends Deposit_Pnl {

    public Withdraw_Pnl() {
        super("2");
    }
}
