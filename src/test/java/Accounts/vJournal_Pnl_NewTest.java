/*
 * Runs the shared receipt save, load and update scenario against the journal menu item and the
 * v_journal table.
 */
package Accounts;

import Login.MDIFormTP_Hostel;
import org.junit.BeforeClass;
import org.junit.Test;

public class vJournal_Pnl_NewTest {

    @BeforeClass
    public static void database() throws Exception {
        vReceipt_PnlTest.database();
    }

    @Test
    public void journalIsSavedLoadedAndUpdated() throws Exception {
        vReceipt_PnlTest.savesLoadsAndUpdates(MDIFormTP_Hostel.vJournal, "v_journal", "Journal");
    }
}
