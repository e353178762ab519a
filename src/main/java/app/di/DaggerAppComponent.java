package app.di;

import android.content.Context;

import app.api2.ApiServiceFactory;
import app.cabinet.fkch4.ProcessFkch4ViewModelFactory;
import app.cabinet.space.CabinetSpaceActivityMembersInjector;
import app.cabinet.space.CabinetSpacePresenterFactory;
import app.common.util.SchedulersProvider;
import app.crypto.AesTokenEncryptorFactory;
import app.di.fkch4.Fkch4DataManagerFactory;
import app.di.factories.ProductsDataManagerFactory;
import app.di.prepayment.PrePaymentsDataManagerFactory;
import app.di.profile.GetCachedProfileUseCaseFactory;
import app.di.profile.ObservableProfileUseCaseFactory;
import app.di.receipts.ReceiptsActivityInjector;
import app.di.receipts.ReceiptsViewModelFactory;
import app.di.reports.GenerateXReportUseCaseFactory;
import app.di.usecases.GetCashRegistersUseCaseFactory;
import app.di.usecases.GetRemoteCashRegisterInfoUseCaseFactory;
import app.di2.ApiServiceFactory2;
import app.di2.AppModule;
import app.di2.AppProvidersModule2;
import app.di2.ApplicationServiceFactory;
import app.di2.AuthorizationProviderFactory;
import app.di2.BackendClientFactory;
import app.di2.CashRegisterDaoFactory;
import app.di2.CashRegisterDaoFactory2;
import app.di2.CashRegisterDataSourceFactory;
import app.di2.ConfigDaoFactory;
import app.di2.ConfigRepositoryFactory;
import app.di2.ConfigurationDaoFactory;
import app.di2.ConfigurationRepositoryFactory;
import app.di2.ContextFactory;
import app.di2.DatabaseFactory;
import app.di2.DatabaseModule;
import app.di2.DemoApiFactory;
import app.di2.DemoDataSourceFactory;
import app.di2.GsonFactory;
import app.di2.JsonConverterFactory;
import app.di2.NetworkApiFactory;
import app.di2.NetworkManagerFactory;
import app.di2.NetworkModule;
import app.di2.NotificationsManagerFactory;
import app.di2.OfflineRepositoryFactory;
import app.di2.OkHttpClientFactory;
import app.di2.PrinterFactory;
import app.di2.ProductRepositoryFactory;
import app.di2.ProfileDaoFactory;
import app.di2.ProfileRepositoryFactory;
import app.di2.PropertiesDaoFactory;
import app.di2.ReceiptDaoFactory;
import app.di2.ReceiptDaoFactory2;
import app.di2.RensaTroRepositoryFactory;
import app.di2.ReportDaoFactory;
import app.di2.RetrofitFactory;
import app.di2.RxBusFactory;
import app.di2.SecondaryDaoFactory;
import app.di2.SettingsDaoFactory;
import app.di2.SettingsRepositoryFactory;
import app.di2.SharedPreferenceManagerFactory;
import app.di2.SharedPreferenceManagerFactory2;
import app.di2.ShiftDaoFactory;
import app.di2.ShiftDaoFactory2;
import app.di2.ShiftDataSourceFactory;
import app.di2.ShiftReceiptDaoFactory;
import app.di2.ShiftReceiptsDataSourceFactory;
import app.di2.ShiftRepositoryFactory;
import app.di2.ShiftRepositoryFactory2;
import app.di2.SyncRepositoryFactory;
import app.di2.SyncServiceFactory;
import app.di2.TaxDaoFactory;
import app.di2.TaxesDataSourceFactory;
import app.di2.TransactionDaoFactory;
import app.di2.TransactionsRepositoryFactory;
import app.di3.ApiModuleProvider;
import app.di3.ApiProvider;
import app.di3.CoreModule;
import app.di3.CoreStoreFactory;
import app.di3.LazyRepositoryProvider;
import app.di3.LazyStoreProvider;
import app.di3.RepositoryApiProvider;
import app.di3.RepositoryFactory;
import app.di3.ServiceProvider;
import app.di3.SettingsModule;
import app.di4.DaggerActivityMembersInjector;
import app.di4.DaggerBottomSheetMembersInjector;
import app.di4.DaggerDialogFragmentMembersInjector;
import app.di4.DaggerFragmentMembersInjector;
import app.di4.DaggerPreferencesFragmentMembersInjector;
import app.di4.DaggerToolbarActivityMembersInjector;
import app.di4.DaggerToolbarFragmentMembersInjector;
import app.errors.di.TerminalErrorsManagerFactory;
import app.factory.CashRegisterInfoDataManagerFactory;
import app.factory.ConfigurationDataManagerFactory;
import app.factory.FeedbackDataManagerFactory;
import app.factory.LogsDataManagerFactory;
import app.factory.OfflineSerialNumbersDataManagerFactory;
import app.factory.ProfileDataManagerFactory;
import app.factory.PropertiesDataManagerFactory;
import app.factory.ShiftDataManagerFactory;
import app.factory.TaxesDataManagerFactory;
import app.factory.WelmeLorManagerFactory;
import app.iban.IbanPaymentFragmentMembersInjector;
import app.iban.IbanPaymentViewModelFactory;
import app.injection.OfflineReceiptsServiceInjector;
import app.injection.PingServiceInjector;
import app.injection.ProductsUpdateServiceInjector;
import app.injection.display.DisplaySingleReceiptActivity_MembersInjector;
import app.injection.display.DisplaySingleReceiptViewModel_Factory;
import app.injection.onboarding.OnBoardingActivity_MembersInjector;
import app.injection.onboarding.OnboardingViewModel_Factory;
import app.injection.receipt.ProcessReceiptActivity_MembersInjector;
import app.injection.receipt.ProcessReceiptViewModel_Factory;
import app.injection2.ActivityInjector;
import app.injection2.BottomSheetFragmentInjector;
import app.injection2.MvpFragmentInjector;
import app.injection2.PresentersFactory;
import app.injection2.ToolbarActivityInjector;
import app.invoice.CreateInvoiceUseCaseFactory;
import app.invoice.DeleteInvoiceUseCaseFactory;
import app.invoice.GetInvoiceUseCaseFactory;
import app.invoice.di.InvoiceDataManagerFactory;
import app.license.SetLicenseKeyUseCaseFactory;
import app.login.LoginUseCaseFactory;
import app.offline.OfflineCabinetMembersInjector;
import app.offline.OfflineCabinetViewModelFactory;
import app.offline.di.OfflineReceiptsPresenterFactory;
import app.offline.di.OfflineReportsActivityInjector;
import app.offline.factories.ProductsApiFactory;
import app.offline.factories.ProfileApiFactory;
import app.offline.factories.ReceiptsApiFactory;
import app.offline.factories.ShiftApiFactory;
import app.offline.factories.TaxesSourceFactory;
import app.offline2.OfflineModeEnablerFactory;
import app.offline2.OfflineReceiptsDataManagerFactory;
import app.offline2.RensaTroManagerFactory;
import app.orders.OrdersDataManagerProvider;
import app.orders2.OrderActivityInjector;
import app.orders2.OrdersViewModelFactory;
import app.payment.PaymentReceiptActivity_MembersInjector;
import app.payment.PaymentReceiptViewModel_Factory;
import app.payment.internet.InternetPaymentFragmentInjector;
import app.payment.internet.InternetPaymentViewModelFactory;
import app.postpone.PostponeReceiptsMembersInjector;
import app.postpone.PostponeReceiptsViewModelFactory;
import app.presenters.receipt.EditOrderReceiptActivityInjector;
import app.presenters.receipt.OrderReceiptsPresenterFactory;
import app.rating.RateAppDialogInjector;
import app.receipts.usecase.CreateReceiptUseCaseFactory;
import app.receipts.usecase.DeletePreliminaryReceiptUseCaseFactory;
import app.receipts.usecase.GetAllPreliminaryReceiptsUseCaseFactory;
import app.receipts.usecase.GetReceiptFileDownloadParametersUseCaseFactory;
import app.receipts.usecase.GetReceiptLogoUseCaseFactory;
import app.receipts.usecase.GetReceiptTextUseCaseFactory;
import app.receipts.usecase.GetReceiptUseCaseFactory;
import app.receipts.usecase.IsCreateReceiptsAvailableUseCaseFactory;
import app.receipts.usecase.SavePreliminaryReceiptUseCaseFactory;
import app.receiver.AlarmReceiverInjector;
import app.receiver.BootReceiverInjector;
import app.receiver.ReminderSchedulerFactory;
import app.rensatro.SyncRensaTroUseCaseFactory;
import app.reports.ReportsDataManagerFactory;
import app.settings.preferences.AppPreferencesFragmentInjector;
import app.settings.preferences.AppPreferencesViewModelFactory;
import app.shift.ShiftViewInjector;
import app.shift.ShiftViewPresenterFactory;
import app.shift.di.CloseShiftUseCaseFactory;
import app.shift.di.GetActiveShiftUseCaseFactory;
import app.shift.di.GetShiftUseCaseFactory;
import app.shift.di.OpenShiftUseCaseFactory;
import app.shift2.NewShiftDialogMembersInjector;
import app.shift2.NewShiftDialogViewModelFactory;
import app.splash.SplashMembersInjector;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.ui.base.BaseAlertActivityInjector;
import app.ui.base.BaseAlertToolbarActivityInjector;
import app.ui.base.OfflineNotificationActivityInjector;
import app.ui.base.OfflineNotificationFragmentInjector;
import app.ui.displayreport.DisplayReportActivityMembersInjector;
import app.ui.displayreport.DisplayReportPresenterFactory;
import app.ui.login.LoginSignInFragmentMembersInjector;
import app.ui.login.LoginSignInViewModelFactory;
import app.ui.reports.ReportsInjector;
import app.ui.reports.ReportsPresenterFactory;
import app.ui.signin.ConfigurationController;
import app.ui.signin.ConfigurationControllerFactory;
import app.ui.signin.SignInInjector;
import app.xreport.CreateXReportDialogMembersInjector;
import app.xreport.CreateXReportDialogViewModelFactory;
import app.zalbevan.ApiSelectorFactory;
import c8.OrdersActivityInjector;
import c8.OrdersPresenterFactory;
import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.domain.service.FirebaseNotificationsService;
import com.fennerex.application.domain.service.OfflineReceiptsService;
import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import com.fennerex.application.ui.dialogs.rate_app.RateAppDialog;
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog;
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog;
import com.fennerex.application.ui.dialogs.x_report.CreateXReportDialog;
import com.fennerex.application.ui.reminders.AlarmReceiver;
import com.fennerex.application.ui.reminders.BootReceiver;
import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInFragment;
import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInViewModel;
import com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4ViewModel;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity;
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetViewModel;
import com.fennerex.application.ui.screens.cabinet.orders.OrdersActivity;
import c8.OrdersPresenter;
import com.fennerex.application.ui.screens.cabinet.orders.order.OrderActivity;
import app.orders2.OrderPresenter;
import com.fennerex.application.ui.screens.cabinet.orders.order.edit.EditOrderReceiptActivity;
import app.presenters.receipt.ReceiptPresenter;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.PrideTorViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.TerminalPrideTorFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.TerminalPrideTorViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.AddEpzFragment;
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
import com.fennerex.application.ui.screens.cabinet.reports.ReportsActivity;
import app.ui.reports.ReportsPresenter;
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;
import app.ui.displayreport.DisplayReportPresenter;
import com.fennerex.application.ui.screens.cabinet.reports.offline.OfflineReportsActivity;
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpacePresenter;
import ui.filedownload.FileDownloadPresenter;
import com.fennerex.application.ui.screens.files.download.FileDownloadingFragment;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;
import com.fennerex.application.ui.screens.onboarding.OnboardingViewModel;
import com.fennerex.application.ui.screens.settings.app.AppPreferencesFragment;
import app.settings.preferences.AppPreferencesViewModel;
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderDialog;
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderPresenter;
import com.fennerex.application.ui.screens.splash.SplashActivity;
import com.fennerex.application.ui.widgets.shift.ShiftView;
import com.fennerex.application.ui.widgets.shift.ShiftViewPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.payment.TerminalCashPaymentFragmentInjector;
import di.payment.TerminalCashPaymentViewModelProvider;
import di.receipts.DisplayReceiptFragmentInjector;
import di.receipts.DisplayReceiptViewModelProvider;
import iban.factory.GetIbansUseCaseFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import launcher.LaunchRouter;
import lanvadex.dialog.LanvaDexDialogInjector;
import navigation.ApplicationInjector;
import offline.receipts.OfflineReceiptsActivityInjector;
import offline.receipts.OfflineReceiptsViewModelFactory;
import paymenttype.SelectPaymentTypeFragmentMembersInjector;
import paymenttype.SelectPaymentTypeViewModelFactory;
import pridetor.PrideTorProcessActivityInjector;
import pridetor.PrideTorViewModelProvider;
import qrpayment.QrPaymentFragmentInjector;
import qrpayment.QrPaymentViewModelFactory;
import ui.filedownload.FileDownloadPresenterFactory;
import ui.filedownload.FileDownloadingFragmentInjector;
import viewmodel.ViewModelFactory;

