/*
 * Shows a platform AlertDialog whose title, message, button labels and cancellability come from
 * fragment arguments written by create. Clicking a button posts a fragment result holding only the
 * click type under dialogTag, then dismisses the dialog. The dialog is built in onCreateDialog
 * rather than from a layout, so no binding or window layout is used.
 */
package com.fennerex.application.ui.dialogs.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import ua.`in`.checkbox.R.string as StringResources
import com.fennerex.application.ui.util.extensions.requireFragmentExtras

class ConfirmationDialog : NewBaseDialogFragment() {

    override fun getDialogTag(): String =
        arguments?.getString("EXTRA_KEY_ACTION") ?: ""

    companion object {
        fun create(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int? = null,
            @StringRes positiveRes: Int = StringResources.defaultPositiveText,
            @StringRes negativeRes: Int? = StringResources.defaultNegativeText,
            isCancellable: Boolean = false,
            action: String
        ) = ConfirmationDialog().apply {
            // The message and negative label are written only when non-null; passing negativeRes =
            // null gives a dialog with a single button.
            arguments = Bundle().apply {
                putInt("EXTRA_KEY_TITLE_RES", titleRes)
                messageRes?.let { putInt("EXTRA_KEY_MESSAGE_RES", messageRes) }
                putInt("EXTRA_KEY_POSITIVE_BUTTON_RES", positiveRes)
                negativeRes?.let { putInt("EXTRA_KEY_NEGATIVE_BUTTON_RES", negativeRes) }
                putBoolean("EXTRA_KEY_IS_CANCELLABLE", isCancellable)
                putString("EXTRA_KEY_ACTION", action)
            }
        }
    }

    /**
     * Left empty so that the AlertDialog keeps its own window sizing.
     */
    override fun applyWindowLayout() {
        // NOOP
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext()).apply {
        requireFragmentExtras(
            "EXTRA_KEY_POSITIVE_BUTTON_RES",
            "EXTRA_KEY_IS_CANCELLABLE",
            "EXTRA_KEY_ACTION"
        ) { bundle ->
            if (bundle.containsKey("EXTRA_KEY_TITLE_RES")) {
                setTitle(bundle.getInt("EXTRA_KEY_TITLE_RES"))
            }
            if (bundle.containsKey("EXTRA_KEY_MESSAGE_RES")) {
                setMessage(bundle.getInt("EXTRA_KEY_MESSAGE_RES"))
            }
            // Unlike AppDialogFragment, this result carries no extra arguments, only the click
            // type.
            setPositiveButton(bundle.getInt("EXTRA_KEY_POSITIVE_BUTTON_RES")) { di, i ->
                parentFragmentManager.setFragmentResult(
                    dialogTag,
                    bundleOf("EXTRA_KEY_DIALOG_CLICK_TYPE" to "EXTRA_DIALOG_BUTTON_POSITIVE_CLICK")
                )
                di.dismiss()
            }
            // The negative button is added only when its key is present; by default create writes
            // it with the default negative text.
            if (bundle.containsKey("EXTRA_KEY_NEGATIVE_BUTTON_RES")) {
                setNegativeButton(bundle.getInt("EXTRA_KEY_NEGATIVE_BUTTON_RES")) { di, i ->
                    parentFragmentManager.setFragmentResult(
                        dialogTag,
                        bundleOf("EXTRA_KEY_DIALOG_CLICK_TYPE" to "EXTRA_DIALOG_BUTTON_NEGATIVE_CLICK")
                    )
                    di.dismiss()
                }
            }
            // This sets the fragment's cancellable flag, which defaults to false through create,
            // so back presses and outside touches do not close the dialog.
            isCancelable = bundle.getBoolean("EXTRA_KEY_IS_CANCELLABLE")
        }
    }.create()
}
