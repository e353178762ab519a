/*
 * Builds the outgoing service receipt screen with a SelsaBexViewModel of type OUT. It can prefill
 * the amount from a navigation argument. setupContent shows the service type selector, and
 * getAdditionalServiceEnum reads that selector's choice.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service

import android.view.View
import androidx.fragment.app.viewModels
import selsabex.ServiceOutReceiptFragmentArgs
import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum
import com.fennerex.application.domain.models.receipt.SelsaBexType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ua.`in`.checkbox.R

@AndroidEntryPoint
class ServiceOutReceiptFragment : BaseSelsaBexFragment() {

    @Inject
    lateinit var assistedFactory: SelsaBexViewModel.AssistedFactory

    // Falls back to 0 when the fragment was opened without arguments
    private val balance by lazy {
        // The lazy block reads the arguments once, on first use. For example, an amount of 1500 is
        // kept and later passed to setValueCoins.
        arguments?.let { ServiceOutReceiptFragmentArgs.fromBundle(it).amount } ?: 0L
    }

    override val viewModel: SelsaBexViewModel by viewModels {
        SelsaBexViewModel.provideFactory(assistedFactory, SelsaBexType.OUT)
    }

    override fun getAdditionalServiceEnum(): AdditionalSelsaBexEnum? {
        // Only GONE gives null. INVISIBLE and VISIBLE both return the selector's current
        // selection.
        return if (binding.viewServiceTypeSelector.visibility == View.GONE) {
            null
        } else {
            binding.viewServiceTypeSelector.selected
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.tvAmountTitle.text = getString(R.string.service_receipt_out_amount_title)
        binding.toolbar.tvTitle.setText(R.string.service_receipt_out_title)
        // Only a positive balance prefills the field. A balance of 0, including the fallback, or a
        // negative one leaves etAmount untouched.
        if (balance > 0L) {
            binding.etAmount.setValueCoins(balance)
        }
    }

    override fun setupContent() {
        // Making the selector visible here is what lets getAdditionalServiceEnum return a
        // selection instead of null.
        binding.viewServiceTypeSelector.visibility = View.VISIBLE
    }
}
