/*
 * Injection helpers that write a NorsaLiaFragment's view model factory and properties data manager
 * directly into its fields. Each method sets one field and can be called on its own.
 */
package app.products;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.NorsaLiaFragment;

public abstract class NorsaLiaFragment_MembersInjector {
  public static void injectViewModelFactory(NorsaLiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }

  public static void injectPropertiesDataManager(NorsaLiaFragment instance,
      PropertiesDataManager propertiesDataManager) {
    instance.propertiesDataManager = propertiesDataManager;
  }
}
