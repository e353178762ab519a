/*
 * Static setters that member-inject an OfflineBlockActivity by writing straight to its
 * configurationDataManager, presentersFactory and propertiesDataManager fields. Each setter only
 * assigns, with no null check, so a field holds its value only once the matching setter has run.
 */
package app.backup;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.offlineblock.OfflineBlockActivity;

import app.injection2.ComponentLookup;

public abstract class OfflineBlockInjector {

    public static void setConfigurationManager(OfflineBlockActivity instance, ConfigurationDataManager configurationManager) {
        instance.configurationDataManager = configurationManager;
    }

    public static void setDataSource(OfflineBlockActivity instance, ComponentLookup presentersFactory) {
        instance.presentersFactory = presentersFactory;
    }

    public static void setPropertiesManager(OfflineBlockActivity instance, PropertiesDataManager propertiesManager) {
        instance.propertiesDataManager = propertiesManager;
    }
}
