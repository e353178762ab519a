/*
 * Base type for one-off screen effects, with ShowError as its only subtype, which carries a
 * message resource id.
 */
package com.fennerex.peripherals.ui.screens;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenEffect {
    /**
     * The marker argument is ignored and the call only forwards to the private constructor.
     * Subclasses reach it by passing null.
     */
    public ScreenEffect(DefaultConstructorMarker marker) {
        this();
    }

    private ScreenEffect(){}

    public static final class ShowError extends ScreenEffect {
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
            // Two ShowError values are equal when their resource ids match. hashCode returns that
            // id, so equal values hash alike.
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
}
