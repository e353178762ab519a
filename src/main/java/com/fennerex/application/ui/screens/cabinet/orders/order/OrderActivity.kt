/*
 * Shows one order that is loaded by id. The id arrives as an intent extra and is handed to the
 * presenter in onCreate; the presenter then drives the screen through the OrderView callbacks.
 * showOrderStatus passes the order to small bind helpers that fill the status, payment, delivery,
 * box-number and receipt-line views of one shared binding. Clicks and swipe refresh are forwarded
 * to the presenter, which is cast to OrderPresenter at each use. Payment and receipt screens
 * return through a pass-through launcher that may close this screen, and the edit-comparison
 * screen returns positions that go back to the presenter.
 */
package com.fennerex.application.ui.screens.cabinet.orders.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.OfflineNotificationToolbarActivity
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderDeliveryDetails
import com.fennerex.application.domain.models.order.OrderStatus
import com.fennerex.application.domain.models.order.address.toAddressString
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.orders.order.edit.EditOrderReceiptContract
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.util.extensions.requireExtras
import com.fennerex.common.formatter.DateDisplayFormat
import app.ui.activityresult.PassThroughIntentContract
import app.ui.binding.OrderActivityBinding
import app.formatting.AmountFormatter
import app.formatting.formatDateDefault
import app.formatting.formatDateWith as formatDisplayDate
import app.injection2.ComponentLookup
import app.presenters.receipt.OrderReceipts
import app.orders2.OrderPresenter
import app.orders2.OrderView
import app.ui.receipts2.ReceiptItemListAdapter
import ua.`in`.checkbox.R
import app.common.android.hide
import app.common.android.setBackgroundTintRes
import app.common.android.setTextColorRes
import app.common.android.show
import java.util.Locale
import kotlin.LazyThreadSafetyMode

/**
 * Страница отображения заказа с приложения.
 */
class OrderActivity : OfflineNotificationToolbarActivity(), OrderView {
    companion object IntentFactory {
        /**
         * The "order_id" extra key must match the key that initData reads, or the screen starts
         * without an order id.
         */
        fun createIntent(context: Context, orderId: String): Intent {
            return Intent(context, OrderActivity::class.java)
                .putExtra("order_id", orderId)
        }
    }

    /**
     * Must be assigned before createPresenter runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: ComponentLookup
    /**
     * Inflated on first access, so createViewBinding and every bind helper share one instance;
     * NONE mode does no locking, so it must be touched from a single thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OrderActivityBinding.inflate(layoutInflater) }
    private lateinit var receiptItemsAdapter: ReceiptItemListAdapter
    /**
     * Registered as a field initializer because AndroidX only accepts result registrations before
     * the activity is started; the Boolean result decides whether this screen closes as well.
     */
    private val activityLauncher = PassThroughIntentContract.Companion.registerWithActivity(this) { needFinish ->
        finishIfRequested(needFinish = needFinish)
    }

    /**
     * Also registered at construction time; its results are handled by handleEditResult.
     */
    private val editOrderLauncher = registerForActivityResult(EditOrderReceiptContract()) { result ->
        handleEditResult(result)
    }

    /**
     * A null result or null positions leave the order as it is; only a result with positions
     * reaches the presenter, together with editedOrder.
     */
    private fun handleEditResult(result: EditOrderReceiptContract.EditResult?) {
        if (result != null) {
            val newPositions = result.positions
            if (newPositions != null) {
                (this.presenter as OrderPresenter).setOrderReceiptChanges(newPositions, result.editedOrder)
            }
        }
    }



    // MARK: Methods

    override fun createPresenter(): OrderPresenter {
        // The lookup result is cast, so a lookup that returns any other type throws
        // ClassCastException here.
        return this.presentersFactory.lookup(OrderPresenter::class.java) as OrderPresenter
    }

    override fun createViewBinding(): OrderActivityBinding {
        return this.binding
    }

    override fun getErrorAnchor(): View {
        return this.binding.root
    }

    override fun setLoading(isLoading: Boolean) {
        // Shows the spinner even though the swipe gesture itself is disabled in setupViews.
        this.binding.refreshLayout.isRefreshing = isLoading
    }

