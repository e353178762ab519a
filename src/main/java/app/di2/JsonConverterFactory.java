/*
 * Produces a JsonConverter by taking a Gson from its provider and handing it to
 * AppProvidersModule2.provideJsonConverter, which wraps it in a new JsonConverter; a null result
 * raises NullPointerException.
 */
package app.di2;

import com.google.gson.Gson;

import json.JsonConverter;

public final class JsonConverterFactory implements dagger.internal.Factory {
    private final AppProvidersModule2 module;

    private final javax.inject.Provider gsonProvider;

    public JsonConverterFactory(AppProvidersModule2 appProvidersModule, javax.inject.Provider provider) {
        this.module = appProvidersModule;
        this.gsonProvider = provider;
    }

    public static JsonConverterFactory create(AppProvidersModule2 appProvidersModule, javax.inject.Provider provider) {
        return new JsonConverterFactory(appProvidersModule, provider);
    }

    public static JsonConverter provideJsonConverter(AppProvidersModule2 appProvidersModule, Gson gson) {
        return (JsonConverter)dagger.internal.Preconditions.checkNotNullFromProvides(appProvidersModule.provideJsonConverter(gson));
    }

    @Override
    public JsonConverter get() {
        // The Gson is fetched on each call, so the converter's date format and exclusions follow
        // whatever Gson that provider returns.
        return provideJsonConverter(this.module, (Gson)this.gsonProvider.get());
    }
}
