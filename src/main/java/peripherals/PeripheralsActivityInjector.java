package peripherals;

import androidx.lifecycle.y_2;

import com.fennerex.peripherals.ui.screens.PeripheralsActivity;

public abstract class PeripheralsActivityInjector {

  /**
   * Assigns the factory directly to the activity's field.
   */
  public static void setViewModelFactory(
      PeripheralsActivity peripheralsActivity, y_2.c_2 viewModelFactory) {
    peripheralsActivity.viewModelFactory = viewModelFactory;
  }
}
