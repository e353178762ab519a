package app.di2;

import app.bundle.StringResources;
import com.fennerex.application.CashRegisterApplication;

/**
 * Supplies the StringResources that AppProvidersModule2 makes from the CashRegisterApplication.
 */
public final class ApplicationServiceFactory implements tn.c_2 {
  private final AppProvidersModule2 module;

  private final yo.a_2 applicationProvider;

  public ApplicationServiceFactory(AppProvidersModule2 module,
      yo.a_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AppProvidersModule2 module,
      yo.a_2 applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static StringResources provideDependency(AppProvidersModule2 module,
      CashRegisterApplication application) {
    return (StringResources) tn.f_2.f(module.provideAppService(application));
  }

  @Override
  public StringResources get() {
    // The provider is asked on every call and must yield a CashRegisterApplication, or the cast
    // throws.
    return provideDependency(module, (CashRegisterApplication) applicationProvider.get());
  }
}
