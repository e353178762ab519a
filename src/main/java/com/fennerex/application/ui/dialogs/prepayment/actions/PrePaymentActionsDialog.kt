/*
 * Bottom sheet of actions for one pre-payment, opened through Navigation with
 * PrePaymentActionsDialogArgs. It shows the order number from those args. When the return-receipt
 * row is tapped, it posts RESULT_KEY_RETURN_RECEIPT to parentFragmentManager and dismisses.
 */
package com.fennerex.application.ui.dialogs.prepayment.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.fragment.createBinding
import app.ui.binding.PrePaymentActionsBinding as DialogPrePaymentActionsBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import daltenix.PrePaymentActionsDialogArgs

internal class PrePaymentActionsDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val RESULT_KEY_RETURN_RECEIPT: String = "RESULT_KEY_RETURN_RECEIPT"
    }

    private var ui: DialogPrePaymentActionsBinding by createBinding()

    /**
     * navArgs reads the Navigation arguments lazily, so args is first read in setupViews, after
     * the view exists.
     */
    private val args: PrePaymentActionsDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogPrePaymentActionsBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() = with(ui) {
        textOrderNumber.text = args.orderNumber
        layoutReturnReceipt.setOnClickListener {
            // The bundle is empty: the key alone tells the listener that return receipt was
            // chosen, so the listener must already know which order it concerns.
            parentFragmentManager.setFragmentResult(RESULT_KEY_RETURN_RECEIPT, bundleOf())
            dismiss()
        }
    }
}
