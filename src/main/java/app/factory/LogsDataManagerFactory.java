package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.LogsDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import tn.c_2;
import yo.a_2;

/**
 * Creates a new LogsDataManager per get(); no instance is stored.
 */
public final class LogsDataManagerFactory implements c_2<LogsDataManager> {
    private final a_2<AuthorizationProvider> authorizationProvider;

    private final a_2<ConfigurationDataManager> configurationProvider;

    public LogsDataManagerFactory(a_2<AuthorizationProvider> authorizationProvider, a_2<ConfigurationDataManager> configurationProvider) {
        this.authorizationProvider = authorizationProvider;
        this.configurationProvider = configurationProvider;
    }

    public static LogsDataManagerFactory create(a_2<AuthorizationProvider> authorizationProvider, a_2<ConfigurationDataManager> configurationProvider) {
        return new LogsDataManagerFactory(authorizationProvider, configurationProvider);
    }

    /**
     * Argument order matches the LogsDataManager constructor: authorization first, configuration
     * second.
     */
    public static LogsDataManager provide(AuthorizationProvider authorizationProvider, ConfigurationDataManager configurationProvider) {
        return new LogsDataManager(authorizationProvider, configurationProvider);
    }

    @Override
    public LogsDataManager get() {
        // Authorization is resolved before configuration; if either throws, no manager is created.
        return provide(authorizationProvider.get(), configurationProvider.get());
    }
}
