/*
 * Dagger factory for the printer repository: it holds the module and providers for the Bluetooth
 * and network printer DAOs, resolves both DAOs on each get(), and passes them to the module's
 * provide method, null-checking the result.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import persistence.BluetoothPrinterDao;
import persistence.NetworkPrinterDao;

import repository.PrinterRepository;

public final class PrintersDataSourceProvider implements Factory {
    private final PeripheralsModule module;
    /**
     * Raw providers; get() casts their results, so a provider of the wrong type fails with
     * ClassCastException at call time.
     */
    private final javax.inject.Provider bluetoothPrintersDao;
    private final javax.inject.Provider networkPrinterDao;

    public PrintersDataSourceProvider( PeripheralsModule module,  javax.inject.Provider bluetoothPrintersDao,  javax.inject.Provider networkPrinterDao) {
        super();
        this.module = module;
        this.bluetoothPrintersDao = bluetoothPrintersDao;
        this.networkPrinterDao = networkPrinterDao;
    }

    @Override
    public PrinterRepository get() {
        // The Bluetooth DAO provider is queried before the network one, and the module builds a
        // new repository on each call.
        return providePrintersDataSource(this.module, (BluetoothPrinterDao)this.bluetoothPrintersDao.get(), (NetworkPrinterDao)this.networkPrinterDao.get());
    }

    public static PrintersDataSourceProvider create( PeripheralsModule module,  javax.inject.Provider bluetoothPrintersDao,  javax.inject.Provider networkPrinterDao) {
        return new PrintersDataSourceProvider(module, bluetoothPrintersDao, networkPrinterDao);
    }

    public static PrinterRepository providePrintersDataSource( PeripheralsModule module,  BluetoothPrinterDao bluetoothPrintersDao,  NetworkPrinterDao networkPrinterDao) {
        return (PrinterRepository)Preconditions.checkNotNullFromProvides(module.providePrintersDataSource(bluetoothPrintersDao, networkPrinterDao));
    }
}
