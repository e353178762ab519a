package app.offline.factories;

import com.fennerex.application.exceptions.NotPerformableOfflineOperationException;
import com.fennerex.application.exceptions.UnsupportedOfflineOperationException;

import np.k_2;

import zn.a_2;
import zn.u_2;

public final class OfflineErrors {
    public static final OfflineErrors INSTANCE = new OfflineErrors();

    private OfflineErrors() {
    }

    /**
     * Never returns normally. The exception is thrown, caught and rethrown unchecked, so no throws
     * clause is needed whatever its kind.
     */
    public final Void notPerformable() {
        try {
            throw new NotPerformableOfflineOperationException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each invocation of the supplier creates a new exception, so no exception instance is shared
     * between callers.
     */
    public final a_2 unsupportedCompletable() {
        a_2 error = a_2.q(() -> unsupportedThrowable());
        k_2.e(error, "error(...)");
        return error;
    }

    /**
     * Builds the same exception type as unsupportedCompletable, with a fresh instance from each
     * supplier call.
     */
    public final u_2 unsupportedSingle() {
        u_2 error = u_2.l(() -> unsupportedThrowableFlow());
        k_2.e(error, "error(...)");
        return error;
    }

    private static final Throwable unsupportedThrowable() {
        return new UnsupportedOfflineOperationException();
    }

    private static final Throwable unsupportedThrowableFlow() {
        return new UnsupportedOfflineOperationException();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
