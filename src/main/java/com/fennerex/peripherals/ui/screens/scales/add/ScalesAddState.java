/*
 * States of the scales-add screen: Idle as one shared instance, Ready holding a device list, and
 * Error holding a message resource id. Ready and Error compare by content, so two Ready states
 * built from equal lists, or two Errors with the same id, are equal. Idle relies on identity.
 */
package com.fennerex.peripherals.ui.screens.scales.add;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface ScalesAddState {

    final class Idle implements ScalesAddState {
        public static final Idle instance
                = new Idle();
        private Idle() {
        }
    }

    final class Ready implements ScalesAddState {
        /**
         * This is a raw List with no element type, and its elements are compared through the
         * list's own equals.
         */
        private final List devices;
        /**
         * The list is stored as given. It must not be null, because hashCode dereferences it.
         */
        public Ready(List devices) {
            this.devices = devices;
        }

        public final List getDevices() {
            return this.devices;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Ready)) {
                return false;
            }
            Ready other = (Ready) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls List.equals, so
            // lists holding equal elements in the same order match.
            return Intrinsics.areEqual(this.devices, other.devices);
        }

        @Override
        public int hashCode() {
            return this.devices.hashCode();
        }

        @Override
        public String toString() {
            return "Ready(devices=" + this.devices + ")";
        }
    }

    final class Error implements ScalesAddState {
        private final int messageRes;
        public Error(int messageRes) {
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
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            // Two Error states are equal when their resource ids match, and hashCode returns the
            // same id.
            return this.messageRes == other.messageRes;
        }

        @Override
        public int hashCode() {
            return this.messageRes;
        }

        @Override
        public String toString() {
            return "Error(messageRes=" + this.messageRes + ")";
        }
    }
}
