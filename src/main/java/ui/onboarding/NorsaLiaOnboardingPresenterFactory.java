/*
 * Dagger factory for the onboarding view model, which needs only a ConfigurationDataManager. The
 * provider is stored at construction, and get asks it for a value and builds a new view model
 * through newInstance.
 */
package ui.onboarding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NorsaLiaOnboardingPresenterFactory implements Factory<NorsaLiaOnboardingViewModel> {

    private final Provider<ConfigurationDataManager> configurationDataManagerProvider;

    public NorsaLiaOnboardingPresenterFactory(Provider<ConfigurationDataManager> configurationDataManagerProvider) {
        this.configurationDataManagerProvider = configurationDataManagerProvider;
    }

    public static NorsaLiaOnboardingPresenterFactory create(Provider<ConfigurationDataManager> configurationDataManagerProvider) {
        return new NorsaLiaOnboardingPresenterFactory(configurationDataManagerProvider);
    }

    public static NorsaLiaOnboardingViewModel newInstance(ConfigurationDataManager configurationDataManager) {
        return new NorsaLiaOnboardingViewModel(configurationDataManager);
    }

    @Override
    public NorsaLiaOnboardingViewModel get() {
        // Creates a new view model on every call; the provider is queried only here.
        return newInstance(configurationDataManagerProvider.get());
    }
}
