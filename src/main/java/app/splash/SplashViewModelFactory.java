/*
 * Dagger factory for SplashViewModel. The holder class creates the single shared factory on the
 * first getInstance call, while every get() returns a new view model.
 */
package app.splash;

import dagger.internal.Factory;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {

    private static final class SingletonHolder {
        private static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();
    }

    public static SplashViewModelFactory getInstance() {
        return app.splash.SplashViewModelFactory.SingletonHolder.INSTANCE;
    }

    public static SplashViewModel newViewModel() {
        return new SplashViewModel();
    }

    @Override public SplashViewModel get() {
        return newViewModel();
    }
}
