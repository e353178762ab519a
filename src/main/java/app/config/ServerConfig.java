/*
 * Returns one fixed server URL from a single shared implementation reached through the interface's
 * instance field.
 */
package app.config;

public interface ServerConfig {

    public static final ServerConfigImpl instance = ServerConfigImpl.instance6;

    String getServerUrl();

    public static final class ServerConfigImpl implements ServerConfig {

        static final ServerConfigImpl instance6;

        static {
            ServerConfigImpl serverConfigImpl = new ServerConfigImpl();
            instance6 = serverConfigImpl;
            // Assigned once here; getServerUrl returns this same value on every call and nothing
            // can change it at runtime.
            defaultServerUrl = "https://my.service.example";
        }

        private ServerConfigImpl() {
        }

        private static final String defaultServerUrl;
        @Override // app.config.ServerConfig
        public String getServerUrl() {
            return defaultServerUrl;
        }
    }
}
