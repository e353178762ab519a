/*
 * Supplies the RxBus from AppModule.provideRxBus() and needs no other dependency; each get() asks
 * the module again, and a null result raises NullPointerException.
 */
package app.di2;

import com.fennerex.application.util.bus.RxBus;

public final class RxBusFactory implements dagger.internal.Factory {
    private final AppModule module;

    public RxBusFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static RxBusFactory create(AppModule appModule) {
        return new RxBusFactory(appModule);
    }

    public static RxBus provideRxBus(AppModule appModule) {
        return (RxBus)dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRxBus());
    }

    @Override
    public RxBus get() {
        return provideRxBus(this.module);
    }
}
