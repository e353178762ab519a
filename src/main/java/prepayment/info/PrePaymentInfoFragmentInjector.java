/*
 * Writes a ViewModelProvider.Factory straight into a PrePaymentInfoFragment's viewModelsFactory
 * field, so the fragment is given its factory from outside.
 */
package prepayment.info;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoFragment;

public abstract class PrePaymentInfoFragmentInjector {

    public static void injectViewModelFactory(PrePaymentInfoFragment target,
                                              ViewModelProvider.Factory factory) {
        target.viewModelsFactory = factory;
    }
}
