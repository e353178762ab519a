/*
 * Dagger factory that builds a DeveloperPreferencesPresenter from three providers. It resolves
 * each provider again on every get call, so each call yields a new presenter. create wires up the
 * providers, and createPresenter is the direct constructor path that get uses.
 */
package app.settings.developer;

import android.content.Context;

import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.ui.screens.settings.development.DeveloperPreferencesPresenter;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DeveloperPreferencesPresenterFactory implements Factory {

    private final Provider contextProvider;
    /**
     * Its value is cast to SchedulersProvider in get.
     */
    private final Provider routerProvider;
    private final Provider managerProvider;


    public DeveloperPreferencesPresenterFactory(Provider contextProvider, Provider routerProvider, Provider managerProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.managerProvider = managerProvider;
    }

    public static DeveloperPreferencesPresenterFactory create(Provider contextProvider, Provider routerProvider,
                                                              Provider managerProvider) {
        return new DeveloperPreferencesPresenterFactory(contextProvider, routerProvider,
                managerProvider);
    }

    public static DeveloperPreferencesPresenter createPresenter(Context context, SchedulersProvider schedulersProvider, SettingsDataManager settingsManager) {
        return new DeveloperPreferencesPresenter(context, schedulersProvider, settingsManager);
    }

    /**
     * Provider values are cast without a check, so a provider of the wrong type fails here with
     * ClassCastException. The arguments go in this order: context, schedulers, settings manager.
     */
    @Override
    public DeveloperPreferencesPresenter get() {
        return createPresenter(
                (Context) this.contextProvider.get(),
                (SchedulersProvider) this.routerProvider.get(),
                (SettingsDataManager) this.managerProvider.get());
    }

}
