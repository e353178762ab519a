/*
 * Static setters that write dependencies into a CreateProductFragment. injectViewModelFactory sets
 * viewModelsFactory, and injectProductFactory stores its ScreenComponents argument in
 * codeScannerStarter. Each only assigns one field.
 */
package z8;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.products.create.CreateProductFragment;

import component.ScreenComponents;

public abstract class CreateProductFragmentInjector {
  public static void injectViewModelFactory(CreateProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }

  public static void injectProductFactory(CreateProductFragment instance,
      ScreenComponents codeScannerStarter) {
    instance.codeScannerStarter = codeScannerStarter;
  }
}
