/*
 * Supplies ConfigurationController instances for dependency injection, building each controller
 * from whatever configuration data manager the provider returns.
 */
package app.ui.signin;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationControllerFactory implements Factory<ConfigurationController> {
    private final Provider<ConfigurationDataManager> provider;

    public ConfigurationControllerFactory(Provider<ConfigurationDataManager> provider) {
        this.provider = provider;
    }

    public static ConfigurationControllerFactory create(Provider<ConfigurationDataManager> provider) {
        return new ConfigurationControllerFactory(provider);
    }

    /**
     * Builds a controller from a manager that has already been resolved, without using the
     * provider.
     */
    public static ConfigurationController newInstance(ConfigurationDataManager configurationDataManager) {
        return new ConfigurationController(configurationDataManager);
    }

    @Override
    public ConfigurationController get() {
        // Each get queries the provider again and constructs a new controller, so controllers are
        // never cached here.
        return newInstance(provider.get());
    }
}
