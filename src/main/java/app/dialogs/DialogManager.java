/*
 * Keeps dialogs handed to an instance and dismisses those still showing; a separate static path
 * walks an activity's fragment tree and dismisses the DialogFragments it finds.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DialogManager {
    private final ArrayList dialogs = new ArrayList();

    public final void addDialogs(Dialog... dialogs) {
        CollectionsKt.addAll(this.dialogs, dialogs);
    }

    /**
     * Dismisses every dialog fragment shown in the activity, including the dialogs its fragments opened.
     */
    public static void clearDialogs(FragmentActivity activity) {
        clearDialogs(activity.getSupportFragmentManager());
    }

    /**
     * Depth-first: a DialogFragment is dismissed and its own children are not visited, while any
     * other fragment has its child manager searched the same way.
     */
    private static void clearDialogs(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else {
                clearDialogs(fragment.getChildFragmentManager());
            }
        }
    }

    /**
     * Only showing dialogs are dismissed and removed; null or hidden entries stay listed. Removing
     * through the iterator avoids a ConcurrentModificationException.
     */
    public final void dismissAll() {
        Iterator iterator = dialogs.iterator();

        while (iterator.hasNext()) {
            Dialog dialog = (Dialog) iterator.next();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                iterator.remove();
            }
        }
    }
}
