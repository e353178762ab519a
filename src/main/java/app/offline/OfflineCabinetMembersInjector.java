/*
 * Sets the two injected fields of an OfflineCabinetActivity from outside that class; each static
 * method writes exactly one field and returns nothing, so the two calls do not depend on each
 * other's order.
 */
package app.offline;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity;

public abstract class OfflineCabinetMembersInjector {
    public static void injectPropertiesDataManager(OfflineCabinetActivity instance, PropertiesDataManager propertiesDataManager) {
        instance.propertiesDataManager = propertiesDataManager;
    }

    public static void injectViewModelFactory(OfflineCabinetActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
