/*
 * Gives the sign-in activity its presenters factory by assigning the supplied lookup to the
 * activity's field.
 */
package app.ui.signin;

import com.fennerex.application.ui.screens.auth.signin.SignInActivity;

import app.injection2.ComponentLookup;

public abstract class SignInInjector {
    public static void injectPresenter(SignInActivity view, ComponentLookup injector) {
        view.presentersFactory = injector;
    }
}
