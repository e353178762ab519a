/*
 * Hands out a license key from one shared demo implementation whose values are fixed string
 * literals assigned once in its static block.
 */
package app.config;

public interface LicenseKeyProvider {

    public static final DemoLicenseKeyProvider instance = DemoLicenseKeyProvider.instance2;

    String getLicenseKey();

    public static final class DemoLicenseKeyProvider implements LicenseKeyProvider {

        static final DemoLicenseKeyProvider instance2;

        static {
            DemoLicenseKeyProvider demoLicenseKeyProvider = new DemoLicenseKeyProvider();
            instance2 = demoLicenseKeyProvider;
            demoTenantId = "demo";
            demoUserName = "demo";
            demoTokenValue = "demo_token";
            demoLicenseKey = "demo_license_key";
        }

        private DemoLicenseKeyProvider() {
        }

        private static final String demoTenantId;
        private static final String demoUserName;
        private static final String demoTokenValue;
        private static final String demoLicenseKey;
        @Override // app.config.LicenseKeyProvider
        public String getLicenseKey() {
            return demoLicenseKey;
        }
    }
}
