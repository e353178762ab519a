/*
 * Models the state of a load as nested subclasses: Loading with an initial flag, LoadingError
 * carrying a Throwable, and the Empty and Idle singletons. Loading and LoadingError compare by
 * their single field, so two instances with equal contents are equal and hash alike. Empty and
 * Idle keep Object identity equality and are reached through INSTANCE because their constructors
 * are private.
 */
package app.state2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class LoadState {
    private LoadState() {
    }

    /**
     * The nested subclasses call this with null; the marker argument is ignored.
     */
    public LoadState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Loading extends LoadState {
        private final boolean initial;

        public final boolean getInitial() {
            return this.initial;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) other;
            return this.initial == loading.initial;
        }

        /**
         * true hashes to 1 and false to 0, consistent with equals comparing only the flag.
         */
        public int hashCode() {
            boolean value = this.initial;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        public String toString() {
            return "Loading(isInitial=" + this.initial + ")";
        }

        public Loading(boolean initial) {
            super(null);
            this.initial = initial;
        }

        // Default-argument constructor: bit 0 of mask set means "use false"
        public Loading(boolean initial, int mask, DefaultConstructorMarker marker) {
            // Example: mask 1 gives initial false whatever was passed; mask 0 keeps the argument.
            this((mask & 1) != 0 ? false : initial);
        }
    }

    public static final class LoadingError extends LoadState {
        private final Throwable throwable;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingError)) {
                return false;
            }
            LoadingError loadingError = (LoadingError) other;
            // areEqual treats two null throwables as equal, which hashCode matches by returning 0
            // for null.
            return Intrinsics.areEqual(this.throwable, loadingError.throwable);
        }

        public int hashCode() {
            Throwable throwable = this.throwable;
            if (throwable == null) {
                return 0;
            }
            return throwable.hashCode();
        }

        public String toString() {
            return "LoadingError(t=" + this.throwable + ")";
        }

        public LoadingError(Throwable throwable) {
            super(null);
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }

    public static final class Empty extends LoadState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
