/*
 * Injects a ViewModelProvider.Factory by writing it straight into the fragment's viewModelsFactory
 * field, which must be accessible from this package.
 */
package app.iban;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentFragment;

public abstract class IbanPaymentFragmentMembersInjector {

    public static void injectViewModelFactory(
            IbanPaymentFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
