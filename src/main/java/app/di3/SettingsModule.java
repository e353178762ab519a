/*
 * Supplies the peripherals and printing wiring: the PrintDialogFactory from the RepositoryDefaults
 * singleton, a PrintDialog2 created from such a factory, a PeripheralsDependencies resolved lazily
 * and the concrete RepositoryDependencies. Every method except provideApi checks its arguments
 * with Kotlin's Intrinsics, which throws on null before any object is built.
 */
package app.di3;

import android.content.Context;

import app.bundle.StringResources;
import app.printer.ui.PrintDialog2;
import app.printer.ui.PrintDialogFactory;
import peripherals.di.Dependencies;
import peripherals.di.PeripheralsDependencies;
import peripherals.di.RepositoryDefaults;

import com.fennerex.common.preferrences.SharedPreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import app.common.util.SchedulersProvider;

public final class SettingsModule {
    public final PrintDialogFactory provideApi() {
        return RepositoryDefaults.INSTANCE.getApi();
    }

    public final PeripheralsDependencies provideLazyRepository(Lazy lazyDependencies) {
        Intrinsics.checkNotNullParameter(lazyDependencies, "lazyDependencies");
        return new LazyRepository(lazyDependencies);
    }
    public final Dependencies provideRepository(
            Context context,
            SchedulersProvider schedulersProvider,
            SharedPreferenceManager sharedPreferenceManager,
            StringResources resourceManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(sharedPreferenceManager, "sharedPreferenceManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        // The module keeps no state and returns a new instance per call, so any caching is left to
        // the caller.
        return new RepositoryDependencies(context, schedulersProvider, sharedPreferenceManager, resourceManager);
    }
    public final PrintDialog2 provideRepositoryApi(PrintDialogFactory api) {
        Intrinsics.checkNotNullParameter(api, "api");
        // Each call asks the factory for a dialog; whether that dialog is new or shared is up to
        // createPrintDialog.
        return api.createPrintDialog();
    }
}
