/*
 * Shows setup instructions for a Bluetooth printer in a bottom sheet whose only action is a back
 * button that dismisses it. onCreateView inflates and stores the binding before onViewCreated
 * attaches the listener, and bindListeners depends on that order.
 */
package com.fennerex.peripherals.ui.screens.printers.add.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.peripherals.databinding.DialogPrinterBluetoothInstructionBinding

class AddBluetoothPrinterInstructionDialog() : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * The class name serves as the tag, and the activity looks it up before showing the sheet
         * again.
         */
        fun getDialogTag(): String {
            return AddBluetoothPrinterInstructionDialog::class.java.name
        }

        fun createDialog(): AddBluetoothPrinterInstructionDialog {
            return AddBluetoothPrinterInstructionDialog()
        }
    }

    private var ui by createBinding<DialogPrinterBluetoothInstructionBinding>()

    private fun bindListeners() {
        ui.apply {
            backButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogPrinterBluetoothInstructionBinding.inflate(inflater, container, false)
        // The binding is stored here so that bindListeners can reach it through ui in
        // onViewCreated.
        this.ui = binding

        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }
}
