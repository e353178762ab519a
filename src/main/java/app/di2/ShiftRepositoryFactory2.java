/*
 * Supplies an OrderApi by resolving an OrderDao and a SchedulersProvider and passing both to
 * DatabaseModule.provideReceiptsRepository, then null-checking what it returns.
 */
package app.di2;

import app.cashregister.data.OrderDao;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import order.api.OrderApi;

public final class ShiftRepositoryFactory2 implements Factory<OrderApi> {

    private final DatabaseModule module;

    private final Provider<OrderDao> shiftDaoProvider;

    /**
     * The SchedulersProvider goes to the module together with the DAO. AppModule's FileDownloader
     * takes the same type.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    public ShiftRepositoryFactory2(DatabaseModule module,
            Provider<OrderDao> shiftDaoProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.module = module;
        this.shiftDaoProvider = shiftDaoProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public OrderApi get() {
        // The DAO is resolved before the schedulers on each call, and no OrderApi is cached here.
        return proxyProvideShiftRepository(module, shiftDaoProvider.get(), schedulersProvider.get());
    }

    public static ShiftRepositoryFactory2 create(DatabaseModule module,
            Provider<OrderDao> shiftDaoProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new ShiftRepositoryFactory2(module, shiftDaoProvider, schedulersProvider);
    }

    public static OrderApi proxyProvideShiftRepository(DatabaseModule module, OrderDao shiftDao,
            SchedulersProvider schedulersProvider) {
        // Static form for callers that already hold both inputs. A null from the module becomes
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideReceiptsRepository(shiftDao, schedulersProvider));
    }
}
