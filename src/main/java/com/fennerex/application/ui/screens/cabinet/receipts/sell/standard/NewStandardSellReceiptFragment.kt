/*
 * Builds and edits a sell receipt before payment: receipt positions and, when permitted, receipt
 * discounts are shown in one list, and buttons lead to product picking, barcode scanning, product
 * creation and payment. NewStandardSellReceiptViewModel holds all receipt state, and the fragment
 * only forwards user actions and dialog callbacks (the implemented listener interfaces) to it. The
 * fragment then renders the flows it collects for the view's lifetime. The preliminary receipt
 * from the navigation arguments is handed over before any collector starts. Each permissions
 * emission rebuilds the adapters and then restarts the collectors that feed them.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DefaultSellReceiptBinding as FragmentNewDefaultSellReceiptBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.application.ui.dialogs.discount.NewDiscountDialog
import com.fennerex.application.ui.dialogs.discount.UpdateDiscountDialog
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.products.create.CreateProductFragment
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.dagger.BaseDaggerFragment
import app.ui.activityresult.PassThroughIntentContract
import app.recycler.CompositeAdapter
import app.recycler.SwipeActionDecoration
import app.excise.ExcisesListener
import app.receipt.discount.PositionDiscountCallback
import app.widget2.setDebouncedClickListener
import ui.dialog.DialogHelper.createDialog
import app.ui.discount.DiscountsAdapter2
import app.norsalia.di.showExcisesDialog
import app.formatting.AmountFormatter
import app.receipt.discount.ItemDiscountCallback
import receipts.NewStandardSellReceiptFragmentArgs
import positionedit.PositionEditListener
import fenmetro.FenmeTroReader as ProductsObserver
import lanvadex.dialog.LanvaDexListener
import app.ui.receipts.LanvaDexAdapter
import ua.`in`.checkbox.R
import app.fragment.createBinding
import app.common.android.hide as gone
import app.common.android.show as visible
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewStandardSellReceiptFragment : BaseDaggerFragment(),
    LanvaDexListener, ItemDiscountCallback, PositionDiscountCallback, ExcisesListener,
    PositionEditListener {

    companion object {

        /**
         * Marks discount dialogs that belong to the whole receipt: a uid equal to 1000 is routed
         * to the receipt-level discount methods, and any other uid is treated as a position uid.
         */
        private const val SCREEN_UID = 1000
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var productsObserver: ProductsObserver

    /**
     * Fragment-scoped view model built by the injected factory, so its state outlives view
     * recreation while this fragment instance lives.
     */
    private val vm: NewStandardSellReceiptViewModel by viewModels { viewModelsFactory }

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private var ui: FragmentNewDefaultSellReceiptBinding by createBinding()
    /**
     * The three adapters are created together in setupAdapters on each permissions emission and
     * are cleared in onDestroyView so they do not outlive the view.
     */
    private var recyclerAdapter: CompositeAdapter? = null
    private var receiptAdapter: LanvaDexAdapter? = null
    private var discountAdapter: DiscountsAdapter2? = null

    /**
     * Registered as a field initializer, so the registration happens while the fragment is being
     * constructed. When the payment flow reports true, the host activity, which must be a
     * CabinetSpaceActivity, goes back to its start screen; false leaves this screen open.
     */
    private val paymentLauncher = PassThroughIntentContract.register(this) { isSpaceVisible ->
        if (isSpaceVisible) {
            (requireActivity() as CabinetSpaceActivity).navigateToStartHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        ui = FragmentNewDefaultSellReceiptBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        receiptAdapter = null
        discountAdapter = null
        recyclerAdapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Drops the position stored by onPositionEdit so no editing position stays set once the
        // screen is no longer visible.
        vm.setEditingPosition(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load preliminary receipt firstly. If a viewModel would be already populated by
        // data, it would avoid it.
        initPreliminaryReceipt()
        setupViews()
        subscribeToViewModel()
    }

    private fun initPreliminaryReceipt() {
        loadPreliminaryReceipt()
    }

    private fun loadPreliminaryReceipt() {
        // The navArgs delegate reads the fragment arguments lazily, on first access.
        val args by navArgs<NewStandardSellReceiptFragmentArgs>()
        // Skipped when the view model already has a preliminary receipt, e.g. after the view is
        // recreated, so arguments never overwrite receipt state built since; a null argument also
        // leaves it untouched.
        if (vm.preliminaryReceipt.value == null) {
            args.preliminaryReceipt?.let {
                vm.setPreliminaryReceipt(it)
            }
        }
    }

    private fun subscribeToViewModel() {
        // Tied to viewLifecycleOwner, so the listener is removed with the view; a bundle without a
        // product is ignored.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_PRODUCT_CREATED",
            viewLifecycleOwner
        ) { _, bundle ->
            CreateProductFragment.run {
                bundle.getSellProduct()?.let { vm.addPosition(it) }
            }
        }
        launchWithViewLifecycle {
            // Each batch from the products observer is appended to the receipt, and the observer
            // is cleared right after the batch is handed over.
            collectHookedLifecycleScoped(productsObserver.observeProducts(), this) {
                vm.addProducts(it)
                productsObserver.clear()
            }
            // The adapters depend on the permissions, so their data is collected only after they are created
            var dataJob: Job? = null
            // Each emission toggles the create-product button and replaces the adapters; with a
            // null-safe read, missing addDiscounts is treated as false by setupAdapters.
            collectHookedLifecycleScoped(vm.permissions, this) { permissions ->
                if (!permissions.canAddManualGood) {
                    ui.createProductButton.gone()
                } else {
                    ui.createProductButton.visible()
                }
                setupAdapters(permissions)
                // These collectors run in a child of the outer view-lifecycle scope, not in the
                // permissions callback. They start only after setupAdapters has created the adapters,
                // and the previous set is cancelled whenever the adapters are created again.
                dataJob?.cancel()
                dataJob = this@launchWithViewLifecycle.launch {
                    collectHookedLifecycleScoped(vm.positions, this) {
                        receiptAdapter?.submitList(it)
                    }
                    collectHookedLifecycleScoped(vm.discounts, this) {
                        discountAdapter?.submitList(it)
                    }
                    // Every item in an update event is applied one by one, and only then is the
                    // event acknowledged.
                    collectHookedLifecycleScoped(vm.positionsUpdateEvents, this) {
                        it.items.forEach { item ->
                            vm.updatePosition(item)
                        }
                        vm.onPositionsUpdated()
                    }
                }
            }
            collectHookedLifecycleScoped(vm.receiptDraft, this) {
                showTotal(it)
            }
            // An empty receipt shows only the placeholder; the discount button and total block
            // appear once something is added.
            collectHookedLifecycleScoped(vm.isEmpty, this) { isEmpty ->
                ui.noDataWrapper.isVisible = isEmpty
                ui.buttonAddDiscount.isVisible = isEmpty.not()
                ui.totalWrapper.root.isGone = isEmpty
            }
            // Shows the limit alert, then acknowledges the event through onMaxSumAlertShown.
            collectHookedLifecycleScoped(vm.maxSumExceededEvents, this) {
                showMaxSumAlert(it.limit)
                vm.onMaxSumAlertShown()
            }
            // Shows the error text, then clears it in the view model.
            collectHookedLifecycleScoped(vm.errors, this) {
                showMessage(it.error)
                vm.clearError()
            }
        }
    }

    private fun setupViews() {
        // Attached once per view; SwipeCallback decides per row whether swiping is allowed.
        ItemTouchHelper(SwipeCallback(requireContext())).attachToRecyclerView(
            ui.receiptDraftRecyclerView
        )
        ui.addProductsButton.setDebouncedClickListener {
            navigateToProducts()
        }
        ui.scanCodesButton.setDebouncedClickListener {
            navigateToBarcodeScan()
        }
        ui.createProductButton.setDebouncedClickListener {
            openCreateProduct()
        }
        ui.buttonAddDiscount.setOnClickListener {
            showDiscountDialog()
        }
        ui.totalWrapper.buttonPayment.setOnClickListener {
            // Payment opens only when the draft is ready and checkMaxSumExceeded returns false;
            // past the limit, payment can still be reached through the confirm button of
            // showMaxSumAlert.
            if (vm.isReadyForPayment() && vm.checkMaxSumExceeded().not()) {
                openPayment()
            }
        }
    }

    private fun navigateToProducts() {
        // If the controller has already left this destination, e.g. after a fast second tap,
        // takeIf yields null and navigate is not called.
        findNavController().takeIf {
            it.currentDestination?.id == R.id.sellStandardReceiptFragment
        }?.navigate(
            SellStandardReceiptDirections.toNavProducts(
                vm.addedProducts.toTypedArray(),
                vm.usedExcises.toTypedArray()
            )
        )
    }

    /**
     * Same destination guard as navigateToProducts, passing the already added products and used
     * excises to the scanner.
     */
    private fun navigateToBarcodeScan() {
        findNavController().takeIf {
            it.currentDestination?.id == R.id.sellStandardReceiptFragment
        }?.navigate(
            SellStandardReceiptDirections.toNavBarcodeScan(
                vm.addedProducts.toTypedArray(),
                vm.usedExcises.toTypedArray()
            )
        )
    }

    private fun openCreateProduct() {
        // Only the used excises are passed here, not the added products.
        findNavController().takeIf {
            it.currentDestination?.id == R.id.sellStandardReceiptFragment
        }?.navigate(
            SellStandardReceiptDirections.toNavCreateProduct(
                vm.usedExcises.toTypedArray()
            )
        )
    }

    private fun openPayment() {
        // Sends the current draft snapshot; the result comes back through paymentLauncher.
        paymentLauncher.launch(
            PaymentReceiptActivity.newIntent(
                requireContext(),
                vm.receiptDraft.value
            )
        )
    }

    private fun setupAdapters(permissions: UserPermissions?) {
        // A fresh composite adapter on each call; assigning it to the recycler at the end replaces
        // the previous one.
        recyclerAdapter = CompositeAdapter()
        val positionAdapter = LanvaDexAdapter { lanvaDex ->
            val position = lanvaDex.copy()
            val index = vm.getPositionIndex(position)
            LanvaDexMenuDialog.newInstance(
                index,
                position,
                isEditable = true,
                showReceiptDetails = permissions?.addDiscounts ?: false
            ).show(
                childFragmentManager,
                LanvaDexMenuDialog.makeTag(index)
            )
        }
        receiptAdapter = positionAdapter
        recyclerAdapter?.addAdapter(positionAdapter)
        // Discount rows are appended after the position rows only when addDiscounts is exactly
        // true.
        if (permissions?.addDiscounts == true) {
            val discountsAdapter = DiscountsAdapter2(
                showProtection = false,
                onUpdateDiscount = {
                    UpdateDiscountDialog.newInstance(
                        SCREEN_UID,
                        -1,
                        it.discount
                    ).show(
                        childFragmentManager, UpdateDiscountDialog.getFragmentTag(
                            SCREEN_UID
                        )
                    )
                }, onDeleteDiscount = {
                    vm.removeDiscount(it.discount)
                }
            )
            discountAdapter = discountsAdapter
            recyclerAdapter?.addAdapter(discountsAdapter)
        }
        ui.receiptDraftRecyclerView.adapter = recyclerAdapter
    }

    private fun showDiscountDialog() {
        NewDiscountDialog.newInstance(SCREEN_UID).show(
            childFragmentManager,
            NewDiscountDialog.getFragmentTag(SCREEN_UID)
        )
    }

    private fun showMaxSumAlert(sum: Long) {
        val dialog = createDialog(
            requireContext(),
            getString(R.string.max_sum_alert_title),
            getString(R.string.max_sum_alert_desc, AmountFormatter.format(sum)),
            getString(R.string.max_sum_alert_ok),
            getString(R.string.max_sum_alert_cancel),
            { dialog, _ ->
                dialog.dismiss()
                // Confirming the alert dismisses it and opens payment despite the exceeded limit.
                openPayment()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
        // The dialog is registered with the base fragment's dialogManager before it is shown.
        dialogManager.addDialogs(dialog!!)
        dialog.show()
    }

    private fun showTotal(item: ReceiptDraft) {
        // The subtitle shows the total after discounts, formatted by AmountFormatter.
        val text = AmountFormatter.format(item.totalSumWithDiscount)
        ui.totalWrapper.subtitleText.text = getString(
            R.string.select_products_add_button_subtitle, text
        )
    }

    override fun onPositionSelected(uid: Int, item: LanvaDex) {
        // Positions that need excises go through the excise dialog first, and all other positions
        // are updated directly.
        if (vm.requiresExcises(item)) {
            showExcisesDialog(uid, item, vm.usedExcises)
        } else {
            vm.updatePosition(item)
        }
    }

    override fun onItemChanged(uid: Int, item: LanvaDex) {
        vm.updatePosition(item)
    }

    override fun onPositionAdded(uid: Int, item: LanvaDex) {
        vm.addPosition(item)
    }

    override fun onAddDiscount(uid: Int) {
        NewDiscountDialog.newInstance(uid).show(
            childFragmentManager,
            NewDiscountDialog.getFragmentTag(uid)
        )
    }

    /**
     * Removes by the uid the dialog reports; the swipe path calls the same method with an adapter
     * position.
     */
    override fun onPositionRemoved(uid: Int) {
        vm.removePosition(uid)
    }

    override fun onPositionEdit(index: Int) {
        // getOrNull makes a stale index do nothing. The copy, not the entry in currentPositions,
        // is stored as the editing position and passed to the dialog.
        vm.currentPositions.getOrNull(index)?.copy()?.let { editingItem ->
            vm.setEditingPosition(editingItem)
            LanvaDexParametersDialog.newInstance(
                index,
                editingItem,
                isEditable = true,
                fractionalQuantityPermission = vm.permissions.value.editingGoodPrice
            ).show(
                childFragmentManager,
                LanvaDexParametersDialog.requestKey(index)
            )
        }
    }

    override fun applyItemDiscount(uid: Int, discount: DiscountItem) {
        // Example: uid 1000 adds a receipt discount through addReceiptDiscount, while uid 3 calls
        // addPositionDiscount(3, discount).
        if (uid == SCREEN_UID) {
            vm.addReceiptDiscount(discount)
        } else {
            vm.addPositionDiscount(uid, discount)
        }
    }

    override fun onDiscountApplied(screenUid: Int, uid: Int, discount: DiscountItem) {
        // Same split as applyItemDiscount, but updating an existing discount; the position case
        // passes both screenUid and uid.
        if (screenUid == SCREEN_UID) {
            vm.updateReceiptDiscount(discount)
        } else {
            vm.updatePositionDiscount(screenUid, uid, discount)
        }
    }

    override fun onUpdateDiscount(screenUid: Int, uid: Int, discount: DiscountItem) {
        // The dialog tag depends only on screenUid, so two update dialogs with the same screenUid
        // share a tag.
        UpdateDiscountDialog.newInstance(
            screenUid,
            uid,
            discount
        ).show(
            childFragmentManager,
            UpdateDiscountDialog.getFragmentTag(screenUid)
        )
    }

    override fun onExcisesRequested(index: Int, item: LanvaDex) {
        showExcisesDialog(index, item, vm.usedExcises)
    }

    // Receipt positions are removed by a left swipe; discount rows cannot be swiped.
    private inner class SwipeCallback(context: Context) : SwipeActionDecoration(context) {

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // bindingAdapterPosition is the row's position in the adapter that bound it, and it is
            // passed unchanged to removePosition.
            val index = viewHolder.bindingAdapterPosition
            vm.removePosition(index)
        }

        /**
         * makeMovementFlags(0, 0) disables both drag and swipe for discount rows, while all other
         * rows allow only a left swipe and no drag.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            when (viewHolder) {
                is DiscountsAdapter2.DiscountViewHolder -> {
                    ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                }
                else -> {
                    ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)
                }
            }
    }
}
