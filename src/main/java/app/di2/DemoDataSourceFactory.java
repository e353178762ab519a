package app.di2;

import android.content.Context;

import app.demo.DemoDataSource;

import json.JsonConverter;

/**
 * Supplies the DemoDataSource by delegating to NetworkModule.provideDemoDataSource with a Context
 * and a JsonConverter.
 */
public final class DemoDataSourceFactory implements tn.c_2 {
  private final NetworkModule networkModule;

  private final yo.a_2 provider;

  private final yo.a_2 secondProvider;

  public DemoDataSourceFactory(NetworkModule networkModule, yo.a_2 provider,
      yo.a_2 secondProvider) {
    this.networkModule = networkModule;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DemoDataSource get() {
    // provider must yield the Context and secondProvider the JsonConverter; swapping them in
    // create() makes a cast throw.
    return provideDemoDataSource(networkModule, (Context) provider.get(),
        (JsonConverter) secondProvider.get());
  }

  public static DemoDataSourceFactory create(NetworkModule networkModule,
      yo.a_2 provider, yo.a_2 secondProvider) {
    return new DemoDataSourceFactory(networkModule, provider, secondProvider);
  }

  public static DemoDataSource provideDemoDataSource(NetworkModule instance, Context context,
      JsonConverter jsonConverter) {
    return (DemoDataSource) tn.f_2.f(instance.provideDemoDataSource(context, jsonConverter));
  }
}
