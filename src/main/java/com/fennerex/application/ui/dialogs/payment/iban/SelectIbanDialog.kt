/*
 * Shows a bottom-sheet list of IBANs passed in as arguments and reports the tapped one back as a
 * fragment result. newInstance packs the list into the arguments, and onViewCreated reads it back
 * and hands it to the adapter. The adapter's click lambda puts the chosen item in a bundle under
 * RESULT_KEY_IBAN_SELECTED on parentFragmentManager, then dismisses. Listeners read that bundle
 * with getIban or getSelectedIban, which use the same private key the dialog wrote.
 */
package com.fennerex.application.ui.dialogs.payment.iban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.getParcelableArrayListCompat
import app.bundle.getParcelableCompat
import app.fragment.createBinding
import app.ui.binding.DialogSelectIbanBinding
import com.fennerex.application.domain.models.iban.IbanWithUserInfo
import com.fennerex.application.ui.adapters.IbanAdapter
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment

internal class SelectIbanDialog : BaseBottomSheetDialogFragment() {

    companion object {
        val NAME: String = SelectIbanDialog::class.java.name
        private const val EXTRA_KEY_IBANS = "EXTRA_KEY_IBANS"
        private const val EXTRA_KEY_IBAN = "EXTRA_KEY_IBAN"
        const val RESULT_KEY_IBAN_SELECTED = "RESULT_KEY_IBAN_SELECTED"

        fun newInstance(ibans: List<IbanWithUserInfo>): SelectIbanDialog {
            val fragment = SelectIbanDialog()
            fragment.arguments = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(EXTRA_KEY_IBANS, ArrayList(ibans))
            }
            return fragment
        }

        fun Bundle.getIban(): IbanWithUserInfo? =
            getParcelableCompat(EXTRA_KEY_IBAN, IbanWithUserInfo::class.java)

        /** The call forms of [getIban] and [NAME] screens use. */
        fun getSelectedIban(bundle: Bundle): IbanWithUserInfo? = bundle.getIban()

        fun getFragmentName(): String = NAME
    }

    private var binding: DialogSelectIbanBinding by createBinding()

    private var ibans = emptyList<IbanWithUserInfo>()

    /**
     * Each tap posts one result and then dismisses, so the listener gets the IBAN before the sheet
     * closes.
     */
    private val ibansAdapter = IbanAdapter { iban ->
        val data = Bundle().apply { putParcelable(EXTRA_KEY_IBAN, iban) }
        parentFragmentManager.setFragmentResult(RESULT_KEY_IBAN_SELECTED, data)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectIbanBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readIbans must run before setupList, or the adapter would receive the empty default
        // list.
        readIbans()
        setupList()
    }

    private fun readIbans(){
        // Missing arguments or a missing key give an empty list rather than a crash.
        ibans = arguments?.getParcelableArrayListCompat(
            EXTRA_KEY_IBANS,
            IbanWithUserInfo::class.java,
        ).orEmpty()
    }

    private fun setupList() = with(binding) {
        recyclerIbans.adapter = ibansAdapter
        ibansAdapter.setItems(ibans)
    }
}
