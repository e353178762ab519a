/*
 * Dagger factory that supplies the Bluetooth printer DAO by asking the held PeripheralsModule on
 * every get() call; create() and the static provide method let generated code either build the
 * factory or call the module directly.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import persistence.BluetoothPrinterDao;

public final class BluetoothPrintersDaoProvider implements Factory {
    private final PeripheralsModule module;

    public BluetoothPrintersDaoProvider( PeripheralsModule module) {
        super();
        this.module = module;
    }

    @Override
    public BluetoothPrinterDao get() {
        return provideBluetoothPrintersDao(module);
    }

    public static BluetoothPrintersDaoProvider create( PeripheralsModule module) {
        return new BluetoothPrintersDaoProvider(module);
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides if the module returns null, instead
     * of passing null into the graph.
     */
    public static BluetoothPrinterDao provideBluetoothPrintersDao( PeripheralsModule module) {
        return (BluetoothPrinterDao)Preconditions.checkNotNullFromProvides(module.getBluetoothPrintersDao());
    }
}
