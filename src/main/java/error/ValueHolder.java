package error;

import androidx.annotation.NonNull;

public final class ValueHolder {

    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public static final class ValueHolderCompanion {
        private ValueHolderCompanion() {
        }

        @NonNull
        public ValueHolder empty() {
            return new ValueHolder(null);
        }
    }

    @NonNull
    public static final ValueHolderCompanion companion = new ValueHolderCompanion();
}