/**
 * Hand-written stand-in for the component Dagger would generate for AppComponent. It builds the
 * application graph from the modules and the factories of the DI packages (application-wide
 * objects through DoubleCheck, the way Dagger treats singletons) and serves dagger-android
 * injection: every activity, fragment, service and receiver class maps to an injector that fills
 * the members its base classes and the screen itself ask for.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    private final AppModule appModule = new AppModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final AppProvidersModule2 appProvidersModule = new AppProvidersModule2();
    private final CoreModule coreModule = new CoreModule();
    private final SettingsModule settingsModule = new SettingsModule();

    private Provider application;
    private Provider context;
    private Provider gson;
    private Provider jsonConverter;
    private Provider stringResources;
    private Provider schedulers;
    private Provider rxBus;
    private Provider replaySignal;
    private Provider networkManager;
    private Provider notificationsManager;
    private Provider preferences;
    private Provider personalPreferences;
    private Provider fileDownloader;
    private Provider settingsDataManager;
    private Provider authorizationProvider;
    private Provider tokenEncryptor;
    private Provider database;

    private Provider reportingApi;
    private Provider userApi;
    private Provider cashRegisterDataSource;
    private Provider receiptsDao;
    private Provider productCatalogApi;
    private Provider productsApi;
    private Provider receiptsApi;
    private Provider offlineReportApi;
    private Provider serviceReceiptsApi;
    private Provider offlineShiftApi;
    private Provider orderApi;
    private Provider organizationSettingsApi;
    private Provider preliminaryReceiptsApi;
    private Provider shiftApi;
    private Provider receiptApi;
    private Provider taxesApi;

    private Provider offlineSerialNumbersDataManager;
    private Provider demoApi;
    private Provider configurationDataManager;
    private Provider propertiesDataManager;
    private Provider okHttpClient;
    private Provider retrofit;
    private Provider ordersApiProvider;
    private Provider cashRegisterInfoDataManager;
    private Provider shiftReceiptsRepository;
    private Provider offlineApiReceipts;
    private Provider serverApi;
    private Provider offlineApi;
    private Provider apiSelector;
    private Provider authorizationDataManager;
    private Provider profileDataManager;
    private Provider shiftDataManager;
    private Provider taxesDataManager;
    private Provider feedbackDataManager;
    private Provider logsDataManager;
    private Provider welmeLorManager;
    private Provider productsDataManager;
    private Provider rensaTroManager;
    private Provider offlineModeEnabler;
    private Provider offlineReceiptsDataManager;
    private Provider ordersDataManager;
    private Provider reportsDataManager;
    private Provider receiptsDataManager;
    private Provider preliminaryReceiptsDataManager;
    private Provider invoiceDataManager;
    private Provider fkch4DataManager;
    private Provider prePaymentsDataManager;
    private Provider reminderScheduler;
    private Provider terminalErrorsManager;
    private Provider peripheralsDependencies;
    private Provider codeScannerDependencies;
    private Provider fenmeTroStore;

    private final Map<Class<?>, Provider<?>> viewModels = new HashMap<>();
    private final Map<Class<?>, Provider<?>> presenters = new HashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    private DispatchingAndroidInjector<Object> androidInjector;

    private DaggerAppComponent(CashRegisterApplication app) {
        initializeCore(app);
        initializeData();
        initializeManagers();
        initializeViewModels();
        initializeScreens();
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                (Map) injectorFactories, Collections.emptyMap());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder implements AppComponent.AppComponentBuilder {
        private CashRegisterApplication application;

        private Builder() {
        }

        @Override
        public Builder application(CashRegisterApplication cashRegisterApplication) {
            this.application = Preconditions.checkNotNull(cashRegisterApplication);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, CashRegisterApplication.class);
            return new DaggerAppComponent(application);
        }
    }

    /** Reads a provider into whatever type the call site needs. */
    private static <T> T g(Provider provider) {
        return (T) provider.get();
    }

    private static Provider single(Provider provider) {
        return DoubleCheck.provider(provider);
    }

    private void initializeCore(CashRegisterApplication app) {
        application = InstanceFactory.create(app);
        context = single(ContextFactory.create(appModule, application));
        gson = single(GsonFactory.create(appProvidersModule));
        jsonConverter = single(JsonConverterFactory.create(appProvidersModule, gson));
        stringResources = single(ApplicationServiceFactory.create(appProvidersModule, application));
        schedulers = single(SettingsRepositoryFactory.create(appProvidersModule));
        rxBus = single(RxBusFactory.create(appModule));
        replaySignal = single(BackendClientFactory.create(appModule));
        networkManager = single(NetworkManagerFactory.create(appModule, context));
        notificationsManager = single(NotificationsManagerFactory.create(appModule, context));
        // The default preferences are the ones the settings screens write; the personal file keeps
        // the cash register's own values for PropertiesDataManager.
        preferences = single(SharedPreferenceManagerFactory.create(appModule, context, jsonConverter));
        personalPreferences = single(SharedPreferenceManagerFactory2.create(appModule, context, jsonConverter));
        fileDownloader = single(PrinterFactory.create(appModule, context, notificationsManager, schedulers));
        settingsDataManager = single(() -> new SettingsDataManager(g(context)));
        authorizationProvider = single(AuthorizationProviderFactory.create(networkModule, context, preferences));
        tokenEncryptor = single(AesTokenEncryptorFactory.create(authorizationProvider));
        database = single(DatabaseFactory.create(databaseModule, application, tokenEncryptor));
        peripheralsDependencies = single(() -> LazyRepositoryProvider.provideLazyRepository(settingsModule,
                DoubleCheck.lazy(RepositoryFactory.create(settingsModule, context, schedulers, preferences, stringResources))));
        fenmeTroStore = single(fenmetro.FenmeTroStoreProvider.getInstance());
        codeScannerDependencies = single(() -> LazyStoreProvider.provideLazyStore(coreModule,
                DoubleCheck.lazy(CoreStoreFactory.create(coreModule, context))));
    }

    private void initializeData() {
        reportingApi = ApiServiceFactory2.create(databaseModule, TransactionDaoFactory.create(databaseModule, database), gson);
        userApi = TransactionsRepositoryFactory.create(databaseModule, SecondaryDaoFactory.create(databaseModule, database));
        cashRegisterDataSource = CashRegisterDataSourceFactory.create(databaseModule, CashRegisterDaoFactory2.create(databaseModule, database));
        receiptsDao = SettingsDaoFactory.create(databaseModule, database);
        productCatalogApi = RensaTroRepositoryFactory.create(databaseModule, CashRegisterDaoFactory.create(databaseModule, database), receiptsDao);
        productsApi = ShiftRepositoryFactory.create(databaseModule, ReceiptDaoFactory.create(databaseModule, database));
        receiptsApi = ProductRepositoryFactory.create(databaseModule, receiptsDao);
        offlineReportApi = ConfigurationRepositoryFactory.create(databaseModule, ReportDaoFactory.create(databaseModule, database));
        serviceReceiptsApi = ConfigurationDaoFactory.create(databaseModule, PropertiesDaoFactory.create(databaseModule, database));
        offlineShiftApi = SyncRepositoryFactory.create(databaseModule, ReceiptDaoFactory2.create(databaseModule, database));
        orderApi = ShiftRepositoryFactory2.create(databaseModule, ShiftDaoFactory.create(databaseModule, database), schedulers);
        organizationSettingsApi = ProfileRepositoryFactory.create(databaseModule, ProfileDaoFactory.create(databaseModule, database));
        preliminaryReceiptsApi = ConfigRepositoryFactory.create(databaseModule, ConfigDaoFactory.create(databaseModule, database), jsonConverter);
        shiftApi = ShiftDataSourceFactory.create(databaseModule, ShiftDaoFactory2.create(databaseModule, database));
        receiptApi = ShiftReceiptsDataSourceFactory.create(databaseModule, ShiftReceiptDaoFactory.create(databaseModule, database));
        taxesApi = TaxesDataSourceFactory.create(databaseModule, TaxDaoFactory.create(databaseModule, database));
    }

    private void initializeManagers() {
        offlineSerialNumbersDataManager = single(OfflineSerialNumbersDataManagerFactory.create(preferences));
        demoApi = single(DemoApiFactory.create(networkModule, single(DemoDataSourceFactory.create(networkModule, context, jsonConverter))));
        configurationDataManager = single(ConfigurationDataManagerFactory.create(preferences, demoApi));
        propertiesDataManager = single(PropertiesDataManagerFactory.create(personalPreferences, preferences, configurationDataManager));
        okHttpClient = single(OkHttpClientFactory.create(networkModule, context, authorizationProvider, propertiesDataManager, rxBus));
        retrofit = single(RetrofitFactory.create(networkModule, gson, settingsDataManager, okHttpClient));
        ordersApiProvider = single(NetworkApiFactory.create(networkModule, retrofit));
        cashRegisterInfoDataManager = single(CashRegisterInfoDataManagerFactory.create(cashRegisterDataSource, authorizationProvider, schedulers, preferences));
        shiftReceiptsRepository = single(() -> new app.shift.ShiftReceiptsRepository(g(receiptApi), g(authorizationProvider)));
        offlineApiReceipts = single(ReceiptsApiFactory.create(receiptsApi, productCatalogApi, authorizationProvider, configurationDataManager,
                cashRegisterInfoDataManager, shiftApi, serviceReceiptsApi, offlineReportApi, taxesApi, serviceReceiptsApi, schedulers,
                offlineSerialNumbersDataManager, receiptApi));
        serverApi = single(SyncServiceFactory.create(networkModule, retrofit, settingsDataManager, authorizationProvider, propertiesDataManager,
                offlineSerialNumbersDataManager, shiftReceiptsRepository, offlineApiReceipts, productCatalogApi, configurationDataManager, context));
        offlineApi = single(OfflineRepositoryFactory.create(networkModule,
                ProfileApiFactory.create(userApi, authorizationProvider),
                ShiftApiFactory.create(shiftApi, schedulers, authorizationProvider, offlineShiftApi, cashRegisterDataSource, productCatalogApi,
                        offlineReportApi, receiptsApi, serviceReceiptsApi, taxesApi, offlineSerialNumbersDataManager, receiptApi, reportingApi),
                offlineApiReceipts,
                TaxesSourceFactory.create(taxesApi),
                ProductsApiFactory.create(productsApi, authorizationProvider, organizationSettingsApi),
                shiftReceiptsRepository, reportingApi, authorizationProvider));
        apiSelector = single(ApiSelectorFactory.create(serverApi, demoApi, offlineApi, configurationDataManager));
        authorizationDataManager = single(() -> new AuthorizationDataManager(g(apiSelector), g(configurationDataManager),
                g(schedulers), g(preferences), g(authorizationProvider)));
        profileDataManager = single(ProfileDataManagerFactory.create(apiSelector, serverApi, authorizationProvider, ordersApiProvider, userApi,
                propertiesDataManager));
        shiftDataManager = single(ShiftDataManagerFactory.create(apiSelector, propertiesDataManager, offlineSerialNumbersDataManager, shiftApi,
                authorizationProvider, schedulers));
        taxesDataManager = single(TaxesDataManagerFactory.create(apiSelector, propertiesDataManager, taxesApi));
        feedbackDataManager = single(FeedbackDataManagerFactory.create(preferences));
        logsDataManager = single(LogsDataManagerFactory.create(authorizationProvider, configurationDataManager));
        welmeLorManager = single(WelmeLorManagerFactory.create(apiSelector, propertiesDataManager, profileDataManager, schedulers));
        productsDataManager = single(ProductsDataManagerFactory.create(apiSelector, productsApi, organizationSettingsApi, authorizationProvider,
                propertiesDataManager));
        rensaTroManager = single(RensaTroManagerFactory.of(apiSelector, schedulers, authorizationProvider, productCatalogApi, propertiesDataManager));
        offlineModeEnabler = single(OfflineModeEnablerFactory.of(configurationDataManager, rensaTroManager));
        offlineReceiptsDataManager = single(OfflineReceiptsDataManagerFactory.of(apiSelector, receiptsApi, serviceReceiptsApi, offlineReportApi,
                productCatalogApi, offlineShiftApi, authorizationProvider, schedulers, propertiesDataManager, configurationDataManager, reportingApi));
        ordersDataManager = single(OrdersDataManagerProvider.create(apiSelector, authorizationProvider, orderApi, propertiesDataManager, schedulers));
        reportsDataManager = single(ReportsDataManagerFactory.create(apiSelector, schedulers, offlineApiReceipts));
        receiptsDataManager = single(() -> new ReceiptsDataManager(g(apiSelector), g(context), g(authorizationProvider), g(schedulers),
                g(shiftReceiptsRepository), g(receiptsApi), g(propertiesDataManager)));
        preliminaryReceiptsDataManager = single(() -> new PreliminaryReceiptsDataManager(g(authorizationProvider), g(preliminaryReceiptsApi)));
        invoiceDataManager = single(InvoiceDataManagerFactory.create(serverApi));
        fkch4DataManager = single(Fkch4DataManagerFactory.create(serverApi));
        prePaymentsDataManager = single(PrePaymentsDataManagerFactory.create(apiSelector));
        reminderScheduler = single(ReminderSchedulerFactory.create(context));
        terminalErrorsManager = single(TerminalErrorsManagerFactory.create(propertiesDataManager));
    }

    /** View models and presenters, each built anew on every request as their factories do. */
    private void initializeViewModels() {
        Provider observableProfile = ObservableProfileUseCaseFactory.create(profileDataManager);
        Provider remoteCashRegisterInfo = GetRemoteCashRegisterInfoUseCaseFactory.create(profileDataManager);
        Provider activeShift = GetActiveShiftUseCaseFactory.create(shiftDataManager);
        Provider getReceipt = GetReceiptUseCaseFactory.create(receiptsDataManager);
        Provider createInvoice = CreateInvoiceUseCaseFactory.create(invoiceDataManager);
        Provider getInvoice = GetInvoiceUseCaseFactory.create(invoiceDataManager);
        Provider deleteInvoice = DeleteInvoiceUseCaseFactory.create(invoiceDataManager);
        Provider deletePreliminaryReceipt = DeletePreliminaryReceiptUseCaseFactory.create(preliminaryReceiptsDataManager);

        viewModels.put(OnboardingViewModel.class, OnboardingViewModel_Factory.create(configurationDataManager));
        viewModels.put(LoginSignInViewModel.class, LoginSignInViewModelFactory.create(
                LoginUseCaseFactory.create(authorizationDataManager), stringResources, preferences));
        viewModels.put(OfflineCabinetViewModel.class, OfflineCabinetViewModelFactory.create(context, stringResources, schedulers,
                propertiesDataManager, rensaTroManager, offlineReceiptsDataManager, tokenEncryptor));
        viewModels.put(PaymentReceiptViewModel.class, PaymentReceiptViewModel_Factory.create(
                SavePreliminaryReceiptUseCaseFactory.create(preliminaryReceiptsDataManager), deletePreliminaryReceipt, observableProfile,
                propertiesDataManager, stringResources));
        viewModels.put(PrideTorViewModel.class, PrideTorViewModelProvider.getInstance());
        viewModels.put(TerminalPrideTorViewModel.class, (Provider) () -> new TerminalPrideTorViewModel(g(observableProfile), g(stringResources)));
        viewModels.put(TerminalCashPaymentViewModel.class, TerminalCashPaymentViewModelProvider.create(activeShift, stringResources));
        viewModels.put(ProcessReceiptViewModel.class, ProcessReceiptViewModel_Factory.create(
                CreateReceiptUseCaseFactory.create(receiptsDataManager), getReceipt, stringResources));
        viewModels.put(InternetPaymentViewModel.class, InternetPaymentViewModelFactory.create(stringResources, createInvoice, getInvoice,
                deleteInvoice, getReceipt));
        viewModels.put(QrPaymentViewModel.class, QrPaymentViewModelFactory.create(stringResources, createInvoice, getInvoice, deleteInvoice,
                getReceipt));
        viewModels.put(SelectPaymentTypeViewModel.class, SelectPaymentTypeViewModelFactory.create(observableProfile, remoteCashRegisterInfo,
                IsCreateReceiptsAvailableUseCaseFactory.create(profileDataManager), activeShift, configurationDataManager, stringResources));
        viewModels.put(IbanPaymentViewModel.class, IbanPaymentViewModelFactory.create(
                GetIbansUseCaseFactory.create((Provider) () -> ApiServiceFactory.create(g(apiSelector)), profileDataManager), stringResources));
        viewModels.put(DisplayReceiptViewModel.class, DisplayReceiptViewModelProvider.create(GetReceiptTextUseCaseFactory.create(receiptsDataManager),
                remoteCashRegisterInfo, GetReceiptLogoUseCaseFactory.create(receiptsDataManager),
                GetReceiptFileDownloadParametersUseCaseFactory.create(receiptsDataManager), stringResources, propertiesDataManager,
                receiptsDataManager));
        viewModels.put(DisplaySingleReceiptViewModel.class, DisplaySingleReceiptViewModel_Factory.create(observableProfile));
        viewModels.put(ReceiptsListViewModel.class, ReceiptsViewModelFactory.create(receiptsDataManager, stringResources));
        viewModels.put(OfflineReceiptsViewModel.class, OfflineReceiptsViewModelFactory.create(offlineReceiptsDataManager, stringResources, schedulers));
        viewModels.put(PostponeReceiptsViewModel.class, PostponeReceiptsViewModelFactory.newInstance(
                GetAllPreliminaryReceiptsUseCaseFactory.create(preliminaryReceiptsDataManager), deletePreliminaryReceipt, stringResources));
        viewModels.put(AppPreferencesViewModel.class, AppPreferencesViewModelFactory.create(propertiesDataManager));
        viewModels.put(com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewModel.class, NewShiftDialogViewModelFactory.newInstance(
                stringResources, configurationDataManager, activeShift, CloseShiftUseCaseFactory.create(shiftDataManager),
                OpenShiftUseCaseFactory.create(shiftDataManager), GetShiftUseCaseFactory.create(shiftDataManager),
                SyncRensaTroUseCaseFactory.create(rensaTroManager), (Provider) zreport.DeviceZReportRunner::new));
        viewModels.put(com.fennerex.application.ui.dialogs.x_report.CreateXReportDialogViewModel.class, CreateXReportDialogViewModelFactory.create(
                GenerateXReportUseCaseFactory.create(reportsDataManager), stringResources));
        viewModels.put(ProcessFkch4ViewModel.class, ProcessFkch4ViewModelFactory.create(
                cashless.payment.CashlessReceiptPaymentUseCaseFactory.create(fkch4DataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListViewModel.class, cashregister.list.ui.CashRegisterListViewModelFactory.create(
                GetCachedProfileUseCaseFactory.create(profileDataManager), GetCashRegistersUseCaseFactory.create(profileDataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoViewModel.class, cashregister.info.CashRegisterInfoViewModel_Factory.create(
                propertiesDataManager, configurationDataManager, cashRegisterInfoDataManager, stringResources, shiftDataManager,
                remoteCashRegisterInfo, SetLicenseKeyUseCaseFactory.create(propertiesDataManager, schedulers)));

        Provider fetchProducts = app.products.usecase.FetchProductsUseCaseFactory.create(productsDataManager);
        viewModels.put(com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptViewModel.class,
                receipts.NewStandardSellReceiptViewModelFactory.create(productsDataManager, observableProfile, stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptViewModel.class,
                app.returnreceipt.NewReturnReceiptViewModelFactory.create(app.receipts.usecase.GetSellFiscalReceiptUseCaseFactory.create(receiptsDataManager),
                        app.receipts.usecase.GetRelatedReceiptsUseCaseFactory.create(receiptsDataManager), activeShift, receiptsDataManager,
                        stringResources, configurationDataManager, observableProfile));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingViewModel.class,
                ui.onboarding.NorsaLiaOnboardingPresenterFactory.create(configurationDataManager));
        viewModels.put(app.scanner.ProductsBarcodeScannerViewModel.class,
                app.scanner.ProductsBarcodeScannerViewModelFactory.create(productsDataManager, schedulers, stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.products.create.CreateProductViewModel.class,
                z8.CreateProductViewModelFactory.create(app.tax.GetAllTaxesUseCaseProvider.create(taxesDataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListViewModel.class,
                prepayment.list.ui.PrePaymentListViewModelFactory.create(prepayment.GetPrePaymentsUseCaseFactory.create(prePaymentsDataManager),
                        stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoViewModel.class,
                prepayment.info.PrePaymentInfoViewModel_Factory.create(prepayment.GetPrePaymentByIdUseCaseFactory.create(prePaymentsDataManager),
                        prepayment.CreatePrePaymentUseCaseFactory.create(prePaymentsDataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel.class,
                app.products.ProductsViewModel_Factory.create(fetchProducts, stringResources, propertiesDataManager));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel.class,
                app.products.groups.GroupsViewModelFactory.create(app.products.usecase.FetchGroupsUseCaseFactory.create(productsDataManager),
                        fetchProducts, stringResources, propertiesDataManager));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaViewModel.class,
                app.norsalia.di.NorsaLiaViewModelFactory.create(propertiesDataManager, productsDataManager, profileDataManager, stringResources,
                        configurationDataManager));

        presenters.put(SplashViewModel.class, SplashViewModelFactory.getInstance());
        presenters.put(ConfigurationController.class, ConfigurationControllerFactory.create(configurationDataManager));
        presenters.put(CabinetSpacePresenter.class, CabinetSpacePresenterFactory.create(profileDataManager, configurationDataManager,
                authorizationDataManager, propertiesDataManager, feedbackDataManager, schedulers, offlineModeEnabler, cashRegisterInfoDataManager,
                rensaTroManager, offlineReceiptsDataManager, offlineShiftApi, taxesDataManager, replaySignal, networkManager, productsDataManager,
                reminderScheduler, shiftDataManager, authorizationProvider));
        presenters.put(OrdersPresenter.class, OrdersPresenterFactory.create(ordersDataManager, schedulers, stringResources, propertiesDataManager));
        presenters.put(OrderPresenter.class, OrdersViewModelFactory.create(ordersDataManager, schedulers, stringResources));
        presenters.put(ReceiptPresenter.class, OrderReceiptsPresenterFactory.create(profileDataManager, ordersDataManager, schedulers, stringResources));
        presenters.put(ReportsPresenter.class, ReportsPresenterFactory.create(reportsDataManager, stringResources));
        presenters.put(DisplayReportPresenter.class, DisplayReportPresenterFactory.create(propertiesDataManager, reportsDataManager, schedulers,
                stringResources));
        presenters.put(app.offline.di.OfflineReceiptsPresenter.class, OfflineReceiptsPresenterFactory.create(stringResources, schedulers,
                offlineReceiptsDataManager, authorizationProvider));
        presenters.put(FileDownloadPresenter.class, FileDownloadPresenterFactory.create(fileDownloader, schedulers, stringResources));
        presenters.put(LogUploaderPresenter.class, (Provider) () -> new LogUploaderPresenter(g(logsDataManager), g(schedulers), g(stringResources)));
        presenters.put(ShiftViewPresenter.class, ShiftViewPresenterFactory.create(shiftDataManager, schedulers, configurationDataManager,
                stringResources));
    }

    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModels);
    }

    private PresentersFactory presentersFactory() {
        return new PresentersFactory(presenters);
    }

    private Object printDialog() {
        return RepositoryApiProvider.provideRepositoryApi(settingsModule, ApiModuleProvider.provideApi(settingsModule));
    }

    private <T> void screen(Class<T> type, AndroidInjector<T> injector) {
        injectorFactories.put(type, () -> (AndroidInjector.Factory<T>) instance -> injector);
    }

    /** One entry per injected Android class; base-class members first, as Dagger orders them. */
    private void initializeScreens() {
        screen(SplashActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            SplashMembersInjector.injectLocalizationManager(a, presentersFactory());
            SplashMembersInjector.injectSettingsStore(a, new LaunchRouter(g(context), g(authorizationProvider), g(configurationDataManager)));
        });
        screen(OnBoardingActivity.class, a -> {
            DaggerActivityMembersInjector.injectMembers(a, androidInjector);
            OnBoardingActivity_MembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(SignInActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            SignInInjector.injectPresenter(a, presentersFactory());
        });
        screen(LoginSignInFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            LoginSignInFragmentMembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(CabinetSpaceActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            OfflineNotificationActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
            OfflineNotificationActivityInjector.injectSchedulersProvider(a, g(schedulers));
            CabinetSpaceActivityMembersInjector.injectNavigator(a, presentersFactory());
            CabinetSpaceActivityMembersInjector.injectPreferences(a, (app.printer.ui.PrintDialog2) printDialog());
            CabinetSpaceActivityMembersInjector.injectNetworkManager(a, g(networkManager));
            CabinetSpaceActivityMembersInjector.injectPropertiesManager(a, g(propertiesDataManager));
            CabinetSpaceActivityMembersInjector.injectDataStore(a, g(receiptsApi));
            CabinetSpaceActivityMembersInjector.injectShiftManager(a, g(shiftDataManager));
            CabinetSpaceActivityMembersInjector.injectAuthorizationProvider(a, g(authorizationProvider));
            CabinetSpaceActivityMembersInjector.injectDeviceManager(a, new deeplink.DeeplinkHandler());
        });
        screen(OfflineCabinetActivity.class, a -> {
            DaggerToolbarActivityMembersInjector.injectMembers(a, androidInjector);
            BaseAlertToolbarActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
            BaseAlertToolbarActivityInjector.injectSchedulersProvider(a, g(schedulers));
            OfflineCabinetMembersInjector.injectPropertiesDataManager(a, g(propertiesDataManager));
            OfflineCabinetMembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(OrdersActivity.class, a -> OrdersActivityInjector.injectPresenter(a, presentersFactory()));
        screen(OrderActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, androidInjector);
            OfflineNotificationFragmentInjector.injectConfigurationDataManager(a, g(configurationDataManager));
            OfflineNotificationFragmentInjector.injectSchedulersProvider(a, g(schedulers));
            OrderActivityInjector.injectOrderRouter(a, presentersFactory());
        });
        screen(EditOrderReceiptActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            OfflineNotificationActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
            OfflineNotificationActivityInjector.injectSchedulersProvider(a, g(schedulers));
            EditOrderReceiptActivityInjector.injectPresenter(a, presentersFactory());
        });
        screen(PaymentReceiptActivity.class, a -> {
            injectAlertToolbarActivity(a);
            PaymentReceiptActivity_MembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(TerminalPrideTorProcessActivity.class, a -> {
            injectAlertActivity(a);
            PrideTorProcessActivityInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(TerminalPrideTorFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            f.viewModelsFactory = viewModelFactory();
        });
        screen(TerminalCashPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            TerminalCashPaymentFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(ProcessReceiptActivity.class, a -> {
            injectAlertToolbarActivity(a);
            ProcessReceiptActivity_MembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(IbanPaymentFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            IbanPaymentFragmentMembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(InternetPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            InternetPaymentFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(QrPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            QrPaymentFragmentInjector.injectFactory(f, viewModelFactory());
        });
        screen(SelectPaymentTypeFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            SelectPaymentTypeFragmentMembersInjector.injectConfigurationDataManager(f, g(configurationDataManager));
            SelectPaymentTypeFragmentMembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(AddEpzFragment.class, f -> DaggerFragmentMembersInjector.injectMembers(f, androidInjector));
        screen(DisplayReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            DisplayReceiptFragmentInjector.injectReceiptSettings(f, (app.printer.ui.PrintDialog2) printDialog());
            DisplayReceiptFragmentInjector.injectPropertiesDataManager(f, g(propertiesDataManager));
            DisplayReceiptFragmentInjector.injectConfigurationDataManager(f, g(configurationDataManager));
            DisplayReceiptFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(DisplaySingleReceiptActivity.class, a -> {
            injectAlertActivity(a);
            DisplaySingleReceiptActivity_MembersInjector.injectPeripheralsStarter(a, (app.printer.ui.PrintDialog2) printDialog());
            DisplaySingleReceiptActivity_MembersInjector.injectPropertiesDataManager(a, g(propertiesDataManager));
            DisplaySingleReceiptActivity_MembersInjector.injectLifecycleViewModelFactory(a, viewModelFactory());
        });
        screen(ReceiptsActivity.class, a -> {
            injectAlertToolbarActivity(a);
            ReceiptsActivityInjector.injectViewModelFactory(a, viewModelFactory());
            ReceiptsActivityInjector.injectPresenter(a, ServiceProvider.provideService(coreModule, ApiProvider.provideApi(coreModule)));
        });
        screen(OfflineReceiptsActivity.class, a -> {
            injectAlertToolbarActivity(a);
            OfflineReceiptsActivityInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(PostponeReceiptsActivity.class, a -> {
            injectAlertToolbarActivity(a);
            PostponeReceiptsMembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(ReportsActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, androidInjector);
            ReportsInjector.injectView(a, presentersFactory());
        });
        screen(DisplayReportActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            DisplayReportActivityMembersInjector.injectPresenter(a, (app.printer.ui.PrintDialog2) printDialog());
            DisplayReportActivityMembersInjector.injectRouter(a, presentersFactory());
        });
        screen(OfflineReportsActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, androidInjector);
            OfflineReportsActivityInjector.injectPresenter(a, presentersFactory());
        });
        screen(CashRegisterSettingsActivity.class, a -> DaggerActivityMembersInjector.injectMembers(a, androidInjector));
        screen(com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            cashregister.list.ui.CashRegisterListFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            cashregister.info.CashRegisterInfoFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(FileDownloadingFragment.class, f -> {
            MvpFragmentInjector.injectMvpFragment(f, androidInjector);
            FileDownloadingFragmentInjector.injectPresenter(f, presentersFactory());
        });
        screen(AppPreferencesFragment.class, f -> {
            DaggerPreferencesFragmentMembersInjector.injectMembers(f, androidInjector);
            AppPreferencesFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            AppPreferencesFragmentInjector.injectPreferences(f, g(reminderScheduler));
        });
        screen(RateAppDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, androidInjector);
            RateAppDialogInjector.injectFeedbackManager(d, g(feedbackDataManager));
        });
        screen(NewShiftDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, androidInjector);
            NewShiftDialogMembersInjector.injectViewModelFactory(d, viewModelFactory());
        });
        screen(CreateXReportDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, androidInjector);
            CreateXReportDialogMembersInjector.injectViewModelFactory(d, viewModelFactory());
        });
        screen(LanvaDexParametersDialog.class, d -> {
            DaggerBottomSheetMembersInjector.injectMembers(d, androidInjector);
            LanvaDexDialogInjector.injectPositionListener(d, (app.printer.ui.PrintDialog2) printDialog());
        });
        screen(LogUploaderDialog.class, d -> {
            BottomSheetFragmentInjector.injectBottomSheet(d, androidInjector);
            d.presentersFactory = presentersFactory();
        });
        screen(com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            receipts.NewStandardSellReceiptFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            receipts.NewStandardSellReceiptFragmentInjector.injectDependency(f, new app.di2.RepositoryBindingsModule().bindWriteRepository(g(fenmeTroStore)));
        });
        screen(com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectScreenComponents(f, ServiceProvider.provideService(coreModule,
                    ApiProvider.provideApi(coreModule)));
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectReceiptsDataManager(f, g(receiptsDataManager));
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectSchedulersProvider(f, g(schedulers));
            app.returnreceipt.NewReturnReceiptFragmentMembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            ui.onboarding.NorsaLiaOnboardingFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.products.scanner.ProductsBarcodeScannerFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            app.scanner.ProductsBarcodeScannerMembersInjector.injectSettings(f, new app.di2.RepositoryBindingsModule().bindReadRepository(g(fenmeTroStore)));
            app.scanner.ProductsBarcodeScannerMembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.products.create.CreateProductFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            z8.CreateProductFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            z8.CreateProductFragmentInjector.injectProductFactory(f, ServiceProvider.provideService(coreModule, ApiProvider.provideApi(coreModule)));
        });
        screen(com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4Fragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            app.cabinet.fkch4.ProcessFkch4FragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            prepayment.list.ui.PrePaymentListFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            prepayment.info.PrePaymentInfoFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.products.selector.product.NorsaLiaFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            app.products.NorsaLiaFragment_MembersInjector.injectViewModelFactory(f, viewModelFactory());
            app.products.NorsaLiaFragment_MembersInjector.injectPropertiesDataManager(f, g(propertiesDataManager));
        });
        screen(com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsSelectorFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, androidInjector);
            app.products.groups.GroupsSelectorFragmentInjector.injectPropertiesManager(f, g(propertiesDataManager));
            app.products.groups.GroupsSelectorFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(PingService.class, s -> {
            PingServiceInjector.setProfileDataManager(s, g(profileDataManager));
            PingServiceInjector.setConfigurationDataManager(s, g(configurationDataManager));
            PingServiceInjector.setPingSource(s, g(offlineModeEnabler));
            PingServiceInjector.setOfflineReceiptsDataManager(s, g(offlineReceiptsDataManager));
            PingServiceInjector.setDispatcher(s, g(schedulers));
            PingServiceInjector.setPingListener(s, g(replaySignal));
        });
        screen(ProductsUpdateService.class, s -> {
            ProductsUpdateServiceInjector.setProductsDataManager(s, g(productsDataManager));
            ProductsUpdateServiceInjector.setPropertiesDataManager(s, g(propertiesDataManager));
            ProductsUpdateServiceInjector.setDispatcher(s, g(schedulers));
            ProductsUpdateServiceInjector.setAuthorizationProvider(s, g(authorizationProvider));
        });
        screen(OfflineReceiptsService.class, s -> {
            OfflineReceiptsServiceInjector.setProfileDataManager(s, g(profileDataManager));
            OfflineReceiptsServiceInjector.setReceiptsRepository(s, g(terminalErrorsManager));
            OfflineReceiptsServiceInjector.setDispatcher(s, g(schedulers));
            OfflineReceiptsServiceInjector.setOfflineReceiptsDataManager(s, g(offlineReceiptsDataManager));
            OfflineReceiptsServiceInjector.setSyncState(s, g(productCatalogApi));
            OfflineReceiptsServiceInjector.setShiftDataManager(s, g(shiftDataManager));
            OfflineReceiptsServiceInjector.setOfflineReceiptsCallback(s, g(offlineShiftApi));
            OfflineReceiptsServiceInjector.setReceiptsListener(s, g(reportingApi));
            OfflineReceiptsServiceInjector.setAuthorizationProvider(s, g(authorizationProvider));
            OfflineReceiptsServiceInjector.setPropertiesDataManager(s, g(propertiesDataManager));
            OfflineReceiptsServiceInjector.setConfigurationDataManager(s, g(configurationDataManager));
        });
        screen(FirebaseNotificationsService.class, s ->
                app.injection.FirebaseNotificationsInjector.setNotificationsManager(s, g(notificationsManager)));
        screen(AlarmReceiver.class, r -> {
            AlarmReceiverInjector.injectReminderScheduler(r, g(reminderScheduler));
            AlarmReceiverInjector.injectCashRegisterInfoDataManager(r, g(cashRegisterInfoDataManager));
            AlarmReceiverInjector.injectShiftDataManager(r, g(shiftDataManager));
            AlarmReceiverInjector.injectNotificationsManager(r, g(notificationsManager));
        });
        screen(BootReceiver.class, r -> {
            BootReceiverInjector.injectReminderScheduler(r, g(reminderScheduler));
            BootReceiverInjector.injectPropertiesDataManager(r, g(propertiesDataManager));
        });
    }

    private void injectAlertActivity(com.fennerex.application.ui.common.BaseAlertDaggerActivity a) {
        DaggerActivityMembersInjector.injectMembers(a, androidInjector);
        BaseAlertActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
        BaseAlertActivityInjector.injectSchedulersProvider(a, g(schedulers));
    }

    private void injectAlertToolbarActivity(com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity a) {
        DaggerToolbarActivityMembersInjector.injectMembers(a, androidInjector);
        BaseAlertToolbarActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
        BaseAlertToolbarActivityInjector.injectSchedulersProvider(a, g(schedulers));
    }

    @Override
    public void inject(Object instance) {
        inject((CashRegisterApplication) instance);
    }

    @Override
    public void inject(CashRegisterApplication app) {
        app.androidInjector = androidInjector;
        ApplicationInjector.setAuthorizationDataManager(app, g(authorizationDataManager));
        ApplicationInjector.setAuthorizationProvider(app, g(authorizationProvider));
        ApplicationInjector.setSessionManager(app, g(codeScannerDependencies));
        ApplicationInjector.setConfigurationDataManager(app, g(configurationDataManager));
        ApplicationInjector.setUserManager(app, g(peripheralsDependencies));
        ApplicationInjector.setPropertiesDataManager(app, g(propertiesDataManager));
        ApplicationInjector.setRxBus(app, g(rxBus));
        ApplicationInjector.setDeviceManager(app, g(schedulers));
        ApplicationInjector.setSettingsDataManager(app, g(settingsDataManager));
    }

    @Override
    public void inject(ShiftView shiftView) {
        ShiftViewInjector.inject(shiftView, presentersFactory());
    }
}
