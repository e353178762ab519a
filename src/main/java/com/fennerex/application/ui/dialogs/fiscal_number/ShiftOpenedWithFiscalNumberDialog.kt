/*
 * Bottom-sheet notice that a shift was opened with a given fiscal number. The factory stores the
 * number in the arguments, onViewCreated reads it back and formats it into the message resource,
 * and the single button dismisses the sheet. onResume calls the base class's resizeBottomSheet
 * each time the dialog returns to the foreground.
 */
package com.fennerex.application.ui.dialogs.fiscal_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.fragment.createBinding
import app.ui.binding.DialogShiftOpenedWithFiscalNumberBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import ua.`in`.checkbox.R

class ShiftOpenedWithFiscalNumberDialog : BaseBottomSheetDialogFragment() {

    companion object Factory {
        val tagName: String
            get() = ShiftOpenedWithFiscalNumberDialog::class.java.name

        fun newInstance(fiscalNumber: String): ShiftOpenedWithFiscalNumberDialog {
            return ShiftOpenedWithFiscalNumberDialog().apply {
                arguments = bundleOf(
                    EXTRA_KEY_FISCAL_NUMBER to fiscalNumber
                )
            }
        }

        private const val EXTRA_KEY_FISCAL_NUMBER: String = "EXTRA_KEY_FISCAL_NUMBER"
    }

    private val viewBindingDelegate = createBinding<DialogShiftOpenedWithFiscalNumberBinding>()
    private var ui: DialogShiftOpenedWithFiscalNumberBinding by viewBindingDelegate

    /**
     * Nullable because Bundle.getString can return null; the value is passed unchanged to the
     * format string.
     */
    private var fiscalNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ui = DialogShiftOpenedWithFiscalNumberBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the sizing is applied again after the app
        // comes back from the background.
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        bindViews()
    }

    private fun readArguments() {

        requireFragmentExtras(EXTRA_KEY_FISCAL_NUMBER) {

            fiscalNumber = it.getString(EXTRA_KEY_FISCAL_NUMBER)
        }
    }

    private fun bindViews() {

        with(ui) {

            // The fiscal number fills the placeholder in the message resource.
            textMessage.text = getString(
                R.string.shift_opened_with_fiscal_number_dialog_message, fiscalNumber
            )

            understandButton.setOnClickListener {

                dismiss()
            }
        }
    }
}
