/*
 * Gives view models a one-slot navigation channel. Subclasses write a NavigationEvent into the
 * shared state flow and the screen collects observeEvents. After handling an event, the screen
 * calls clearEvent so the slot returns to null.
 */
package app.navigation;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseNavigationViewModel extends CoroutineViewModel {
    /**
     * null means no pending event, and being a StateFlow it keeps only the latest value and emits
     * nothing when set to a value equal to the current one.
     */
    private final MutableStateFlow<NavigationEvent> navigationEvents = StateFlowKt.MutableStateFlow(null);

    protected final MutableStateFlow<NavigationEvent> getMutableState() {
        return this.navigationEvents;
    }

    /**
     * Nulls are filtered out, so collectors never see the slot being cleared.
     */
    public final Flow<NavigationEvent> observeEvents() {
        return FlowKt.filterNotNull(this.navigationEvents);
    }

    public final void clearEvent() {
        this.navigationEvents.setValue(null);
    }

    public static final class NavigationEvent {
        private final NavDirections action;

        public NavigationEvent(NavDirections action) {
            Intrinsics.checkNotNullParameter(action, "action");
            this.action = action;
        }

        public final NavDirections getAction() {
            return this.action;
        }

        /**
         * Equality rests on action alone, so an event with an equal action posted before
         * clearEvent is not delivered again.
         */
        public int hashCode() {
            return this.action.hashCode();
        }

        public String toString() {
            return "NavigationEvent(action=" + this.action + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigationEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.action, ((NavigationEvent) other).action);
        }
    }
}
