/*
 * Builds navigation directions for the home screen and the receipt screens. Static entry points
 * return either an argument-free ActionOnlyNavDirections or one of three action classes. Each
 * action class keeps its arguments in a private map keyed by argument name, exposes them through
 * getters and chained setters, and converts them to a Bundle in getArguments for the navigation
 * library. equals and hashCode use the stored arguments and the action id, so two instances with
 * the same arguments and the same key presence compare equal.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ua.in.checkbox.R;

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public abstract class NavigationDirections {

    /**
     * Carries no arguments, so the destination receives an empty bundle.
     */
    public static NavDirections actionToServiceInReceipt() {
        return new ActionOnlyNavDirections(R.id.startServiceInReceiptFragment);
    }

    /**
     * The amount is required up front, while the return and sell actions start empty and get their
     * optional arguments through setters.
     */
    public static StartServiceOutReceiptAction actionToServiceOutReceipt(
            long amount
    ) {
        return new StartServiceOutReceiptAction(amount);
    }

    public static NavDirections actionToHome() {
        return new ActionOnlyNavDirections(R.id.startHome);
    }

    /**
     * Starts with no keys stored; callers chain setReceiptNumber and setReceiptDate to add them.
     */
    public static StartReturnReceiptAction actionToReturnReceipt() {
        return new StartReturnReceiptAction();
    }

    public static StartSellReceiptAction actionToSellReceipt() {
        return new StartSellReceiptAction();
    }

    public static class StartServiceOutReceiptAction implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the constructor always fills "amount", so
         * getAmount never unboxes a missing entry.
         */
        private final HashMap arguments = new HashMap();

        private StartServiceOutReceiptAction(
                long amount
        ) {
            this.arguments.put("amount", amount);
        }

        public long getAmount() {
            // The stored value is a Long, and the cast unboxes it.
            return (long) this.arguments.get("amount");
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // This is always true because the constructor sets the key.
            if (this.arguments.containsKey("amount")) {
                long amount = (long) this.arguments.get("amount");
                __result.putLong("amount", amount);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.startServiceOutReceiptFragment;
        }
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            StartServiceOutReceiptAction that = (StartServiceOutReceiptAction) object;
            // The key check runs before the values are compared, although the key is present in
            // every instance.
            if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) return false;
            if (getAmount() != that.getAmount()) return false;
            if (getActionId() != that.getActionId()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit amount into 32 bits by XORing its halves. For example, an amount of
            // 5 gives 5, so result becomes 31 * 1 + 5 = 36, and the next line computes 31 * 36 +
            // action id.
            result = 31 * result + (int)(getAmount() ^ (getAmount() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as StartServiceOutReceiptFragment(actionId=<id>){amount=5}.
            return "StartServiceOutReceiptFragment(actionId=" + getActionId() + "){"
                    + "amount=" + getAmount()
                    + "}";
        }
    }

    public static class StartReturnReceiptAction implements NavDirections {
        /**
         * Starts empty, and a key appears only after its setter runs, even when the value passed
         * is null.
         */
        private final HashMap arguments = new HashMap();

        private StartReturnReceiptAction() {
        }


        @NonNull
        public StartReturnReceiptAction setReceiptNumber(
                @Nullable String receiptNumber
        ) {
            // A null number is still stored, so the key counts as present in equals.
            this.arguments.put("receiptNumber", receiptNumber);
            return this;
        }

        @NonNull
        public StartReturnReceiptAction setReceiptDate(@Nullable Date receiptDate) {
            this.arguments.put("receiptDate", receiptDate);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both branches write the key, so the destination always finds receiptNumber, with
            // null when it was never set.
            if (this.arguments.containsKey("receiptNumber")) {
                String receiptNumber = (String) this.arguments.get("receiptNumber");
                __result.putString("receiptNumber", receiptNumber);
            } else {
                __result.putString("receiptNumber", null);
            }

            if (this.arguments.containsKey("receiptDate")) {
                Date receiptDate = (Date) this.arguments.get("receiptDate");
                // java.util.Date is not Parcelable, so a non-null date goes to the Serializable
                // branch. A null date takes this first branch and is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(Date.class) || receiptDate == null) {
                    __result.putParcelable("receiptDate", (Parcelable) Parcelable.class.cast(receiptDate));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    __result.putSerializable("receiptDate", (Serializable) Serializable.class.cast(receiptDate));
                } else {
                    // Reached only for a non-null value whose class is neither Parcelable nor
                    // Serializable, so the Serializable branch always catches Date first.
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset date is still written as a null value, so every bundle contains the
                // key.
                __result.putSerializable("receiptDate", null);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.startReturnReceiptFragment;
        }

        @Nullable
        public String getReceiptNumber() {
            // HashMap.get returns null for an absent key, so an unset number and one explicitly
            // set to null read the same here.
            return (String) this.arguments.get("receiptNumber");
        }

        @Nullable
        public Date getReceiptDate() {
            return (Date) this.arguments.get("receiptDate");
        }
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            StartReturnReceiptAction that = (StartReturnReceiptAction) object;
            // Key presence is compared first. For example, an action given setReceiptNumber(null)
            // does not equal one that was never given a number, although both getters return null.
            if (arguments.containsKey("receiptNumber") != that.arguments.containsKey("receiptNumber")) return false;
            if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber()) : that.getReceiptNumber() != null)
                return false;
            if (arguments.containsKey("receiptDate") != that.arguments.containsKey("receiptDate")) return false;
            if (getReceiptDate() != null ? !getReceiptDate().equals(that.getReceiptDate()) : that.getReceiptDate() != null)
                return false;
            if (getActionId() != that.getActionId()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Presence is not part of the hash, so the two instances in that example share a hash,
            // which the equals contract allows.
            result = 31 * result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
            result = 31 * result + (getReceiptDate() != null ? getReceiptDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "StartReturnReceiptFragment(actionId=" + getActionId() + "){"
                    + "receiptNumber=" + getReceiptNumber()
                    + ", receiptDate=" + getReceiptDate()
                    + "}";
        }
    }

    public static class StartSellReceiptAction implements NavDirections {
        /**
         * As in the return action, a key appears only once setPreliminaryReceipt is called, even
         * with null.
         */
        private final HashMap arguments = new HashMap();

        private StartSellReceiptAction() {
        }


        @NonNull
        public StartSellReceiptAction setPreliminaryReceipt(
                @Nullable PreliminaryReceipt preliminaryReceipt
        ) {
            this.arguments.put("preliminaryReceipt", preliminaryReceipt);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("preliminaryReceipt")) {
                PreliminaryReceipt preliminaryReceipt = (PreliminaryReceipt) this.arguments.get("preliminaryReceipt");
                // The branch depends on whether PreliminaryReceipt implements Parcelable or
                // Serializable. A null receipt takes the Parcelable branch in either case.
                if (Parcelable.class.isAssignableFrom(PreliminaryReceipt.class) || preliminaryReceipt == null) {
                    __result.putParcelable("preliminaryReceipt", (Parcelable) Parcelable.class.cast(preliminaryReceipt));
                } else if (Serializable.class.isAssignableFrom(PreliminaryReceipt.class)) {
                    __result.putSerializable("preliminaryReceipt", (Serializable) Serializable.class.cast(preliminaryReceipt));
                } else {
                    // Thrown only for a non-null receipt whose class implements neither interface.
                    throw new UnsupportedOperationException(PreliminaryReceipt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset receipt is still written as null, so the destination always finds the
                // key.
                __result.putSerializable("preliminaryReceipt", null);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.startSellReceiptFragment;
        }

        @Nullable
        public PreliminaryReceipt getPreliminaryReceipt() {
            return (PreliminaryReceipt) this.arguments.get("preliminaryReceipt");
        }
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            StartSellReceiptAction that = (StartSellReceiptAction) object;
            // Distinguishes a receipt explicitly set to null from one never set, as in the return
            // action.
            if (arguments.containsKey("preliminaryReceipt") != that.arguments.containsKey("preliminaryReceipt")) return false;
            if (getPreliminaryReceipt() != null ? !getPreliminaryReceipt().equals(that.getPreliminaryReceipt()) : that.getPreliminaryReceipt() != null)
                return false;
            if (getActionId() != that.getActionId()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPreliminaryReceipt() != null ? getPreliminaryReceipt().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "StartSellReceiptFragment(actionId=" + getActionId() + "){"
                    + "preliminaryReceipt=" + getPreliminaryReceipt()
                    + "}";
        }
    }
}
