package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.Function;
/**
 * Same contract as FunctionObserver: onChanged forwards to the wrapped function, and identity comes from
 * that function.
 */
public final class FunctionObserverAdapter
        implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    /**
     * Requires both Observer and FunctionAdapter before comparing. The comparison is on getFunctionDelegate() results, not on the
     * wrapper instances.
     */
    @Override
    public final boolean equals(Object object) {
        boolean isObserver = object instanceof Observer;
        boolean result = false;
        if (!isObserver) {
            return false;
        }
        if (object instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }
        return result;
    }

    /**
     * Must stay consistent with equals, so it hashes the same getFunctionDelegate() value.
     */
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
