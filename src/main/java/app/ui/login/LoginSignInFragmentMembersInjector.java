/*
 * Static setter that stores the injected ViewModelProvider.Factory in the viewModelsFactory field
 * of LoginSignInFragment.
 */
package app.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInFragment;

public abstract class LoginSignInFragmentMembersInjector
{
  public static void injectViewModelFactory(LoginSignInFragment paramLoginSignInFragment, ViewModelProvider.Factory paramFactory)
  {
    paramLoginSignInFragment.viewModelsFactory = paramFactory;
  }
}
