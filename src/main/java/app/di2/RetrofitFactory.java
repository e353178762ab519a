/*
 * Produces the Retrofit instance from a Gson, a SettingsDataManager and an OkHttpClient by
 * delegating to NetworkModule.provideRetrofit. Its OkHttpClient input is the type
 * OkHttpClientFactory returns, and NetworkApiFactory and SyncServiceFactory both take a Retrofit
 * provider, so this factory sits between them.
 */
package app.di2;

import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {

    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<SettingsDataManager> settingsProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
            Provider<SettingsDataManager> settingsProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // All three inputs are resolved on each call and passed in declaration order, and nothing
        // is cached here.
        return proxyProvideRetrofit(module, gsonProvider.get(), settingsProvider.get(), okHttpClientProvider.get());
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
            Provider<SettingsDataManager> settingsProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, gsonProvider, settingsProvider, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule module, Gson gson,
            SettingsDataManager settingsManager, OkHttpClient okHttpClient) {
        // A null return from the module surfaces as NullPointerException instead of reaching the
        // API factories.
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(gson, settingsManager, okHttpClient));
    }
}
