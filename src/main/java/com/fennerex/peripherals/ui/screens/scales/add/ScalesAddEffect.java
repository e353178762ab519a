/*
 * Effects for the scales-add screen: the single shared instances Closed and Dismissed, and
 * ShowError holding a message resource id. The singletons have private constructors and no equals
 * override, so they compare by identity, while ShowError compares by value.
 */
package com.fennerex.peripherals.ui.screens.scales.add;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScalesAddEffect {
    /**
     * The marker argument is ignored, and the call forwards to the private constructor. Each
     * subtype reaches it by passing null.
     */
    public ScalesAddEffect(DefaultConstructorMarker marker) {
        this();
    }

    private ScalesAddEffect() {
    }

    public static final class Closed
            extends ScalesAddEffect {
        /**
         * The only Closed instance; the private constructor prevents any other.
         */
        public static final Closed instance = new Closed();

        private Closed() {
            super(null);
        }
    }

    public static final class ShowError
            extends ScalesAddEffect {
        private final int messageRes;
        public ShowError(int messageRes) {
            super(null);
            this.messageRes = messageRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowError)) {
                return false;
            }
            ShowError other = (ShowError) o;
            // Equal resource ids make two ShowError values equal, and hashCode is that id, which
            // keeps equals and hashCode consistent.
            return this.messageRes == other.messageRes;
        }

        @Override
        public int hashCode() {
            return this.messageRes;
        }

        @Override
        public String toString() {
            return "ShowError(messageRes=" + this.messageRes + ")";
        }
    }

    public static final class Dismissed
            extends ScalesAddEffect {
        /**
         * The only Dismissed instance; the private constructor prevents any other.
         */
        public static final Dismissed dismiss = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

}
