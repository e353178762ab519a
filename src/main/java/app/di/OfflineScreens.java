/*
 * Registers the offline cabinet view model and the offline receipts presenter, then attaches
 * injection routines to the offline cabinet and offline reports activities. Both registered
 * providers are given c.offlineReceiptsDataManager, so the two screens work against the same
 * receipts provider. The cabinet activity is filled with a view model factory, the reports
 * activity with the presenters factory.
 */
package app.di;

import app.di4.DaggerToolbarActivityMembersInjector;
import app.injection2.ToolbarActivityInjector;
import app.offline.OfflineCabinetMembersInjector;
import app.offline.OfflineCabinetViewModelFactory;
import app.offline.di.OfflineReceiptsPresenterFactory;
import app.offline.di.OfflineReportsActivityInjector;
import app.ui.base.BaseAlertToolbarActivityInjector;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetViewModel;
import com.fennerex.application.ui.screens.cabinet.reports.offline.OfflineReportsActivity;

import static app.di.DaggerAppComponent.g;

/** The offline cabinet and offline reports. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class OfflineScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // Seven component providers are passed on as they are, including the context, the local
        // receipts manager and the token encryptor.
        c.viewModels.put(OfflineCabinetViewModel.class, OfflineCabinetViewModelFactory.create(c.context, c.stringResources, c.schedulers,
                c.propertiesDataManager, c.rensaTroManager, c.offlineReceiptsDataManager, c.tokenEncryptor));
        c.presenters.put(app.offline.di.OfflineReceiptsPresenter.class, OfflineReceiptsPresenterFactory.create(c.stringResources, c.schedulers,
                c.offlineReceiptsDataManager, c.authorizationProvider));
        // Besides toolbar base injection, the cabinet activity first gets the configuration data
        // manager and schedulers for its alert toolbar base, resolved through g, and then its own
        // properties data manager and view model factory.
        c.screen(OfflineCabinetActivity.class, a -> {
            DaggerToolbarActivityMembersInjector.injectMembers(a, c.androidInjector);
            BaseAlertToolbarActivityInjector.injectConfigurationDataManager(a, g(c.configurationDataManager));
            BaseAlertToolbarActivityInjector.injectSchedulersProvider(a, g(c.schedulers));
            OfflineCabinetMembersInjector.injectPropertiesDataManager(a, g(c.propertiesDataManager));
            OfflineCabinetMembersInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        // The reports activity is given the presenters factory rather than a view model factory,
        // matching the presenter registered above.
        c.screen(OfflineReportsActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, c.androidInjector);
            OfflineReportsActivityInjector.injectPresenter(a, c.presentersFactory());
        });
    }
}
