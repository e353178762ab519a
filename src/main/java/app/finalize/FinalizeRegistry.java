/*
 * Runs cleanup actions keyed by a string id, either after a delay or on demand. The static ACTIONS
 * and TIMERS maps are shared by every caller: schedule stores an action and its pending
 * FinalizeTask, and that task, finalizeNow or a later schedule with the same id reaches
 * runFinalizer. Removal from ACTIONS decides which caller runs an action, so each stored entry
 * runs at most once.
 */
package app.finalize;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
public final class FinalizeRegistry {

    public static final FinalizeRegistry instance = new FinalizeRegistry();

    private static final ConcurrentHashMap ACTIONS = new ConcurrentHashMap();

    private static final ConcurrentHashMap TIMERS = new ConcurrentHashMap();

    private FinalizeRegistry() {}

    /*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -->> P R I V A T E <<-- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    private final void runFinalizer(String id) {
        try {
            // ConcurrentHashMap.remove hands the action to one caller only; a racing timer or
            // finalizeNow call gets null and takes the log-only branch.
            FinalizeAction action = (FinalizeAction)this.ACTIONS.remove(id);
            // The timer goes with the action, before the sleep below: a task scheduled again
            // under this id meanwhile keeps its own timer.
            this.cancelTimer(id);
            if (action != null) {
                action.finalize();
                // The one-second pause blocks whichever thread got here, the timer thread or the
                // caller of schedule or finalizeNow.
                Thread.sleep(1000);
                Logger.debug("Action id = " + id + " finalized");
            } else {
                Logger.debug("Action id = " + id + " can't be finalized, because it already finalized previously");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void cancelTimer(String id) {
        TimerTask existing = (TimerTask)this.TIMERS.remove(id);
        if (existing != null) {
            // cancel returns true only if the task had not yet run, so nothing is logged when the
            // task itself triggered this finalization.
            if (existing.cancel()) {
                Logger.debug("Delayed finalization task id = " + id + " cancelled");
            }
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -->> P U B L I C <<-- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public final void schedule(long delay, String id, FinalizeAction action) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(action, "action");
        // An action still pending under this id runs now instead of being overwritten by the put
        // below.
        this.finalizeNow(id);
        this.ACTIONS.put(id, action);
        // Each call starts a new Timer; the delay is in milliseconds.
        Timer timer = new Timer();
        FinalizeTask task = new FinalizeTask(id, delay);
        timer.schedule((TimerTask)task, delay);
        this.TIMERS.put(id, task);
        Logger.debug("New finalize action added with id = " + id + ", delay = " + delay);
    }

    public final void finalizeNow(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (this.ACTIONS.containsKey(id)) {
            this.runFinalizer(id);
        }

    }

    // Entry point used by FinalizeTask once its delay has elapsed.
    public static final void finalizeWith(FinalizeRegistry $this, String id) {
        $this.runFinalizer(id);
    }

    public interface FinalizeAction {
        void finalize();
    }
}
