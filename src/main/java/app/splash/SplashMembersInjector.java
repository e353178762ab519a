/*
 * Assigns values straight into SplashActivity fields: the PresentersFactory into presentersFactory
 * and the LaunchRouter into startAppRouter; the method names don't describe the field each one
 * sets.
 */
package app.splash;

import com.fennerex.application.ui.screens.splash.SplashActivity;

import app.injection2.PresentersFactory;

import launcher.LaunchRouter;

public abstract class SplashMembersInjector {
    public static void injectLocalizationManager(SplashActivity instance, PresentersFactory presentersFactory) {
        instance.presentersFactory = presentersFactory;
    }

    public static void injectSettingsStore(SplashActivity instance, LaunchRouter startAppRouter) {
        instance.startAppRouter = startAppRouter;
    }
}
