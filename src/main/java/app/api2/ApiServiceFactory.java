/*
 * Dagger factory that builds a new ApiService on each get() from the ApiSelector its provider
 * supplies. The static create builds one without a provider.
 */
package app.api2;

import app.zalbevan.ApiSelector;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class ApiServiceFactory implements Factory {

  private final Provider provider;

  public ApiServiceFactory(Provider provider) {
    this.provider = provider;
  }

  public static ApiServiceFactory of(Provider provider) {
    return new ApiServiceFactory(provider);
  }

  public static ApiService create(ApiSelector apiSelector) {
    return new ApiService(apiSelector);
  }

  @Override
  public ApiService get() {
    return create((ApiSelector) provider.get());
  }
}
