/*
 * Shows a form for card payment details and returns the entered EpzModel to the parent fragment.
 * onCreateView sets the binding first, then onViewCreated calls readArguments. That fills the
 * fields from the argument model and wires the payment-system dropdown, the card field watcher and
 * the save button. On save, all inputs are validated and copied into epzModel. That model is
 * posted as the "RESULT_EPZ_PAYMENT" fragment result under "EPZ_PAYMENT_EXTRA", the same key
 * newInstance uses for arguments, and the screen goes back.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.epz

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import app.bundle.getParcelableCompat
import app.fragment.createBinding
import app.payment.PaymentReceiptView
import app.ui.binding.LayoutEpzPaymentBinding
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.model.EpzModel
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerFragment
import ua.`in`.checkbox.R
import validation.FieldLengthValidator

class AddEpzFragment : BaseDaggerFragment() {
    private var ui by createBinding<LayoutEpzPaymentBinding>()
    /**
     * The dropdown and save handlers copy into this value; it starts as a default EpzModel, not
     * the argument model.
     */
    private var epzModel: EpzModel? = EpzModel()

    private fun fillForm(model: EpzModel) {
        with(ui) {
            rrnEditText.setText(model.rrn)
            cardEditText.setText(
                model.cardMask.let { cardMask ->
                    if (cardMask.isNotEmpty()) {
                        // A 16-character mask gets a space before every fourth character, e.g.
                        // "1234567812345678" becomes "1234 5678 1234 5678".
                        if (cardMask.length == 16) {
                            // Group the digits by four.
                            cardMask.toMutableList().foldIndexed(StringBuilder(cardMask.count())) { index, strBuilder, char ->
                                if (index % 4 == 0 && index > 0) {
                                    strBuilder.append(" ")
                                }

                                strBuilder.append(char)
                            }.toString()
                        } else {
                            cardMask
                        }
                    } else {
                        // An empty mask shows the placeholder string resource instead.
                        getString(R.string.epz_card_mask)
                    }
                })
            codeEditText.setText(model.authCode)
            bankEditText.setText(model.bankName)
            terminalEditText.setText(model.terminal)
            // With no saved payment system, the label of the first enum entry, VISA, is shown.
            paymentSystemDropDown.setText(
                model.paymentSystem.ifEmpty { getString(PaymentSystemType.values().first().nameRes) },
            )
        }
    }

    private val paymentHost get() = activity as? PaymentReceiptView

    private fun readArguments() {
        // Missing arguments or a missing model both fall back to a default EpzModel.
        val model = arguments?.getModel() ?: EpzModel()
        setupView(model)
    }

    private fun setupView(model: EpzModel?) {
        model?.let(::fillForm)

        paymentHost?.showError(getString(R.string.fragment_epz_title))

        context?.let { ctx ->

            val paymentSystemAdapter = PaymentSystemAdapter(ctx, PaymentSystemType.values().toList())

            ui.paymentSystemDropDown.setOnItemClickListener { _, _, position, _ ->
                epzModel = epzModel?.copy(paymentSystem = getString(PaymentSystemType.values()[position].nameRes))
            }
            ui.paymentSystemDropDown.setAdapter(paymentSystemAdapter)
            // Tapping the field opens the full list without typing.
            ui.paymentSystemDropDown.setOnClickListener { view: View ->
                ui.paymentSystemDropDown.showDropDown()
            }

            // Text shorter than 15 characters is replaced by the placeholder and the cursor is
            // moved to its end.
            ui.cardEditText.addTextListener { input ->
                if ((input?.length ?: 0) < 15) {
                    ui.cardEditText.setText(R.string.epz_card_mask)
                    ui.cardEditText.setSelection(ui.cardEditText.text.length)
                }
            }

            ui.saveButton.setOnClickListener { view: View ->

                if (validateInputs()) {

                    epzModel = epzModel?.copy(
                        rrn = ui.rrnEditText.text.toString(),
                        cardMask = ui.cardEditText.text.toString().replace(" ", ""),
                        authCode = ui.codeEditText.text.toString(),
                        bankName = ui.bankEditText.text.toString(),
                        terminal = ui.terminalEditText.text.toString(),
                        paymentSystem = ui.paymentSystemDropDown.text.toString()
                    )

                    // The listener registered on the parent fragment manager receives this;
                    // readEpzModel reads it back.
                    parentFragmentManager.setFragmentResult(
                        "RESULT_EPZ_PAYMENT",
                        bundleOf("EPZ_PAYMENT_EXTRA" to epzModel),
                    )

                    // Closes the form only after the result is posted.
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun EditText.addTextListener(listener: (String?) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any?.toString() turns a null into the text "null", so the listener never
                // receives null.
                listener.invoke(s.toString())
            }
        })
    }

    private fun validateInputs(): Boolean {
        // The infix and evaluates all four checks, so every validator runs even after one fails.
        return validateInFragment(
            ui.cardEditText.text.toString(),
            FieldLengthValidator(16),
            ui.cardInputLayout) and validateInFragment(
            ui.codeEditText.text.toString(),
            FieldLengthValidator(6),
            ui.codeInputLayout) and validateInFragment(
            ui.rrnEditText.text.toString(),
            NotEmptyValidator(),
            ui.rrnInputLayout) and validateInFragment(
            ui.terminalEditText.text.toString(),
            NotEmptyValidator(),
            ui.terminalInputLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // ui must be assigned here, because onViewCreated reads it next.
        ui = LayoutEpzPaymentBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    companion object {
        /**
         * Arguments and the result bundle both use this key.
         */
        fun Bundle.getModel(): EpzModel? =
            getParcelableCompat("EPZ_PAYMENT_EXTRA", EpzModel::class.java)

        /** Reads the model from the "RESULT_EPZ_PAYMENT" result, which uses the same key. */
        fun readEpzModel(result: Bundle): EpzModel? = result.getModel()

        fun newInstance(model: EpzModel?): AddEpzFragment {
            return AddEpzFragment().apply {
                // A null model is stored as is; getModel then returns null and readArguments uses
                // a default.
                arguments = Bundle().also { args ->
                    args.putParcelable("EPZ_PAYMENT_EXTRA", model)
                }
            }
        }
    }
}
