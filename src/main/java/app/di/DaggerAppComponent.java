/*
 * Builds the application's object graph once, in the constructor, as a set of javax.inject
 * Provider fields, and then answers injection requests from it. The constructor runs five fixed
 * stages: core objects, database APIs, managers, view models and presenters, and start screens. It
 * then lets each screen group that is present add its own entries, through the package-private
 * fields and the helpers single(), g(), screen(), viewModelFactory() and presentersFactory(). Only
 * after that is the DispatchingAndroidInjector made from the injector map. The injector lambdas
 * read it from the androidInjector field when they run, so they always see the finished instance.
 * CashRegisterApplication receives its members through inject(), which sets its injector and its
 * managers from the same providers.
 */
package app.di;

import app.cabinet.space.CabinetSpaceActivityMembersInjector;
import app.cabinet.space.CabinetSpacePresenterFactory;
import app.crypto.AesTokenEncryptorFactory;
import app.di.factories.ProductsDataManagerFactory;
import app.di.profile.GetCachedProfileUseCaseFactory;
import app.di.profile.ObservableProfileUseCaseFactory;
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
import app.di3.CoreModule;
import app.di3.CoreStoreFactory;
import app.di3.LazyRepositoryProvider;
import app.di3.LazyStoreProvider;
import app.di3.RepositoryApiProvider;
import app.di3.RepositoryFactory;
import app.di3.SettingsModule;
import app.di4.DaggerActivityMembersInjector;
import app.di4.DaggerDialogFragmentMembersInjector;
import app.di4.DaggerFragmentMembersInjector;
import app.di4.DaggerToolbarActivityMembersInjector;
import app.di4.DaggerToolbarFragmentMembersInjector;
import app.factory.CashRegisterInfoDataManagerFactory;
import app.factory.ConfigurationDataManagerFactory;
import app.factory.FeedbackDataManagerFactory;
import app.factory.OfflineSerialNumbersDataManagerFactory;
import app.factory.ProfileDataManagerFactory;
import app.factory.PropertiesDataManagerFactory;
import app.factory.ShiftDataManagerFactory;
import app.factory.TaxesDataManagerFactory;
import app.injection.PingServiceInjector;
import app.injection.onboarding.OnBoardingActivity_MembersInjector;
import app.injection.onboarding.OnboardingViewModel_Factory;
import app.injection2.ActivityInjector;
import app.injection2.PresentersFactory;
import app.injection2.ToolbarActivityInjector;
import app.license.SetLicenseKeyUseCaseFactory;
import app.login.LoginUseCaseFactory;
import app.offline.factories.ProductsApiFactory;
import app.offline.factories.ProfileApiFactory;
import app.offline.factories.ReceiptsApiFactory;
import app.offline.factories.ShiftApiFactory;
import app.offline.factories.TaxesSourceFactory;
import app.offline2.OfflineModeEnablerFactory;
import app.offline2.OfflineReceiptsDataManagerFactory;
import app.offline2.RensaTroManagerFactory;
import app.receiver.AlarmReceiverInjector;
import app.receiver.BootReceiverInjector;
import app.receiver.ReminderSchedulerFactory;
import app.rensatro.SyncRensaTroUseCaseFactory;
import app.reports.ReportsDataManagerFactory;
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
import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog;
import com.fennerex.application.ui.dialogs.x_report.CreateXReportDialog;
import com.fennerex.application.ui.reminders.AlarmReceiver;
import com.fennerex.application.ui.reminders.BootReceiver;
import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInFragment;
import com.fennerex.application.ui.screens.auth.signin.login.LoginSignInViewModel;
import com.fennerex.application.ui.screens.cabinet.reports.ReportsActivity;
import app.ui.reports.ReportsPresenter;
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;
import app.ui.displayreport.DisplayReportPresenter;
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpacePresenter;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;
import com.fennerex.application.ui.screens.onboarding.OnboardingViewModel;
import com.fennerex.application.ui.screens.splash.SplashActivity;
import com.fennerex.application.ui.widgets.shift.ShiftView;
import com.fennerex.application.ui.widgets.shift.ShiftViewPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import launcher.LaunchRouter;
import navigation.ApplicationInjector;
import viewmodel.ViewModelFactory;

