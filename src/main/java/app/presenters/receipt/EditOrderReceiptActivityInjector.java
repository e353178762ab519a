/*
 * Injects a ComponentLookup into an EditOrderReceiptActivity by assigning it straight to the
 * activity's presentersFactory field.
 */
package app.presenters.receipt;

import com.fennerex.application.ui.screens.cabinet.orders.order.edit.EditOrderReceiptActivity;

import app.injection2.ComponentLookup;

public abstract class EditOrderReceiptActivityInjector {

    public static void injectPresenter(EditOrderReceiptActivity activity, ComponentLookup presentersFactory) {
        activity.presentersFactory = presentersFactory;
    }
}
