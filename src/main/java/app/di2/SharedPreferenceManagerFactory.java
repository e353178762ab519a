/*
 * Supplies a SharedPreferenceManager over the default preferences by resolving a Context and a
 * JsonConverter and calling AppModule.provideDefaultPreferenceManager. This factory does not reach
 * the named-file variant in AppModule.
 */
package app.di2;

import android.content.Context;

import com.fennerex.common.preferrences.SharedPreferenceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import json.JsonConverter;

public final class SharedPreferenceManagerFactory implements Factory<SharedPreferenceManager> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<JsonConverter> jsonConverterProvider;

    public SharedPreferenceManagerFactory(AppModule module, Provider<Context> contextProvider,
            Provider<JsonConverter> jsonConverterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    @Override
    public SharedPreferenceManager get() {
        // Each call resolves both inputs and gets a new manager from the module. Two get() calls
        // therefore yield two managers over the same default preferences.
        return proxyProvideSharedPreferenceManager(module, contextProvider.get(), jsonConverterProvider.get());
    }

    public static SharedPreferenceManagerFactory create(AppModule module,
            Provider<Context> contextProvider,
            Provider<JsonConverter> jsonConverterProvider) {
        return new SharedPreferenceManagerFactory(module, contextProvider, jsonConverterProvider);
    }

    public static SharedPreferenceManager proxyProvideSharedPreferenceManager(AppModule module,
            Context context, JsonConverter jsonConverter) {
        // Two null checks apply: the module's requireNonNull on the preferences, then this one on
        // the manager.
        return Preconditions.checkNotNullFromProvides(module.provideDefaultPreferenceManager(context, jsonConverter));
    }
}
