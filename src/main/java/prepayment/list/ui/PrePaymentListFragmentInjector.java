/*
 * Injects a ViewModelProvider.Factory by assigning it directly to the prepayment list fragment's
 * viewModelsFactory field, replacing any value already there.
 */
package prepayment.list.ui;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListFragment;

public abstract class PrePaymentListFragmentInjector {
    public static void injectViewModelFactory(PrePaymentListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelsFactory = viewModelFactory;
    }

}
