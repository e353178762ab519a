package app.injection.onboarding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.screens.onboarding.OnboardingViewModel;

import tn.c_2;

import yo.a_2;

/**
 * Supplies OnboardingViewModel instances; the ConfigurationDataManager is fetched from the
 * provider only when get() runs.
 */
public final class OnboardingViewModel_Factory implements c_2<OnboardingViewModel> {
  private final a_2<ConfigurationDataManager> provider;

  public OnboardingViewModel_Factory(a_2<ConfigurationDataManager> provider) {
    this.provider = provider;
  }

  public static OnboardingViewModel_Factory create(
      a_2<ConfigurationDataManager> provider) {
    return new OnboardingViewModel_Factory(provider);
  }

  public static OnboardingViewModel newInstance(ConfigurationDataManager configurationDataManager) {
    return new OnboardingViewModel(configurationDataManager);
  }

  @Override
  public OnboardingViewModel get() {
    // No caching: each call builds a separate view model.
    return newInstance(provider.get());
  }
}
