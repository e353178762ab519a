package app.api2;

import app.zalbevan.ApiSelector;
import tn.c_2;
import yo.a_2;

public final class ApiServiceFactory implements c_2 {

  private final a_2 provider;

  public ApiServiceFactory(a_2 provider) {
    this.provider = provider;
  }

  public static ApiServiceFactory of(a_2 provider) {
    return new ApiServiceFactory(provider);
  }

  public static ApiService create(ApiSelector apiSelector) {
    return new ApiService(apiSelector);
  }

  @Override
  public ApiService get() {
    // Each call builds a new ApiService around whatever selector the provider returns at that
    // moment. Nothing is cached, so callers share no instance.
    return create((ApiSelector) provider.get());
  }
}
