/*
 * Writes the given ComponentLookup into OrderActivity's presentersFactory field and does nothing
 * else.
 */
package app.orders2;

import app.injection2.ComponentLookup;

import com.fennerex.application.ui.screens.cabinet.orders.order.OrderActivity;

public abstract class OrderActivityInjector {

    public static void injectOrderRouter(
            OrderActivity target,
            ComponentLookup presentersFactory
    ) {
        target.presentersFactory = presentersFactory;
    }
}
