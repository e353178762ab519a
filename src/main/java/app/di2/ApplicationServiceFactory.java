/*
 * Supplies StringResources for Dagger. get reads the CashRegisterApplication from
 * applicationProvider on every call and passes it to provideAppService on the stored
 * AppProvidersModule2.
 */
package app.di2;

import app.bundle.StringResources;
import com.fennerex.application.CashRegisterApplication;

public final class ApplicationServiceFactory implements dagger.internal.Factory {
  private final AppProvidersModule2 module;

  private final javax.inject.Provider applicationProvider;

  public ApplicationServiceFactory(AppProvidersModule2 module,
      javax.inject.Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AppProvidersModule2 module,
      javax.inject.Provider applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static StringResources provideDependency(AppProvidersModule2 module,
      CashRegisterApplication application) {
    // A null from provideAppService makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to the caller; the result is cast to StringResources.
    return (StringResources) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppService(application));
  }

  @Override
  public StringResources get() {
    return provideDependency(module, (CashRegisterApplication) applicationProvider.get());
  }
}
