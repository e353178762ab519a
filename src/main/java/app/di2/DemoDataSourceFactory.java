/*
 * Supplies a DemoDataSource to Dagger: get reads a Context and a JsonConverter from its two
 * providers, and NetworkModule.provideDemoDataSource builds the source from them, with a null
 * result rejected by the non-null check.
 */
package app.di2;

import android.content.Context;

import app.demo.DemoDataSource;

import json.JsonConverter;

public final class DemoDataSourceFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  /**
   * Yields the Context, the first argument.
   */
  private final javax.inject.Provider provider;

  /**
   * Yields the JsonConverter, the second argument.
   */
  private final javax.inject.Provider secondProvider;

  public DemoDataSourceFactory(NetworkModule networkModule, javax.inject.Provider provider,
      javax.inject.Provider secondProvider) {
    this.networkModule = networkModule;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DemoDataSource get() {
    return provideDemoDataSource(networkModule, (Context) provider.get(),
        (JsonConverter) secondProvider.get());
  }

  public static DemoDataSourceFactory create(NetworkModule networkModule,
      javax.inject.Provider provider, javax.inject.Provider secondProvider) {
    return new DemoDataSourceFactory(networkModule, provider, secondProvider);
  }

  /**
   * The module method checks both arguments for null before the source is created.
   */
  public static DemoDataSource provideDemoDataSource(NetworkModule instance, Context context,
      JsonConverter jsonConverter) {
    return (DemoDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDemoDataSource(context, jsonConverter));
  }
}
