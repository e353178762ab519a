/*
 * Yields a FileDownloader by collecting a Context, a NotificationsManager and a SchedulersProvider
 * from three providers and passing them, in that order, to AppModule.provideNotificationScheduler.
 * The value returned is that method's FileDownloader, and a null return raises
 * NullPointerException through Dagger's provides check.
 */
package app.di2;

import android.content.Context;

import app.download.FileDownloader;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.NotificationsManager;

public final class PrinterFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider notificationsManagerProvider;

    /**
     * Holds the SchedulersProvider source, passed in as the fourth constructor argument.
     */
    private final javax.inject.Provider schedulersProvider2;

    public PrinterFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider notificationsManagerProvider, javax.inject.Provider schedulersProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationsManagerProvider = notificationsManagerProvider;
        this.schedulersProvider2 = schedulersProvider;
    }

    public static PrinterFactory create(AppModule appModule, javax.inject.Provider contextProvider, javax.inject.Provider notificationsManagerProvider, javax.inject.Provider schedulersProvider) {
        return new PrinterFactory(appModule, contextProvider, notificationsManagerProvider, schedulersProvider);
    }

    public static FileDownloader providePrinter(AppModule appModule, Context context, NotificationsManager notificationsManager, SchedulersProvider schedulersProvider) {
        return (FileDownloader)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideNotificationScheduler(context, notificationsManager, schedulersProvider));
    }

    @Override
    public FileDownloader get() {
        // All three providers are queried on each call, in argument order, before the module
        // method runs; a failure in any of them stops the build.
        return providePrinter(this.module, (Context)this.contextProvider.get(), (NotificationsManager)this.notificationsManagerProvider.get(), (SchedulersProvider)this.schedulersProvider2.get());
    }
}
