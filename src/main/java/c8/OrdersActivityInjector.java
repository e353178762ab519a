/*
 * Assigns the given ComponentLookup to the orders activity's presentersFactory field, so the
 * screen can obtain its presenters from it.
 */
package c8;

import com.fennerex.application.ui.screens.cabinet.orders.OrdersActivity;

import app.injection2.ComponentLookup;

/**
 * Инжектор для экрана заказов
 */
public abstract class OrdersActivityInjector {
    public static void injectPresenter(OrdersActivity instance, ComponentLookup componentLookup) {
        instance.presentersFactory = componentLookup;
    }
}
