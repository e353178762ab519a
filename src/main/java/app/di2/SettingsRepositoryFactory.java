/*
 * Supplies a SchedulersProvider from AppProvidersModule2.provideSchedulersProvider on each get
 * call, needs no providers, and rejects a null result with an exception.
 */
package app.di2;

import app.common.util.SchedulersProvider;

public final class SettingsRepositoryFactory implements dagger.internal.Factory {
  /**
   * The only dependency; the module method takes no arguments.
   */
  private final AppProvidersModule2 settingsModule;

  public SettingsRepositoryFactory(AppProvidersModule2 settingsModule) {
    this.settingsModule = settingsModule;
  }

  @Override
  public SchedulersProvider get() {
    return provideSettingsRepository(settingsModule);
  }

  public static SettingsRepositoryFactory create(AppProvidersModule2 settingsModule) {
    return new SettingsRepositoryFactory(settingsModule);
  }

  public static SchedulersProvider provideSettingsRepository(AppProvidersModule2 instance) {
    return (SchedulersProvider) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
