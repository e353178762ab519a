package app.orders;

import app.zalbevan.ApiSelector;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.orders.OrdersDataManager;

import dagger.internal.Factory;

import schedulers.SchedulersProvider;

import order.api.OrderApi;

import yo.a_2;

/**
 * Factory that builds a new OrdersDataManager on every get() call. Each dependency is read from
 * one of five injected sources.
 */
public final class OrdersDataManagerProvider implements Factory {
    private final a_2 apiProvider;

    private final a_2 authProvider;

    private final a_2 ordersStore;

    private final a_2 propertiesManager;

    private final a_2 schedulers;

    public OrdersDataManagerProvider(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5) {
        this.apiProvider = provider;
        this.authProvider = provider2;
        this.ordersStore = provider3;
        this.propertiesManager = provider4;
        this.schedulers = provider5;
    }

    /**
     * Arguments must come in constructor order: api selector, authorization, order store,
     * properties, schedulers. Swapping any two only fails when get() casts the values.
     */
    public static OrdersDataManagerProvider create(a_2 apiSelectorProvider, a_2 authorizationProvider, a_2 orderApiProvider, a_2 propertiesDataManagerProvider, a_2 schedulersProvider) {
        return new OrdersDataManagerProvider(apiSelectorProvider, authorizationProvider, orderApiProvider, propertiesDataManagerProvider, schedulersProvider);
    }

    public static OrdersDataManager newOrdersDataManager(ApiSelector apiRouter, AuthorizationProvider authProvider, OrderApi ordersDataStore, PropertiesDataManager propertiesManager, SchedulersProvider schedulers) {
        return new OrdersDataManager(apiRouter, authProvider, ordersDataStore, propertiesManager, schedulers);
    }

    @Override
    public OrdersDataManager get() {
        // Dependencies are fetched at call time, not at construction. A source that returns the
        // wrong type throws ClassCastException here.
        return newOrdersDataManager((ApiSelector) this.apiProvider.get(), (AuthorizationProvider) this.authProvider.get(), (OrderApi) this.ordersStore.get(), (PropertiesDataManager) this.propertiesManager.get(), (SchedulersProvider) this.schedulers.get());
    }
}
