/*
 * Provides support timeouts and a contact address in two steps: the interface's provider field
 * gives a SupportSettingsProvider, whose getSettings returns the single SupportSettingsImpl
 * instance. All values are constants fixed when SupportSettingsImpl initializes.
 */
package app.config;

import java.util.concurrent.TimeUnit;

public interface SupportSettings {

    public static final SupportSettingsProvider provider = SupportSettingsProvider.instance;

    long getLongTimeoutMillis();

    long getShortTimeoutMillis();

    String getSupportEmail();

    public static final class SupportSettingsProvider {
        static final SupportSettingsProvider instance = new SupportSettingsProvider();

        /**
         * Returns the same instance each time; no new settings object is built.
         */
        public final SupportSettings getSettings() {
            return SupportSettingsImpl.instance;
        }

        private SupportSettingsProvider() {
        }
    }

    public static final class SupportSettingsImpl implements SupportSettings {
        /**
         * Created before the static block below runs, but the getters read the static fields only
         * when called, after initialization has finished.
         */
        public static final SupportSettingsImpl instance = new SupportSettingsImpl();
        private static final long longTimeoutMillis;
        private static final long shortTimeoutMillis;
        private static final String supportEmail;

        static {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // TimeUnit.SECONDS.toMillis turns 30 into 30,000 ms; the short timeout below becomes
            // 15,000 ms.
            longTimeoutMillis = timeUnit.toMillis(30L);
            shortTimeoutMillis = timeUnit.toMillis(15L);
            supportEmail = "support@service.example";
        }

        private SupportSettingsImpl() {
        }

        @Override // app.config.SupportSettings
        public long getLongTimeoutMillis() {
            return longTimeoutMillis;
        }

        @Override // app.config.SupportSettings
        public long getShortTimeoutMillis() {
            return shortTimeoutMillis;
        }

        @Override // app.config.SupportSettings
        public String getSupportEmail() {
            return supportEmail;
        }
    }
}
