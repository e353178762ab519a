/*
 * Dagger factory that builds an OfflineCabinetViewModel from seven dependencies. create and the
 * public constructor only store the providers and call none of them. get() then pulls one value
 * from each provider and passes the values to newInstance, which calls the view model constructor.
 * The providers are raw types, so a provider bound to the wrong type fails with ClassCastException
 * only when get() runs. Arguments are matched by position, so their order must agree across
 * create, the constructor, get and newInstance.
 */
package app.offline;

import android.content.Context;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetViewModel;

import app.crypto.TokenEncryptor;
import app.offline2.RensaTroManager;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OfflineCabinetViewModelFactory implements Factory {
    /**
     * Raw Provider fields with no type parameter: the expected type of each one is fixed only by
     * the cast applied to its value in get().
     */
    private final Provider contextProvider;
    private final Provider resourceManagerProvider;
    private final Provider schedulersProvider;
    private final Provider propertiesDataManagerProvider;
    private final Provider cabinetSettingsProvider;
    private final Provider offlineReceiptsDataManagerProvider;
    private final Provider exciseDataManagerProvider;

    /**
     * Each call constructs a new OfflineCabinetViewModel and caches nothing, so two calls give two
     * separate view models.
     */
    @Override
    public OfflineCabinetViewModel get() {
        // The providers are resolved on each call, in constructor order. The field names differ
        // from the types they are cast to: cabinetSettingsProvider yields an RensaTroManager
        // and exciseDataManagerProvider yields a TokenEncryptor.
        return newInstance((Context) this.contextProvider.get(),
                (StringResources) this.resourceManagerProvider.get(),
                (SchedulersProvider) this.schedulersProvider.get(),
                (PropertiesDataManager) this.propertiesDataManagerProvider.get(),
                (RensaTroManager) this.cabinetSettingsProvider.get(),
                (OfflineReceiptsDataManager) this.offlineReceiptsDataManagerProvider.get(),
                (TokenEncryptor) this.exciseDataManagerProvider.get());
    }

    /**
     * Same as calling the constructor. No provider is invoked here, so a missing or broken
     * dependency only shows up at the first get().
     */
    public static OfflineCabinetViewModelFactory create(Provider contextProvider,
                                                        Provider resourceManagerProvider,
                                                        Provider schedulersProvider,
                                                        Provider propertiesDataManagerProvider,
                                                        Provider cabinetSettingsProvider,
                                                        Provider offlineReceiptsDataManagerProvider,
                                                        Provider exciseDataManagerProvider) {

        return new OfflineCabinetViewModelFactory(contextProvider, resourceManagerProvider, schedulersProvider,
                propertiesDataManagerProvider, cabinetSettingsProvider, offlineReceiptsDataManagerProvider,
                exciseDataManagerProvider);
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved;
     * each parameter is passed unchanged and in the same order to the view model constructor.
     */
    public static OfflineCabinetViewModel newInstance(Context appContext,
                                                      StringResources resourceManager,
                                                      SchedulersProvider schedulersProvider,
                                                      PropertiesDataManager propertiesDataManager,
                                                      RensaTroManager rensaTroManager,
                                                      OfflineReceiptsDataManager offlineReceiptsDataManager,
                                                      TokenEncryptor tokenEncryptor) {

        return new OfflineCabinetViewModel(appContext, resourceManager, schedulersProvider, propertiesDataManager,
                rensaTroManager, offlineReceiptsDataManager, tokenEncryptor);
    }

    /**
     * Stores each provider exactly as given, with no null check; a null provider fails with
     * NullPointerException only when get() dereferences it.
     */
    public OfflineCabinetViewModelFactory(Provider contextProvider,
                                          Provider resourceManagerProvider,
                                          Provider schedulersProvider,
                                          Provider propertiesDataManagerProvider,
                                          Provider cabinetSettingsProvider,
                                          Provider offlineReceiptsDataManagerProvider,
                                          Provider exciseDataManagerProvider) {

        this.contextProvider = contextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.propertiesDataManagerProvider = propertiesDataManagerProvider;
        this.cabinetSettingsProvider = cabinetSettingsProvider;
        this.offlineReceiptsDataManagerProvider = offlineReceiptsDataManagerProvider;
        this.exciseDataManagerProvider = exciseDataManagerProvider;
    }
}
