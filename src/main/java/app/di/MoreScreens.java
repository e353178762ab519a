/*
 * Registers view model and presenter providers for the FKCh4 payment, the prepayment list and info
 * screens, application preferences and log upload, then attaches an injection routine to each of
 * five screen classes. Three data manager providers are built first, each wrapped with c.single,
 * and they feed the use cases and presenter registered below. View models go into c.viewModels and
 * the log presenter into c.presenters, keyed by class, and the screen routines reach them through
 * c.viewModelFactory() and c.presentersFactory(). Each screen routine first runs a base injector
 * with c.androidInjector and then sets its own dependencies.
 */
package app.di;

import app.cabinet.fkch4.ProcessFkch4ViewModelFactory;
import app.di.fkch4.Fkch4DataManagerFactory;
import app.di.prepayment.PrePaymentsDataManagerFactory;
import app.di4.DaggerDialogFragmentMembersInjector;
import app.di4.DaggerPreferencesFragmentMembersInjector;
import app.di4.DaggerToolbarFragmentMembersInjector;
import app.factory.LogsDataManagerFactory;
import app.injection2.BottomSheetFragmentInjector;
import app.rating.RateAppDialogInjector;
import app.settings.preferences.AppPreferencesFragmentInjector;
import app.settings.preferences.AppPreferencesViewModelFactory;
import com.fennerex.application.ui.dialogs.rate_app.RateAppDialog;
import com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4ViewModel;
import com.fennerex.application.ui.screens.settings.app.AppPreferencesFragment;
import app.settings.preferences.AppPreferencesViewModel;
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderDialog;
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderPresenter;
import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/** Other cabinet screens: FKCh4 payment, prepayments, application preferences, the rating and log upload dialogs. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class MoreScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // Wrapped with c.single, this provider is handed only to the cashless receipt use case
        // factory of the FKCh4 view model below.
        Provider fkch4DataManager = c.single(Fkch4DataManagerFactory.create(c.serverApi));
        // This one wrapped provider feeds all three prepayment use cases below, for the list, the
        // lookup by id and creation, so they share it.
        Provider prePaymentsDataManager = c.single(PrePaymentsDataManagerFactory.create(c.apiSelector));
        // Used only by the log uploader presenter, where it is resolved through g each time that
        // presenter is built.
        Provider logsDataManager = c.single(LogsDataManagerFactory.create(c.authorizationProvider, c.configurationDataManager));
        // The preferences view model depends only on the properties data manager.
        c.viewModels.put(AppPreferencesViewModel.class, AppPreferencesViewModelFactory.create(c.propertiesDataManager));
        c.viewModels.put(ProcessFkch4ViewModel.class, ProcessFkch4ViewModelFactory.create(
                cashless.payment.CashlessReceiptPaymentUseCaseFactory.create(fkch4DataManager), c.stringResources));
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListViewModel.class,
                prepayment.list.ui.PrePaymentListViewModelFactory.create(prepayment.GetPrePaymentsUseCaseFactory.create(prePaymentsDataManager),
                        c.stringResources));
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoViewModel.class,
                prepayment.info.PrePaymentInfoViewModel_Factory.create(prepayment.GetPrePaymentByIdUseCaseFactory.create(prePaymentsDataManager),
                        prepayment.CreatePrePaymentUseCaseFactory.create(prePaymentsDataManager), c.stringResources));
        // The g calls sit inside the lambda, so the log data manager, schedulers and string
        // resources are resolved when a presenter is requested, not while register runs.
        c.presenters.put(LogUploaderPresenter.class, (Provider) () -> new LogUploaderPresenter(g(logsDataManager), g(c.schedulers), g(c.stringResources)));
        // The preferences fragment uses the preferences-specific base injector, then receives the
        // view model factory and the resolved reminder scheduler through injectPreferences.
        c.screen(AppPreferencesFragment.class, f -> {
            DaggerPreferencesFragmentMembersInjector.injectMembers(f, c.androidInjector);
            AppPreferencesFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
            AppPreferencesFragmentInjector.injectPreferences(f, g(c.reminderScheduler));
        });
        // The rating dialog gets no view model factory; it only receives the feedback data
        // manager, resolved at injection time.
        c.screen(RateAppDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, c.androidInjector);
            RateAppDialogInjector.injectFeedbackManager(d, g(c.feedbackDataManager));
        });
        // The bottom sheet injector takes the place of a members injector, and the presenters
        // factory is assigned straight to the dialog's field rather than through an injector
        // class.
        c.screen(LogUploaderDialog.class, d -> {
            BottomSheetFragmentInjector.injectBottomSheet(d, c.androidInjector);
            d.presentersFactory = c.presentersFactory();
        });
        // Both prepayment screens use the toolbar fragment base injector and get
        // c.viewModelFactory(), the same factory every view model screen here receives.
        c.screen(com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            prepayment.list.ui.PrePaymentListFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            prepayment.info.PrePaymentInfoFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
    }
}
