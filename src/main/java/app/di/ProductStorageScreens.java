package app.di;

import app.di4.DaggerFragmentMembersInjector;
import app.receipt.ProductsStorageFragmentInjector;
import app.receipt.ProductsStorageViewModelFactory;
import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageFragment;
import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageViewModel;

/**
 * The selected-products storage list that the barcode scanner and the products selector activity hold in their
 * bottom sheet. Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductStorageScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.viewModels.put(ProductsStorageViewModel.class,
                ProductsStorageViewModelFactory.create(c.profileDataManager, c.schedulers, c.stringResources, c.productsDataManager));
        c.screen(ProductsStorageFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            ProductsStorageFragmentInjector.inject(f, c.viewModelFactory());
        });
    }
}
