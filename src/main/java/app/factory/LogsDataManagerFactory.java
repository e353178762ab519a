/*
 * Builds a LogsDataManager from an AuthorizationProvider and a ConfigurationDataManager. The two
 * providers are stored at construction and are resolved in argument order only when get() is
 * called. The values are then passed to provide, which makes a new LogsDataManager each time.
 */
package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.LogsDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class LogsDataManagerFactory implements Factory<LogsDataManager> {
    private final Provider<AuthorizationProvider> authorizationProvider;

    /**
     * Resolved after authorizationProvider, so if the authorization provider throws, this one is
     * never queried and no manager is built.
     */
    private final Provider<ConfigurationDataManager> configurationProvider;

    public LogsDataManagerFactory(Provider<AuthorizationProvider> authorizationProvider, Provider<ConfigurationDataManager> configurationProvider) {
        this.authorizationProvider = authorizationProvider;
        this.configurationProvider = configurationProvider;
    }

    public static LogsDataManagerFactory create(Provider<AuthorizationProvider> authorizationProvider, Provider<ConfigurationDataManager> configurationProvider) {
        return new LogsDataManagerFactory(authorizationProvider, configurationProvider);
    }

    public static LogsDataManager provide(AuthorizationProvider authorizationProvider, ConfigurationDataManager configurationProvider) {
        return new LogsDataManager(authorizationProvider, configurationProvider);
    }

    @Override
    public LogsDataManager get() {
        return provide(authorizationProvider.get(), configurationProvider.get());
    }
}
