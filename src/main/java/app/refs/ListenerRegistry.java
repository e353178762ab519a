/*
 * Holds empty task listener and callback sub-interfaces plus one shared weak set.
 */
package app.refs;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.listeners.Listener;
import app.listeners.Callback;

public abstract class ListenerRegistry {
    /**
     * Backed by a WeakHashMap, members drop out once nothing else references them.
     */
    private static final Set liveRefs = (Set) Collections.newSetFromMap(new WeakHashMap());

    public interface TaskListener extends Listener {
    }

    public interface TaskCallback extends Callback {
    }
}
