/*
 * Bottom-sheet menu for one receipt position. newInstance packs the position, a request id and the
 * allowed actions into arguments. onViewCreated reads them, builds the discount and excise lists
 * and the buttons, then asks the presenter to render. The presenter holds a copy of the position
 * and calls back showPosition, onPositionConfirmed or onPositionEdited. Delete, add-discount and
 * edit close the sheet and pass the request id to the parent callback.
 */
package com.fennerex.application.ui.dialogs.receipt_position.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.bundle.getParcelableCompat
import app.ui.binding.DialogLanvaDexEditBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.ui.adapters.discounts.DiscountsAdapter
import com.fennerex.application.ui.dialogs.base.bottomsheet.mvp.BaseBottomSheetMvpDialogFragmentWithCallback
import com.fennerex.application.ui.dialogs.receipt_position.excises.ExcisesAdapter
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import app.common.android.setTextOrHide
import app.common.android.setTextWithImageSpan
import app.ui.decoration.EdgeSpacingDecoration
import app.fragment.createBinding
import app.formatting.AmountFormatter
import java.math.RoundingMode
import app.receipt.listeners.LanvaDexActionListener
import app.receipt.listeners.LanvaDexListener
import app.receipt.listeners.LanvaDexMenuPresenter
import ua.`in`.checkbox.R

