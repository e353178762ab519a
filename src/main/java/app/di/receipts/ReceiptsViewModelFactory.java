/*
 * Produces a new ReceiptsListViewModel on each get() call. It resolves the receipts data manager
 * and then the string resources from their providers and passes both to the view model
 * constructor.
 */
package app.di.receipts;

import app.bundle.StringResources;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsListViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ReceiptsViewModelFactory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider receiptsDataManagerProvider;

    public ReceiptsViewModelFactory(Provider receiptsDataManagerProvider2, Provider dispatcherProvider2) {
        this.receiptsDataManagerProvider = receiptsDataManagerProvider2;
        this.dispatcherProvider = dispatcherProvider2;
    }

    public static ReceiptsViewModelFactory create(Provider receiptsDataManagerProvider2, Provider dispatcherProvider2) {
        return new ReceiptsViewModelFactory(receiptsDataManagerProvider2, dispatcherProvider2);
    }

    /**
     * Constructs the view model from values that are already resolved; get() delegates here after
     * unwrapping its providers.
     */
    public static ReceiptsListViewModel newInstance(ReceiptsDataManager receiptsDataManager, StringResources dispatcher) {
        return new ReceiptsListViewModel(receiptsDataManager, dispatcher);
    }

    @Override
    public ReceiptsListViewModel get() {
        // The raw providers force these casts, so a mismatched type surfaces as
        // ClassCastException.
        return newInstance((ReceiptsDataManager) this.receiptsDataManagerProvider.get(), (StringResources) this.dispatcherProvider.get());
    }
}
