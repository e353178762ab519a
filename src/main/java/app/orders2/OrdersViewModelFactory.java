/*
 * Dagger factory for OrderPresenter. It holds providers for an OrdersDataManager, a
 * SchedulersProvider and StringResources. Each get() call reads all three providers and builds a
 * new presenter through newInstance. Whether the dependencies are shared between presenters
 * depends on the providers, not on this class.
 */
package app.orders2;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.orders.OrdersDataManager;

public final class OrdersViewModelFactory implements Factory<OrderPresenter> {
    private final Provider<OrdersDataManager> managerProvider;
    private final Provider<SchedulersProvider> navigatorProvider;
    private final Provider<StringResources> resourcesProvider;

    public OrdersViewModelFactory(Provider<OrdersDataManager> managerProvider, Provider<SchedulersProvider> navigatorProvider, Provider<StringResources> resourcesProvider) {
        this.managerProvider = managerProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static OrdersViewModelFactory create(Provider<OrdersDataManager> managerProvider, Provider<SchedulersProvider> navigatorProvider, Provider<StringResources> resourcesProvider) {
        return new OrdersViewModelFactory(managerProvider, navigatorProvider, resourcesProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build a presenter without any
     * providers.
     */
    public static OrderPresenter newInstance(OrdersDataManager manager, SchedulersProvider navigator, StringResources resources) {
        return new OrderPresenter(manager, navigator, resources);
    }

    /**
     * Providers are read in constructor order (manager, schedulers, resources); reordering them
     * here would pass the wrong arguments.
     */
    @Override
    public OrderPresenter get() {
        return newInstance(managerProvider.get(), navigatorProvider.get(), resourcesProvider.get());
    }
}
