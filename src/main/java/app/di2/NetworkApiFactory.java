/*
 * Supplies an OrdersApiProvider by handing the Retrofit instance from its provider to
 * NetworkModule.provideRetrofitService.
 */
package app.di2;

import app.network.OrdersApiProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkApiFactory implements Factory<OrdersApiProvider> {

    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OrdersApiProvider get() {
        // Retrofit is resolved on each call, and this factory caches neither it nor the result.
        return proxyProvideNetworkApi(module, retrofitProvider.get());
    }

    public static NetworkApiFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new NetworkApiFactory(module, retrofitProvider);
    }

    public static OrdersApiProvider proxyProvideNetworkApi(NetworkModule module,
            Retrofit retrofit) {
        // Rejects a null service from the module with NullPointerException, so consumers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(module.provideRetrofitService(retrofit));
    }
}
