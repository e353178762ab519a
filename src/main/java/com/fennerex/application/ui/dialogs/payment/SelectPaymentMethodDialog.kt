/*
 * Lists a given set of payment methods in a bottom sheet and reports the tapped one to
 * PaymentMethodListener before closing. The methods travel through the fragment arguments as enum
 * ordinals and are turned back into PaymentMethod values in initData. They then feed the
 * PaymentMethodAdapter built in setupAdapter, whose click handler makes the callback and
 * dismisses.
 */
package com.fennerex.application.ui.dialogs.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import app.ui.binding.PaymentTypeDialogBinding as DialogSelectPaymentTypeBinding
import app.fragment.createBinding
import ui.paymentmethods.PaymentMethodAdapter
import ui.paymentmethods.PaymentMethodListener

class SelectPaymentMethodDialog : BaseBottomSheetDialogFragmentWithCallback<PaymentMethodListener>() {
    private lateinit var paymentMethodsAdapter: PaymentMethodAdapter
    private var ui: DialogSelectPaymentTypeBinding by createBinding()
    private val paymentMethods = ArrayList<PaymentMethod>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogSelectPaymentTypeBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupAdapter()
    }

    private fun initData() {
        requireFragmentExtras("payment_methods") {
            // Clearing first keeps the list from doubling if the view is created again for the
            // same fragment instance.
            paymentMethods.clear()
            // Each ordinal indexes PaymentMethod.values(), so [0, 2] yields the first and third
            // constants in declaration order. A null list leaves the list empty.
            it.getIntegerArrayList("payment_methods")?.forEach { index ->
                paymentMethods.add(PaymentMethod.values()[index])
            }
        }
    }

    private fun setupAdapter() {
        paymentMethodsAdapter = PaymentMethodAdapter(paymentMethods, fun(view: View, index: Int) {
            // If the adapter has no item at that index, the result is null; no method is reported,
            // but the dialog still closes.
            val paymentMethod = paymentMethodsAdapter.getItemOrNull(index) as PaymentMethod?
            paymentMethod?.let {
                callback.onPaymentMethodSelected(paymentMethod)
            }

            dismiss()
        })
        ui.menuRecyclerView.adapter = paymentMethodsAdapter
    }

    companion object {
        fun newInstance(methods: List<PaymentMethod>): SelectPaymentMethodDialog {
            return SelectPaymentMethodDialog().apply {
                setArguments(Bundle().apply {
                    putIntegerArrayList(
                        "payment_methods",
                        ArrayList(methods.map { it.ordinal })
                    )
                })
            }
        }
    }
}
