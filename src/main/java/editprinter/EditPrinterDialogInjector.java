package editprinter;

import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialog;

import app.injection2.ComponentLookup;

public abstract class EditPrinterDialogInjector {

    /**
     * Stores the lookup the dialog takes its presenter from.
     */
    public static void injectPresenterFactory(EditPrinterDialog instance, ComponentLookup presentersFactory) {
        instance.presentersFactory = presentersFactory;
    }
}
