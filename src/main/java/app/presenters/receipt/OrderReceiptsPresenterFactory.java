/*
 * Dagger factory that builds a ReceiptPresenter from four providers: profile data, orders data,
 * schedulers and string resources. create only wraps the providers. Each get call asks every
 * provider for a value and passes them to newInstance, which calls the presenter constructor in
 * that same argument order.
 */
package app.presenters.receipt;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.orders.OrdersDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

public final class OrderReceiptsPresenterFactory implements Factory<ReceiptPresenter> {

    private final Provider<ProfileDataManager> profileManagerProvider;

    private final Provider<OrdersDataManager> ordersManagerProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<StringResources> resourceManagerProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public OrderReceiptsPresenterFactory(
        Provider<ProfileDataManager> profileManagerProvider,
        Provider<OrdersDataManager> ordersManagerProvider,
        Provider<SchedulersProvider> schedulersProvider,
        Provider<StringResources> resourceManagerProvider
    ) {
        this.profileManagerProvider = profileManagerProvider;
        this.ordersManagerProvider = ordersManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static OrderReceiptsPresenterFactory create(
        Provider<ProfileDataManager> profileManagerProvider,
        Provider<OrdersDataManager> ordersManagerProvider,
        Provider<SchedulersProvider> schedulersProvider,
        Provider<StringResources> resourceManagerProvider
    ) {
        return new OrderReceiptsPresenterFactory(
            profileManagerProvider,
            ordersManagerProvider,
            schedulersProvider,
            resourceManagerProvider
        );
    }

    /**
     * Builds a presenter directly from already-resolved dependencies, bypassing the providers. The
     * argument order must match the ReceiptPresenter constructor.
     */
    public static ReceiptPresenter newInstance(
        ProfileDataManager profileManager,
        OrdersDataManager ordersManager,
        SchedulersProvider schedulersProvider,
        StringResources resourceManager
    ) {
        return new ReceiptPresenter(
            profileManager,
            ordersManager,
            schedulersProvider,
            resourceManager
        );
    }

    /**
     * Returns a new ReceiptPresenter on each call; this factory keeps no instance of its own.
     */
    @Override
    public ReceiptPresenter get() {
        return newInstance(
            profileManagerProvider.get(),
            ordersManagerProvider.get(),
            schedulersProvider.get(),
            resourceManagerProvider.get()
        );
    }
}
