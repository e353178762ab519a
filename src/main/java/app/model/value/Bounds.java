/*
 * Holds an immutable pair of long values, lower and upper, built through a nested builder whose
 * setters chain by returning the same builder. The constructors are package-private, so code
 * outside the package has to go through builder().
 */
package app.model.value;

public final class Bounds {
    private static final Bounds DEFAULT = new Builder().build();
    private final long lower;
    private final long upper;

    public static Builder builder() {
        return new Builder();
    }

    public long getUpper() {
        return this.upper;
    }

    public long getLower() {
        return this.lower;
    }

    Bounds(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static final class Builder {
        private long lower = 0;
        private long upper = 0;

        Builder() {
        }

        public Builder setUpper(long upper) {
            this.upper = upper;
            return this;
        }

        public Builder setLower(long lower) {
            this.lower = lower;
            return this;
        }

        /**
         * Copies the builder's current values; a setter that was never called leaves its field at
         * 0, and the same builder can go on making more instances.
         */
        public Bounds build() {
            return new Bounds(this.lower, this.upper);
        }
    }
}
