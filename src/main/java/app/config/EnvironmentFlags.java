package app.config;

import kotlin.text.f_2;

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
            return !f_2.p("prod", "prod", true);
        }
    }
}
