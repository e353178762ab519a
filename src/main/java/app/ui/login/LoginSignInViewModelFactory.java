/*
 * Dagger factory that creates LoginSignInViewModel from a LoginUseCase, string resources and a
 * SharedPreferenceManager, each obtained through its own Provider. create and the constructor only
 * keep the providers. get reads all three on each call and passes them to newInstance, which calls
 * the view model constructor, so every get builds a new view model.
 */
package app.ui.login;

import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInViewModel;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.bundle.StringResources;

import app.login.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSignInViewModelFactory
  implements Factory<LoginSignInViewModel>
{
  private final Provider<LoginUseCase> useCaseProvider;
  private final Provider<StringResources> resourceManagerProvider;
  private final Provider<SharedPreferenceManager> preferencesManagerProvider;
  
  public LoginSignInViewModelFactory(Provider<LoginUseCase> paramProvider, Provider<StringResources> paramProvider1, Provider<SharedPreferenceManager> paramProvider2)
  {
    useCaseProvider = paramProvider;
    resourceManagerProvider = paramProvider1;
    preferencesManagerProvider = paramProvider2;
  }
  
  public static LoginSignInViewModelFactory create(Provider<LoginUseCase> paramProvider, Provider<StringResources> paramProvider1, Provider<SharedPreferenceManager> paramProvider2)
  {
    return new LoginSignInViewModelFactory(paramProvider, paramProvider1, paramProvider2);
  }
  
  public static LoginSignInViewModel newInstance(LoginUseCase paramLoginUseCase, StringResources paramStringResources, SharedPreferenceManager paramSharedPreferenceManager)
  {
    return new LoginSignInViewModel(paramLoginUseCase, paramStringResources, paramSharedPreferenceManager);
  }
  
  @Override
  public LoginSignInViewModel get()
  {
    // The providers are read in constructor order: use case, string resources, preferences.
    return newInstance(useCaseProvider.get(), resourceManagerProvider.get(), preferencesManagerProvider.get());
  }
}
