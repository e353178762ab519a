/*
 * Provides one UI delay in milliseconds from a single shared implementation, fixed once at class
 * initialization.
 */
package app.config;

public interface UiDelaySettings {

    public static final UiDelaySettingsImpl instance = UiDelaySettingsImpl.instance7;

    long getDelayMillis();

    public static final class UiDelaySettingsImpl implements UiDelaySettings {

        static final UiDelaySettingsImpl instance7;

        static {
            UiDelaySettingsImpl uiDelaySettingsImpl = new UiDelaySettingsImpl();
            instance7 = uiDelaySettingsImpl;
            // 750 ms, three quarters of a second; getDelayMillis returns it unchanged on every
            // call.
            delayMillis = 750L;
        }

        private UiDelaySettingsImpl() {
        }

        private static final long delayMillis;

        @Override // app.config.UiDelaySettings
        public long getDelayMillis() {
            return delayMillis;
        }
    }
}
