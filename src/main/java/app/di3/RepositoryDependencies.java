/*
 * Bundles the context, schedulers, preference manager and string resources that the peripherals
 * feature asks for through its Dependencies interface. The four injected values are fixed at
 * construction and returned as given. The config is read afresh from the AppConfig singleton on
 * each call, so it is never held here.
 */
package app.di3;

import android.content.Context;

import app.bundle.StringResources;
import peripherals.di.Dependencies;

import app.config.Config;

import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.config.AppConfig;

import app.common.util.SchedulersProvider;

public final class RepositoryDependencies implements Dependencies {
    final SchedulersProvider schedulersProvider;
    final StringResources resourceManager;
    final SharedPreferenceManager preferenceManager;
    final Context context;
    /**
     * This is package-private, and SettingsModule.provideRepository builds it only after checking
     * all four arguments for null.
     */
    RepositoryDependencies(
            Context context,
            SchedulersProvider schedulersProvider,
            SharedPreferenceManager preferenceManager,
            StringResources resourceManager
    ) {
        this.context = context;
        this.schedulersProvider = schedulersProvider;
        this.preferenceManager = preferenceManager;
        this.resourceManager = resourceManager;
    }

    @Override
    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    @Override
    public StringResources getResourceManager() {
        return resourceManager;
    }

    @Override
    public SharedPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Config getConfig() {
        return AppConfig.INSTANCE.getConfig();
    }

}
