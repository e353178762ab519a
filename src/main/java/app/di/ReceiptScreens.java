/*
 * Registers the receipt screens: view model providers keyed by class, a file download presenter,
 * and injectors for fragments, activities and bottom sheet dialogs. The receipt and preliminary
 * receipt managers come from the component's shared ReceiptData, so the use cases here, the return
 * receipt fragment and the service receipt screen all work over the same manager providers.
 * Activities are injected through the component's alert helpers, and fragments and dialogs through
 * a base injector with the Android injector. Each then gets its own fields, most often the shared
 * view model factory.
 */
package app.di;

import app.di.receipts.ReceiptsActivityInjector;
import app.di.receipts.ReceiptsViewModelFactory;
import app.di3.ApiProvider;
import app.di3.ServiceProvider;
import app.di4.DaggerBottomSheetMembersInjector;
import app.di4.DaggerFragmentMembersInjector;
import app.injection.display.DisplaySingleReceiptActivity_MembersInjector;
import app.injection.display.DisplaySingleReceiptViewModel_Factory;
import app.injection2.MvpFragmentInjector;
import app.postpone.PostponeReceiptsMembersInjector;
import app.postpone.PostponeReceiptsViewModelFactory;
import app.receipts.usecase.GetAllPreliminaryReceiptsUseCaseFactory;
import app.receipts.usecase.GetReceiptFileDownloadParametersUseCaseFactory;
import app.receipts.usecase.GetReceiptLogoUseCaseFactory;
import app.receipts.usecase.GetReceiptTextUseCaseFactory;
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog;
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsListViewModel;
import com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsViewModel;
import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsViewModel;
import ui.filedownload.FileDownloadPresenter;
import com.fennerex.application.ui.screens.files.download.FileDownloadingFragment;
import di.receipts.DisplayReceiptFragmentInjector;
import di.receipts.DisplayReceiptViewModelProvider;
import lanvadex.dialog.LanvaDexDialogInjector;
import offline.receipts.OfflineReceiptsActivityInjector;
import offline.receipts.OfflineReceiptsViewModelFactory;
import ui.filedownload.FileDownloadPresenterFactory;
import ui.filedownload.FileDownloadingFragmentInjector;

import static app.di.DaggerAppComponent.g;

