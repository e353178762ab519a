/*
 * Shows a bottom sheet of USB scale instructions whose only interaction is a close button that
 * dismisses it. The binding is inflated in onCreateView and must exist before onViewCreated wires
 * the listener. Callers build the dialog through newInstance and can use getTag, the class's fully
 * qualified name, as its fragment tag.
 */
package com.fennerex.peripherals.ui.screens.scales.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.peripherals.databinding.DialogScalesUsbInstructionBinding

class AddUsbScalesInstructionDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated calls bindClickListeners and reads
     * it.
     */
    private var ui: DialogScalesUsbInstructionBinding by createBinding()

    companion object {
        fun getTag(): String = AddUsbScalesInstructionDialog::class.java.name

        fun newInstance(): AddUsbScalesInstructionDialog {
            return AddUsbScalesInstructionDialog()
        }
    }

    private fun bindClickListeners() {
        ui.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogScalesUsbInstructionBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }
}
