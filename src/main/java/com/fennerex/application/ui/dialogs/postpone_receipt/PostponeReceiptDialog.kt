/*
 * Bottom sheet with one text field and an OK button that hands the entered text to the host's
 * StringCallback and then closes. The callback comes from the base class, so the caller has to
 * supply it there. Nothing is sent back through fragment results.
 */
package com.fennerex.application.ui.dialogs.postpone_receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.StringCallback
import app.common.extensions.nullIfBlank
import app.fragment.createBinding
import app.widget2.setDebouncedClickListener
import app.ui.binding.PostponeReceiptDialogBinding as DialogPostponeReceiptCreateBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback

internal class PostponeReceiptDialog : BaseBottomSheetDialogFragmentWithCallback<StringCallback>() {

    companion object {
        fun newInstance(): PostponeReceiptDialog = PostponeReceiptDialog()
    }

    private var ui: DialogPostponeReceiptCreateBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogPostponeReceiptCreateBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onStart() {
        super.onStart()
        // This is called on every onStart, not only on the first show.
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButton()
    }

    private fun setupButton() = with(ui) {
        // The text passes through nullIfBlank before onResult, and the callback runs before
        // dismiss on each accepted click.
        okButton.setDebouncedClickListener(onClick = {
            callback.onResult(ui.nameField.text.toString().nullIfBlank())
            dismiss()
        })
    }
}
