/*
 * Shows a sale cart, lets the user change it through position dialogs and a barcode scanner, and
 * starts payment for it. onViewCreated builds the views and observers, reads the navigation
 * arguments, and then asks the view model to load the cart. Each cart the view model emits refills
 * the adapter and recomputes the visible total. Listener callbacks find items by adapter position
 * and call the view model by barcode. The receipt button wraps the adapter's items in a
 * ReceiptDraft and launches payment, and a closed result notifies both the view model and the host
 * activity.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.sell.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.receipts2.ReceiptItemListAdapter as CartRecyclerViewAdapter
import app.ui.binding.CartSellReceiptBinding as FragmentNewCartSellReceiptBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.cart.Cart
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.dialogs.scanner.BarcodeScannerDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.dagger.BaseDaggerFragment
import app.ui.activityresult.PassThroughIntentContract
import app.fragment.createBinding
import dialogs.DialogUtil
import events.observeEvent
import app.widget2.setDebouncedClickListener
import formatters.PriceFormatter
import menu.OnReceiptPositionMenuListener
import receipts.NewStandardSellReceiptFragmentArgs as NewCartSellReceiptFragmentArgs
import lanvadex.dialog.LanvaDexListener as OnReceiptPositionParametersListener
import ui.callback.Listener as OnBarcodeScannerListener
import ua.`in`.checkbox.R
import app.cart.CartViewModel2 as NewCartSellViewModel
import java.util.UUID
import javax.inject.Inject

/**
 * Acts as the listener for the parameters dialog, the position menu and the barcode scanner, which
 * are all shown through childFragmentManager.
 */
