/*
 * Supplies a NetworkManager by fetching a Context from its provider and passing it to
 * AppModule.provideNetworkManager; Dagger's provides check throws NullPointerException on a null
 * result.
 */
package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.network.NetworkManager;

public final class NetworkManagerFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider contextProvider;

    public NetworkManagerFactory(AppModule appModule, javax.inject.Provider provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    public static NetworkManagerFactory create(AppModule appModule, javax.inject.Provider provider) {
        return new NetworkManagerFactory(appModule, provider);
    }

    public static NetworkManager provideNetworkManager(AppModule appModule, Context context) {
        return (NetworkManager)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideNetworkManager(context));
    }

    @Override
    public NetworkManager get() {
        // The context provider is consulted on every get(), so each call may hand the module a
        // different Context if that provider is unscoped.
        return provideNetworkManager(this.module, (Context)this.contextProvider.get());
    }
}
