/*
 * Assigns dependencies straight into GoToOfflineDialog fields. The OfflineModeEnabler goes into
 * offlineDataManager and the SchedulersProvider into schedulersProvider, one field per method.
 */
package app.dialogs.offline;

import app.offline2.OfflineModeEnabler;

import app.common.util.SchedulersProvider;

import com.fennerex.application.ui.dialogs.offline.GoToOfflineDialog;

public abstract class GoToOfflineDialogInjector {

    public static void injectOfflineHandler(GoToOfflineDialog target, OfflineModeEnabler offlineModeEnabler) {
        target.offlineDataManager = offlineModeEnabler;
    }

    public static void injectNavigator(GoToOfflineDialog target, SchedulersProvider schedulersProvider) {
        target.schedulersProvider = schedulersProvider;
    }
}
