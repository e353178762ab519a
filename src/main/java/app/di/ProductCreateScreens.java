/*
 * Registers the product creation screen: a view model provider built from a taxes use case and
 * string resources, and an injector that fills the fragment's toolbar base members, then its view
 * model factory, then its product factory.
 */
package app.di;

import app.di3.ApiProvider;
import app.di3.ServiceProvider;
import app.di4.DaggerToolbarFragmentMembersInjector;

/**
 * Product creation, apart from ProductScreens so that it loads without the product selector. Registered by
 * DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductCreateScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.products.create.CreateProductViewModel.class,
                z8.CreateProductViewModelFactory.create(app.tax.GetAllTaxesUseCaseProvider.create(c.taxesDataManager), c.stringResources));
        c.screen(com.fennerex.application.ui.screens.cabinet.products.create.CreateProductFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            z8.CreateProductFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
            // The service argument is built inside the lambda, so provideApi and provideService
            // run each time the fragment is injected, not once at registration.
            z8.CreateProductFragmentInjector.injectProductFactory(f, ServiceProvider.provideService(c.coreModule, ApiProvider.provideApi(c.coreModule)));
        });
    }
}
