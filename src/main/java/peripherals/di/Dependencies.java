/*
 * Lists what the application must supply to build the peripherals component: schedulers, string
 * resources, the preference manager, a Context and the config.
 */
package peripherals.di;

import android.content.Context;

import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.bundle.StringResources;
import app.common.util.SchedulersProvider;
import app.config.Config;

/**
 * What the peripherals component takes from the application.
 */
public interface Dependencies {
    SchedulersProvider getSchedulersProvider();

    StringResources getResourceManager();

    SharedPreferenceManager getPreferenceManager();

    Context getContext();

    Config getConfig();
}
