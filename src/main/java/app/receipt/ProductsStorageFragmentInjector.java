/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelsFactory field,
 * without a null check.
 */
package app.receipt;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageFragment;

public abstract class ProductsStorageFragmentInjector {
    public static void inject(ProductsStorageFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelsFactory = viewModelFactory;
    }
}
