package com.fennerex.application.ui.screens.cabinet.payment.way.select.additional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.bundle.getParcelableCompat
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.ui.binding.FragmentPaymentAdditionalInfoBinding
import app.ui.payment.EmailListAdapter
import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel
import com.fennerex.common.validation.EmailValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject

/**
 * Edits the delivery details of the receipt before it is paid: the e-mail addresses, the phone
 * number for the SMS (shown only when the organisation may send SMS) and the footer note. Save
 * hands the edited [PaymentAdditionalInfoModel] back to the payment type screen as a fragment
 * result, read there with [readAdditionalInfo].
 */
class PaymentAdditionalInfoFragment : BaseDaggerFragment() {

    /**
     * Written by PaymentAdditionalInfoInjector, so it stays visible to that package.
     */
    @Inject
    lateinit var factory: PaymentAdditionalInfoViewModel.Factory

    private val viewModel by viewModels<PaymentAdditionalInfoViewModel> {
        PaymentAdditionalInfoViewModel.providersFactory(factory, readArguments())
    }

    private var binding: FragmentPaymentAdditionalInfoBinding by createBinding()

    /**
     * The adapter reports the position of the removed chip, which indexes the list last submitted
     * from the view model.
     */
    private val onEmailRemove: (Int) -> Unit = { position -> viewModel.removeEmail(position) }

    private val emailAdapter = EmailListAdapter(onEmailRemove)

    private fun readArguments(): PaymentAdditionalInfoModel =
        requireArguments().getParcelableCompat(EXTRA_KEY_ADDITIONAL_INFO, PaymentAdditionalInfoModel::class.java)!!

    private fun initUi() {
        // The form state was filled from the model when the view model was built: the SMS flag,
        // the phone number and the note. The layout's bindings keep it in step with the fields;
        // the fields are also filled here so they show the values before the first binding pass.
        val fields = viewModel.getFields()
        binding.setViewState(fields)
        binding.layoutThird.isVisible = fields.isVisible.get()
        binding.fieldThird.setText(fields.title.get() as? String)
        binding.fieldInput.setText(fields.hint.get() as? String)

        binding.recyclerAdditional.adapter = emailAdapter

        // The keyboard's done action adds the typed address to the list.
        binding.fieldSecond.setOnEditorActionListener { _, actionId, _ ->
            val isDone = actionId == EditorInfo.IME_ACTION_DONE
            if (isDone) addEmail()
            isDone
        }
        binding.imageIcon.setOnClickListener { activity?.onBackPressed() }
        binding.buttonAdd.setOnClickListener { onSaveClick() }
    }

    private fun initListeners() {
        launchWhenStarted {
            viewModel.emails.collectFlow(this) { emails ->
                emailAdapter.submitList(emails)
                // The label above the list is shown only when there is something to list.
                binding.textTitle.isVisible = emails.isNotEmpty()
            }
        }
    }

    /**
     * Adds the typed address once it is valid and clears the field; returns false, with the error
     * shown on the field, when it is not.
     */
    private fun addEmail(): Boolean {
        val email = binding.fieldSecond.text.toString().trim()
        if (!validateInFragment(email, EmailValidator(), binding.layoutSecond)) {
            return false
        }
        binding.layoutSecond.error = null
        viewModel.addEmail(email)
        binding.fieldSecond.text = null
        return true
    }

    private fun onSaveClick() {
        // An address typed but not yet added is added first, so it is not lost; an invalid one
        // keeps the screen open with its error.
        if (binding.fieldSecond.text.isNotBlank() && !addEmail()) {
            return
        }
        KeyboardHelper.hide(requireActivity())
        val model = PaymentAdditionalInfoModel(
            emails = viewModel.emails.value,
            canSendSms = viewModel.getFields().isVisible.get(),
            phoneNumber = binding.fieldThird.text.toString(),
            note = binding.fieldInput.text.toString(),
        )
        // The result is posted before leaving, so the payment type screen receives it once this
        // screen is popped.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY_ADDITIONAL_INFO_CHANGED,
            bundleOf(EXTRA_KEY_ADDITIONAL_INFO to model)
        )
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentAdditionalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()
    }

    companion object {
        private const val EXTRA_KEY_ADDITIONAL_INFO = "EXTRA_KEY_ADDITIONAL_INFO"

        /** The request key SelectPaymentTypeFragment listens to on its parent fragment manager. */
        private const val RESULT_KEY_ADDITIONAL_INFO_CHANGED = "RESULT_KEY_ADDITIONAL_INFO_CHANGED"

        fun newInstance(receiptDraftData: PaymentAdditionalInfoModel) = PaymentAdditionalInfoFragment().apply {
            arguments = bundleOf(EXTRA_KEY_ADDITIONAL_INFO to receiptDraftData)
        }

        /**
         * The class name, so it is the same for every instance.
         */
        fun getFragmentTag(): String = PaymentAdditionalInfoFragment::class.java.name

        /**
         * Reads the model from the result Bundle; the result always carries it.
         */
        fun readAdditionalInfo(result: Bundle): PaymentAdditionalInfoModel =
            result.getParcelableCompat(EXTRA_KEY_ADDITIONAL_INFO, PaymentAdditionalInfoModel::class.java)!!
    }
}
