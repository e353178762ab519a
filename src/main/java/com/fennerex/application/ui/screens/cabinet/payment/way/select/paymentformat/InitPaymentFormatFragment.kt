/*
 * Shows an amount entry screen for a pre-payment or a post-payment, checks the entered amount and
 * hands the resulting PaymentFormat back through the parent fragment manager. In onViewCreated,
 * initData first resolves the DesiredPaymentFormat from nav args or, failing that, from the bundle
 * set by newInstance. Only after that does initUi fill the title, labels, limit amount and
 * continue button. On confirm, validateAmount checks the entry against the format's limit, the
 * result is posted and the screen goes back, and callers then read the result with
 * readPaymentFormat or one of its aliases.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.bundle.getParcelableCompat
import app.common.android.requestFocusAndShowKeyboard
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.navargs.InitPaymentFormatFragmentArgs
import app.payment.PaymentReceiptView
import app.ui.binding.InitPaymentFormatBinding as FragmentInitPaymentFormatBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.ui.screens.base.BaseToolbarFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.common.validation.RangeValidator
import com.fennerex.common.validation.validateInFragment
import ua.`in`.checkbox.R

/**
 * Fragment used to specify an amount for [PaymentFormat].
 * */
class InitPaymentFormatFragment : BaseToolbarFragment() {
    private val args by navArgs<InitPaymentFormatFragmentArgs>()
    private var binding by createBinding<FragmentInitPaymentFormatBinding>()
    /**
     * Stays null until initData runs in onViewCreated.
     */
    private var desiredFormat: DesiredPaymentFormat? = null

    /**
     * Throws if it is read before initData has set desiredFormat, so initUi and the click handler
     * depend on that order.
     */
    private val currentFormat: DesiredPaymentFormat
        get() = desiredFormat!!

    private fun initUi() {
        toolbar.title = when (currentFormat) {
            is DesiredPaymentFormat.PrePayment -> getString(R.string.init_payment_format_pre_payment_title)
            is DesiredPaymentFormat.PostPayment -> getString(R.string.init_payment_format_post_payment_title)
        }
        binding.paymentDetails.amountLabel.text = when (currentFormat) {
            is DesiredPaymentFormat.PrePayment -> getString(R.string.receipt_sell_payment_label_amount)
            is DesiredPaymentFormat.PostPayment -> getString(R.string.init_payment_format_post_payment_amount_label)
        }
        // The amount shown is the limit the user may enter: the total for a pre-payment and the
        // remaining amount for a post-payment.
        val amount = when (val format = currentFormat) {
            is DesiredPaymentFormat.PrePayment -> format.totalAmount
            is DesiredPaymentFormat.PostPayment -> format.remainingAmount
        }
        binding.paymentDetails.textAmount.showCoins(amount)
        binding.textDescription.text = when (currentFormat) {
            is DesiredPaymentFormat.PrePayment -> getString(R.string.init_payment_format_pre_payment_description)
            is DesiredPaymentFormat.PostPayment -> getString(R.string.init_payment_format_post_payment_description)
        }
        binding.buttonContinue.setOnClickListener { onConfirmClicked() }
        binding.editTextAmount.requestFocusAndShowKeyboard()
    }

    private fun initData() {
        // Nav args take precedence, and the extras bundle is read only when they carry no format.
        if (args.desiredFormat != null) {
            desiredFormat = args.desiredFormat
            return
        }
        // Reads the value under the key that newInstance writes, as the sealed base type; the !!
        // throws if no format is stored there.
        requireFragmentExtras(*arrayOf(EXTRA_KEY_DESIRED_FORMAT)) { bundle ->
            desiredFormat = getParcelableCompat(
                bundle,
                EXTRA_KEY_DESIRED_FORMAT,
                DesiredPaymentFormat::class.java,
            )!!
        }
    }

