/*
 * Dagger factory that builds OfflineReceiptsViewModel instances from providers of an
 * OfflineReceiptsDataManager, StringResources and a SchedulersProvider. create wraps the providers
 * in a factory. get resolves all three on each call and passes them, in that order, to
 * createInstance, which calls the view model constructor.
 */
package offline.receipts;

import androidx.annotation.NonNull;

import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsViewModel;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineReceiptsViewModelFactory implements Factory<OfflineReceiptsViewModel> {
    private final Provider<OfflineReceiptsDataManager> dataManagerProvider;
    /**
     * gatewayProvider holds the StringResources provider and useCaseProvider holds the
     * SchedulersProvider one; get passes them second and third, so swapping these fields would
     * break the constructor call.
     */
    private final Provider<StringResources> gatewayProvider;
    private final Provider<SchedulersProvider> useCaseProvider;

    public OfflineReceiptsViewModelFactory(Provider<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider, Provider<StringResources> stringResourcesProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.dataManagerProvider = offlineReceiptsDataManagerProvider;
        this.gatewayProvider = stringResourcesProvider;
        this.useCaseProvider = schedulersProvider;
    }

    public static OfflineReceiptsViewModelFactory create(Provider<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider, Provider<StringResources> stringResourcesProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new OfflineReceiptsViewModelFactory(offlineReceiptsDataManagerProvider, stringResourcesProvider, schedulersProvider);
    }

    public static OfflineReceiptsViewModel createInstance(OfflineReceiptsDataManager offlineReceiptsDataManager, StringResources stringResources, SchedulersProvider schedulersProvider) {
        return new OfflineReceiptsViewModel(offlineReceiptsDataManager, stringResources, schedulersProvider);
    }

    @NonNull
    @Override
    public OfflineReceiptsViewModel get() {
        // No instance is cached here, so each call returns a new view model built from freshly
        // resolved providers.
        return createInstance(dataManagerProvider.get(), gatewayProvider.get(), useCaseProvider.get());
    }
}
