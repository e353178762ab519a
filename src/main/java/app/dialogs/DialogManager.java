package app.dialogs;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DialogManager {
    /**
     * Entries may be null, because the vararg array is added as is.
     */
    private final ArrayList dialogs = new ArrayList();

    public final void addDialogs(Dialog... dialogs) {
        CollectionsKt.addAll(this.dialogs, dialogs);
    }

    public final void dismissAll() {
        Iterator iterator = dialogs.iterator();

        while (iterator.hasNext()) {
            Dialog dialog = (Dialog) iterator.next();
            // Only showing dialogs are dismissed and removed; null or hidden entries stay in the
            // list.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove();
            }
        }
    }
}
