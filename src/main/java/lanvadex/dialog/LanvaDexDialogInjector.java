/*
 * Assigns the given PrintDialog2 to the peripheralsStarter field of a LanvaDexParametersDialog and
 * does nothing else.
 */
package lanvadex.dialog;

import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog;

import app.printer.ui.PrintDialog2;

public abstract class LanvaDexDialogInjector {

    public static void injectPositionListener(LanvaDexParametersDialog target, PrintDialog2 instance) {
        target.peripheralsStarter = instance;
    }

}
