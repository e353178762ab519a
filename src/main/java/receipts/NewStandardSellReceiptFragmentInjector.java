/*
 * Field setters for the standard sell receipt fragment: one stores a FenmeTroReader in
 * productsObserver and the other stores a view model factory in viewModelsFactory. Both assign
 * directly, with no checks.
 */
package receipts;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;

import fenmetro.FenmeTroReader;

public abstract class NewStandardSellReceiptFragmentInjector {
    public static void injectDependency(
            NewStandardSellReceiptFragment fragment, FenmeTroReader dependency) {
        fragment.productsObserver = dependency;
    }

    public static void injectViewModelFactory(NewStandardSellReceiptFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelsFactory = factory;
    }
}
