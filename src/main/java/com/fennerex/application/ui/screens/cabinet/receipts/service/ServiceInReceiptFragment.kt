/*
 * Builds the incoming service receipt screen by filling in the hooks of BaseSelsaBexFragment: it
 * gives a SelsaBexViewModel of type IN, sets the incoming titles, and adds no extra content or
 * service type.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service

import androidx.fragment.app.viewModels
import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum
import com.fennerex.application.domain.models.receipt.SelsaBexType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ua.`in`.checkbox.R

@AndroidEntryPoint
class ServiceInReceiptFragment : BaseSelsaBexFragment() {

    @Inject
    lateinit var assistedFactory: SelsaBexViewModel.AssistedFactory

    /**
     * The factory lambda runs only when viewModel is first read, so assistedFactory must be
     * injected by then.
     */
    override val viewModel: SelsaBexViewModel by viewModels {
        SelsaBexViewModel.provideFactory(assistedFactory, SelsaBexType.IN)
    }

    override fun getAdditionalServiceEnum(): AdditionalSelsaBexEnum? = null

    override fun setupViews() {
        // Calling super first lets these title texts replace whatever the base setup writes.
        super.setupViews()
        binding.tvAmountTitle.text = getString(R.string.service_receipt_in_amount_title)
        binding.toolbar.tvTitle.setText(R.string.service_receipt_in_title)
    }

    override fun setupContent() = Unit
}
