/*
 * Registers the developer preferences fragment and its presenter, and gives the fragment the
 * presenters factory.
 */
package app.di;

import com.fennerex.application.ui.screens.settings.development.DeveloperPreferencesFragment;
import com.fennerex.application.ui.screens.settings.development.DeveloperPreferencesPresenter;
import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/** The developer menu's preferences with their presenter. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class SettingsScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // The lambda calls new on every get(), so each request yields a fresh presenter over the
        // component's context, schedulers and settings manager.
        c.presenters.put(DeveloperPreferencesPresenter.class, (Provider) () -> new DeveloperPreferencesPresenter(
                g(c.context), g(c.schedulers), g(c.settingsDataManager)));
        c.screen(DeveloperPreferencesFragment.class, f -> {
            // Fields are assigned directly, with no generated injector class.
            f.androidInjector = c.androidInjector;
            f.presentersFactory = c.presentersFactory();
        });
    }
}
