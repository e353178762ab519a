/*
 * Lets the user pick a charset from a spinner and type a numeric code page, then hands both to the
 * PrinterEncodingListener callback as one PrinterEncoding. The spinner lists the value of each
 * PrinterCharset, so the selection is read back as a String. Saving hides the keyboard and checks
 * that the code page is a whole number from 0 to 255. If it is not, an error shows on the input
 * layout; only a valid number leads to setEncoding and dismissal. The error watcher clears that
 * message once the user edits the field again.
 */
package com.fennerex.peripherals.ui.screens.printers.add.encoding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.fragment.createBinding
import app.printer2.PrinterEncodingListener
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.feature.printer.model.PrinterCharset
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.peripherals.databinding.DialogPrintcenterAddEncodingBinding
import app.dialogs.KeyboardHelper
import ua.`in`.checkbox.R.string as StringRes
import app.ui.textwatchers.ErrorClearingWatcher

class AddEncodingDialog : BaseBottomSheetDialogFragmentWithCallback<PrinterEncodingListener>() {

    private var ui: DialogPrintcenterAddEncodingBinding by createBinding()
    /**
     * Reads back one of the strings the adapter was filled with in setupViews.
     */
    private val selectedCharsetName: String get() = ui.typeSpinner.selectedItem as String
    /**
     * Re-read from the field on every access; non-numeric text such as 12a gives null, and 007
     * gives 7.
     */
    private val codePage: Int? get() = ui.inputEdit.text.toString().toIntOrNull()

    private fun setupViews() {
        ui.typeSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            PrinterCharset.values().map { it.value },
        )

        ui.inputEdit.addTextChangedListener(ErrorClearingWatcher(ui.inputLayout))

        ui.saveButton.setOnClickListener {
            KeyboardHelper.hide(ui.root)

            if (validateCodePage()) {

                // validateCodePage has already rejected null for the same unchanged text, so the
                // fallback 0 only satisfies the non-null parameter.
                val codePage = this.codePage ?: 0

                callback.setEncoding(
                    PrinterEncoding(
                        page = codePage,
                        charset = selectedCharsetName,
                    )
                )

                dismissDialog()
            }
        }
    }

    private fun validateCodePage(): Boolean {
        val codePage = this.codePage

        // Both ends are inclusive: 0 and 255 pass, while -1 and 256 fail.
        val valid = codePage != null && codePage in 0..255

        if (!valid) {
            ui.inputLayout.error = getString(StringRes.invalidCodePage)
        }

        return valid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here before onViewCreated runs setupViews, which reads ui.
        ui = DialogPrintcenterAddEncodingBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        /**
         * The class name serves as the fragment tag, so every instance of this dialog shares one
         * tag.
         */
        internal fun getDialogTag(): String {
            return AddEncodingDialog::class.java.name
        }

        fun createDialog(): AddEncodingDialog {
            return AddEncodingDialog()
        }
    }
}
