/*
 * Registers the product selector screens with the component: four view model providers keyed by
 * view model class, injectors for three fragments, and a sort dialog whose sort holder is put in
 * the presenters map. Each fragment injector first fills base-class members from the Android
 * injector and then its own fields, pulling the shared properties manager and the view model
 * factory from the component.
 */
package app.di;

import app.di4.DaggerFragmentMembersInjector;
import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/** The product screens: product selector, groups and the selector onboarding (the barcode scanner and product creation are in ProductScannerScreens and ProductCreateScreens). Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // One provider object is handed to both the ProductsViewModel and the GroupsViewModel
        // factories below, so both take their products through the same provider.
        Provider fetchProducts = app.products.usecase.FetchProductsUseCaseFactory.create(c.productsDataManager);
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingViewModel.class,
                ui.onboarding.NorsaLiaOnboardingPresenterFactory.create(c.configurationDataManager));
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel.class,
                app.products.ProductsViewModel_Factory.create(fetchProducts, c.stringResources, c.propertiesDataManager));
        // The groups view model takes two use cases: a groups fetch built here for it alone, and
        // the shared products fetch.
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel.class,
                app.products.groups.GroupsViewModelFactory.create(app.products.usecase.FetchGroupsUseCaseFactory.create(c.productsDataManager),
                        fetchProducts, c.stringResources, c.propertiesDataManager));
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaViewModel.class,
                app.norsalia.di.NorsaLiaViewModelFactory.create(c.propertiesDataManager, c.productsDataManager, c.profileDataManager, c.stringResources,
                        c.configurationDataManager));
        c.screen(com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            ui.onboarding.NorsaLiaOnboardingFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(com.fennerex.application.ui.screens.cabinet.products.selector.product.NorsaLiaFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            app.products.NorsaLiaFragment_MembersInjector.injectViewModelFactory(f, c.viewModelFactory());
            app.products.NorsaLiaFragment_MembersInjector.injectPropertiesDataManager(f, g(c.propertiesDataManager));
        });
        c.screen(com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsSelectorFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            app.products.groups.GroupsSelectorFragmentInjector.injectPropertiesManager(f, g(c.propertiesDataManager));
            app.products.groups.GroupsSelectorFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        // getInstance() runs once, here at registration, and its result is what the presenters map
        // holds for SortOptionsHolder whenever a sort dialog is injected.
        c.presenters.put(di.products.SortOptionsHolder.class, di.products.SortOptionsProvider.getInstance());
        c.screen(com.fennerex.application.ui.dialogs.productsort.ProductsSortDialog.class, d -> {
            // The bottom sheet dialog uses its own base injector, not the fragment one, before its
            // sort order is set from the presenters factory.
            app.injection2.CallbackBottomSheetInjector.injectCallbackBottomSheet(d, c.androidInjector);
            di.products.ProductSortDialogBinder.injectSortOrder(d, c.presentersFactory());
        });
    }
}
