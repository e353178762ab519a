/*
 * Field injection for DisplaySingleReceiptActivity: each static method assigns one dependency
 * directly to a field of the given activity, without null checks. The methods are independent of
 * each other, but all must run before the activity reads those fields.
 */
package app.injection.display;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;

import app.printer.ui.PrintDialog2;

public abstract class DisplaySingleReceiptActivity_MembersInjector {
  public static void injectPeripheralsStarter(DisplaySingleReceiptActivity instance,
      PrintDialog2 peripheralsStarter) {
    instance.peripheralsStarter = peripheralsStarter;
  }

  public static void injectPropertiesDataManager(DisplaySingleReceiptActivity instance,
      PropertiesDataManager propertiesDataManager) {
    instance.propertiesDataManager = propertiesDataManager;
  }

  public static void injectLifecycleViewModelFactory(DisplaySingleReceiptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }
}
