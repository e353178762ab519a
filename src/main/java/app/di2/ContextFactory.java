/*
 * Supplies an Android Context by taking the application from its provider and asking
 * AppModule.provideApplicationContext for its application-level context.
 */
package app.di2;

import android.content.Context;

import com.fennerex.application.CashRegisterApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {

    private final AppModule module;

    private final Provider<CashRegisterApplication> applicationProvider;

    public ContextFactory(AppModule module,
            Provider<CashRegisterApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The application is resolved again on each call, and this factory caches no Context.
        return proxyProvideContext(module, applicationProvider.get());
    }

    public static ContextFactory create(AppModule module,
            Provider<CashRegisterApplication> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context proxyProvideContext(AppModule module,
            CashRegisterApplication application) {
        // A null from getApplicationContext() surfaces here as NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationContext(application));
    }
}
