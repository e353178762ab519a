package app.events;

import mp.l_2;

import np.g_2;
import np.k_2;

import o1.q_2;

import zo.c_2;

/**
 * Same contract as FunctionObserver: d forwards to the wrapped function, and identity comes from
 * that function.
 */
public final class FunctionObserverAdapter
        implements q_2, g_2 {
    private final l_2 function;

    public FunctionObserverAdapter(l_2 function) {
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
     * Requires both q_2 and g_2 before comparing. The comparison is on a() results, not on the
     * wrapper instances.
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
     * Must stay consistent with equals, so it hashes the same a() value.
     */
    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
