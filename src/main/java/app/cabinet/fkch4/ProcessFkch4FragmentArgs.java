/*
 * Holds the navigation arguments of a fragment: one required long, amount, read from a Bundle and
 * kept in a private map keyed by the argument name. The constructor is private, so fromBundle is
 * the only way to get an instance. Equality, hashing and the text form all read the value back
 * through getAmount.
 */
package app.cabinet.fkch4;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Process Fkch4 fragment args
 */
public class ProcessFkch4FragmentArgs implements NavArgs {

  private final HashMap arguments = new HashMap();

  private ProcessFkch4FragmentArgs() {
  }

  /**
   * Throws IllegalArgumentException when the bundle lacks the amount key, so every instance it
   * returns holds that key.
   */
  public static ProcessFkch4FragmentArgs fromBundle(Bundle bundle) {
    ProcessFkch4FragmentArgs __result = new ProcessFkch4FragmentArgs();
    bundle.setClassLoader(ProcessFkch4FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("amount")) {
      long amount;
      amount = bundle.getLong("amount");
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getAmount() {
    // Unboxes the stored Long; fromBundle always stores the key, so the cast never meets a missing
    // value.
    return (long) arguments.get("amount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ProcessFkch4FragmentArgs that = (ProcessFkch4FragmentArgs) object;
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    if (getAmount() != that.getAmount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit value into an int by XORing its high and low halves, as Long.hashCode does;
    // for amount 5 this gives 5, so result is 31 * 1 + 5 = 36.
    result = 31 * result + (int) (getAmount() ^ (getAmount() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ProcessFkch4FragmentArgs{"
        + "amount=" + getAmount()
        + "}";
  }
}
