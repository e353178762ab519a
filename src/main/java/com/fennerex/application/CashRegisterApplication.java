/*
 * Keeps the one application object in a static field and runs startup in a fixed order inside
 * onCreate. It sets the static instance, applies the locale, and builds the Dagger component and
 * injects it into the public fields. Only then does it read the injected managers to install
 * logging, start the code-scanner feature and listen for authorization errors. Before onCreate,
 * the static accessors return null, except requireApplicationContext, which throws.
 */
package com.fennerex.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.domain.models.Event;
import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.util.bus.RxBus;

import app.codescanner.di.CodeScannerDependenciesProvider;
import app.codescanner.di.CodeScannerFeatureHolder;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.locale.LocaleManager;
import app.logging.Logger;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import peripherals.di.PeripheralsDependencies;
import app.common.util.SchedulersProvider;

/**
 * The Application named in AndroidManifest.xml: builds the app component, which sets the fields below through
 * navigation.ApplicationInjector, and serves dagger-android injection to activities, fragments, services and
 * receivers. An authorization error posted on the RxBus ends the session and shows sign-in. The chosen language
 * (LocaleManager) and the log file (Logger) are set up at the start, as the settings screens leave them.
 */
public class CashRegisterApplication extends Application implements HasAndroidInjector {

    /**
     * Set once in onCreate; j(), instance() and requireApplicationContext all read it.
     */
    private static CashRegisterApplication instance;

    /**
     * These public fields stay null until component.inject(this) runs in onCreate.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    public AuthorizationDataManager authorizationDataManager;
    public AuthorizationProvider authorizationProvider;
    public CodeScannerDependenciesProvider codeScannerDependencies;
    public ConfigurationDataManager configurationDataManager;
    public PeripheralsDependencies peripheralsDependencies;
    public PropertiesDataManager propertiesDataManager;
    public RxBus rxBus;
    public SchedulersProvider schedulersProvider;
    public SettingsDataManager settingsDataManager;

    private AppComponent component;

    /**
     * Returns the same value as instance(); both give null before onCreate has run.
     */
    public static CashRegisterApplication j() {
        return instance;
    }

    public static CashRegisterApplication instance() {
        return instance;
    }

    public static Context requireApplicationContext() {
        if (instance == null) {
            throw new IllegalStateException("CashRegisterApplication is not created yet");
        }
        return instance.getApplicationContext();
    }

    public AppComponent component() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so the later steps of onCreate can already reach the application through
        // the static accessors.
        instance = this;
        LocaleManager.INSTANCE.setupLocale(this);
        component = DaggerAppComponent.builder().application(this).build();
        // Building the component does not fill the fields; this call does. The next three steps
        // read settingsDataManager, codeScannerDependencies, rxBus and schedulersProvider, so they
        // must come after it.
        component.inject(this);
        Logger.install(this, settingsDataManager.isWriteLogInFile());
        CodeScannerFeatureHolder.INSTANCE.init(codeScannerDependencies);
        // Each AuthorizationError event is handled on the UI scheduler, so clearing the session
        // and starting sign-in both run on the main thread, once per event.
        rxBus.getEventObservable(Event.AuthorizationError.class)
                .observeOn(schedulersProvider.ui())
                .subscribe(event -> onAuthorizationError());
    }

    private void onAuthorizationError() {
        // Stored authorization is cleared before the sign-in screen is started.
        authorizationDataManager.clearAuthorizationData();
        Intent intent = SignInActivity.Companion.createIntent(this);
        startActivity(intent);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injector set by component.inject(this); it is null before onCreate.
        return androidInjector;
    }
}