class NewCartSellReceiptFragment : BaseDaggerFragment(),
    OnReceiptPositionParametersListener,
    OnReceiptPositionMenuListener,
    OnBarcodeScannerListener {

    // region Injections
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    // endregion Injections
    
    // region Variables
    
    // Data

    private val viewModel: NewCartSellViewModel by viewModels { viewModelFactory }

    // Views
    
    private var ui: FragmentNewCartSellReceiptBinding by createBinding()
    
    // Dialogs
    
    private val progressDialog by lazy {
        // Because this is lazy, one dialog is created and registered with dialogManager on first
        // use, and every later progress change shows or dismisses that same instance.
        DialogUtil.showProgressDialog(requireContext(),
                R.string.common_label_wait, R.string.common_label_loading
        ).also {
            dialogManager.register(it!!)
        }
    }
    
    // ActivityResultLauncher
    
    private val paymentLauncher = PassThroughIntentContract.register(this) { wasClosed ->
        onPaymentFinished(wasClosed)
    }

    // Other
    
    private var preliminaryReceipt: PreliminaryReceipt? = null
    /**
     * Assigned in initUI before any observer is registered, so cart emissions and listener
     * callbacks always find it initialised.
     */
    private lateinit var cartAdapter: CartRecyclerViewAdapter
    
    // endregion Variables
    
    // region Logic
    
    // region Override
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentNewCartSellReceiptBinding.inflate(
            inflater,
            container,
            false
        )
        return ui.root
    }
    
    /**
     * The order matters: initUI creates the adapter and observers before loadCart runs, so the
     * first cart emission has somewhere to go.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initUI()
        initData()

        viewModel.loadCart()
    }
    
    // endregion Override

    // region Listeners

    override fun onPositionAdded(code: Int, lanvaDex: LanvaDex) {
        showMinorError(R.string.common_error_in_development)
    }

    override fun onSelected(barcode: String) {
        // The scanned barcode goes straight to the view model, and the screen updates later
        // through the cart observer.
        viewModel.addByBarcode(barcode)
    }

    override fun onPositionUpdated(code: Int, lanvaDex: LanvaDex) {
        showMinorError(R.string.common_error_in_development)
    }
    
    override fun applyDiscount(code: Int, discountIndex: Int, discount: DiscountItem) {
    }
    
    override fun onAddDiscount(code: Int) {
        showMinorError(R.string.common_error_in_development)
    }

    override fun onPositionRemoved(code: Int) {
        // code is the adapter position taken when the dialog opened, so a position that no longer
        // exists ends the call without changes.
        val item = cartAdapter.getItemOrNull(code) ?: return
        viewModel.removeByBarcode(item.good.barcode!!)
    }

    override fun onPositionSelected(code: Int, item: LanvaDex) {
        val receiptItem = cartAdapter.getItemOrNull(code) ?: return
        val barcode = receiptItem.good.barcode!!

        // Only a count change is forwarded. For example, a count going from 2 to 3 calls
        // updateCount(barcode, 3), while an unchanged count of 2 makes no call, so other edits
        // made in the dialog are dropped here.
        if (receiptItem.count != item.count) {
            viewModel.updateCount(barcode, item.count)
        }
    }

    override fun onLanvaDexEdit(code: Int) {
        // The dialog gets a copy of the item, and the lambda supplies the barcode, or the good's
        // code when the barcode is null. The dialog tag comes from the position, so each position
        // has its own tag.
        cartAdapter.getItemOrNull(code)?.copy()?.let { receiptItem ->
            LanvaDexParametersDialog.newInstance(
                    code = code,
                    position = LanvaDex.fromReceiptItem(receiptItem) { receiptItem.good.barcode ?: receiptItem.good.code },
                    isEditMode = true,
                    canFreeze = false).show(
                    childFragmentManager, LanvaDexParametersDialog.makeTag(code))
        }
    }

    // endregion Listeners
    
    // region Private
    
    private fun startPayment(positions: List<ReceiptItem>) {
        // Each payment attempt gets a new random id, and basedOn carries the preliminary receipt's
        // id when one was passed in, or null otherwise.
        val newReceipt = ReceiptDraft(
                id = UUID.randomUUID().toString(),
                positions = positions,
                isTransferReceipt = false,
                basedOn = preliminaryReceipt?.id)

        val paymentIntent = PaymentReceiptActivity.newIntent(
                context = requireContext(),
                receiptDraft = newReceipt)

        // The result comes back through paymentLauncher's callback to onPaymentFinished.
        paymentLauncher.launch(paymentIntent)
    }
    
    private fun initData() {
        val args: NewCartSellReceiptFragmentArgs by navArgs()
        // Take the preliminary receipt from the arguments only once
        if (preliminaryReceipt == null) {
            // A null argument leaves the field null, so later drafts have no basedOn.
            val draft = args.preliminaryReceipt
            if (draft != null) {
                preliminaryReceipt = draft
            }
        }
    }
    
    private fun initListeners() {
        // All observers are tied to viewLifecycleOwner and end with the view, so registering them
        // again on each onViewCreated does not stack duplicates.
        viewModel.errorMessage.observeEvent(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }
        
        viewModel.progress.observe(viewLifecycleOwner) { isProgress ->
            if (isProgress) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        // Every emission replaces the whole list in the adapter and recalculates the totals from
        // the same cart.
        viewModel.cart.observe(viewLifecycleOwner) { cart ->
            cartAdapter.submitItems(cart.receiptItems)
            updateTotals(cart)
        }
        
        // The two wrappers always have opposite visibility: true shows the error wrapper and hides
        // the form, and false does the reverse.
        viewModel.errorVisible.observe(viewLifecycleOwner) { isEmpty ->
            ui.errorWrapper.visibility = if (isEmpty) View.VISIBLE else View.GONE
            ui.formWrapper.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }
    }
    
    private fun initUI() {
        ui.toolbarTitle.setText(R.string.create_sell_receipt_title)
        
        // The tapped adapter position is passed as the dialog code, and the listener methods later
        // use it to look the item up in cartAdapter again. A stale position opens nothing.
        cartAdapter = CartRecyclerViewAdapter(positionClickListener = { _, position ->
            val itemPosition: ReceiptItem = cartAdapter.getItemOrNull(position) ?: return@CartRecyclerViewAdapter
            LanvaDexMenuDialog.newInstance(
                    code = position,
                    position = LanvaDex.fromReceiptItem(itemPosition) { itemPosition.good.barcode ?: itemPosition.good.code },
                    enableSwipeToDelete = true,
                    canFreeze = true,
                    isReadOnly = false).show(
                    childFragmentManager, LanvaDexMenuDialog.makeTag(position))
        })
        ui.cartReceiptRecyclerView.adapter = cartAdapter
        ui.scanCodesButton.setOnClickListener {
            openBarcodeScanner()
        }
        // The cart is cleared only if the user confirms the dialog.
        ui.resetButton.setDebouncedClickListener {
            DialogUtil.createConfirmDialog(requireContext(),
                    getString(R.string.cart_clear_question_title),
                    getString(R.string.cart_clear_question_message)
            ) { _, _ ->
                viewModel.clearCart()
            }.show()
        }
        ui.receiptButton.setDebouncedClickListener {
            // Payment uses the items the adapter holds at that moment, not a fresh read from the
            // view model.
            startPayment(cartAdapter.getAllItems())
        }

        initListeners()
    }

    private fun openBarcodeScanner() {
        val tag = BarcodeScannerDialog.makeTag()
        val foundFragment = childFragmentManager.findFragmentByTag(tag)
        if (foundFragment as? BarcodeScannerDialog == null) { // Show the scanner only if it is not shown yet
            BarcodeScannerDialog.newInstance()
                    .showSafely(childFragmentManager, tag)
        }
    }

    private fun onPaymentFinished(wasClosed: Boolean) {
        // Only a closed result clears the flow. Otherwise the cart stays as it is. The cast
        // requires a CabinetSpaceActivity host and throws ClassCastException under any other
        // activity.
        if (wasClosed) {
            viewModel.onPaymentCompleted()
            (requireActivity() as CabinetSpaceActivity).onReceiptCreated()
        }
    }

    private fun updateTotals(cart: Cart) {
        // An empty cart hides the total, and the spacer follows the total's visibility.
        ui.totalWrapper.visibility = if (cart.receiptItems.isNotEmpty()) View.VISIBLE else View.GONE
        ui.buttonsSpace.visibility = if (ui.totalWrapper.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // The draft is built only to read totalSumWithDiscount, which is formatted and placed into
        // the subtitle string.
        val draft = ReceiptDraft(
                id = UUID.randomUUID().toString(),
                positions = cart.receiptItems)
        val price = PriceFormatter.formatPrice(draft.totalSumWithDiscount)
        ui.totalAmountMessage.text = getString(R.string.select_products_add_button_subtitle, price)
    }

    // endregion Private
    
    // endregion Logic

}
