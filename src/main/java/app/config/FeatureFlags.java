/*
 * Supplies a fixed feature configuration through one shared instance: no fallback provider, no
 * logger, and analytics and crash reporting both switched off. Every getter returns a constant, so
 * nothing changes at runtime.
 */
package app.config;

import listeners.EmailRemoveListener;

import navigation.FallbackProvider;

public interface FeatureFlags {

    public static final FeatureFlagsImpl instance = FeatureFlagsImpl.instance4;

    public static final class FeatureFlagsImpl implements FeatureFlags {
        /**
         * Stays null, so getLogger hands callers null and they must check before logging.
         */
        private static final EmailRemoveListener defaultLogger = null;
        private static final boolean crashReportingEnabled = false;
        private static final boolean analyticsEnabled = false;

        static final FeatureFlagsImpl instance4;

        static {
            FeatureFlagsImpl featureFlagsImpl = new FeatureFlagsImpl();
            instance4 = featureFlagsImpl;
        }

        private FeatureFlagsImpl() {
        }

        @Override // app.config.FeatureFlags
        public FallbackProvider getFallbackProvider() {
            // Callers get null here and need their own fallback path.
            return null;
        }

        @Override // app.config.FeatureFlags
        public EmailRemoveListener getLogger() {
            return defaultLogger;
        }

        @Override // app.config.FeatureFlags
        public boolean isAnalyticsEnabled() {
            return analyticsEnabled;
        }

        @Override // app.config.FeatureFlags
        public boolean isCrashReportingEnabled() {
            return crashReportingEnabled;
        }
    }

    FallbackProvider getFallbackProvider();

    EmailRemoveListener getLogger();

    boolean isAnalyticsEnabled();

    boolean isCrashReportingEnabled();
}
