package app.di;

import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaActivity;

import javax.inject.Provider;

import viewmodels.ProductsSelectorViewModel;

import static app.di.DaggerAppComponent.g;

/**
 * The products selector activity (product search list with the selected-products bottom sheet) and its view
 * model. Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ProductSelectorActivityScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.viewModels.put(ProductsSelectorViewModel.class, (Provider) () -> new ProductsSelectorViewModel(
                g(c.productsDataManager), g(c.propertiesDataManager), g(c.stringResources)));
        c.screen(NorsaLiaActivity.class, a -> {
            a.setPropertiesDataManager(g(c.propertiesDataManager));
            a.setViewModelsFactory(c.viewModelFactory());
        });
    }
}
