/*
 * Shows a bottom-sheet dialog where the user picks one sort direction across three chip groups
 * (name, position, code) and returns the choice as a new ReceiptsFilter. newInstance puts the
 * current filter in the arguments. onCreateView inflates the binding, then onViewCreated runs
 * initChips, which preselects chips from that filter and attaches listeners. When a chip is
 * checked, that group's listener calls h() on the other two groups. Apply maps each group's
 * checked chip back to SortEnum or null, hands the filter to the callback and dismisses.
 */
package com.fennerex.application.ui.dialogs.productsort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.getParcelableCompat
import app.fragment.createBinding
import app.injection2.ComponentLookup
import app.ui.binding.ProductSortDialogBinding as DialogProductSortBinding
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter
import com.fennerex.dagger.mvp.BaseDaggerBottomSheetMvpDialogFragmentWithCallback
import com.google.android.material.chip.ChipGroup
import di.products.ReceiptsFilterCallback
import di.products.ReceiptsFilterListener
import di.products.SortOptionsHolder
import javax.inject.Inject

class ProductsSortDialog : BaseDaggerBottomSheetMvpDialogFragmentWithCallback<ReceiptsFilterCallback, ReceiptsFilterListener, SortOptionsHolder>(), ReceiptsFilterListener {


    companion object {
        private const val ARG_FILTER = "FILTER_EXTRA"

        /**
         * Parcels the filter under ARG_FILTER, the key initChips reads back; a dialog created
         * without this factory starts with no chip selected.
         */
        fun newInstance(filter: ReceiptsFilter): ProductsSortDialog {
            val fragment = ProductsSortDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARG_FILTER, filter)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup

    /**
     * Assigned in onCreateView, so initChips and the click handlers rely on that call having run
     * first.
     */
    private var ui: DialogProductSortBinding by createBinding()

    private fun initChips(): ChipGroup {
        // Null when no arguments were set; each filter?.… below then yields null and every group
        // gets ChipGroup.NO_ID.
        val filter = arguments?.getParcelableCompat(ARG_FILTER, ReceiptsFilter::class.java)

        ui.applyButton.setOnClickListener { view ->
            onApplyClick(view)
        }

        // Only one sort group may hold a selection, so the others are cleared
        ui.nameSortGroup.g(when(filter?.nameSort) {
            // Example: nameSort = ASC selects chipNameAsc and calls h() on the code and position
            // groups; the listener is attached only after this, so onPrimaryChipChecked plays no
            // part in the initial state.
            SortEnum.ASC -> {
                ui.codeSortGroup.h()
                ui.positionSortGroup.h()
                ui.chipNameAsc.id
            }
            SortEnum.DESC -> {
                ui.codeSortGroup.h()
                ui.positionSortGroup.h()
                ui.chipNameDesc.id
            }
            null -> {
                ChipGroup.NO_ID
            }
        })
        ui.nameSortGroup.setOnCheckedChangeListener { group, checkedId ->
            onPrimaryChipChecked(group, checkedId)
        }

        // Runs after the name block, so a filter with both nameSort and positionSort set has h()
        // called on the name group after its chip was chosen.
        ui.positionSortGroup.g(when(filter?.positionSort) {
            SortEnum.ASC -> {
                ui.nameSortGroup.h()
                ui.codeSortGroup.h()
                ui.chipPositionAsc.id
            }
            SortEnum.DESC -> {
                ui.codeSortGroup.h()
                ui.nameSortGroup.h()
                ui.chipPositionDesc.id
            }
            null -> {
                ChipGroup.NO_ID
            }
        })
        ui.positionSortGroup.setOnCheckedChangeListener { group, checkedId ->
            onSecondaryChipChecked(group, checkedId)
        }


        // Set up last; both branches call h() on the position and name groups.
        ui.codeSortGroup.g(when(filter?.codeSort) {
            SortEnum.ASC -> {
                ui.positionSortGroup.h()
                ui.nameSortGroup.h()
                ui.chipCodeAsc.id
            }
            SortEnum.DESC -> {
                ui.positionSortGroup.h()
                ui.nameSortGroup.h()
                ui.chipCodeDesc.id
            }
            null -> {
                ChipGroup.NO_ID
            }
        })
        ui.codeSortGroup.setOnCheckedChangeListener { group, checkedId ->
            onTertiaryChipChecked(group, checkedId)
        }
        return ui.codeSortGroup
    }

    /**
     * Any id other than a group's asc or desc chip, including ChipGroup.NO_ID, maps to null, so
     * applying with nothing checked reports all three sorts as null.
     */
    private fun onApplyClick(view:View) {
        val nameSort = when (ui.nameSortGroup.checkedChipId) {
            ui.chipNameAsc.id -> SortEnum.ASC
            ui.chipNameDesc.id -> SortEnum.DESC
            else -> { null }
        }
        val positionSort = when (ui.positionSortGroup.checkedChipId) {
            ui.chipPositionAsc.id -> SortEnum.ASC
            ui.chipPositionDesc.id -> SortEnum.DESC
            else -> { null }
        }
        val codeSort = when (ui.codeSortGroup.checkedChipId) {
            ui.chipCodeAsc.id -> SortEnum.ASC
            ui.chipCodeDesc.id -> SortEnum.DESC
            else -> { null }
        }
        (callback as ReceiptsFilterCallback).onFilterChanged(
            ReceiptsFilter(
                nameSort = nameSort,
                positionSort = positionSort,
                codeSort = codeSort
            )
        )
        dismiss()
    }

    /**
     * Ignores NO_ID events, so unchecking a name chip leaves the other groups alone; a real check
     * calls h() on the position and code groups.
     */
    private fun onPrimaryChipChecked(g: ChipGroup, checkedId: Int) {
        if (checkedId != ChipGroup.NO_ID) {
            ui.positionSortGroup.h()
            ui.codeSortGroup.h()
        }
    }

    /**
     * Same rule for the position group, acting on the name and code groups.
     */
    private fun onSecondaryChipChecked(g: ChipGroup, checkedId: Int) {
        if (checkedId != ChipGroup.NO_ID) {
            ui.nameSortGroup.h()
            ui.codeSortGroup.h()
        }
    }

    private fun onTertiaryChipChecked(g: ChipGroup, checkedId: Int) {
        if (checkedId != ChipGroup.NO_ID) {
            ui.nameSortGroup.h()
            ui.positionSortGroup.h()
        }
    }

    /**
     * Stores the binding before onViewCreated reads ui.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = DialogProductSortBinding.inflate(inflater,container,false)
        return ui.root
    }

    override fun createPresenter(): SortOptionsHolder? {
        return presentersFactory.lookup(SortOptionsHolder::class.java)
    }

    /**
     * The dialog itself is the ReceiptsFilterListener view handed to the presenter.
     */
    override fun getMvpView(): ReceiptsFilterListener? {
        return this
    }

    override fun onStart() {
        super.onStart()
        // Resizes after super.onStart, once the dialog is being shown.
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChips()
    }

}
