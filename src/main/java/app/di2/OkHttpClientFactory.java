/*
 * Builds the OkHttpClient by resolving a Context, an AuthorizationProvider, a
 * PropertiesDataManager and an RxBus from providers, then passing them to
 * NetworkModule.provideOkHttpClient. RetrofitFactory takes an OkHttpClient provider, so this
 * factory sits beneath the Retrofit-based factories in this package.
 */
package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.util.bus.RxBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AuthorizationProvider> authProvider;

    /**
     * Supplies the PropertiesDataManager that the module receives as its third argument.
     */
    private final Provider<PropertiesDataManager> preferencesProvider;

    private final Provider<RxBus> busProvider;

    public OkHttpClientFactory(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<AuthorizationProvider> authProvider,
            Provider<PropertiesDataManager> preferencesProvider,
            Provider<RxBus> busProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.preferencesProvider = preferencesProvider;
        this.busProvider = busProvider;
    }

    @Override
    public OkHttpClient get() {
        // Every get() resolves all four inputs and asks the module for a client. Nothing is cached
        // here, so whether one client is shared depends on how the injecting component scopes this
        // binding.
        return proxyProvideOkHttpClient(module, contextProvider.get(), authProvider.get(), preferencesProvider.get(), busProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<AuthorizationProvider> authProvider,
            Provider<PropertiesDataManager> preferencesProvider,
            Provider<RxBus> busProvider) {
        return new OkHttpClientFactory(module, contextProvider, authProvider, preferencesProvider, busProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(NetworkModule module, Context context,
            AuthorizationProvider authorizationProvider,
            PropertiesDataManager propertiesDataManager, RxBus bus) {
        // A null client from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(context, authorizationProvider, propertiesDataManager, bus));
    }
}
