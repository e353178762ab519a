/*
 * Navigation arguments holding one required long, amount, read from a Bundle by fromBundle and
 * kept boxed in a map. The private constructor makes fromBundle the only way to get an instance,
 * so the key is always present.
 */
package selsabex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceOutReceiptFragmentArgs implements NavArgs {
    private final HashMap values;

    private ServiceOutReceiptFragmentArgs() {
        this.values = new HashMap();
    }

    public static ServiceOutReceiptFragmentArgs fromBundle(Bundle bundle) {
        long j;
        ServiceOutReceiptFragmentArgs serviceOutReceiptFragmentArgs = new ServiceOutReceiptFragmentArgs();
        bundle.setClassLoader(ServiceOutReceiptFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("amount")) {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getLong returns 0 if the key holds a value of another type.
        j = bundle.getLong("amount");
        serviceOutReceiptFragmentArgs.values.put("amount", j);
        return serviceOutReceiptFragmentArgs;
    }

    public long getAmount() {
        return ((Long) this.values.get("amount")).longValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServiceOutReceiptFragmentArgs serviceOutReceiptFragmentArgs = (ServiceOutReceiptFragmentArgs) obj;
        // Equal exactly when the amounts match; the key check is true for both whenever fromBundle
        // made them.
        return this.values.containsKey("amount") == serviceOutReceiptFragmentArgs.values.containsKey("amount") && getAmount() == serviceOutReceiptFragmentArgs.getAmount();
    }

    public int hashCode() {
        // Folds the high 32 bits into the low: amount 5 gives 31 + 5 = 36, and 1L << 32 gives 31 +
        // 1 = 32.
        return 31 + ((int) (getAmount() ^ (getAmount() >>> 32)));
    }

    public String toString() {
        return "ServiceOutReceiptFragmentArgs{amount=" + getAmount() + "}";
    }
}
