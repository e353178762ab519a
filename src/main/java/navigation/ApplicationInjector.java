/*
 * Assigns dependencies directly into the fields of a CashRegisterApplication instance, with one
 * static setter per field. Each setter only stores its argument. None checks for null or depends
 * on another having run, and the target fields must be visible from this package for these
 * assignments to compile.
 */
package navigation;

import app.codescanner.di.CodeScannerDependenciesProvider;
import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.util.bus.RxBus;
import peripherals.di.PeripheralsDependencies;
import app.common.util.SchedulersProvider;

public abstract class ApplicationInjector {
    /**
     * Overwrites any manager already stored on the instance; passing null clears the field.
     */
    public static void setAuthorizationDataManager( CashRegisterApplication instance,
           AuthorizationDataManager authorizationDataManager) {
        instance.authorizationDataManager = authorizationDataManager;
    }
    public static void setAuthorizationProvider( CashRegisterApplication instance,
           AuthorizationProvider authorizationProvider) {
        instance.authorizationProvider = authorizationProvider;
    }
    /**
     * Stores the CodeScannerDependenciesProvider in codeScannerDependencies.
     */
    public static void setSessionManager( CashRegisterApplication instance,
           CodeScannerDependenciesProvider codeScannerDependencies) {
        instance.codeScannerDependencies = codeScannerDependencies;
    }
    public static void setConfigurationDataManager( CashRegisterApplication instance,
            ConfigurationDataManager configurationDataManager) {
        instance.configurationDataManager = configurationDataManager;
    }
    /**
     * Stores the PeripheralsDependencies in peripheralsDependencies.
     */
    public static void setUserManager( CashRegisterApplication instance,
           PeripheralsDependencies peripheralsDependencies) {
        instance.peripheralsDependencies = peripheralsDependencies;
    }
    public static void setPropertiesDataManager( CashRegisterApplication instance,
            PropertiesDataManager propertiesDataManager) {
        instance.propertiesDataManager = propertiesDataManager;
    }
    /**
     * The bus instance set here becomes the one read through the application's rxBus field.
     */
    public static void setRxBus( CashRegisterApplication instance,
           RxBus rxBus) {
        instance.rxBus = rxBus;
    }
    /**
     * Stores the SchedulersProvider in schedulersProvider.
     */
    public static void setDeviceManager( CashRegisterApplication instance,
             SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
    public static void setSettingsDataManager( CashRegisterApplication instance,
           SettingsDataManager settingsDataManager) {
        instance.settingsDataManager = settingsDataManager;
    }
}
