/*
 * Assigns PingService dependencies by writing each argument straight into a public field of the
 * service, one field per static setter. There are no null checks and no required order. Two
 * setters fill fields whose names differ from the setter's own name.
 */
package app.injection;

import app.common.ReplaySignal;
import app.offline2.OfflineModeEnabler;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.application.domain.service.PingService;

import app.common.util.SchedulersProvider;

public abstract class PingServiceInjector {

    public static void setConfigurationDataManager(PingService instance, ConfigurationDataManager dataManager) {
        instance.configurationDataManager = dataManager;
    }

    /**
     * Stores the OfflineModeEnabler in remoteCashRegisterManager.
     */
    public static void setPingSource(PingService instance, OfflineModeEnabler remoteCashRegisterManager) {
        instance.remoteCashRegisterManager = remoteCashRegisterManager;
    }

    public static void setOfflineReceiptsDataManager(PingService instance, OfflineReceiptsDataManager offlineReceiptsDataManager) {
        instance.offlineReceiptsDataManager = offlineReceiptsDataManager;
    }

    /**
     * Stores the ReplaySignal in pingManager.
     */
    public static void setPingListener(PingService instance, ReplaySignal pingManager) {
        instance.pingManager = pingManager;
    }

    public static void setProfileDataManager(PingService instance, ProfileDataManager profileDataManager) {
        instance.profileDataManager = profileDataManager;
    }

    /**
     * Fills schedulersProvider.
     */
    public static void setDispatcher(PingService instance, SchedulersProvider provider) {
        instance.schedulersProvider = provider;
    }
}
