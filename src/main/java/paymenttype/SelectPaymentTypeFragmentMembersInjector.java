/*
 * Static helpers that write a ConfigurationDataManager and a ViewModelProvider.Factory straight
 * into SelectPaymentTypeFragment's fields. Each must run before the fragment first reads the field
 * it sets.
 */
package paymenttype;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeFragment;

public abstract class SelectPaymentTypeFragmentMembersInjector {
    public static void injectConfigurationDataManager(SelectPaymentTypeFragment selectPaymentTypeFragment, ConfigurationDataManager configurationDataManager) {
        selectPaymentTypeFragment.configurationDataManager = configurationDataManager;
    }

    public static void injectViewModelFactory(SelectPaymentTypeFragment selectPaymentTypeFragment, ViewModelProvider.Factory factory) {
        selectPaymentTypeFragment.viewModelsFactory = factory;
    }
}
