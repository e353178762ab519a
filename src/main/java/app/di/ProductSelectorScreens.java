/*
 * Registers the selector container and the cart fragments, which take assisted factories instead
 * of entries in the view model map. Both factory providers are built once at registration from the
 * same profile, schedulers, strings and products managers. Each fragment injection calls get() on
 * its provider and casts the raw result to the screen's AssistedFactory type.
 */
package app.di;

import app.di2.RepositoryBindingsModule;
import app.di4.DaggerToolbarFragmentMembersInjector;
import app.norsalia.di.NorsaLiaStorageViewModelFactory;
import cart.CartViewModelFactory;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaContainerFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaFragmentInjector;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaStorageViewModel;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaStorageViewModelFactoryImpl;
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartFragmentInjector;
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartViewModel;
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartViewModelFactoryImpl;

import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/**
 * The product selector container and the cart, whose view models are built through assisted factories. The
 * selector's own view model is registered by ProductScreens. Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductSelectorScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        Provider storageFactory = NorsaLiaStorageViewModelFactoryImpl.create(NorsaLiaStorageViewModelFactory.create(
                c.profileDataManager, c.schedulers, c.stringResources, c.productsDataManager));
        Provider cartFactory = CartViewModelFactoryImpl.provider(CartViewModelFactory.create(
                c.profileDataManager, c.schedulers, c.stringResources, c.productsDataManager));
        c.screen(NorsaLiaContainerFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            NorsaLiaFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
            // The provider is raw, so the cast is needed; it throws ClassCastException at
            // injection if get() returns another type.
            NorsaLiaFragmentInjector.injectStorageViewModelFactory(f, (NorsaLiaStorageViewModel.AssistedFactory) storageFactory.get());
            NorsaLiaFragmentInjector.injectPropertiesDataManager(f, g(c.propertiesDataManager));
            // A new RepositoryBindingsModule is made at each injection to bind the store through
            // bindReadRepository; the sell receipt screen binds the same store through
            // bindWriteRepository.
            NorsaLiaFragmentInjector.injectSelectorHelper(f, new RepositoryBindingsModule().bindReadRepository(g(c.fenmeTroStore)));
        });
        c.screen(CartFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // The cart gets only its assisted factory after its base members, and no view model
            // factory.
            CartFragmentInjector.injectViewModelFactory(f, (CartViewModel.AssistedFactory) cartFactory.get());
        });
    }
}
