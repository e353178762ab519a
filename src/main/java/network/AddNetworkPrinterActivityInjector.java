package network;

import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterActivity;

import app.injection2.ComponentLookup;

public abstract class AddNetworkPrinterActivityInjector {

    /**
     * Stores the lookup the activity takes its presenter from.
     */
    public static void injectPresenterFactory(AddNetworkPrinterActivity instance, ComponentLookup presentersFactory) {
        instance.presentersFactory = presentersFactory;
    }
}
