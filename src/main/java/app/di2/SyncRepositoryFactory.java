/*
 * Supplies an OfflineShiftApi by passing a ServiceDao from its provider to
 * DatabaseModule.provideOfflineShiftDataSource.
 */
package app.di2;

import app.cashregister.data.ServiceDao;
import app.offline.api.OfflineShiftApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory<OfflineShiftApi> {

    private final DatabaseModule module;

    /**
     * Holds the ServiceDao provider; ReceiptDaoFactory2 produces this type.
     */
    private final Provider<ServiceDao> receiptDaoProvider;

    public SyncRepositoryFactory(DatabaseModule module,
            Provider<ServiceDao> receiptDaoProvider) {
        this.module = module;
        this.receiptDaoProvider = receiptDaoProvider;
    }

    @Override
    public OfflineShiftApi get() {
        // Resolves the DAO on every call, and the resulting data source is not cached here.
        return proxyProvideSyncRepository(module, receiptDaoProvider.get());
    }

    public static SyncRepositoryFactory create(DatabaseModule module,
            Provider<ServiceDao> receiptDaoProvider) {
        return new SyncRepositoryFactory(module, receiptDaoProvider);
    }

    public static OfflineShiftApi proxyProvideSyncRepository(DatabaseModule module,
            ServiceDao receiptDao) {
        // Throws NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(module.provideOfflineShiftDataSource(receiptDao));
    }
}