    override fun showOrderStatus(order: Order, isEditable: Boolean) {

        // The title falls back to an empty string, while numberText below falls back to the order
        // id.
        this.toolbar.title = order.number ?: ""
        val receipt = order.receipt
        // The total and the item list are both taken from this draft, so they stay consistent with
        // each other.
        val receiptDraft = receipt.asReceiptDraft(order.stockCode)

        // Every render scrolls back to the top, including renders after a reload.
        this.binding.scrollView.scrollTo(0, 0)
        this.binding.container.show()

        // With number null and id "A1", the text reads "A1 від " followed by the formatted order
        // date.
        this.binding.numberText.text = (order.number ?: order.id) + " від " + formatDateDefault(order.date)
        // Uses the delivery time when there is one and otherwise the order date, both in the same
        // minute-precision format.
        this.binding.slotDateText.text =
            order.deliveryDetails?.deliveryTime?.formatDisplayDate(
                DateDisplayFormat.DATETIME_NUMBER_UP_TO_MINUTES) ?: order.date.formatDisplayDate(
            DateDisplayFormat.DATETIME_NUMBER_UP_TO_MINUTES)

        val priceText = "₴ " + AmountFormatter.format(amount = receiptDraft.totalSumWithDiscount)
        this.binding.layoutPaymentDetails.textAmount.text = priceText
        bindStatus(order = order)
        bindDeliveryVisibility(order.deliveryDetails)
        bindReceiptItems(receiptDraft)
        bindPaymentInfo(order)
        bindDeliveryDetails(order.deliveryDetails)
        // A box list ["12", "15"] gives "12, 15"; a null list sets null text, and the row is
        // hidden just below.
        this.binding.boxNumberText.text = order.deliveryDetails?.boxId?.joinToString(", ")
        this.binding.layoutBoxNumber.visibility =
            if (order.deliveryDetails?.boxId.isNullOrEmpty()) View.GONE else View.VISIBLE

        // && binds tighter than ||, so the title is hidden when the order is paid or has a known
        // status other than Pending; an unpaid order with a null status shows it.
        this.binding.orderEditTitle.visibility =  if (order.status != null && order.status != OrderStatus.Pending || order.isPaid) View.GONE else View.VISIBLE
    }

    private fun bindDeliveryDetails(deliveryDetails: OrderDeliveryDetails?) {
        // With null details the texts keep their previous values; bindDeliveryVisibility hides
        // their container instead.
        if (deliveryDetails != null) {
            this.binding.addressText.text = deliveryDetails.address.toAddressString(context = this)
            this.binding.phoneText.text = deliveryDetails.clientPhoneNumber
            this.binding.clientNameText.text = deliveryDetails.clientName
            this.binding.commentText.text = deliveryDetails.clientComment
        }
    }

    private fun bindPaymentInfo(order: Order) {
        // Only the first receipt payment is considered; with no payments every branch falls to
        // "other".
        val receiptPayment = order.receipt.payments?.firstOrNull()
        // Paid orders show the done label, a space and the payment-way string; for unpaid orders
        // the explicit payment method wins over the receipt payment type.
        val text = when {
            order.isPaid -> {
                val payedText = getString(R.string.receipt_sell_payment_payment_type_cash_button_done) + " " +
                when (receiptPayment?.type) {
                    PaymentType.Cash -> getString(R.string.receipt_payment_payment_done_way_cash)
                    PaymentType.Cashless -> getString(R.string.receipt_payment_payment_done_way_card)
                    else -> getString(R.string.receipt_payment_payment_done_way_other)
                }.lowercase(Locale.ROOT)
                payedText
            }
            order.orderPaymentMethod != null -> getString(order.orderPaymentMethod.nameRes)
            else -> when (receiptPayment?.type) {
                PaymentType.Cash -> getString(R.string.receipt_payment_payment_way_cash)
                PaymentType.Cashless -> getString(R.string.receipt_payment_payment_way_card)
                else -> getString(R.string.receipt_payment_payment_way_other)
            }
        }

        this.binding.paymentText.text = text
        // Unlike paymentText, this label ignores isPaid: it is the method name, else the payment
        // way, else "other".
        this.binding.textPaymentType.text = when {
            order.orderPaymentMethod != null -> getString(order.orderPaymentMethod.nameRes)
            receiptPayment?.type == PaymentType.Cash -> getString(R.string.receipt_payment_payment_way_cash)
            receiptPayment?.type == PaymentType.Cashless -> getString(R.string.receipt_payment_payment_way_card)
            else -> getString(R.string.receipt_payment_payment_way_other)
        }
        // 0 stands for "no icon"; setImageResource(0) clears the image, and the view is hidden
        // below.
        val imageRes = when {
            order.orderPaymentMethod != null -> order.orderPaymentMethod.iconRes
            receiptPayment?.type == PaymentType.Cash -> R.drawable.ic_cash_single
            receiptPayment?.type == PaymentType.Cashless -> R.drawable.ic_card
            else -> 0
        }
        this.binding.imagePaymentType.setImageResource(imageRes)
        this.binding.imagePaymentType.visibility = if(imageRes == 0) View.GONE else View.VISIBLE
    }