/**
 * The receipt screens: display, lists (server, offline, postponed), the return receipt, file download and position
 * parameters (the new sell receipt screen is in SellReceiptScreens). Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ReceiptScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // Builds the shared data on the first call for this component, or reuses what another
        // group already built.
        ReceiptData r = ReceiptData.of(c);
        // Four of these arguments come from one receipts manager provider: three use cases built
        // over it here, plus the provider itself.
        c.viewModels.put(DisplayReceiptViewModel.class, DisplayReceiptViewModelProvider.create(GetReceiptTextUseCaseFactory.create(r.receiptsDataManager),
                c.remoteCashRegisterInfo, GetReceiptLogoUseCaseFactory.create(r.receiptsDataManager),
                GetReceiptFileDownloadParametersUseCaseFactory.create(r.receiptsDataManager), c.stringResources, c.propertiesDataManager,
                r.receiptsDataManager));
        c.viewModels.put(DisplaySingleReceiptViewModel.class, DisplaySingleReceiptViewModel_Factory.create(c.observableProfile));
        c.viewModels.put(ReceiptsListViewModel.class, ReceiptsViewModelFactory.create(r.receiptsDataManager, c.stringResources));
        // Offline receipts use the component's own offline manager, not anything from ReceiptData.
        c.viewModels.put(OfflineReceiptsViewModel.class, OfflineReceiptsViewModelFactory.create(c.offlineReceiptsDataManager, c.stringResources, c.schedulers));
        // The postponed list reuses the shared delete use case from ReceiptData but builds its own
        // get-all use case over the preliminary manager.
        c.viewModels.put(PostponeReceiptsViewModel.class, PostponeReceiptsViewModelFactory.newInstance(
                GetAllPreliminaryReceiptsUseCaseFactory.create(r.preliminaryReceiptsDataManager), r.deletePreliminaryReceipt, c.stringResources));
        // The sell receipt view model needs the products manager and the profile, not any
        // ReceiptData provider.
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptViewModel.class,
                receipts.NewStandardSellReceiptViewModelFactory.create(c.productsDataManager, c.observableProfile, c.stringResources));
        // The return receipt view model takes two use cases and the raw manager provider, all over
        // the same shared receipts manager, plus the active shift.
        c.viewModels.put(com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptViewModel.class,
                app.returnreceipt.NewReturnReceiptViewModelFactory.create(app.receipts.usecase.GetSellFiscalReceiptUseCaseFactory.create(r.receiptsDataManager),
                        app.receipts.usecase.GetRelatedReceiptsUseCaseFactory.create(r.receiptsDataManager), c.activeShift, r.receiptsDataManager,
                        c.stringResources, c.configurationDataManager, c.observableProfile));
        // Only this presenter goes in the presenters map here; FileDownloadingFragment is the
        // screen in this group that is given presentersFactory.
        c.presenters.put(FileDownloadPresenter.class, FileDownloadPresenterFactory.create(c.fileDownloader, c.schedulers, c.stringResources));
        c.screen(DisplayReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // printDialog() is cast to PrintDialog2 here, in the single receipt activity and in
            // the position parameters dialog, where the same kind of object serves as receipt
            // settings, peripherals starter and position listener. Each cast throws
            // ClassCastException at injection if the result is another type.
            DisplayReceiptFragmentInjector.injectReceiptSettings(f, (app.printer.ui.PrintDialog2) c.printDialog());
            DisplayReceiptFragmentInjector.injectPropertiesDataManager(f, g(c.propertiesDataManager));
            DisplayReceiptFragmentInjector.injectConfigurationDataManager(f, g(c.configurationDataManager));
            DisplayReceiptFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(DisplaySingleReceiptActivity.class, a -> {
            // This activity uses the alert helper without a toolbar; the list activities below use
            // the toolbar variant.
            c.injectAlertActivity(a);
            DisplaySingleReceiptActivity_MembersInjector.injectPeripheralsStarter(a, (app.printer.ui.PrintDialog2) c.printDialog());
            DisplaySingleReceiptActivity_MembersInjector.injectPropertiesDataManager(a, g(c.propertiesDataManager));
            DisplaySingleReceiptActivity_MembersInjector.injectLifecycleViewModelFactory(a, c.viewModelFactory());
        });
        c.screen(ReceiptsActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            ReceiptsActivityInjector.injectViewModelFactory(a, c.viewModelFactory());
            // The service is built inside the lambda, so provideApi and provideService run at each
            // injection of the activity; the excise dialog and the return receipt fragment repeat
            // the same pair.
            ReceiptsActivityInjector.injectPresenter(a, ServiceProvider.provideService(c.coreModule, ApiProvider.provideApi(c.coreModule)));
        });
        c.screen(OfflineReceiptsActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            OfflineReceiptsActivityInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        c.screen(PostponeReceiptsActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            PostponeReceiptsMembersInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        c.screen(FileDownloadingFragment.class, f -> {
            // This fragment gets the MVP base injector and a presenters factory, not the view
            // model factory.
            MvpFragmentInjector.injectMvpFragment(f, c.androidInjector);
            FileDownloadingFragmentInjector.injectPresenter(f, c.presentersFactory());
        });
        c.screen(LanvaDexParametersDialog.class, d -> {
            DaggerBottomSheetMembersInjector.injectMembers(d, c.androidInjector);
            // The parameters dialog takes the print dialog object as its position listener.
            LanvaDexDialogInjector.injectPositionListener(d, (app.printer.ui.PrintDialog2) c.printDialog());
        });
        c.screen(com.fennerex.application.ui.dialogs.receipt_position.excises.LanvaDexExcisesDialog.class, d -> {
            DaggerBottomSheetMembersInjector.injectMembers(d, c.androidInjector);
            app.excise.ExcisesDialogInjector.injectPresenter(d, ServiceProvider.provideService(c.coreModule,
                    ApiProvider.provideApi(c.coreModule)));
        });
        c.screen(com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectScreenComponents(f, ServiceProvider.provideService(c.coreModule,
                    ApiProvider.provideApi(c.coreModule)));
            // The fragment takes a value from the same receipts manager provider that backs its
            // view model's use cases.
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectReceiptsDataManager(f, g(r.receiptsDataManager));
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectSchedulersProvider(f, g(c.schedulers));
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
    }
}
