package app.di2;

import android.content.Context;

import com.fennerex.application.domain.managers.NotificationsManager;

/**
 * Supplies the NotificationsManager that AppModule.provideNotificationsManager builds from a
 * Context.
 */
public final class NotificationsManagerFactory implements tn.c_2 {
    private final AppModule module;

    private final yo.a_2 contextProvider;

    public NotificationsManagerFactory(AppModule appModule, yo.a_2 provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    public static NotificationsManagerFactory create(AppModule appModule, yo.a_2 provider) {
        return new NotificationsManagerFactory(appModule, provider);
    }

    public static NotificationsManager provideNotificationsManager(AppModule appModule, Context context) {
        return (NotificationsManager)tn.f_2.f(appModule.provideNotificationsManager(context));
    }

    @Override
    public NotificationsManager get() {
        return provideNotificationsManager(this.module, (Context)this.contextProvider.get());
    }
}
