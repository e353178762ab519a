/*
 * Navigation directions from the create screen to processing, carrying a single long amount as the
 * action's argument Bundle.
 */
package com.fennerex.application.ui.screens.cabinet.fkch4.create;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ua.in.checkbox.R;

public abstract class CreateFkch4Directions {

    /**
     * Only way to build the directions, since the constructor is private.
     */
    public static ToProcessFkch4 actionToProcessFkch4(long amount) {
        return new ToProcessFkch4(amount);
    }

    public static class ToProcessFkch4 implements NavDirections {
        /**
         * Raw map of argument names to values; the constructor always stores amount, so getAmount
         * can unbox it without a null check.
         */
        private final HashMap arguments = new HashMap();

        private ToProcessFkch4(long amount) {
            this.arguments.put("amount", Long.valueOf(amount));
        }

        public long getAmount() {
            return ((Long) this.arguments.get("amount")).longValue();
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("amount")) {
                // The Bundle key is amount, the same name the map uses.
                result.putLong("amount", ((Long) this.arguments.get("amount")).longValue());
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.create_fkch4_to_process_fkch4;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProcessFkch4 that = (ToProcessFkch4) object;
            if (this.arguments.containsKey("amount") != that.arguments.containsKey("amount") || getAmount() != that.getAmount() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the 64-bit amount to an int as Long.hashCode does; amount 5 gives 31 * (31 +
            // 5) = 1116, plus the action id.
            return (31 * (31 + ((int) (getAmount() ^ (getAmount() >>> 32))))) + getActionId();
        }

        public String toString() {
            return "CreateFkch4ToProcessFkch4(actionId=" + getActionId() + "){amount=" + getAmount() + "}";
        }
    }
}
