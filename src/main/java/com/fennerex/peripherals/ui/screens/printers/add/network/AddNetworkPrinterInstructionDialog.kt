/*
 * Bottom sheet that shows the network printer instructions from its layout and closes when the
 * action button is tapped. The binding is set in onCreateView before onViewCreated wires the
 * button. AddNetworkPrinterActivity looks for an existing fragment under getDialogTag before it
 * calls createDialog.
 */
package com.fennerex.peripherals.ui.screens.printers.add.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.peripherals.databinding.DialogPrinterNetworkInstructionBinding

class AddNetworkPrinterInstructionDialog : BaseBottomSheetDialogFragment() {

    private var ui: DialogPrinterNetworkInstructionBinding by createBinding()

    private fun setupViews() {
        ui.actionButton.setOnClickListener { dismissDialog() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ui = DialogPrinterNetworkInstructionBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * The class name serves as the tag that the activity uses in findFragmentByTag.
         */
        internal fun getDialogTag(): String {
            return AddNetworkPrinterInstructionDialog::class.java.name
        }

        fun createDialog(): AddNetworkPrinterInstructionDialog {
            return AddNetworkPrinterInstructionDialog()
        }
    }
}
