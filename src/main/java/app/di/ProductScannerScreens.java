package app.di;

import app.di4.DaggerFragmentMembersInjector;

import static app.di.DaggerAppComponent.g;

/**
 * The product barcode scanner, apart from ProductScreens so that it loads without the product selector's groups
 * (it needs only the selected-products storage). Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductScannerScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.viewModels.put(app.scanner.ProductsBarcodeScannerViewModel.class,
                app.scanner.ProductsBarcodeScannerViewModelFactory.create(c.productsDataManager, c.schedulers, c.stringResources));
        c.screen(com.fennerex.application.ui.screens.cabinet.products.scanner.ProductsBarcodeScannerFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            app.scanner.ProductsBarcodeScannerMembersInjector.injectSettings(f, new app.di2.RepositoryBindingsModule().bindReadRepository(g(c.fenmeTroStore)));
            app.scanner.ProductsBarcodeScannerMembersInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
    }
}
