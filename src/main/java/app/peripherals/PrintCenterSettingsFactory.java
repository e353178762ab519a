/*
 * Dagger factory for PrintCenterSettings, built from a single Config provider. create stores the
 * provider. Each get() reads it and wraps the Config in a new PrintCenterSettings through
 * newInstance.
 */
package app.peripherals;

import app.config.Config;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PrintCenterSettingsFactory implements Factory<PrintCenterSettings> {
    private final Provider<Config> configurationProvider;

    public PrintCenterSettingsFactory(Provider<Config> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public static PrintCenterSettingsFactory create(Provider<Config> configurationProvider) {
        return new PrintCenterSettingsFactory(configurationProvider);
    }

    public static PrintCenterSettings newInstance(Config config) {
        return new PrintCenterSettings(config);
    }

    @Override
    public PrintCenterSettings get() {
        return newInstance(configurationProvider.get());
    }
}
