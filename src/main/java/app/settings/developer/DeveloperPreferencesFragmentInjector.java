/*
 * Stores the component lookup in the fragment's presentersFactory field; this must run before the
 * fragment reads that field.
 */
package app.settings.developer;

import app.injection2.ComponentLookup;

import com.fennerex.application.ui.screens.settings.development.DeveloperPreferencesFragment;

public abstract class DeveloperPreferencesFragmentInjector {
    public static void injectPresenter(DeveloperPreferencesFragment instance, ComponentLookup componentLookup) {
        instance.presentersFactory = componentLookup;
    }

}
