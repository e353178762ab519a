/*
 * Assigns the given ViewModelProvider.Factory to the activity's viewModelsFactory field; this must
 * happen before the activity uses that field.
 */
package app.injection.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;

public abstract class OnBoardingActivity_MembersInjector {
  public static void injectViewModelFactory(OnBoardingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }
}
