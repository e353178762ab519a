/*
 * Builds one PeripheralsDatabase per module instance and hands out its printer and scale DAOs,
 * plus data sources that wrap those DAOs behind the repository interfaces. The factories call the
 * DAO getters and pass the results into the two provide methods, so DAOs and data sources built
 * through them share this module's database.
 */
package di.module;

import android.content.Context;

import com.fennerex.peripherals.data.PeripheralsDatabase;
import com.fennerex.peripherals.data.datasource.PrintersDataSource;
import com.fennerex.peripherals.data.datasource.ScalesDataSource;

import kotlin.jvm.internal.Intrinsics;

import persistence.BluetoothPrinterDao;
import persistence.NetworkPrinterDao;
import persistence.UsbScaleDao;

import repository.PrinterRepository;
import repository.ScalesRepository;

public final class PeripheralsModule {
    private final PeripheralsDatabase database;

    public PeripheralsModule( Context context ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The database is created eagerly here, so constructing the module needs a usable Context,
        // and each module instance builds its own database.
        this.database = PeripheralsDatabase.Companion.build(context);
    }

    public final BluetoothPrinterDao getBluetoothPrintersDao() {
        return this.database.getBluetoothPrintersDao();
    }

    public final NetworkPrinterDao getNetworkPrinterDao() {
        return this.database.getNetworkPrinterDao();
    }

    public final PrinterRepository providePrintersDataSource( BluetoothPrinterDao bluetoothPrintersDao,  NetworkPrinterDao networkPrinterDao) {
        Intrinsics.checkNotNullParameter(bluetoothPrintersDao, "bluetoothPrintersDao");
        Intrinsics.checkNotNullParameter(networkPrinterDao, "networkPrinterDao");
        // No instance is kept; each call builds a new PrintersDataSource from the two DAOs and
        // returns it typed as PrinterRepository.
        return (PrinterRepository)(new PrintersDataSource(bluetoothPrintersDao, networkPrinterDao));
    }

    public final ScalesRepository provideScalesDataSource( UsbScaleDao scalesDao) {
        Intrinsics.checkNotNullParameter(scalesDao, "scalesDao");
        return (ScalesRepository)(new ScalesDataSource(scalesDao));
    }

    public final UsbScaleDao getScalesDao() {
        return this.database.getScalesDao();
    }
}
