/*
 * Supplies OfflineModeEnabler instances through providers: of wraps the providers, and get
 * resolves both and delegates to create, which calls the constructor.
 */
package app.offline2;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Each get() builds a new OfflineModeEnabler. The first provider must yield a
 * ConfigurationDataManager and the second an RensaTroManager, or the casts fail.
 */
public final class OfflineModeEnablerFactory implements Factory {
    private final Provider configurationDataManagerProvider;
    private final Provider rensaTroDataManagerProvider;

    public OfflineModeEnablerFactory(Provider provider, Provider provider2) {
        this.configurationDataManagerProvider = provider;
        this.rensaTroDataManagerProvider = provider2;
    }

    /**
     * Static form of the constructor; it does nothing else.
     */
    public static OfflineModeEnablerFactory of(Provider provider, Provider provider2) {
        return new OfflineModeEnablerFactory(provider, provider2);
    }

    /**
     * Builds an enabler without providers. The constructor rejects null arguments, so a provider
     * that yields null makes get throw.
     */
    public static OfflineModeEnabler create(ConfigurationDataManager configurationDataManager, RensaTroManager rensaTroDataManager) {
        return new OfflineModeEnabler(configurationDataManager, rensaTroDataManager);
    }

    @Override
    public OfflineModeEnabler get() {
        return create((ConfigurationDataManager) this.configurationDataManagerProvider.get(), (RensaTroManager) this.rensaTroDataManagerProvider.get());
    }
}
