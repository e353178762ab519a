/*
 * Supplies the ReplaySignal from AppModule.provideDefaultHelper(); Dagger's provides check throws
 * NullPointerException if that returns null, and get() asks the module again on each call.
 */
package app.di2;

import app.common.ReplaySignal;

public final class BackendClientFactory implements dagger.internal.Factory {
    private final AppModule module;

    public BackendClientFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static BackendClientFactory create(AppModule appModule) {
        return new BackendClientFactory(appModule);
    }

    public static ReplaySignal provideBackendClient(AppModule appModule) {
        return (ReplaySignal)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDefaultHelper());
    }

    @Override
    public ReplaySignal get() {
        return provideBackendClient(this.module);
    }
}
