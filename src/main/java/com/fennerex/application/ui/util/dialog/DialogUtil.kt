/*
 * Turns a dialog's fragment result into a click callback: a result listener keyed by the dialog
 * action reads the click type string and calls the positive or negative handler with the bundle
 * from AppDialogFragment.fromBundle.
 */
package com.fennerex.application.ui.util.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.fennerex.application.ui.dialogs.base.dialog.AppDialogFragment

fun FragmentManager.observeDialog(
        lifecycleOwner: LifecycleOwner,
        dialogAction: String,
        onPositiveClick: (Bundle) -> Unit,
        onNegativeClick: (Bundle) -> Unit = {}
) {
    // Any other or missing click type is ignored; the listener follows lifecycleOwner and replaces
    // any earlier listener for the same key.
    setFragmentResultListener(dialogAction, lifecycleOwner) { _, result ->
        when (result.getString("EXTRA_KEY_DIALOG_CLICK_TYPE")) {
            "EXTRA_DIALOG_BUTTON_POSITIVE_CLICK" -> onPositiveClick(AppDialogFragment.fromBundle(result))
            "EXTRA_DIALOG_BUTTON_NEGATIVE_CLICK" -> onNegativeClick(AppDialogFragment.fromBundle(result))
        }
    }
}

/**
 * The form with the positive action as the trailing lambda; a negative click does nothing.
 */
fun FragmentManager.observeDialog(
        lifecycleOwner: LifecycleOwner,
        dialogAction: String,
        onPositiveClick: (Bundle) -> Unit
) = observeDialog(lifecycleOwner, dialogAction, onPositiveClick, {})
