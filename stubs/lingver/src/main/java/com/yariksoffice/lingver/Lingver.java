/*
 * Stand-in for the library Lingver (com.yariksoffice.lingver), which cannot be had for this build.
 * Only the members the app calls are here: it keeps the chosen locale in shared preferences and
 * applies it to the default locale and the resources' configuration, the application's and, as each
 * screen is created, the screen's.
 */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Keeps one shared instance, which getInstance gives only after init has run. On first run the
 * constructor stores the default locale, marked as following the system, and init then applies the
 * stored locale before hooking screen creation. The system locale is read once, at construction,
 * so setFollowSystemLocale reapplies that value and does not read it again.
 */
public class Lingver {

    private static final String PREFS = "lingver_stand_in";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_FOLLOW_SYSTEM = "follow_system";

    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;
    private final Locale systemLocale;

    private Lingver(Application application, Locale defaultLocale) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.systemLocale = Locale.getDefault();
        if (!preferences.contains(KEY_LANGUAGE)) {
            persist(defaultLocale, true);
        }
    }

    /** Starts the library with the system locale as default, applying the stored locale. */
    public static Lingver init(Application application) {
        return init(application, Locale.getDefault());
    }

    public static Lingver init(Application application, Locale defaultLocale) {
        // Once per process; a host that runs a new Application in the same process starts afresh.
        if (instance != null && instance.application == application) {
            throw new IllegalStateException("Already initialized");
        }
        Lingver lingver = new Lingver(application, defaultLocale);
        instance = lingver;
        lingver.apply(application, lingver.getLocale());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                update(activity.getResources(), lingver.getLocale());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public Locale getLocale() {
        return new Locale(preferences.getString(KEY_LANGUAGE, systemLocale.getLanguage()),
                preferences.getString(KEY_COUNTRY, systemLocale.getCountry()));
    }

    public boolean isFollowingSystemLocale() {
        return preferences.getBoolean(KEY_FOLLOW_SYSTEM, false);
    }

    public void setLocale(Context context, Locale locale) {
        persist(locale, false);
        apply(context, locale);
    }

    public void setFollowSystemLocale(Context context) {
        persist(systemLocale, true);
        apply(context, systemLocale);
    }

    private void persist(Locale locale, boolean followSystem) {
        preferences.edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .putBoolean(KEY_FOLLOW_SYSTEM, followSystem)
                .apply();
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            update(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
