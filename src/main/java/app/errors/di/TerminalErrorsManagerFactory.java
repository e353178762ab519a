/*
 * Dagger factory that builds a TerminalErrorsManager from a PropertiesDataManager. get resolves
 * the provider on each call and always constructs a new manager, while newInstance serves callers
 * that already hold the properties manager.
 */
package app.errors.di;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.errors.logger.TerminalErrorsManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class TerminalErrorsManagerFactory implements Factory {
    private final Provider preference;

    public TerminalErrorsManagerFactory(Provider provider) {
        this.preference = provider;
    }

    public static TerminalErrorsManagerFactory create(Provider provider) {
        return new TerminalErrorsManagerFactory(provider);
    }

    public static TerminalErrorsManager newInstance(PropertiesDataManager manager) {
        return new TerminalErrorsManager(manager);
    }

    @Override
    public TerminalErrorsManager get() {
        // The provider is raw, so its result is cast, and a provider bound to another type throws
        // ClassCastException here.
        return newInstance((PropertiesDataManager) this.preference.get());
    }
}
