/*
 * Bottom sheet of radio buttons for choosing a pre-payment status filter, where null means all
 * statuses. newInstance stores the current filter in the arguments, and initData checks the
 * matching button. Any later change in the group converts the checked id back to a filter, hands
 * it to the callback from the base class and dismisses. The same four cases are mapped both ways,
 * in selectRadioButton and getSelectedFilter, so a new filter value needs a branch in both.
 */
package com.fennerex.application.ui.dialogs.prepayment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.bundle.getParcelableCompat
import com.fennerex.application.ui.dialogs.prepayment.filter.PrePaymentFilterListener as PrePaymentFilterCallback
import app.fragment.createBinding
import app.ui.binding.DialogPrePaymentsFilterBinding
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.requireFragmentExtras

internal class PrePaymentsFilterDialog : BaseBottomSheetDialogFragmentWithCallback<PrePaymentFilterCallback>() {

    companion object {
        fun getTag(): String = PrePaymentsFilterDialog::class.java.name

        /** The same tag as a property, the form the pre-payment list shows the dialog with. */
        val TAG: String get() = getTag()

        private const val EXTRA_KEY_FILTER = "EXTRA_KEY_FILTER"

        fun newInstance(filter: PrePaymentFilter?): PrePaymentsFilterDialog {
            // A null filter is still stored under the key, so reading it back gives null and the
            // dialog checks "all statuses".
            return PrePaymentsFilterDialog().apply { arguments = bundleOf(EXTRA_KEY_FILTER to filter) }
        }
    }

    private var ui: DialogPrePaymentsFilterBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogPrePaymentsFilterBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // The listener is attached after initData, so checking the initial button does not fire
        // the callback. Swapping these two calls would report the filter and dismiss the sheet as
        // soon as it opens.
        setupFilterListener()
    }

    private fun initData() {
        requireFragmentExtras(EXTRA_KEY_FILTER) { bundle ->
            val filter = bundle.getParcelableCompat(EXTRA_KEY_FILTER, PrePaymentFilter::class.java)
            selectRadioButton(filter)
        }
    }

    private fun setupFilterListener() = with(ui) {
        filterGroup.setOnCheckedChangeListener { _, _ ->
            callback.onFilterChanged(getSelectedFilter())
            dismiss()
        }
    }

    private fun selectRadioButton(filter: PrePaymentFilter?) = with(ui) {
        when (filter) {
            PrePaymentFilter.FullPaid -> buttonPaid
            PrePaymentFilter.PartialPaid -> buttonPartlyPaid
            PrePaymentFilter.Cancelled -> buttonCancelled
            else -> buttonAllStatuses
        }.isChecked = true
    }

    /**
     * Konvertuoja aktyvaus filtro RadioButton į [PrePaymentFilter]. "Visos būsenos" grąžina null.
     */
    private fun getSelectedFilter(): PrePaymentFilter? = ui.run {
        when (filterGroup.checkedRadioButtonId) {
            buttonAllStatuses.id -> null
            buttonPaid.id -> PrePaymentFilter.FullPaid
            buttonPartlyPaid.id -> PrePaymentFilter.PartialPaid
            buttonCancelled.id -> PrePaymentFilter.Cancelled
            else -> error("Unsupported selected radio button for pre payment filter")
        }
    }
}
