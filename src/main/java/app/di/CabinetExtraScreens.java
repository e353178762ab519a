/*
 * Adds three things to the component passed in: a DatabaseBackupper presenter factory, a
 * DisplayMultipleReceiptsViewModel factory, and injectors for three Android classes. The two
 * factories go into the shared maps that presentersFactory() and viewModelFactory() wrap, and the
 * activities below reach them through those maps. Each injector lambda reads the component's
 * fields when an object is injected, not when it is registered.
 */
package app.di;

import app.backup.DatabaseBackupFactory;
import app.backup.DatabaseBackupper;
import app.backup.OfflineBlockInjector;
import app.di4.DaggerActivityMembersInjector;
import app.di4.DaggerBottomSheetMembersInjector;
import app.dialogs.offline.GoToOfflineDialogInjector;
import app.injection2.ActivityInjector;
import app.receipts.display.DisplayMultipleReceiptsInjector;
import app.receipts.display.DisplayMultipleReceiptsViewModel_Factory;
import com.fennerex.application.ui.dialogs.offline.GoToOfflineDialog;
import com.fennerex.application.ui.screens.cabinet.offlineblock.OfflineBlockActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsViewModel;

import static app.di.DaggerAppComponent.g;

/**
 * The offline block screen (with its database backup presenter), the multiple receipts display and the go-offline
 * dialog. Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CabinetExtraScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.presenters.put(DatabaseBackupper.class, DatabaseBackupFactory.create(c.context, c.schedulers, c.tokenEncryptor));
        c.viewModels.put(DisplayMultipleReceiptsViewModel.class, DisplayMultipleReceiptsViewModel_Factory.create(c.observableProfile));
        c.screen(OfflineBlockActivity.class, a -> {
            ActivityInjector.injectActivity(a, c.androidInjector);
            // g() resolves these providers at injection time. propertiesDataManager and
            // configurationDataManager are both single() providers in the component, so every
            // activity receives the same two instances.
            OfflineBlockInjector.setDataSource(a, c.presentersFactory());
            OfflineBlockInjector.setPropertiesManager(a, g(c.propertiesDataManager));
            OfflineBlockInjector.setConfigurationManager(a, g(c.configurationDataManager));
        });
        c.screen(DisplayMultipleReceiptsActivity.class, a -> {
            DaggerActivityMembersInjector.injectMembers(a, c.androidInjector);
            DisplayMultipleReceiptsInjector.injectViewModelFactory(a, c.viewModelFactory());
            // printDialog() builds a new object on each call, so every activity gets its own. The
            // cast fails with ClassCastException if the settings module returns another type.
            DisplayMultipleReceiptsInjector.injectReceiptsFilter(a, (app.printer.ui.PrintDialog2) c.printDialog());
        });
        c.screen(GoToOfflineDialog.class, d -> {
            DaggerBottomSheetMembersInjector.injectMembers(d, c.androidInjector);
            GoToOfflineDialogInjector.injectOfflineHandler(d, g(c.offlineModeEnabler));
            GoToOfflineDialogInjector.injectNavigator(d, g(c.schedulers));
        });
    }
}
