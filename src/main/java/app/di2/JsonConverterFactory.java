package app.di2;

import com.google.gson.Gson;

import json.JsonConverter;

/**
 * Supplies a JsonConverter wrapping the Gson from its provider.
 */
public final class JsonConverterFactory implements tn.c_2 {
    private final AppProvidersModule2 module;

    private final yo.a_2 gsonProvider;

    public JsonConverterFactory(AppProvidersModule2 appProvidersModule, yo.a_2 provider) {
        this.module = appProvidersModule;
        this.gsonProvider = provider;
    }

    public static JsonConverterFactory create(AppProvidersModule2 appProvidersModule, yo.a_2 provider) {
        return new JsonConverterFactory(appProvidersModule, provider);
    }

    public static JsonConverter provideJsonConverter(AppProvidersModule2 appProvidersModule, Gson gson) {
        return (JsonConverter)tn.f_2.f(appProvidersModule.provideJsonConverter(gson));
    }

    @Override
    public JsonConverter get() {
        return provideJsonConverter(this.module, (Gson)this.gsonProvider.get());
    }
}
