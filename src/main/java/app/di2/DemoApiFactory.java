package app.di2;

import app.api.CashRegisterApi;
import app.demo.DemoDataSource;

/**
 * Supplies the demo CashRegisterApi by delegating to NetworkModule.provideDemoApi.
 */
public final class DemoApiFactory implements tn.c_2 {
  private final NetworkModule networkModule;

  private final yo.a_2 provider;

  public DemoApiFactory(NetworkModule networkModule, yo.a_2 provider) {
    this.networkModule = networkModule;
    this.provider = provider;
  }

  @Override
  public CashRegisterApi get() {
    // Any value from the provider that is not a DemoDataSource makes the cast throw.
    return provideDemoApi(networkModule, (DemoDataSource) provider.get());
  }

  public static DemoApiFactory create(NetworkModule networkModule,
      yo.a_2 provider) {
    return new DemoApiFactory(networkModule, provider);
  }

  public static CashRegisterApi provideDemoApi(NetworkModule instance,
      DemoDataSource demoDataSource) {
    return (CashRegisterApi) tn.f_2.f(instance.provideDemoApi(demoDataSource));
  }
}
