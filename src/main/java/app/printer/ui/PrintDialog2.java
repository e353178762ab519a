/*
 * Contract for a print dialog that extends peripherals.PeripheralsStarter; the nested
 * PrintDialogDefaults.print fills in an omitted showProgressDialog before delegating to the
 * instance's print.
 */
package app.printer.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public interface PrintDialog2 extends peripherals.PeripheralsStarter {
    void setContext(Context context);

    boolean isReady();

    String print(List items, FragmentManager fragmentManager, boolean showProgressDialog);

    String printById(Long receiptId, FragmentManager fragmentManager, String restId, boolean showProgressDialog);

    abstract class PrintDialogDefaults {
        // Bit 2 of the mask means showProgressDialog was omitted and defaults to true.
        public static String print(
                PrintDialog2 printDialog,
                List items,
                FragmentManager fragmentManager,
                boolean showProgressDialog,
                int mask,
                Object handler
        ) {
            // A non-null handler is rejected outright, so this helper only serves plain calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: print");
            }
            // With mask 4 and false passed, the dialog still gets true; with mask 0 the passed
            // false is kept, and a mask of 1 or 2 alone changes nothing.
            if ((mask & 4) != 0) {
                showProgressDialog = true;
            }
            return printDialog.print(items, fragmentManager, showProgressDialog);
        }

    }
}
