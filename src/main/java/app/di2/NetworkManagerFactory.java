package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.network.NetworkManager;

/**
 * Supplies the NetworkManager that AppModule.provideNetworkManager builds from a Context.
 */
public final class NetworkManagerFactory implements tn.c_2 {
    private final AppModule module;

    private final yo.a_2 contextProvider;

    public NetworkManagerFactory(AppModule appModule, yo.a_2 provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    public static NetworkManagerFactory create(AppModule appModule, yo.a_2 provider) {
        return new NetworkManagerFactory(appModule, provider);
    }

    public static NetworkManager provideNetworkManager(AppModule appModule, Context context) {
        return (NetworkManager)tn.f_2.f(appModule.provideNetworkManager(context));
    }

    @Override
    public NetworkManager get() {
        return provideNetworkManager(this.module, (Context)this.contextProvider.get());
    }
}
