/*
 * Builds a SharedPreferenceManager by pulling a Context and a JsonConverter from two providers and
 * passing them to AppModule.provideConfigurationPreferenceManager; a null result raises
 * NullPointerException through Dagger's provides check.
 */
package app.di2;

import android.content.Context;

import json.JsonConverter;

import com.fennerex.common.preferrences.SharedPreferenceManager;

public final class SharedPreferenceManagerFactory2 implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider contextProvider;

    /**
     * Supplies the JsonConverter; each get() reads it afresh together with the Context.
     */
    private final javax.inject.Provider jsonConverterProvider;

    public SharedPreferenceManagerFactory2(AppModule appModule, javax.inject.Provider contextProvider, javax.inject.Provider jsonConverterProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static SharedPreferenceManagerFactory2 create(AppModule appModule, javax.inject.Provider contextProvider, javax.inject.Provider jsonConverterProvider) {
        return new SharedPreferenceManagerFactory2(appModule, contextProvider, jsonConverterProvider);
    }

    /**
     * Static path for callers that hold both dependencies; the argument order is context then
     * converter, matching the module method.
     */
    public static SharedPreferenceManager provideSharedPreferenceManager(AppModule appModule, Context context, JsonConverter jsonConverter) {
        return (SharedPreferenceManager)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideConfigurationPreferenceManager(context, jsonConverter));
    }

    @Override
    public SharedPreferenceManager get() {
        // The Context is fetched before the converter.
        return provideSharedPreferenceManager(this.module, (Context)this.contextProvider.get(), (JsonConverter)this.jsonConverterProvider.get());
    }
}
