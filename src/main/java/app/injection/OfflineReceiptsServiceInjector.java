/*
 * Assigns each of an OfflineReceiptsService's dependencies by writing the given object straight
 * into one of its fields, which must be public because the service is in another package. The
 * static setters are independent of each other: none reads another field, checks for null or
 * depends on call order, so a caller may inject in any sequence and a later call overwrites an
 * earlier value. Several setter names do not match the field they fill, so go by the assigned
 * field, not the setter name, to see which dependency a call sets.
 */
package app.injection;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.application.domain.service.OfflineReceiptsService;

import app.errors.di.TerminalErrorListener;
import app.offline.api.OfflineShiftApi;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ReportingApi;

import app.common.util.SchedulersProvider;

public abstract class OfflineReceiptsServiceInjector {

    public static void setAuthorizationProvider(OfflineReceiptsService instance, AuthorizationProvider authorizationProvider) {
        instance.authorizationProvider = authorizationProvider;
    }

    public static void setConfigurationDataManager(OfflineReceiptsService instance, ConfigurationDataManager configurationDataManager) {
        instance.configurationDataManager = configurationDataManager;
    }

    /**
     * The ProductCatalogApi is stored as rensaTroRepository, not in a field named after this
     * setter.
     */
    public static void setSyncState(OfflineReceiptsService instance, ProductCatalogApi productCatalogApi) {
        instance.rensaTroRepository = productCatalogApi;
    }

    public static void setOfflineReceiptsDataManager(OfflineReceiptsService instance, OfflineReceiptsDataManager dataManager) {
        instance.offlineReceiptsDataManager = dataManager;
    }

    /**
     * Writes the OfflineShiftApi into offlineShiftRepository.
     */
    public static void setOfflineReceiptsCallback(OfflineReceiptsService instance, OfflineShiftApi offlineShiftApi) {
        instance.offlineShiftRepository = offlineShiftApi;
    }

    public static void setProfileDataManager(OfflineReceiptsService instance, ProfileDataManager profileDataManager) {
        instance.profileDataManager = profileDataManager;
    }

    public static void setPropertiesDataManager(OfflineReceiptsService instance, PropertiesDataManager propertiesDataManager) {
        instance.propertiesDataManager = propertiesDataManager;
    }

    /**
     * Writes the provider into schedulersProvider.
     */
    public static void setDispatcher(OfflineReceiptsService instance, SchedulersProvider provider) {
        instance.schedulersProvider = provider;
    }

    public static void setShiftDataManager(OfflineReceiptsService instance, ShiftDataManager dataManager) {
        instance.shiftDataManager = dataManager;
    }

    /**
     * Writes the TerminalErrorsManager into terminalErrorsManager.
     */
    public static void setReceiptsRepository(OfflineReceiptsService instance, com.fennerex.application.domain.managers.errors.logger.TerminalErrorsManager repository) {
        instance.terminalErrorsManager = repository;
    }

    /**
     * Writes the ReportingApi into transactionsRepository.
     */
    public static void setReceiptsListener(OfflineReceiptsService instance, ReportingApi repository) {
        instance.transactionsRepository = repository;
    }
}
