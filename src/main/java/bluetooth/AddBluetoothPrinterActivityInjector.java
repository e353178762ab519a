package bluetooth;

import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterActivity;

import app.injection2.ComponentLookup;

public abstract class AddBluetoothPrinterActivityInjector {

    /**
     * Stores the lookup the activity takes its presenter from.
     */
    public static void injectPresenterFactory(AddBluetoothPrinterActivity instance, ComponentLookup presentersFactory) {
        instance.presentersFactory = presentersFactory;
    }
}
