/*
 * Gives a ProductsSortDialog its ComponentLookup by assigning it to the dialog's presentersFactory
 * field.
 */
package di.products;

import com.fennerex.application.ui.dialogs.productsort.ProductsSortDialog;

import app.injection2.ComponentLookup;

public abstract class ProductSortDialogBinder {

    public static void injectSortOrder(ProductsSortDialog dialog, ComponentLookup presentersFactory) {
        dialog.presentersFactory = presentersFactory;
    }
}
