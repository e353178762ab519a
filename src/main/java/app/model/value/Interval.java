/*
 * Holds an immutable start and end pair of longs, built through a chaining builder; outside this
 * package, instances come only from builder().
 */
package app.model.value;

public final class Interval {
    private static final Interval DEFAULT = new Builder().build();
    private final long end;
    private final long start;

    public static Builder builder() {
        return new Builder();
    }

    public long getEnd() {
        return this.end;
    }

    public long getStart() {
        return this.start;
    }

    Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static final class Builder {
        private long end = 0;
        private long start = 0;

        Builder() {
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        /**
         * Passes start and end through as they were set, each 0 if never set; the builder can be
         * reused to make more instances.
         */
        public Interval build() {
            return new Interval(this.start, this.end);
        }
    }
}
