package app.errors.di;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.errors.logger.TerminalErrorsManager;

import tn.c_2;

import yo.a_2;

/**
 * Builds a new TerminalErrorsManager on every get() call. The provider's value is cast to
 * PropertiesDataManager, so it must yield that type.
 */
public final class TerminalErrorsManagerFactory implements c_2 {
    private final a_2 preference;

    public TerminalErrorsManagerFactory(a_2 provider) {
        this.preference = provider;
    }

    public static TerminalErrorsManagerFactory create(a_2 provider) {
        return new TerminalErrorsManagerFactory(provider);
    }

    public static TerminalErrorsManager newInstance(PropertiesDataManager manager) {
        return new TerminalErrorsManager(manager);
    }

    @Override
    public TerminalErrorsManager get() {
        return newInstance((PropertiesDataManager) this.preference.get());
    }
}
