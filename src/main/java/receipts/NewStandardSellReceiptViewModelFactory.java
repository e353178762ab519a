/*
 * Creates the standard sell receipt view model for the dependency injection graph. Each get call
 * pulls one value from each of three providers and passes them to the view model's constructor.
 * create builds the factory from the providers, and newInstance builds the view model from values
 * the caller already holds.
 */
package receipts;

import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptViewModel;

import dagger.internal.Factory;
import app.di.profile.ObservableProfileUseCase;

import javax.inject.Provider;
import app.bundle.StringResources;

public final class NewStandardSellReceiptViewModelFactory implements
        Factory {
    /**
     * Raw provider types: values are cast in get, so a provider of the wrong type fails there with
     * ClassCastException.
     */
    private final Provider productsDataManagerProvider;
    private final Provider settingsProvider;
    private final Provider sessionProvider;

    public NewStandardSellReceiptViewModelFactory(Provider productsDataManagerProvider,
            Provider settingsProvider,
            Provider sessionProvider) {
        this.productsDataManagerProvider = productsDataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static NewStandardSellReceiptViewModelFactory create(
            Provider productsDataManagerProvider,
            Provider settingsProvider,
            Provider sessionProvider) {
        return new NewStandardSellReceiptViewModelFactory(productsDataManagerProvider,
                settingsProvider, sessionProvider);
    }

    public static NewStandardSellReceiptViewModel newInstance(
            ProductsDataManager productsDataManager, ObservableProfileUseCase settings, StringResources session) {
        return new NewStandardSellReceiptViewModel(productsDataManager, settings, session);
    }

    @Override
    public NewStandardSellReceiptViewModel get() {
        // settingsProvider must supply the observable profile use case and sessionProvider the
        // string resources, matching the constructor order.
        return newInstance((ProductsDataManager) productsDataManagerProvider.get(),
                (ObservableProfileUseCase) settingsProvider.get(), (StringResources) sessionProvider.get());
    }
}
