package app.events;

import mp.l_2;

import np.g_2;
import np.k_2;

import o1.q_2;

import zo.c_2;

/**
 * Forwards each d call to the wrapped function. Equality and hashing depend only on that function,
 * so two wrappers around one function count as the same.
 */
public final class FunctionObserver
        implements q_2, g_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        k_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void d(Object object) {
        this.function.invoke(object);
    }

    /**
     * Matches only objects that implement both q_2 and g_2. Anything else is unequal, even if it
     * wraps the same function.
     */
    @Override
    public final boolean equals(Object object) {
        boolean isObserver = object instanceof q_2;
        boolean result = false;
        if (!isObserver) {
            return false;
        }
        if (object instanceof g_2) {
            result = k_2.a(this.a(), ((g_2) object).a());
        }
        return result;
    }

    /**
     * Hashes the wrapped function returned by a(), which keeps equal instances in the same bucket
     * as equals requires.
     */
    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
