/*
 * Shows a bottom sheet explaining how to set up one USB scale type, which arrives as a serialized
 * argument. newInstance stores the type under SCALES_TYPE. onViewCreated then wires the close
 * button, reads that argument back to fill the title and instruction texts, and finally resizes
 * the sheet. The binding has to be inflated in onCreateView first, since each of these steps
 * writes into ui.
 */
package com.fennerex.peripherals.ui.screens.scales.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import app.bundle.getSerializableCompat
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.feature.scales.usb.UsbScaleType
import com.fennerex.peripherals.databinding.PeripheralsDialogScalesTypeInstructionBinding
import ua.`in`.checkbox.R.string as StringRes

class UsbScalesTypeInstructionDialog : BaseBottomSheetDialogFragment() {

    companion object {

        fun newInstance(type: UsbScaleType): UsbScalesTypeInstructionDialog {
            val dialog = UsbScalesTypeInstructionDialog()

            val arguments = Bundle()
            // The same key string is read back in readTypeArgument, so both places must stay in
            // step.
            arguments.putSerializable("SCALES_TYPE", type)

            dialog.arguments = arguments

            return dialog
        }
    }

    private var ui: PeripheralsDialogScalesTypeInstructionBinding by createBinding()

    private fun readTypeArgument() {
        requireFragmentExtras("SCALES_TYPE") { extras ->
            val type = extras.getSerializableCompat("SCALES_TYPE", UsbScaleType::class.java)!!

            bindScaleType(type)
        }
    }

    private fun bindClickListeners() {
        ui.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun bindScaleType(type: UsbScaleType) {
        ui.scaleTypeText.text = type.readableName

        // MettlerToledoTigerE and Vta60 each get their own message; every other type shares the
        // default text.
        val instruction = when (type) {
            UsbScaleType.MettlerToledoTigerE ->
                getString(StringRes.peripherals_scalesTypeMettlerToledoMessage)
            UsbScaleType.Vta60 ->
                getString(StringRes.peripherals_scalesTypeVta60Message)
            else -> getString(StringRes.peripherals_scalesTypeDefaultMessage)
        }

        ui.instructionText.text = instruction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = PeripheralsDialogScalesTypeInstructionBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        readTypeArgument()
        // Called last, after both texts have been set.
        resizeBottomSheet()
    }
}
