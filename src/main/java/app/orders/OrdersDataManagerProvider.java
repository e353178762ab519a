/*
 * Dagger factory that holds five Providers and builds a new OrdersDataManager each time get is
 * called. Each dependency is pulled from its Provider at that moment and cast to the type the
 * manager needs. The providers are matched to dependencies by position only, so create, the
 * constructor and get must keep the same order.
 */
package app.orders;

import app.zalbevan.ApiSelector;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.orders.OrdersDataManager;

import dagger.internal.Factory;

import app.common.util.SchedulersProvider;

import order.api.OrderApi;

import javax.inject.Provider;
public final class OrdersDataManagerProvider implements Factory {
    private final Provider apiProvider;

    private final Provider authProvider;

    private final Provider ordersStore;

    private final Provider propertiesManager;

    private final Provider schedulers;

    /**
     * Arguments are stored by position and must arrive as ApiSelector, AuthorizationProvider,
     * OrderApi, PropertiesDataManager, SchedulersProvider to match the casts in get.
     */
    public OrdersDataManagerProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.apiProvider = provider;
        this.authProvider = provider2;
        this.ordersStore = provider3;
        this.propertiesManager = provider4;
        this.schedulers = provider5;
    }

    public static OrdersDataManagerProvider create(Provider apiSelectorProvider, Provider authorizationProvider, Provider orderApiProvider, Provider propertiesDataManagerProvider, Provider schedulersProvider) {
        return new OrdersDataManagerProvider(apiSelectorProvider, authorizationProvider, orderApiProvider, propertiesDataManagerProvider, schedulersProvider);
    }

    /**
     * Static, so code that already holds the five instances can build a manager without any
     * providers.
     */
    public static OrdersDataManager newOrdersDataManager(ApiSelector apiRouter, AuthorizationProvider authProvider, OrderApi ordersDataStore, PropertiesDataManager propertiesManager, SchedulersProvider schedulers) {
        return new OrdersDataManager(apiRouter, authProvider, ordersDataStore, propertiesManager, schedulers);
    }

    @Override
    public OrdersDataManager get() {
        // Nothing is reused between calls: every get builds a fresh manager. A provider that
        // yields the wrong type fails here with a ClassCastException.
        return newOrdersDataManager((ApiSelector) this.apiProvider.get(), (AuthorizationProvider) this.authProvider.get(), (OrderApi) this.ordersStore.get(), (PropertiesDataManager) this.propertiesManager.get(), (SchedulersProvider) this.schedulers.get());
    }
}