/**
 * Hand-written stand-in for the component Dagger would generate for AppComponent. It builds the
 * application graph from the modules and the factories of the DI packages (application-wide
 * objects through DoubleCheck, the way Dagger treats singletons) and serves dagger-android
 * injection: every activity, fragment, service and receiver class maps to an injector that fills
 * the members its base classes and the screen itself ask for. The start screens are registered here;
 * the other features register theirs through the ScreenGroup classes named in SCREEN_GROUPS.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Module instances are created with the component and passed into every factory that needs
    // one. coreModule and settingsModule are package-visible, unlike the other four.
    private final AppModule appModule = new AppModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final AppProvidersModule2 appProvidersModule = new AppProvidersModule2();
    final CoreModule coreModule = new CoreModule();
    final SettingsModule settingsModule = new SettingsModule();

    // Raw, package-private Provider fields, so that the screen groups can pass them to factories
    // and read them with g(). Each one is assigned once, in one of the initialize methods.
    Provider application;
    Provider context;
    Provider gson;
    Provider jsonConverter;
    Provider stringResources;
    Provider schedulers;
    Provider rxBus;
    Provider replaySignal;
    Provider networkManager;
    Provider notificationsManager;
    Provider preferences;
    Provider personalPreferences;
    Provider fileDownloader;
    Provider settingsDataManager;
    Provider authorizationProvider;
    Provider tokenEncryptor;
    Provider database;

    // Database-backed APIs, assigned in initializeData without caching.
    Provider reportingApi;
    Provider userApi;
    Provider cashRegisterDataSource;
    Provider receiptsDao;
    Provider productCatalogApi;
    Provider productsApi;
    Provider receiptsApi;
    Provider offlineReportApi;
    Provider serviceReceiptsApi;
    Provider offlineShiftApi;
    Provider orderApi;
    Provider organizationSettingsApi;
    Provider preliminaryReceiptsApi;
    Provider shiftApi;
    Provider receiptApi;
    Provider taxesApi;

    // Assigned in initializeManagers, in the order in which they depend on one another.
    Provider offlineSerialNumbersDataManager;
    Provider demoApi;
    Provider configurationDataManager;
    Provider propertiesDataManager;
    Provider okHttpClient;
    Provider retrofit;
    Provider ordersApiProvider;
    Provider cashRegisterInfoDataManager;
    Provider shiftReceiptsRepository;
    Provider offlineApiReceipts;
    Provider serverApi;
    Provider offlineApi;
    Provider apiSelector;
    Provider authorizationDataManager;
    Provider profileDataManager;
    Provider shiftDataManager;
    Provider taxesDataManager;
    Provider feedbackDataManager;
    Provider productsDataManager;
    Provider rensaTroManager;
    Provider offlineModeEnabler;
    Provider offlineReceiptsDataManager;
    Provider reportsDataManager;
    Provider reminderScheduler;
    // These three are assigned in initializeCore, not with the managers listed above them.
    Provider peripheralsDependencies;
    Provider codeScannerDependencies;
    Provider fenmeTroStore;
    /** Use cases shared by the view models of several screen groups. */
    Provider observableProfile;
    // Like observableProfile, these are assigned in initializeViewModels and are not wrapped in
    // single().
    Provider remoteCashRegisterInfo;
    Provider activeShift;

    // Maps the class of a view model or presenter to the provider that builds it. Both maps are
    // filled here and by the screen groups, and viewModelFactory() and presentersFactory() wrap
    // them on each call.
    final Map<Class<?>, Provider<?>> viewModels = new HashMap<>();
    final Map<Class<?>, Provider<?>> presenters = new HashMap<>();
    // Maps an Android class to a provider of its AndroidInjector.Factory, the form
    // DispatchingAndroidInjector looks up. Entries are added only through screen().
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    // Null until the last line of the constructor. The injector lambdas read this field when they
    // run, which can only be after construction.
    DispatchingAndroidInjector<Object> androidInjector;
    /** Parts of the graph built on first use by the screen groups (see ReceiptData). */
    final Map<Class<?>, Object> parts = new HashMap<>();

    // The stages run in this order because each factory call receives the Provider fields as they
    // stand at that moment, and a field assigned by a later stage would be passed as null. Lambdas
    // such as the one for settingsDataManager read their fields only on get(), so they do not
    // depend on this order.
    private DaggerAppComponent(CashRegisterApplication app) {
        initializeCore(app);
        initializeData();
        initializeManagers();
        initializeViewModels();
        initializeScreens();
        initializeScreenGroups();
        // Made last, from the map that every stage and group has filled. The empty second map
        // means no injectors are keyed by class-name string.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                (Map) injectorFactories, Collections.emptyMap());
    }

    public static Builder builder() {
        return new Builder();
    }

    // Only the application is required. application() rejects null with NullPointerException, and
    // build() fails with IllegalStateException if application() was never called.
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
            // Each build() makes a new component with its own single() objects; two components
            // share none of them.
            return new DaggerAppComponent(application);
        }
    }

    /** Reads a provider into whatever type the call site needs. */
    static <T> T g(Provider provider) {
        // The cast is unchecked and erased, so a wrong target type surfaces as ClassCastException
        // at the caller's assignment, not here. Every call goes through get(), so an uncached
        // provider builds a new object each time g() reads it.
        return (T) provider.get();
    }

    static Provider single(Provider provider) {
        // DoubleCheck.provider calls the wrapped provider on the first get() only, under a lock,
        // and returns that same object from then on. A provider that is already a DoubleCheck is
        // returned as it is.
        return DoubleCheck.provider(provider);
    }

    private void initializeCore(CashRegisterApplication app) {
        // InstanceFactory always returns the application given to the builder, so it needs no
        // single().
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
        // A lambda rather than a factory: context is read on the first get(), and single() keeps
        // the one SettingsDataManager built then.
        settingsDataManager = single(() -> new SettingsDataManager(g(context)));
        authorizationProvider = single(AuthorizationProviderFactory.create(networkModule, context, preferences));
        // The database depends on tokenEncryptor, which depends on authorizationProvider. Each of
        // the three is cached by its own single() once built.
        tokenEncryptor = single(AesTokenEncryptorFactory.create(authorizationProvider));
        database = single(DatabaseFactory.create(databaseModule, application, tokenEncryptor));
        // Two levels of caching. DoubleCheck.lazy builds the repository at most once, on the first
        // Lazy.get(), and the outer single() keeps the one object that provideLazyRepository
        // returned.
        peripheralsDependencies = single(() -> LazyRepositoryProvider.provideLazyRepository(settingsModule,
                DoubleCheck.lazy(RepositoryFactory.create(settingsModule, context, schedulers, preferences, stringResources))));
        // getInstance() is called once, during construction. single() then wraps the Provider it
        // returns, so the first value it gives is kept.
        fenmeTroStore = single(fenmetro.FenmeTroStoreProvider.getInstance());
        codeScannerDependencies = single(() -> LazyStoreProvider.provideLazyStore(coreModule,
                DoubleCheck.lazy(CoreStoreFactory.create(coreModule, context))));
    }

    // None of these is wrapped in single(): every DAO and API provider here goes through its
    // factory again on each get(), over the one cached database. receiptsDao is the only DAO kept
    // in a field, because both productCatalogApi and receiptsApi are built on it.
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

    // Order inside this stage matters as much as across stages. propertiesDataManager needs
    // configurationDataManager, okHttpClient needs propertiesDataManager, retrofit needs
    // okHttpClient, and apiSelector needs serverApi, demoApi and offlineApi, which all come before
    // it.
    private void initializeManagers() {
        offlineSerialNumbersDataManager = single(OfflineSerialNumbersDataManagerFactory.create(preferences));
        // The demo data source has its own single() and is held only inside demoApi's factory, not
        // in a field.
        demoApi = single(DemoApiFactory.create(networkModule, single(DemoDataSourceFactory.create(networkModule, context, jsonConverter))));
        configurationDataManager = single(ConfigurationDataManagerFactory.create(preferences, demoApi));
        propertiesDataManager = single(PropertiesDataManagerFactory.create(personalPreferences, preferences, configurationDataManager));
        okHttpClient = single(OkHttpClientFactory.create(networkModule, context, authorizationProvider, propertiesDataManager, rxBus));
        retrofit = single(RetrofitFactory.create(networkModule, gson, settingsDataManager, okHttpClient));
        ordersApiProvider = single(NetworkApiFactory.create(networkModule, retrofit));
        cashRegisterInfoDataManager = single(CashRegisterInfoDataManagerFactory.create(cashRegisterDataSource, authorizationProvider, schedulers, preferences));
        // Built by a lambda, like settingsDataManager. single() builds the repository once, with
        // whatever the uncached receiptApi gives on that first get().
        shiftReceiptsRepository = single(() -> new app.shift.ShiftReceiptsRepository(g(receiptApi), g(authorizationProvider)));
        offlineApiReceipts = single(ReceiptsApiFactory.create(receiptsApi, productCatalogApi, authorizationProvider, configurationDataManager,
                cashRegisterInfoDataManager, shiftApi, serviceReceiptsApi, offlineReportApi, taxesApi, serviceReceiptsApi, schedulers,
                offlineSerialNumbersDataManager, receiptApi));
        serverApi = single(SyncServiceFactory.create(networkModule, retrofit, settingsDataManager, authorizationProvider, propertiesDataManager,
                offlineSerialNumbersDataManager, shiftReceiptsRepository, offlineApiReceipts, productCatalogApi, configurationDataManager, context));
        // The four inner factories are neither kept in fields nor wrapped in single(); only the
        // assembled offlineApi is cached.
        offlineApi = single(OfflineRepositoryFactory.create(networkModule,
                ProfileApiFactory.create(userApi, authorizationProvider),
                ShiftApiFactory.create(shiftApi, schedulers, authorizationProvider, offlineShiftApi, cashRegisterDataSource, productCatalogApi,
                        offlineReportApi, receiptsApi, serviceReceiptsApi, taxesApi, offlineSerialNumbersDataManager, receiptApi, reportingApi),
                offlineApiReceipts,
                TaxesSourceFactory.create(taxesApi),
                ProductsApiFactory.create(productsApi, authorizationProvider, organizationSettingsApi),
                shiftReceiptsRepository, reportingApi, authorizationProvider));
        // Most managers from here down receive apiSelector; profileDataManager receives serverApi
        // as well.
        apiSelector = single(ApiSelectorFactory.create(serverApi, demoApi, offlineApi, configurationDataManager));
        // Built by a lambda, so its five dependencies are resolved on its first get().
        // inject(CashRegisterApplication) triggers that get() through g().
        authorizationDataManager = single(() -> new AuthorizationDataManager(g(apiSelector), g(configurationDataManager),
                g(schedulers), g(preferences), g(authorizationProvider)));
        profileDataManager = single(ProfileDataManagerFactory.create(apiSelector, serverApi, authorizationProvider, ordersApiProvider, userApi,
                propertiesDataManager));
        shiftDataManager = single(ShiftDataManagerFactory.create(apiSelector, propertiesDataManager, offlineSerialNumbersDataManager, shiftApi,
                authorizationProvider, schedulers));
        taxesDataManager = single(TaxesDataManagerFactory.create(apiSelector, propertiesDataManager, taxesApi));
        feedbackDataManager = single(FeedbackDataManagerFactory.create(preferences));
        productsDataManager = single(ProductsDataManagerFactory.create(apiSelector, productsApi, organizationSettingsApi, authorizationProvider,
                propertiesDataManager));
        rensaTroManager = single(RensaTroManagerFactory.of(apiSelector, schedulers, authorizationProvider, productCatalogApi, propertiesDataManager));
        // Takes rensaTroManager, which is why it is assigned after it.
        offlineModeEnabler = single(OfflineModeEnablerFactory.of(configurationDataManager, rensaTroManager));
        offlineReceiptsDataManager = single(OfflineReceiptsDataManagerFactory.of(apiSelector, receiptsApi, serviceReceiptsApi, offlineReportApi,
                productCatalogApi, offlineShiftApi, authorizationProvider, schedulers, propertiesDataManager, configurationDataManager, reportingApi));
        reportsDataManager = single(ReportsDataManagerFactory.create(apiSelector, schedulers, offlineApiReceipts));
        reminderScheduler = single(ReminderSchedulerFactory.create(context));
    }

    /** View models and presenters, each built anew on every request as their factories do. */
    private void initializeViewModels() {
        // Uncached, so each view model built from these gets its own use case over the shared
        // single() managers.
        observableProfile = ObservableProfileUseCaseFactory.create(profileDataManager);
        remoteCashRegisterInfo = GetRemoteCashRegisterInfoUseCaseFactory.create(profileDataManager);
        activeShift = GetActiveShiftUseCaseFactory.create(shiftDataManager);

        viewModels.put(OnboardingViewModel.class, OnboardingViewModel_Factory.create(configurationDataManager));
        viewModels.put(LoginSignInViewModel.class, LoginSignInViewModelFactory.create(
                LoginUseCaseFactory.create(authorizationDataManager), stringResources, preferences));
        // The cast gives the method reference its functional target type. The resulting Provider
        // builds a new DeviceZReportRunner on every get().
        viewModels.put(com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewModel.class, NewShiftDialogViewModelFactory.newInstance(
                stringResources, configurationDataManager, activeShift, CloseShiftUseCaseFactory.create(shiftDataManager),
                OpenShiftUseCaseFactory.create(shiftDataManager), GetShiftUseCaseFactory.create(shiftDataManager),
                SyncRensaTroUseCaseFactory.create(rensaTroManager), (Provider) zreport.DeviceZReportRunner::new));
        viewModels.put(com.fennerex.application.ui.dialogs.x_report.CreateXReportDialogViewModel.class, CreateXReportDialogViewModelFactory.create(
                GenerateXReportUseCaseFactory.create(reportsDataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListViewModel.class, cashregister.list.ui.CashRegisterListViewModelFactory.create(
                GetCachedProfileUseCaseFactory.create(profileDataManager), GetCashRegistersUseCaseFactory.create(profileDataManager), stringResources));
        viewModels.put(com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoViewModel.class, cashregister.info.CashRegisterInfoViewModel_Factory.create(
                propertiesDataManager, configurationDataManager, cashRegisterInfoDataManager, stringResources, shiftDataManager,
                remoteCashRegisterInfo, SetLicenseKeyUseCaseFactory.create(propertiesDataManager, schedulers)));

        // SplashViewModel sits in the presenters map, not in viewModels, because SplashActivity's
        // injector below hands the activity presentersFactory().
        presenters.put(SplashViewModel.class, SplashViewModelFactory.getInstance());
        presenters.put(ConfigurationController.class, ConfigurationControllerFactory.create(configurationDataManager));
        presenters.put(CabinetSpacePresenter.class, CabinetSpacePresenterFactory.create(profileDataManager, configurationDataManager,
                authorizationDataManager, propertiesDataManager, feedbackDataManager, schedulers, offlineModeEnabler, cashRegisterInfoDataManager,
                rensaTroManager, offlineReceiptsDataManager, offlineShiftApi, taxesDataManager, replaySignal, networkManager, productsDataManager,
                reminderScheduler, shiftDataManager, authorizationProvider));
        presenters.put(ReportsPresenter.class, ReportsPresenterFactory.create(reportsDataManager, stringResources));
        presenters.put(DisplayReportPresenter.class, DisplayReportPresenterFactory.create(propertiesDataManager, reportsDataManager, schedulers,
                stringResources));
        presenters.put(ShiftViewPresenter.class, ShiftViewPresenterFactory.create(shiftDataManager, schedulers, configurationDataManager,
                stringResources));
    }

    // Each call makes a new factory over the component's one viewModels map. Entries from the
    // screen groups are already in that map, because groups register during construction, before
    // any object can be injected.
    ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModels);
    }

    // Each call makes a new factory over the one presenters map, filled in the same way as
    // viewModels.
    PresentersFactory presentersFactory() {
        return new PresentersFactory(presenters);
    }

    // Builds a new object on each call from settingsModule. Every caller casts it to
    // app.printer.ui.PrintDialog2, so it must return that type or injection fails with
    // ClassCastException.
    Object printDialog() {
        return RepositoryApiProvider.provideRepositoryApi(settingsModule, ApiModuleProvider.provideApi(settingsModule));
    }

    <T> void screen(Class<T> type, AndroidInjector<T> injector) {
        // The stored provider returns a factory that ignores the instance and hands back the same
        // injector, so one lambda serves every object of that class. Registering a class a second
        // time replaces the earlier injector, since the map keeps one entry per class.
        injectorFactories.put(type, () -> (AndroidInjector.Factory<T>) instance -> injector);
    }

    /** One entry per injected Android class; base-class members first, as Dagger orders them. */
    private void initializeScreens() {
        screen(SplashActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            SplashMembersInjector.injectLocalizationManager(a, presentersFactory());
            // A new LaunchRouter is made on each injection, from three single() objects.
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
        // Members go in base-first: ActivityInjector, then the offline-notification base members,
        // then the activity's own. DeeplinkHandler is created anew on each injection. receiptsApi
        // is the one uncached provider here, so each injection gets whatever its factory makes at
        // that moment.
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
        screen(ReportsActivity.class, a -> {
            ToolbarActivityInjector.injectToolbarActivity(a, androidInjector);
            ReportsInjector.injectView(a, presentersFactory());
        });
        screen(DisplayReportActivity.class, a -> {
            ActivityInjector.injectActivity(a, androidInjector);
            DisplayReportActivityMembersInjector.injectPresenter(a, (app.printer.ui.PrintDialog2) printDialog());
            DisplayReportActivityMembersInjector.injectRouter(a, presentersFactory());
        });
        // This activity receives only the base Dagger members.
        screen(CashRegisterSettingsActivity.class, a -> DaggerActivityMembersInjector.injectMembers(a, androidInjector));
        screen(com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            cashregister.list.ui.CashRegisterListFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, androidInjector);
            cashregister.info.CashRegisterInfoFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(NewShiftDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, androidInjector);
            NewShiftDialogMembersInjector.injectViewModelFactory(d, viewModelFactory());
        });
        screen(CreateXReportDialog.class, d -> {
            DaggerDialogFragmentMembersInjector.injectMembers(d, androidInjector);
            CreateXReportDialogMembersInjector.injectViewModelFactory(d, viewModelFactory());
        });
        // Services and receivers get no base-class injector call; only the listed members are set.
        // Each member comes from a single() provider, so every PingService instance shares them.
        screen(PingService.class, s -> {
            PingServiceInjector.setProfileDataManager(s, g(profileDataManager));
            PingServiceInjector.setConfigurationDataManager(s, g(configurationDataManager));
            PingServiceInjector.setPingSource(s, g(offlineModeEnabler));
            PingServiceInjector.setOfflineReceiptsDataManager(s, g(offlineReceiptsDataManager));
            PingServiceInjector.setDispatcher(s, g(schedulers));
            PingServiceInjector.setPingListener(s, g(replaySignal));
        });
        // As with PingService, all four members come from single() providers.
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

    /**
     * The screens off the start path, in groups of one feature each. A group is looked up by name so that the
     * application (and the start screens above) can run in a build that leaves a feature out; in a full build
     * every group is present and registers its screens here, before the dispatching injector is made.
     */
    private static final String[] SCREEN_GROUPS = {
            "app.di.PaymentScreens", "app.di.ReceiptScreens", "app.di.OrderScreens", "app.di.ProductScreens",
            "app.di.OfflineScreens", "app.di.MoreScreens", "app.di.ServiceInjectors", "app.di.CabinetExtraScreens",
            "app.di.ServiceReceiptScreens", "app.di.CardPaymentScreens", "app.di.ServiceInOutScreens",
            "app.di.ProductSelectorScreens", "app.di.Fkch4ProcessScreens",
            "app.di.SellReceiptScreens", "app.di.CartReceiptScreens",
            "app.di.ProductCreateScreens", "app.di.ProductScannerScreens",
            "app.di.SettingsScreens",
            "app.di.ProductStorageScreens", "app.di.ProductSelectorActivityScreens"};

    // Runs after the start screens, and groups register in array order. If a group registers a
    // class that already has an injector, or one that an earlier group registered, the later entry
    // wins.
    private void initializeScreenGroups() {
        for (String name : SCREEN_GROUPS) {
            ScreenGroup group;
            try {
                // Each group needs a no-argument constructor. getDeclaredConstructor reaches the
                // package-private constructor of a final class in this package. A class that is
                // not a ScreenGroup fails the cast with ClassCastException, which is not caught
                // here.
                group = (ScreenGroup) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException notInThisBuild) {
                // Only an absent class is skipped. Its screens then have no injector, and
                // injecting one of them fails at the dispatching injector.
                continue;
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure stops construction, with the group name as the
                // message. Examples are a missing no-argument constructor or an exception thrown
                // inside it.
                throw new IllegalStateException(name, e);
            }
            // register receives this component while it is half-built: every provider field is
            // set, but androidInjector is still null.
            group.register(this);
        }
    }

    // Package-visible, like screen(). Fills the base Dagger members first, then the two
    // alert-activity members, both taken from single() providers.
    void injectAlertActivity(com.fennerex.application.ui.common.BaseAlertDaggerActivity a) {
        DaggerActivityMembersInjector.injectMembers(a, androidInjector);
        BaseAlertActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
        BaseAlertActivityInjector.injectSchedulersProvider(a, g(schedulers));
    }

    // Same order as injectAlertActivity, but with the toolbar base injector.
    void injectAlertToolbarActivity(com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity a) {
        DaggerToolbarActivityMembersInjector.injectMembers(a, androidInjector);
        BaseAlertToolbarActivityInjector.injectConfigurationDataManager(a, g(configurationDataManager));
        BaseAlertToolbarActivityInjector.injectSchedulersProvider(a, g(schedulers));
    }

    @Override
    public void inject(Object instance) {
        // Casts without a check, so any object other than CashRegisterApplication fails with
        // ClassCastException.
        inject((CashRegisterApplication) instance);
    }

    @Override
    public void inject(CashRegisterApplication app) {
        // The application gets the same dispatching injector that the lambdas use. The other
        // members are read through g(), so for any single() provider not read before, this first
        // inject() is what builds its object.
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
        // A view rather than a registered class, so it is injected directly. It gets a new
        // presenters factory over the shared map, which holds the ShiftViewPresenter entry.
        ShiftViewInjector.inject(shiftView, presentersFactory());
    }
}
