/*
 * Builds one orders data manager provider and registers three presenters that use it, then
 * attaches injection routines to the orders list, single order and order receipt editing
 * activities. The data manager provider is wrapped with c.single and passed to all three presenter
 * factories, so the list, order and receipt screens share it. Each activity gets
 * c.presentersFactory() as its presenter source. The order and receipt editing activities also get
 * the configuration data manager and schedulers for their offline notification base.
 */
package app.di;

import app.injection2.ActivityInjector;
import app.injection2.ToolbarActivityInjector;
import app.orders.OrdersDataManagerProvider;
import app.orders2.OrderActivityInjector;
import app.orders2.OrdersViewModelFactory;
import app.presenters.receipt.EditOrderReceiptActivityInjector;
import app.presenters.receipt.OrderReceiptsPresenterFactory;
import app.ui.base.OfflineNotificationActivityInjector;
import app.ui.base.OfflineNotificationToolbarActivityInjector;
import c8.OrdersActivityInjector;
import c8.OrdersPresenterFactory;
import com.fennerex.application.ui.screens.cabinet.orders.OrdersActivity;
import c8.OrdersPresenter;
import com.fennerex.application.ui.screens.cabinet.orders.order.OrderActivity;
import app.orders2.OrderPresenter;
import com.fennerex.application.ui.screens.cabinet.orders.order.edit.EditOrderReceiptActivity;
import app.presenters.receipt.ReceiptPresenter;
import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/** The orders screens and their data manager. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class OrderScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        Provider ordersDataManager = c.single(OrdersDataManagerProvider.create(c.apiSelector, c.authorizationProvider, c.orderApi, c.propertiesDataManager, c.schedulers));
        c.presenters.put(OrdersPresenter.class, OrdersPresenterFactory.create(ordersDataManager, c.schedulers, c.stringResources, c.propertiesDataManager));
        // OrderPresenter is keyed to a provider from OrdersViewModelFactory, which takes the same
        // data manager, schedulers and string resources as the list presenter but not the
        // properties data manager.
        c.presenters.put(OrderPresenter.class, OrdersViewModelFactory.create(ordersDataManager, c.schedulers, c.stringResources));
        // The receipt presenter also needs the profile data manager besides the shared orders data
        // manager.
        c.presenters.put(ReceiptPresenter.class, OrderReceiptsPresenterFactory.create(c.profileDataManager, ordersDataManager, c.schedulers, c.stringResources));
        c.screen(OrdersActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, c.androidInjector);
            OrdersActivityInjector.injectPresenter(a, c.presentersFactory());
        });
        c.screen(OrderActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, c.androidInjector);
            OfflineNotificationToolbarActivityInjector.injectConfigurationDataManager(a, g(c.configurationDataManager));
            OfflineNotificationToolbarActivityInjector.injectSchedulersProvider(a, g(c.schedulers));
            // The order activity receives the presenters factory through injectOrderRouter, not
            // through an injectPresenter call.
            OrderActivityInjector.injectOrderRouter(a, c.presentersFactory());
        });
        c.screen(EditOrderReceiptActivity.class, a -> {
            // Unlike the other two, this activity uses the plain activity base injector, so its
            // offline notification dependencies go through the non-toolbar injector.
            ActivityInjector.injectActivity(a, c.androidInjector);
            OfflineNotificationActivityInjector.injectConfigurationDataManager(a, g(c.configurationDataManager));
            OfflineNotificationActivityInjector.injectSchedulersProvider(a, g(c.schedulers));
            EditOrderReceiptActivityInjector.injectPresenter(a, c.presentersFactory());
        });
    }
}
