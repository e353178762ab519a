/*
 * Immutable wrapper around one value that may itself be null. empty(), called statically or
 * through the companion, returns a new holder whose value is null, so the holder is always present
 * even when the value is absent.
 */
package error;

import androidx.annotation.NonNull;

public final class ValueHolder<T> {

    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public static final class ValueHolderCompanion {
        private ValueHolderCompanion() {
        }

        @NonNull
        public <T> ValueHolder<T> empty() {
            return new ValueHolder<>(null);
        }
    }

    @NonNull
    public static final ValueHolderCompanion companion = new ValueHolderCompanion();

    @NonNull
    public static <T> ValueHolder<T> empty() {
        return companion.empty();
    }
}
