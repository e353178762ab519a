/*
 * Gives a TerminalCashPaymentFragment its ViewModelProvider.Factory by writing it straight into
 * the fragment's viewModelsFactory field, which must happen before the fragment reads it.
 */
package di.payment;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentFragment;

public abstract class TerminalCashPaymentFragmentInjector {

    public static void injectViewModelFactory(TerminalCashPaymentFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelsFactory = viewModelFactory;
    }
}