    /**
     * customStatus takes precedence over status for the badge, but the confirm button depends only
     * on status.
     */
    private fun bindStatus(order: Order) {
        val orderStatus = order.status
        if(order.customStatus != null) {
            this.binding.textOrderStatus.setBackgroundTintRes(order.customStatus.backgroundColorRes)
            this.binding.textOrderStatus.text = getString(order.customStatus.nameRes)
            this.binding.textOrderStatus.setTextColorRes(order.customStatus.textColorRes)
            this.binding.textOrderStatus.show()
        } else if (orderStatus != null) {
            this.binding.textOrderStatus.setBackgroundTintRes(orderStatus.backgroundColorRes)
            this.binding.textOrderStatus.text = getString(orderStatus.nameRes)
            this.binding.textOrderStatus.setTextColorRes(orderStatus.textColorRes)
            this.binding.textOrderStatus.show()
        } else {
            // The text is cleared so a status from an earlier render does not linger in the hidden
            // view.
            this.binding.textOrderStatus.text = ""
            this.binding.textOrderStatus.hide()
        }
        // The button is visible for Pending or a null status and hidden for every other status.
        this.binding.confirmButton.visibility = if (orderStatus != null && orderStatus != OrderStatus.Pending) View.GONE else View.VISIBLE
    }

    private fun setupViews() {
        this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)
        val refreshLayout = this.binding.refreshLayout
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        refreshLayout.setOnRefreshListener { onSwipeRefresh() }
        // The refresh listener is attached but the gesture is disabled here, so the spinner is
        // controlled only through setLoading.
        refreshLayout.isEnabled = false
        // The adapter must exist before the first showOrderStatus call, because bindReceiptItems
        // reads this lateinit field.
        this.receiptItemsAdapter = ReceiptItemListAdapter()
        this.binding.fenmeTroRecyclerView.adapter = this.receiptItemsAdapter
        // The edit title calls onSendReceipt, and buttonCall calls callOrderPhone on the
        // presenter.
        this.binding.orderEditTitle.setOnClickListener {
            onEditClicked()
        }
        this.binding.buttonCall.setOnClickListener {
            onPayClicked()
        }
        this.binding.confirmButton.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun initData() {
        // getString returns null if the value under the key is not a String, and then !! throws.
        this.requireExtras("order_id") { extras ->
            val orderId = extras.getString("order_id")!!
            (this.presenter as OrderPresenter).orderId = orderId
        }
    }

    /**
     * The adapter gets the draft's items, replacing the list it showed before.
     */
    private fun bindReceiptItems(receiptDraft: ReceiptDraft) {
        this.receiptItemsAdapter.setItems(receiptDraft.items)
    }

    private fun bindDeliveryVisibility(deliveryDetails: OrderDeliveryDetails?) {
        this.binding.deliveryContainer.visibility = if (deliveryDetails == null) View.GONE else View.VISIBLE
    }

    /**
     * Passes isRefresh = false, the same value as the first load in onCreate.
     */
    private fun onSwipeRefresh() {
        (this.presenter as OrderPresenter).loadOrder(isRefresh = false)
    }
    private fun onEditClicked() {
        (this.presenter as OrderPresenter).onSendReceipt()
    }


    private fun onPayClicked() {
        (this.presenter as OrderPresenter).callOrderPhone()
    }


    private fun onConfirmClicked() {
        (this.presenter as OrderPresenter).fiscalizeOrder()
    }

    /**
     * Закрывает экран, если запущенный экран вернул запрос на закрытие.
     */
    private fun finishIfRequested(needFinish: Boolean) {
        // A false result keeps this screen open.
        if (needFinish) {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData sets orderId before loadOrder runs, and setupViews creates the adapter before
        // any render can use it.
        initData()
        setupViews()
        (this.presenter as OrderPresenter).loadOrder(isRefresh = false)
    }

    override fun showPaymentOptions(
        receiptDraft: ReceiptDraft,
        paymentWay: PaymentWay?,
        torlaNor: PaymentWayList?
    ) {
        // The result comes back through activityLauncher and may close this screen too.
        val intent =
            PaymentReceiptActivity.newIntent(this, receiptDraft, way = paymentWay, list = torlaNor)
        this.activityLauncher.launch(intent)
    }

    override fun launchIntent(intent: Intent) {
        // Started without a result callback, so nothing returns to this screen.
        startActivity(intent)
    }

    override fun showOrderComparison(order: Order, editedOrder: Order) {
        // Both receipts carry the original order's id and number, so the edited receipt keeps the
        // same identifiers; the outcome reaches handleEditResult.
        editOrderLauncher.launch(
            OrderReceipts(
                order.receipt.copy(
                    orderId = order.id,
                    orderNumber = order.number
                ),
                editedOrder.receipt.copy(
                    orderId = order.id,
                    orderNumber = order.number
                ))
        )
    }

    override fun showReceiptDraft(receiptDraft: ReceiptDraft) {
        // Uses the same pass-through launcher as the payment screen, so a finish request from it
        // closes this screen.
        val intent = ProcessReceiptActivity.createIntent(this, receiptDraft)
        this.activityLauncher.launch(intent)
    }
}
