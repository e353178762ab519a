/*
 * Builds CartViewModel instances from four injected dependencies plus a SelectedProductsModel
 * supplied by the caller. The constructor and create only store the four Providers. Each get call
 * pulls a value from every Provider and hands them, with the caller's model, to newCartViewModel,
 * which calls the CartViewModel constructor.
 */
package cart;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.domain.models.product.SelectedProductsModel;
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartViewModel;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import javax.inject.Provider;
public final class CartViewModelFactory {
    private final Provider cartRepositoryProvider;
    private final Provider productsManagerProvider;
    private final Provider profileManagerProvider;
    private final Provider useCaseProvider;

    /**
     * Parameter order matters: first is the profile manager, second goes to
     * cartRepositoryProvider, third to useCaseProvider, fourth to productsManagerProvider.
     */
    public CartViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.profileManagerProvider = provider;
        this.cartRepositoryProvider = provider2;
        this.useCaseProvider = provider3;
        this.productsManagerProvider = provider4;
    }

    public static CartViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new CartViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static CartViewModel newCartViewModel(ProfileDataManager profileDataManager, SchedulersProvider schedulersProvider, StringResources stringResources, SelectedProductsModel selectedProductsModel, ProductsDataManager productsDataManager) {
        return new CartViewModel(profileDataManager, schedulersProvider, stringResources, selectedProductsModel, productsDataManager);
    }

    public CartViewModel get(SelectedProductsModel selectedProductsModel) {
        // cartRepositoryProvider's value is cast to SchedulersProvider and useCaseProvider's to
        // StringResources, so those Providers must yield those types or this throws
        // ClassCastException.
        return newCartViewModel((ProfileDataManager) this.profileManagerProvider.get(), (SchedulersProvider) this.cartRepositoryProvider.get(), (StringResources) this.useCaseProvider.get(), selectedProductsModel, (ProductsDataManager) this.productsManagerProvider.get());
    }
}
