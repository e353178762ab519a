/*
 * Builds the CashRegisterDatabase for Dagger: get fetches the CashRegisterApplication and then a
 * TokenEncryptor from its two providers, and DatabaseModule.provideDatabase creates the database
 * from them. A null database from the module raises an exception.
 */
package app.di2;

import app.crypto.TokenEncryptor;

import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;

public final class DatabaseFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Yields the CashRegisterApplication, which get casts.
   */
  private final javax.inject.Provider provider;

  /**
   * Yields the TokenEncryptor handed to the module together with the application.
   */
  private final javax.inject.Provider secondProvider;

  public DatabaseFactory(DatabaseModule appModule, javax.inject.Provider provider,
      javax.inject.Provider secondProvider) {
    this.appModule = appModule;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  /**
   * Nothing here caches the result, so every call builds through the module again.
   */
  @Override
  public CashRegisterDatabase get() {
    return provideDatabase(appModule, (CashRegisterApplication) provider.get(),
        (TokenEncryptor) secondProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule appModule,
      javax.inject.Provider provider, javax.inject.Provider secondProvider) {
    return new DatabaseFactory(appModule, provider, secondProvider);
  }

  public static CashRegisterDatabase provideDatabase(DatabaseModule appModule,
      CashRegisterApplication application, TokenEncryptor tokenEncryptor) {
    return (CashRegisterDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDatabase(application, tokenEncryptor));
  }
}
