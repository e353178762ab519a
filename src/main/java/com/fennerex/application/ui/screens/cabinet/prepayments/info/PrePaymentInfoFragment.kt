/*
 * Shows one prepayment, passed in through navigation arguments, and lets the user view its
 * receipts, open its actions or make a post-payment. On view creation the fragment asks the view
 * model to load that prepayment, wires toolbar and button clicks to view-model navigation calls,
 * and then collects the view model's flows to fill the screen, toggle the loader, show errors and
 * navigate. Fragment results from the payment-format and return-receipt screens lead into a
 * payment or a return. Activities started through the shared launcher close the host activity with
 * RESULT_OK when they report success.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.info

import app.ui.activityresult.PassThroughIntentContract
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentPrePaymentInfoBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentStatus
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.InitPaymentFormatFragment
import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.common.formatter.DateDisplayFormat
import com.fennerex.dagger.BaseDaggerToolbarFragment
import app.formatting.formatDateWith
import app.fragment.createBinding
import javax.inject.Inject
import prepayment.info.PrePaymentInfoFragmentArgs
import prepayment.info.ReceiptListAdapter
import ua.`in`.checkbox.R
import app.common.android.setTextColorRes

class PrePaymentInfoFragment : BaseDaggerToolbarFragment() {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private var binding: FragmentPrePaymentInfoBinding by createBinding()

    private val viewModel: PrePaymentInfoViewModel by viewModels { viewModelsFactory }

    private val navArgsLazy: PrePaymentInfoFragmentArgs by navArgs()

    /**
     * Shared by openReceiptsScreen and openPaymentReceipt, so both a return and a post-payment end
     * the same way: on success the host activity gets RESULT_OK and finishes; on failure the
     * screen stays open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        PassThroughIntentContract.Companion.registerWithFragment(this) { success ->
            if (success) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

    /**
     * A tapped row opens with plain startActivity rather than resultLauncher, so closing that
     * receipt screen never finishes this activity.
     */
    private val receiptsAdapter: ReceiptListAdapter =
        ReceiptListAdapter { receipt ->
            showSingleReceipt(receipt)
        }

    //region [System methods]
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the load request happens here; the loaded data reaches the views through the flows
        // collected in initListeners.
        loadPrePayment()
        initUi()
        initListeners()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPrePaymentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }
    //endregion

    //region [Initialization]
    private fun initUi() {
        with(toolbar) {
            setEndIconMainRes(R.drawable.ic_dots_horizontal)
            setOnEndIconMainClickListener {
                viewModel.navigateToPrePaymentActions()
            }
            // Hidden until a prepayment arrives; fillUiWithPrePayment then shows it for every
            // status except Cancelled.
            setEndIconMainVisible(false)
        }
        with(binding) {
            buttonMakePostPayment.setOnClickListener {
                viewModel.navigateToPaymentFormat()
            }
            recyclerRelatedReceipts.adapter = receiptsAdapter
        }
    }

    private fun fillUiWithPrePayment(prePayment: PrePaymentRelation) {
        // relationId serves as both the toolbar title and the number field.
        toolbar.title = prePayment.relationId
        binding.prePaymentContainer.isVisible = true
        with(binding) {
            textNumber.text = prePayment.relationId
            textCreationDate.text = prePayment.createdAt.formatDateWith(DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS)
            textTotalSum.applyCoins(prePayment.totalSum)
            // A null leftToPay hides the remaining-sum row entirely, while a non-null value, even
            // zero, shows the row with that amount.
            prePayment.leftToPay?.let { sum ->
                layoutRemainingSum.isVisible = true
                textRemainingSum.applyCoins(sum)
            } ?: run { layoutRemainingSum.isVisible = false }
            textStatus.setText(prePayment.prePaymentStatus.nameRes)
            textStatus.setTextColorRes(prePayment.prePaymentStatus.textColorRes)
            // Only a PartialPaid prepayment offers a post-payment; every other status hides the
            // button.
            buttonMakePostPayment.isVisible = prePayment.prePaymentStatus == PrePaymentStatus.PartialPaid
        }
        toolbar.setEndIconMainVisible(prePayment.prePaymentStatus != PrePaymentStatus.Cancelled)
    }

    private fun loadPrePayment() {
        viewModel.loadPrePayment(navArgsLazy.prePayment)
    }

    private fun fillReceipts(receipts: List<Receipt>) {
        binding.receiptsContainer.isVisible = true
        receiptsAdapter.submitList(receipts)
    }

    private fun initListeners() {
        // Bound to viewLifecycleOwner, so the listener is dropped with the view; the key must
        // match the one the payment-format screen sets its result under.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_PAYMENT_FORMAT_INIT",
            viewLifecycleOwner
        ) { _, result ->
            openPaymentReceipt(InitPaymentFormatFragment.fromBundle(result))
        }

        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_RETURN_RECEIPT",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.returnReceipt()
        }

        // Error, returned-receipt and navigation values are cleared in the view model right after
        // handling, so each one acts only once.
        launchCollecting {
            collectFlow(viewModel.observeRelation(), this, ::fillUiWithPrePayment)
            collectFlow(viewModel.receiptsFlow, this) { fillReceipts(it) }

            collectFlow(viewModel.nonNullFlow, this) {
                showError(it)
                viewModel.clearValue()
            }

            collectFlow(viewModel.loading, this) {
                binding.loader.isVisible = it
            }

            collectFlow(viewModel.observeReturnedEvent(), this) {
                openReceiptsScreen(it.receipts)
                viewModel.clearReturnedEvent()
            }

            collectFlow(viewModel.observeEvents(), this) {
                findNavController().navigate(it.action)
                viewModel.clearEvent()
            }
        }
    }
    //endregion

    //region [Navigation]
    private fun showSingleReceipt(receipt: Receipt) {
        startActivity(DisplaySingleReceiptActivity.createIntent(requireContext(), receipt))
    }

    private fun openReceiptsScreen(receipts: List<Receipt>) {
        // Two or more receipts open the multiple-receipt screen; exactly one opens the single
        // screen with receipts[0], which needs at least one element.
        val intent = if (receipts.size > 1) {
            DisplayMultipleReceiptsActivity.createIntent(requireContext(), receipts)
        } else {
            DisplaySingleReceiptActivity.createIntent(requireContext(), receipts[0])
        }
        resultLauncher.launch(intent)
    }

    private fun openPaymentReceipt(format: PaymentFormat) {
        val intent = PaymentReceiptActivity.newIntent(
            context = requireContext(),
            receiptDraft = viewModel.createReceiptDraft(false),
            paymentFormat = format
        )

        resultLauncher.launch(intent)
    }
    //endregion
}
