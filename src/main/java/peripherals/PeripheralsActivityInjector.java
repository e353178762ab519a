/*
 * Stores the given view-model factory straight into the activity's viewModelFactory field.
 */
package peripherals;

import androidx.lifecycle.ViewModelProvider;
import com.fennerex.peripherals.ui.screens.PeripheralsActivity;

public abstract class PeripheralsActivityInjector {

  public static void setViewModelFactory(
      PeripheralsActivity peripheralsActivity, ViewModelProvider.Factory viewModelFactory) {
    peripheralsActivity.viewModelFactory = viewModelFactory;
  }
}
