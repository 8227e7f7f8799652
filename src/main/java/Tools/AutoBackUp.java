package Tools;

import java.util.TimerTask;

/**
 * Not yet written: stands bare until its own issue lands.
 */
public class AutoBackUp extends TimerTask {

    @Override
    public void run() {
    }
}
