package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.Function;
/**
 * Forwards each onChanged call to the wrapped function. Equality and hashing depend only on that function,
 * so two wrappers around one function count as the same.
 */
public final class FunctionObserver
        implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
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
     * Matches only objects that implement both Observer and FunctionAdapter. Anything else is unequal, even if it
     * wraps the same function.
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
     * Hashes the wrapped function returned by getFunctionDelegate(), which keeps equal instances in the same bucket
     * as equals requires.
     */
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
