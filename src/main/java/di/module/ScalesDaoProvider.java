/*
 * Dagger factory that obtains the USB scale DAO from the held PeripheralsModule on each get()
 * call, through a static method that generated code can also call directly.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import persistence.UsbScaleDao;

public final class ScalesDaoProvider implements Factory {
    private final PeripheralsModule module;

    public ScalesDaoProvider( PeripheralsModule module) {
        super();
        this.module = module;
    }

    @Override
    public UsbScaleDao get() {
        return provideScalesDao(module);
    }

    public static ScalesDaoProvider create( PeripheralsModule module) {
        return new ScalesDaoProvider(module);
    }

    public static UsbScaleDao provideScalesDao( PeripheralsModule module) {
        // A null DAO from the module throws NullPointerException here.
        return (UsbScaleDao)Preconditions.checkNotNullFromProvides(module.getScalesDao());
    }
}
