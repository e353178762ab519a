/*
 * Hands a ViewModelProvider.Factory to the onboarding fragment by writing it directly into the
 * fragment's viewModelsFactory field.
 */
package ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment;

public abstract class NorsaLiaOnboardingFragmentInjector {

    public static void injectViewModelFactory(NorsaLiaOnboardingFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelsFactory = viewModelFactory;
    }
}
