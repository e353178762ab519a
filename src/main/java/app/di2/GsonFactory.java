/*
 * Supplies the Gson built by AppProvidersModule2.provideGson(), and Dagger's null check turns a
 * null result into NullPointerException. Each get() asks the module anew, so each call builds a
 * fresh Gson.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory {
    private final AppProvidersModule2 module;

    public GsonFactory(AppProvidersModule2 appProvidersModule) {
        this.module = appProvidersModule;
    }

    public static GsonFactory create(AppProvidersModule2 appProvidersModule) {
        return new GsonFactory(appProvidersModule);
    }

    public static Gson provideGson(AppProvidersModule2 appProvidersModule) {
        return (Gson)dagger.internal.Preconditions.checkNotNullFromProvides(appProvidersModule.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }
}
