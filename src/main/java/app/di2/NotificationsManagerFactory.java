/*
 * Supplies a NotificationsManager by fetching a Context from its provider and passing it to
 * AppModule.provideNotificationsManager; Dagger's provides check throws NullPointerException on a
 * null result.
 */
package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.NotificationsManager;

public final class NotificationsManagerFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider contextProvider;

    public NotificationsManagerFactory(AppModule appModule, javax.inject.Provider provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    public static NotificationsManagerFactory create(AppModule appModule, javax.inject.Provider provider) {
        return new NotificationsManagerFactory(appModule, provider);
    }

    /**
     * Static entry for callers already holding a Context; it bypasses the provider but still
     * applies the null check.
     */
    public static NotificationsManager provideNotificationsManager(AppModule appModule, Context context) {
        return (NotificationsManager)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideNotificationsManager(context));
    }

    @Override
    public NotificationsManager get() {
        return provideNotificationsManager(this.module, (Context)this.contextProvider.get());
    }
}
