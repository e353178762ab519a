/*
 * Writes a ViewModelProvider.Factory straight into a CashRegisterInfoFragment's viewModelsFactory
 * field, so the fragment is given its factory from outside.
 */
package cashregister.info;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoFragment;

public abstract class CashRegisterInfoFragmentInjector {

    public static void injectViewModelFactory(CashRegisterInfoFragment target,
                                              ViewModelProvider.Factory factory) {
        target.viewModelsFactory = factory;
    }
}
