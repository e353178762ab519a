/*
 * Supplies an AuthorizationProvider to Dagger by reading a Context and a SharedPreferenceManager
 * from two providers and handing them to NetworkModule.provideAuthorizationProvider. The static
 * provide method can also be called directly with ready values, and it rejects a null result from
 * the module with an exception.
 */
package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.common.preferrences.SharedPreferenceManager;

public final class AuthorizationProviderFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  /**
   * Yields the Context; get casts its value, so any other type fails with ClassCastException.
   */
  private final javax.inject.Provider provider;

  /**
   * Yields the SharedPreferenceManager passed as the second argument.
   */
  private final javax.inject.Provider secondProvider;

  public AuthorizationProviderFactory(NetworkModule networkModule, javax.inject.Provider provider,
      javax.inject.Provider secondProvider) {
    this.networkModule = networkModule;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthorizationProvider get() {
    return provideAuthorizationProvider(networkModule, (Context) provider.get(),
        (SharedPreferenceManager) secondProvider.get());
  }

  public static AuthorizationProviderFactory create(NetworkModule networkModule,
      javax.inject.Provider provider, javax.inject.Provider secondProvider) {
    return new AuthorizationProviderFactory(networkModule, provider, secondProvider);
  }

  public static AuthorizationProvider provideAuthorizationProvider(NetworkModule instance,
      Context context, SharedPreferenceManager sharedPreferenceManager) {
    return (AuthorizationProvider) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthorizationProvider(context, sharedPreferenceManager));
  }
}
