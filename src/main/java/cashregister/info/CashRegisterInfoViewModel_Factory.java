/*
 * Builds CashRegisterInfoViewModel instances for Dagger from seven dependency providers. The
 * providers are captured once, through the constructor or create, and each call to get asks every
 * provider for a value and passes the seven results to newInstance, which calls the view model's
 * constructor. Because newInstance is static, the view model can also be built from ready objects
 * without any providers. Since get resolves the providers on each call, whether two view models
 * share a dependency is decided only by how each provider is scoped.
 */
package cashregister.info;

import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase;
import com.fennerex.application.domain.usecase.licensekey.SetLicenseKeyUseCase;
import com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoViewModel;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CashRegisterInfoViewModel_Factory implements Factory<CashRegisterInfoViewModel> {
    // One provider per view model constructor argument; each is final and set once by the
    // constructor.
    private final Provider<PropertiesDataManager> propertiesManagerProvider;

    private final Provider<ConfigurationDataManager> configurationManagerProvider;

    private final Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider;

    // Yields the StringResources passed fourth to the view model, under the parameter name
    // dispatcher in newInstance.
    private final Provider<StringResources> dispatcherProvider;

    private final Provider<ShiftDataManager> shiftManagerProvider;

    private final Provider<GetRemoteCashRegisterInfoUseCase> remoteInfoUseCaseProvider;

    private final Provider<SetLicenseKeyUseCase> licenseKeyUseCaseProvider;

    // Only keeps the providers; no dependency is created until get runs.
    public CashRegisterInfoViewModel_Factory(Provider<PropertiesDataManager> propertiesManagerProvider,
                                             Provider<ConfigurationDataManager> configurationManagerProvider,
                                             Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider,
                                             Provider<StringResources> dispatcherProvider,
                                             Provider<ShiftDataManager> shiftManagerProvider,
                                             Provider<GetRemoteCashRegisterInfoUseCase> remoteInfoUseCaseProvider,
                                             Provider<SetLicenseKeyUseCase> licenseKeyUseCaseProvider) {
        this.propertiesManagerProvider = propertiesManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.cashRegisterInfoManagerProvider = cashRegisterInfoManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.shiftManagerProvider = shiftManagerProvider;
        this.remoteInfoUseCaseProvider = remoteInfoUseCaseProvider;
        this.licenseKeyUseCaseProvider = licenseKeyUseCaseProvider;
    }

    @Override
    public CashRegisterInfoViewModel get() {
        // Each provider is called once per get, in the order of the view model's constructor
        // parameters, so two calls to get receive new or shared instances as each provider
        // decides.
        return newInstance(propertiesManagerProvider.get(), configurationManagerProvider.get(), cashRegisterInfoManagerProvider.get(), dispatcherProvider.get(), shiftManagerProvider.get(), remoteInfoUseCaseProvider.get(), licenseKeyUseCaseProvider.get());
    }

    // Same result as calling the constructor with the same seven providers; no provider is called
    // here.
    public static CashRegisterInfoViewModel_Factory create(
            Provider<PropertiesDataManager> propertiesManagerProvider,
            Provider<ConfigurationDataManager> configurationManagerProvider,
            Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider,
            Provider<StringResources> dispatcherProvider,
            Provider<ShiftDataManager> shiftManagerProvider,
            Provider<GetRemoteCashRegisterInfoUseCase> remoteInfoUseCaseProvider,
            Provider<SetLicenseKeyUseCase> licenseKeyUseCaseProvider) {
        return new CashRegisterInfoViewModel_Factory(propertiesManagerProvider, configurationManagerProvider, cashRegisterInfoManagerProvider, dispatcherProvider, shiftManagerProvider, remoteInfoUseCaseProvider, licenseKeyUseCaseProvider);
    }

    // Builds the view model directly from resolved dependencies, passing them unchanged and in the
    // same order; get routes through here so both paths build it the same way.
    public static CashRegisterInfoViewModel newInstance(PropertiesDataManager propertiesDataManager,
                                                        ConfigurationDataManager configurationDataManager,
                                                        CashRegisterInfoDataManager repository,
                                                        StringResources dispatcher,
                                                        ShiftDataManager shiftDataManager,
                                                        GetRemoteCashRegisterInfoUseCase remoteInfoUseCase,
                                                        SetLicenseKeyUseCase licenseKeyUseCase) {
        return new CashRegisterInfoViewModel(propertiesDataManager, configurationDataManager, repository, dispatcher, shiftDataManager, remoteInfoUseCase, licenseKeyUseCase);
    }
}
