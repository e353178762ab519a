/*
 * Dagger factory for SetLicenseKeyUseCase: it holds a PropertiesDataManager provider and a
 * SchedulersProvider provider, and each get call asks both once and builds a new use case through
 * newInstance.
 */
package app.license;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.usecase.licensekey.SetLicenseKeyUseCase;

import dagger.internal.Factory;

import app.common.util.SchedulersProvider;

import javax.inject.Provider;
public final class SetLicenseKeyUseCaseFactory implements Factory<SetLicenseKeyUseCase> {
    private final Provider<PropertiesDataManager> propertiesDataManagerProvider;
    /**
     * Named licenseKeyProvider but typed and used as the source of the SchedulersProvider, the
     * second constructor argument.
     */
    private final Provider<SchedulersProvider> licenseKeyProvider;

    public SetLicenseKeyUseCaseFactory(
            Provider<PropertiesDataManager> propertiesDataManagerProvider,
            Provider<SchedulersProvider> licenseKeyProvider
    ) {
        this.propertiesDataManagerProvider = propertiesDataManagerProvider;
        this.licenseKeyProvider = licenseKeyProvider;
    }

    public static SetLicenseKeyUseCaseFactory create(
            Provider<PropertiesDataManager> propertiesDataManagerProvider,
            Provider<SchedulersProvider> licenseKeyProvider
    ) {
        return new SetLicenseKeyUseCaseFactory(propertiesDataManagerProvider, licenseKeyProvider);
    }

    public static SetLicenseKeyUseCase newInstance(
            PropertiesDataManager propertiesDataManager,
            SchedulersProvider schedulersProvider
    ) {
        return new SetLicenseKeyUseCase(propertiesDataManager, schedulersProvider);
    }

    /**
     * Arguments are evaluated left to right, so the properties manager provider is queried before
     * the schedulers one on every call.
     */
    @Override
    public SetLicenseKeyUseCase get() {
        return newInstance(
                propertiesDataManagerProvider.get(),
                licenseKeyProvider.get()
        );
    }
}
