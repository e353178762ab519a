package app.di2;

import android.content.Context;

import json.JsonConverter;

import com.fennerex.common.preferrences.SharedPreferenceManager;

/**
 * Supplies the SharedPreferenceManager from AppModule.provideConfigurationPreferenceManager, which
 * needs a Context and the JsonConverter.
 */
public final class SharedPreferenceManagerFactory2 implements tn.c_2 {
    private final AppModule module;

    private final yo.a_2 contextProvider;

    private final yo.a_2 jsonConverterProvider;

    /**
     * Both providers share one type, so swapping them still compiles and only fails at the casts
     * in get().
     */
    public SharedPreferenceManagerFactory2(AppModule appModule, yo.a_2 contextProvider, yo.a_2 jsonConverterProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static SharedPreferenceManagerFactory2 create(AppModule appModule, yo.a_2 contextProvider, yo.a_2 jsonConverterProvider) {
        return new SharedPreferenceManagerFactory2(appModule, contextProvider, jsonConverterProvider);
    }

    public static SharedPreferenceManager provideSharedPreferenceManager(AppModule appModule, Context context, JsonConverter jsonConverter) {
        return (SharedPreferenceManager)tn.f_2.f(appModule.provideConfigurationPreferenceManager(context, jsonConverter));
    }

    @Override
    public SharedPreferenceManager get() {
        return provideSharedPreferenceManager(this.module, (Context)this.contextProvider.get(), (JsonConverter)this.jsonConverterProvider.get());
    }
}
