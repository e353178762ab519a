/*
 * Shares one value of type T among registered listeners, with every change guarded by a single
 * lock. Adding the first listener loads the initial state and starts tracking. Removing the last
 * listener stops tracking. setState stores a value only if it differs from the current one, then
 * posts a task to the main-thread executor that notifies a copy of the listener set. Subclasses
 * supply the initial state and the start and stop hooks.
 */
package app.constraints2;

import android.content.Context;

import androidx.work.Logger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    private final Object lock = new Object();
    /**
     * A LinkedHashSet ignores duplicate listeners and keeps insertion order for notification.
     */
    private final Set listeners = new LinkedHashSet();
    T state;
    protected final Context appContext;
    protected final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;

    ConstraintTracker(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(final androidx.work.impl.constraints.ConstraintListener listener) {
        synchronized (this.lock) {
            // add returns false for a listener already present, so re-adding it neither restarts
            // tracking nor calls it again.
            if (this.listeners.add(listener)) {
                // A size of 1 means this is the first listener, so the state is loaded and
                // tracking starts before the callback below.
                if (this.listeners.size() == 1) {
                    this.state = getInitialState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), this.state));
                    startTracking();
                }
                // Each new listener receives the current state at once, on the calling thread,
                // while the lock is held.
                listener.onConstraintChanged(this.state);
            }
        }
    }

    public void removeListener(final androidx.work.impl.constraints.ConstraintListener listener) {
        synchronized (this.lock) {
            // Removing an unregistered listener does nothing; only removing the last registered
            // one stops tracking.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(final T newState) {
        synchronized (this.lock) {
            // The update is skipped when the values are identical or equal, for example TRUE
            // followed by an equal TRUE. A change from a value to null passes, because
            // equals(null) is false.
            if (this.state != newState && (this.state == null || !this.state.equals(newState))) {
                this.state = newState;
                final Object snapshot = new ArrayList(this.listeners);
                // Notify a copy of the listeners on the task executor
                this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        for (androidx.work.impl.constraints.ConstraintListener listener : (List<androidx.work.impl.constraints.ConstraintListener>) snapshot) {
                            // Reads the field when the task runs, not newState. If another
                            // setState happens first, listeners get the latest value, possibly
                            // more than once.
                            listener.onConstraintChanged(ConstraintTracker.this.state);
                        }
                    }
                });
            }
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
