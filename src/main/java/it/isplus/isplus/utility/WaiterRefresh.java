package it.isplus.isplus.utility;

import java.io.Serializable;

public class WaiterRefresh implements Serializable {

    /**
     * Boxed so that null can mark that restart has never been called.
     */
    private Long lastInteraction;
    private long idle;
    private long timeToWait;

    public WaiterRefresh(long timeToWait) {
        this.timeToWait = timeToWait;
    }


    public void restart() {
        this.lastInteraction = System.currentTimeMillis();
    }

    /**
     * Returns true until the first restart. After that it is true only once more than timeToWait
     * milliseconds have passed, so exactly timeToWait still counts as waiting.
     */
    public boolean isWaitingExpired() {
        //true se non è andato ancora un giro
        if (lastInteraction == null) {
            return true;
        }

        //true se sono passati più di timeToWait
        idle = System.currentTimeMillis() - lastInteraction;
        if (idle > timeToWait)
            return true;
        else
            return false;
    }
}
