/*
 * Static helpers that write dependencies straight into fields of the multiple-receipts display
 * activity, for an injector to call once the activity exists.
 */
package app.receipts.display;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsActivity;

import app.printer.ui.PrintDialog2;

public abstract class DisplayMultipleReceiptsInjector {

    public static void injectViewModelFactory(DisplayMultipleReceiptsActivity displayMultipleReceiptsActivity, ViewModelProvider.Factory viewModelFactory) {
        displayMultipleReceiptsActivity.viewModelsFactory = viewModelFactory;
    }

    /**
     * Stores the given print dialog in the activity's peripheralsStarter field.
     */
    public static void injectReceiptsFilter(DisplayMultipleReceiptsActivity displayMultipleReceiptsActivity, PrintDialog2 peripheralsStarter) {
        displayMultipleReceiptsActivity.peripheralsStarter = peripheralsStarter;
    }
}