    private fun onConfirmClicked() {
        KeyboardHelper.hide(requireActivity())
        if (validateAmount()) {
            val amount = binding.editTextAmount.valueAsCoins
            // Maps to the domain format of the same kind, and a post-payment keeps the relationId
            // from the desired format.
            val paymentFormat = when (val format = currentFormat) {
                is DesiredPaymentFormat.PrePayment -> PaymentFormat.PrePayment(amount)
                is DesiredPaymentFormat.PostPayment -> PaymentFormat.PostPayment(amount, format.relationId)
            }
            // The result goes to parentFragmentManager, so a listener for it must be registered
            // there under RESULT_KEY_PAYMENT_FORMAT_INIT.
            parentFragmentManager.setFragmentResult(
                RESULT_KEY_PAYMENT_FORMAT_INIT,
                bundleOf(EXTRA_KEY_PAYMENT_FORMAT to paymentFormat)
            )
            // The result is already set before the screen is popped.
            activity?.onBackPressed()
        }
    }

    private fun validateAmount(): Boolean {
        val maxAmount: Long
        val isMandatory: Boolean
        // isMandatory is false for a pre-payment and true for a post-payment, and maxAmount is
        // that format's limit; for example, PostPayment(remainingAmount = 5000, ...) gives a
        // validator with max 5000 and isMandatory true.
        when (val format = currentFormat) {
            is DesiredPaymentFormat.PrePayment -> {
                maxAmount = format.totalAmount
                isMandatory = false
            }
            is DesiredPaymentFormat.PostPayment -> {
                maxAmount = format.remainingAmount
                isMandatory = true
            }
        }
        val value = binding.editTextAmount.valueAsCoins
        val amountValidator = RangeValidator(maxAmount, isMandatory, false)
        return validateInFragment(value, amountValidator, binding.inputLayoutAmount)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentInitPaymentFormatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Raises loading on the host before the base call; if the activity does not implement
        // PaymentReceiptView, nothing happens.
        hostCallback?.setLoading(true)
        super.onPause()
    }

    /**
     * Turns loading off only after the base call has run, the reverse order of onPause.
     */
    override fun onResume() {
        super.onResume()
        hostCallback?.setLoading(false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initData()
        initUi()
    }

    /**
     * Null when the fragment has no activity or its activity is not a PaymentReceiptView.
     */
    private val hostCallback: PaymentReceiptView?
        get() = activity as? PaymentReceiptView

    companion object {
        private const val EXTRA_KEY_DESIRED_FORMAT = "EXTRA_KEY_DESIRED_FORMAT"
        private const val RESULT_KEY_PAYMENT_FORMAT_INIT = "RESULT_KEY_PAYMENT_FORMAT_INIT"
        /**
         * readPaymentFormat reads the PaymentFormat from the result bundle under this same key.
         */
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"

        /**
         * Creates an instance of the fragment.
         *
         * @param desiredFormat A [DesiredPaymentFormat], specifies if it is a pre-payment or a post payment.
         *
         * @see [readPaymentFormat].
         */
        fun newInstance(desiredFormat: DesiredPaymentFormat) = InitPaymentFormatFragment().apply {
            // Stores the format under EXTRA_KEY_DESIRED_FORMAT, the key initData falls back to
            // when nav args carry none.
            arguments = bundleOf(EXTRA_KEY_DESIRED_FORMAT to desiredFormat)
        }

        /**
         * The tag is the fully qualified class name.
         */
        fun getTag(): String = InitPaymentFormatFragment::class.java.name

        /**
         * Reads a [PaymentFormat] from a result Bundle.
         * */
        fun Bundle.readPaymentFormat(): PaymentFormat =
            getParcelableCompat(this, EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!

        /** The same read in the plain form a caller holding the result Bundle uses. */
        @JvmName("readPaymentFormatFrom")
        fun readPaymentFormat(result: Bundle): PaymentFormat = result.readPaymentFormat()

        /** The same read under the name the pre-payment screen uses. */
        fun fromBundle(result: Bundle): PaymentFormat = result.readPaymentFormat()
    }
}
