/*
 * Produces failures for operations the offline layer cannot carry out. notPerformable throws
 * NotPerformableOfflineOperationException at once, while unsupportedCompletable and
 * unsupportedSingle return RxJava sources that fail with UnsupportedOfflineOperationException only
 * when subscribed.
 */
package app.offline.factories;

import com.fennerex.application.exceptions.NotPerformableOfflineOperationException;
import com.fennerex.application.exceptions.UnsupportedOfflineOperationException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Single;
public final class OfflineErrors {
    /**
     * Single shared instance for the non-static methods; the private constructor keeps others from
     * creating more.
     */
    public static final OfflineErrors INSTANCE = new OfflineErrors();

    private OfflineErrors() {
    }

    /**
     * Never returns normally, and the type parameter lets a call stand in for any return value, as
     * in return notPerformable();.
     */
    public static <T> T notPerformable() {
        try {
            throw new NotPerformableOfflineOperationException();
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException so this line can be written as a
            // throw, which satisfies the compiler that the method ends; the actual throw happens
            // inside sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public final Completable unsupportedCompletable() {
        // The supplier form creates a new exception for each subscriber, so every subscription
        // gets its own stack trace.
        Completable error = Completable.error(() -> unsupportedThrowable());
        Intrinsics.checkNotNullExpressionValue(error, "error(...)");
        return error;
    }

    public final <T> Single<T> unsupportedSingle() {
        Single error = Single.error(() -> unsupportedThrowableFlow());
        Intrinsics.checkNotNullExpressionValue(error, "error(...)");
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
