/*
 * Supplies the CashRegisterApi built by NetworkModule.provideDemoApi from a DemoDataSource, which
 * is taken from the provider on each get call; the static method rejects a null result.
 */
package app.di2;

import app.api.CashRegisterApi;
import app.demo.DemoDataSource;

public final class DemoApiFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  /**
   * Must yield a DemoDataSource, or the cast in get fails.
   */
  private final javax.inject.Provider provider;

  public DemoApiFactory(NetworkModule networkModule, javax.inject.Provider provider) {
    this.networkModule = networkModule;
    this.provider = provider;
  }

  @Override
  public CashRegisterApi get() {
    return provideDemoApi(networkModule, (DemoDataSource) provider.get());
  }

  public static DemoApiFactory create(NetworkModule networkModule,
      javax.inject.Provider provider) {
    return new DemoApiFactory(networkModule, provider);
  }

  /**
   * The module call wraps the data source in a DemoApi.
   */
  public static CashRegisterApi provideDemoApi(NetworkModule instance,
      DemoDataSource demoDataSource) {
    return (CashRegisterApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDemoApi(demoDataSource));
  }
}
