/*
 * Dagger factory for OrdersPresenter. It keeps one Provider per constructor dependency, and on
 * each get call it pulls a value from every provider and passes them to createPresenter. create
 * wraps the providers in a new factory, and createPresenter builds a presenter from instances the
 * caller already has.
 */
package c8;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.orders.OrdersDataManager;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Фабрика для создания OrdersPresenter с необходимыми зависимостями
 */
public final class OrdersPresenterFactory implements Factory<OrdersPresenter> {
    /**
     * Providers are not resolved until get, so every get call queries all four again and returns a
     * new presenter.
     */
    private final Provider<OrdersDataManager> ordersDataManagerProvider;
    private final Provider<SchedulersProvider> schedulersProviderProvider;
    private final Provider<StringResources> resourceManagerProvider;
    private final Provider<PropertiesDataManager> propertiesDataManagerProvider;

    public OrdersPresenterFactory(
            Provider<OrdersDataManager> ordersDataManagerProvider,
            Provider<SchedulersProvider> schedulersProviderProvider,
            Provider<StringResources> resourceManagerProvider,
            Provider<PropertiesDataManager> propertiesDataManagerProvider
    ) {
        this.ordersDataManagerProvider = ordersDataManagerProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.propertiesDataManagerProvider = propertiesDataManagerProvider;
    }

    /**
     * The arguments follow the presenter constructor's order: data manager, schedulers, string
     * resources, properties manager.
     */
    @Override
    public OrdersPresenter get() {
        return createPresenter(
                ordersDataManagerProvider.get(),
                schedulersProviderProvider.get(),
                resourceManagerProvider.get(),
                propertiesDataManagerProvider.get()
        );
    }

    /**
     * Same as the constructor, taking the providers in the same order.
     */
    public static OrdersPresenterFactory create(
            Provider<OrdersDataManager> ordersDataManagerProvider,
            Provider<SchedulersProvider> schedulersProviderProvider,
            Provider<StringResources> resourceManagerProvider,
            Provider<PropertiesDataManager> propertiesDataManagerProvider
    ) {
        return new OrdersPresenterFactory(ordersDataManagerProvider, schedulersProviderProvider, resourceManagerProvider, propertiesDataManagerProvider);
    }

    /**
     * Skips the providers entirely and passes the given instances straight to the OrdersPresenter
     * constructor.
     */
    public static OrdersPresenter createPresenter(OrdersDataManager ordersDataManager, SchedulersProvider schedulersProvider, StringResources resourceManager, PropertiesDataManager propertiesDataManager) {
        return new OrdersPresenter(ordersDataManager, schedulersProvider, resourceManager, propertiesDataManager);
    }


}
