/*
 * One-shot timer job that, once its delay elapses, passes its id to the shared FinalizeRegistry;
 * the stored delay is here only logged.
 */
package app.finalize;

import java.util.TimerTask;

import app.logging.Logger;

public final class FinalizeTask extends TimerTask {
    final long delay;
    final String id;

    public FinalizeTask(String id, long delay) {
        this.id = id;
        this.delay = delay;
    }

    @Override
    public void run() {
        Logger.debug("Start finalizing action with id = "+ this.id + " after delay = " + this.delay);
        FinalizeRegistry.finalizeWith(FinalizeRegistry.instance, this.id);
    }
}
