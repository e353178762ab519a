/*
 * Exposes one environment flag through a single shared implementation that callers reach via the
 * interface's instance field.
 */
package app.config;

import kotlin.text.StringsKt;
public interface EnvironmentFlags {

    public static final EnvironmentFlagsImpl instance = EnvironmentFlagsImpl.instance3;

    boolean isNonProduction();

    public static final class EnvironmentFlagsImpl implements EnvironmentFlags {

        static final EnvironmentFlagsImpl instance3;

        static {
            EnvironmentFlagsImpl environmentFlagsImpl = new EnvironmentFlagsImpl();
            instance3 = environmentFlagsImpl;
        }

        private EnvironmentFlagsImpl() {
        }

        @Override // app.config.EnvironmentFlags
        public boolean isNonProduction() {
            // Both arguments are the same literal, so the case-insensitive comparison is true and
            // this returns false on every call.
            return !StringsKt.equals("prod", "prod", true);
        }
    }
}
