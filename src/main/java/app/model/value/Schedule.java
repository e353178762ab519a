/*
 * Wraps a single Interval in an immutable Schedule created through a chaining builder.
 */
package app.model.value;

public final class Schedule {
    private static final Schedule DEFAULT = new Builder().build();
    private final Interval interval;

    public static Builder builder() {
        return new Builder();
    }

    public Interval getInterval() {
        return this.interval;
    }

    Schedule(Interval interval) {
        this.interval = interval;
    }

    public static final class Builder {
        /**
         * Starts as null and build passes it through, so getInterval returns null when setInterval
         * was never called.
         */
        private Interval interval = null;

        Builder() {
        }

        public Builder setInterval(Interval interval) {
            this.interval = interval;
            return this;
        }

        public Schedule build() {
            return new Schedule(this.interval);
        }
    }
}
