/*
 * Dagger Factory producing a new OnboardingViewModel on each get(), asking its provider for the
 * ConfigurationDataManager each time. create wraps a provider, and newInstance builds from a ready
 * manager, which is what get uses.
 */
package app.injection.onboarding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.screens.onboarding.OnboardingViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<ConfigurationDataManager> provider;

  public OnboardingViewModel_Factory(Provider<ConfigurationDataManager> provider) {
    this.provider = provider;
  }

  public static OnboardingViewModel_Factory create(
      Provider<ConfigurationDataManager> provider) {
    return new OnboardingViewModel_Factory(provider);
  }

  public static OnboardingViewModel newInstance(ConfigurationDataManager configurationDataManager) {
    return new OnboardingViewModel(configurationDataManager);
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(provider.get());
  }
}