class LanvaDexMenuDialog :
    BaseBottomSheetMvpDialogFragmentWithCallback<LanvaDexListener, LanvaDexActionListener, LanvaDexMenuPresenter>(),
    LanvaDexActionListener {
    companion object {
        /**
         * The tag is the class name plus the request id, so request 5 gives a tag ending in _5 and
         * distinct ids give distinct tags.
         */
        fun makeTag(requestId: Int): String = "${LanvaDexMenuDialog::class.java.name}_$requestId"

        fun newInstance(
            requestId: Int = -1,
            lanvaDex: LanvaDex,
            message: String? = null,
            actionDelete: Boolean = true,
            actionEdit: Boolean = true,
            actionChangeDiscount: Boolean = true,
        ) = LanvaDexMenuDialog().apply {
            arguments = Bundle().apply {
                putParcelable("receipt_position", lanvaDex)
                putInt("request_id", requestId)
                putString("message", message)
                putBoolean("action_delete", actionDelete)
                putBoolean("action_edit", actionEdit)
                putBoolean("action_change_discount", actionChangeDiscount)
                // The excise flag is not a parameter; it comes from whether the product allows
                // excises.
                putBoolean("action_change_excises", lanvaDex.product.isExciseAvailable())
            }
        }
    }

    private var message: String? = null
    /**
     * The action flags default to true, but initData overwrites them from the arguments before
     * initUi reads them.
     */
    private var canDelete = true
    private var canEdit = true
    private var canAddDiscount = true
    private var canEditExcise: Boolean = true
    private var ui: DialogLanvaDexEditBinding by createBinding()
    private var requestId: Int = -1
    private var discountsAdapter: DiscountsAdapter by createBinding()

    private var excisesAdapter: ExcisesAdapter by createBinding()

    /**
     * The presenter gets a copy of the parcelled position rather than the instance held in the
     * arguments. A missing position fails on the non-null assertion.
     */
    private fun initData() = requireFragmentExtras(
        "receipt_position",
    ) { extras ->
        val lanvaDex = extras.getParcelableCompat("receipt_position", LanvaDex::class.java)!!.copy()
        requestId = extras.getInt("request_id")
        message = extras.getString("message")
        canDelete = extras.getBoolean("action_delete")
        canEdit = extras.getBoolean("action_edit")
        canAddDiscount = extras.getBoolean("action_change_discount")
        canEditExcise = extras.getBoolean("action_change_excises")
        requirePresenter().setPosition(lanvaDex)
    }

    private fun initUi() {
        // Discounts are editable only when adding discounts is allowed. Removing one pushes the
        // adapter's current list to the presenter.
        discountsAdapter = DiscountsAdapter(
            editable = canAddDiscount,
            onDiscountRemoved = { requirePresenter().setDiscounts(discountsAdapter.items) },
            onDiscountClick = { item -> val index = discountsAdapter.items.indexOf(item)
                if (index >= 0 && index < discountsAdapter.items.size) {
                    val discount = discountsAdapter.items[index]
                    // The parent gets both the index and the discount, and then the sheet closes.
                    callback.applyDiscount(requestId, index, discount)
                    dismiss()
                }
            },
        )
        ui.discountsRecyclerView.run {
            adapter = discountsAdapter
            addItemDecoration(
                EdgeSpacingDecoration(this@LanvaDexMenuDialog.resources.getDimensionPixelSize(R.dimen.margin_base), 0, 1),
            )
        }
        // Excise codes are shown read-only, because false turns off deletion in each row.
        excisesAdapter = ExcisesAdapter(false)
        ui.excisesRecyclerView.run {
            adapter = excisesAdapter
            addItemDecoration(
                EdgeSpacingDecoration(this@LanvaDexMenuDialog.resources.getDimensionPixelSize(R.dimen.margin_base), 0, 1),
            )
        }
        ui.buttonDelete.isVisible = canDelete
        ui.buttonDelete.setOnClickListener {
            // Each of these three actions closes the sheet first and then tells the callback, with
            // the request id identifying which request it answers.
            dismiss()
            callback.onPositionRemoved(requestId)
        }
        ui.buttonAddDiscount.isVisible = canAddDiscount
        ui.buttonAddDiscount.setOnClickListener {
            dismiss()
            callback.onAddDiscount(requestId)
        }
        ui.buttonEdit.isVisible = canEdit
        ui.buttonEdit.setOnClickListener {
            dismiss()
            callback.onPositionSelected(requestId)
        }
        ui.buttonEditExcise.isVisible = canEditExcise
        ui.buttonEditExcise.setOnClickListener {
            // Excise editing stays inside the dialog: the presenter handles it and the sheet is
            // not dismissed.
            requirePresenter().onEditExcise()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ui = DialogLanvaDexEditBinding.inflate(
            inflater,
            container,
            false,
        )

        return ui.root
    }

    override fun onPositionConfirmed(lanvaDex: LanvaDex) {
        // Unlike onPositionEdited, confirming does not dismiss the sheet.
        callback.onPositionAdded(requestId, lanvaDex)
    }

    override fun onPositionEdited(lanvaDex: LanvaDex) {
        dismiss()
        callback.onPositionEdited(requestId, lanvaDex)
    }

    override fun createPresenter(): LanvaDexMenuPresenter = LanvaDexMenuPresenter()

    override fun getMvpView(): LanvaDexActionListener =
        this

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet is resized only after the base class has torn down the view.
        resizeBottomSheet()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initData sets the flags that initUi reads, and the presenter renders
        // only after both adapters exist, since showPosition fills them.
        initData()
        initUi()
        requirePresenter().onViewCreated()
    }

    override fun showPosition(lanvaDex: LanvaDex) {
        ui.message.text = message
        // The wrapper is hidden for a null or blank message, even though its text is still
        // assigned.
        ui.messageWrapper.isVisible = !message.isNullOrBlank()
        ui.header.setTextOrHide(lanvaDex.header)
        ui.footer.setTextOrHide(lanvaDex.footer)
        if (lanvaDex.product.isExciseAvailable()) {
            ui.name.setTextWithImageSpan(
                lanvaDex.product.name,
                R.drawable.ic_tax,
            )
        } else {
            ui.name.setText(lanvaDex.product.name)
        }
        ui.code.setTextOrHide(lanvaDex.product.code)
        ui.barcode.setTextOrHide(lanvaDex.product.barcode)
        // This must follow the barcode's setTextOrHide so that the icon matches the barcode's
        // final visibility.
        ui.barcodeIcon.isVisible = ui.barcode.isVisible

        // The unit price is totalSum divided by count with HALF_EVEN rounding, keeping the scale
        // of totalSum's decimal; a whole total of 1000 and a count of 3 gives 333. Without
        // totalSum, the product price is shown instead.
        ui.count.text =
            context?.getString(
                R.string.receipt_item_count_template,
                lanvaDex.count.toString(),
                if (lanvaDex.totalSum != null) {
                    AmountFormatter.formatCoinsDecimal(
                        lanvaDex.totalSum!!.toBigDecimal()
                            .divide(lanvaDex.count.toBigDecimal(), RoundingMode.HALF_EVEN),
                    )
                } else {
                    AmountFormatter.format(lanvaDex.product.price)
                },
            )

        ui.subtotalPrice.showCoins(lanvaDex.amount)
        ui.textTotalSum.showCoins(lanvaDex.amountWithDiscount)
        discountsAdapter.setSelectedId(lanvaDex.amount)
        discountsAdapter.setItems(lanvaDex.discounts)
        excisesAdapter.setItems(lanvaDex.exciseBarcodes)
    }
}
