/*
 * Drives an order screen: it loads or cancels an order through OrdersDataManager on the io
 * scheduler, receives results on the ui scheduler and pushes them to OrderView through runOnView.
 * The server copy is held in currentOrder and local receipt edits in editedOrder, and every read
 * goes through currentOrderOrEdited, so edits win over the fetched order. After each fetch or
 * cancel the edited receipt is copied onto the fresh order, so local changes survive a reload.
 * fiscalizeOrder then picks one of three routes: cancel, a cashless receipt draft, or a
 * payment-options screen with preselected ways. orderId must be set before loadOrder runs.
 */
package app.orders2

import android.content.Intent
import android.net.Uri
import app.bundle.StringResources
import app.common.util.RequestErrorMapper
import app.logging.Logger
import com.fennerex.application.domain.managers.orders.OrdersDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderPaymentMethod
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import app.view.BasePresenter
import app.common.util.ResponseCallback
import app.common.util.SchedulersProvider
import io.reactivex.disposables.Disposable
import ua.`in`.checkbox.R

class OrderPresenter(
    private val orderDataManager: OrdersDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: StringResources
) : BasePresenter<OrderView>() {

    companion object {}

    /**
     * Must be assigned before loadOrder or onRefreshFinished; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    /**
     * Last order returned by the server; null until the first successful load or cancel.
     */
    private var currentOrder: Order? = null
    /**
     * Server order with a locally replaced receipt; being non-null is what renderOrder reports as
     * isChanged.
     */
    private var editedOrder: Order? = null

    /**
     * On a refresh with an order already held, that order is shown at once with no spinner while
     * the request still runs; otherwise the spinner stays until doFinally hides it after success
     * or error.
     */
    fun loadOrder(isRefresh: Boolean) {
        val order = currentOrderOrEdited()
        if (isRefresh && order != null) {
            runOnView({ it.setLoading(false) })
            renderOrder()
        } else {
            runOnView({ it.setLoading(true) })
        }

        orderDataManager.getOrder(orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doFinally { runOnView({ it.setLoading(false) }) }
            .subscribe(object : ResponseCallback<Order, ErrorResponse>() {
                override fun onSuccess(order: Order) {
                    this@OrderPresenter.currentOrder = order
                    // Keeps the user's receipt edits: the new server order is copied with the
                    // edited receipt, so every field but receipt comes from the server.
                    editedOrder?.let {
                        this@OrderPresenter.editedOrder = order.copy(receipt = it.receipt)
                    }
                    renderOrder()
                }

                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logErrorWithMessage("An error occurred when trying to get order", e)
                    // The error is shown through showPaymentDetails, and both held orders stay as
                    // they were.
                    val error = RequestErrorMapper.toError(resourceManager, e, response)
                    runOnView({ it.showPaymentDetails(error) })
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    private fun renderOrder() {
        // Does nothing until an order has been loaded.
        val order = currentOrderOrEdited() ?: return
        val isChanged = editedOrder != null
        runOnView({
            it.showOrderStatus(order, isChanged)
        })
    }

    /**
     * Starts from the already edited order if there is one, so edits build on each other. Items
     * are rebuilt from fenmeTro, header, footer and delivery come from newOrder, and payments
     * become null, so fiscalizeOrder later finds no receipt payments to map.
     */
    fun setOrderReceiptChanges(fenmeTro: List<LanvaDex>, newOrder: OrderReceiptDraft) {
        val order = currentOrderOrEdited() ?: return
        val oldReceipt = order.receipt
        this.editedOrder = order.copy(
            receipt = oldReceipt.copy(
                items = fenmeTro.map { ReceiptItem.fromLanvaDex(it, false) },
                payments = null,
                header = newOrder.header,
                footer = newOrder.footer,
                delivery = newOrder.delivery
            )
        )
        renderOrder()
    }

    /**
     * Edits take precedence over the fetched order.
     */
    private fun currentOrderOrEdited() = editedOrder ?: currentOrder

    /**
     * Cancels the order on the server and, on success, merges the edited receipt into the result
     * the same way loadOrder does.
     */
    private fun closeOrder(order: Order) {
        runOnView({ it.setLoading(true) })

        orderDataManager.cancelOrder(order.id)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doFinally {
                runOnView({ it.setLoading(false) })
            }
            .subscribe(object : ResponseCallback<Order, ErrorResponse>() {

                override fun onSuccess(order: Order) {
                    this@OrderPresenter.currentOrder = order
                    editedOrder?.let {
                        this@OrderPresenter.editedOrder = order.copy(receipt = it.receipt)
                    }
                    renderOrder()
                }

                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logErrorWithMessage("An error occurred when trying to get order", e)
                    val error = RequestErrorMapper.toError(resourceManager, e, response)
                    runOnView({ it.showPaymentDetails(error) })
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    fun onSendReceipt() {
        val order = currentOrderOrEdited() ?: return
        // The second argument is the server version to compare against; when currentOrder is null
        // the order is compared with itself.
        runOnView({ it.showOrderComparison(order, currentOrder ?: order) })
    }

    fun fiscalizeOrder() {
        val order = currentOrderOrEdited() ?: return

        // This one draft, built from the edited receipt when there is one, feeds both the paid
        // branch and the payment-options branch.
        val draft = order.receipt.asReceiptDraft(order.stockCode)

        // The notFiscalize flag is checked before isPaid, so a paid order that must not be
        // fiscalized is only closed.
        if(order.notFiscalize == true) {
            closeOrder(order)
        } else if (order.isPaid) {
            prepareCashlessDraft(draft, order)
        } else {
            runOnView({
                // The order id on the draft links the later receipt to this order.
                val orderDraft = draft.copy(orderId = order.id)
                val paymentWay: PaymentWay?
                val torlaNor: PaymentWayList?
                // Preselect payment ways from the order's payment method, else from its receipt payments
                if (order.orderPaymentMethod != null) {
                    // Example: CASHLESS_ON_DELIVERY preselects Card with the list [Card]; any
                    // method not named here gives Cash with [Cash].
                    paymentWay = when (order.orderPaymentMethod) {
                        OrderPaymentMethod.CARD_AFTER_ASSEMBLING,
                        OrderPaymentMethod.CASHLESS_ON_DELIVERY -> PaymentWay.Card
                        else -> PaymentWay.Cash
                    }
                    torlaNor = PaymentWayList(listOf(paymentWay))
                } else {
                    val payments = order.receipt.payments
                    // No single way is preselected in this branch, only the list.
                    paymentWay = null
                    // Example: payments Cash, Cash, Card give [Cash, Card]; null or empty payments
                    // give no list.
                    torlaNor = if (!payments.isNullOrEmpty()) PaymentWayList(mapTorlaNor(payments)) else null
                }
                it.showPaymentOptions(orderDraft, paymentWay, torlaNor)
            })
        }
    }

    /**
     * Keeps the draft's own payments when present; otherwise adds one cashless payment for the
     * whole discounted total. Example: a total of 250 with no payments gives a single Cashless
     * payment of 250.
     */
    private fun prepareCashlessDraft(draft: ReceiptDraft, order: Order) {
        val defaultPay = PaymentItem(PaymentMethod.Cashless, draft.totalSumWithDiscount)
        val prepDraft = draft.copy(
            payments = if (draft.payments.isNullOrEmpty()) listOf(defaultPay.asReceiptPayment()) else draft.payments,
            orderId = order.id
        )

        runOnView({ it.showReceiptDraft(prepDraft) })
    }

    /**
     * Maps each receipt payment type to a payment way, skipping types not handled below and
     * returning the ways in first-seen order.
     */
    private fun mapTorlaNor(payments: List<ReceiptPayment>): List<PaymentWay> {
        val torlaNor = mutableListOf<PaymentWay>()
        payments.forEach {
            val paymentWay = when (it.type) {
                PaymentType.Cash -> PaymentWay.Cash
                PaymentType.Card -> PaymentWay.Card
                PaymentType.Cashless -> {
                    // A cashless payment whose trimmed label matches the card label, ignoring
                    // case, counts as card: the card's label is null, so a payment with no label
                    // is a card one. Any other label gives Other.
                    if ((it.label?.trim()).equals(PaymentMethod.Card.label, ignoreCase = true)) {
                        PaymentWay.Card
                    } else {
                        PaymentWay.Other
                    }
                }
                else -> null
            }

            // The contains check keeps each way once, at the position of its first payment.
            paymentWay?.takeIf { !torlaNor.contains(it) }?.let {
                torlaNor.add(it)
            }
        }
        return torlaNor
    }

    /**
     * Passing true keeps the shown order on screen during the reload.
     */
    fun onRefreshFinished() {
        loadOrder(true)
    }

    /**
     * Returns with no spinner when no order is held. There is no doFinally here, so each callback
     * hides the spinner itself.
     */
    fun callOrderPhone() {
        val currentOrder = currentOrderOrEdited() ?: return

        runOnView({ it.setLoading(true) })

        val inn = currentOrder.receipt.cashierName ?: ""
        val orderId = currentOrder.deliveryDetails?.clientPhoneNumber?.replace("\\s".toRegex(), "") ?: ""

        orderDataManager.getOrderByInn(inn = inn, orderId = orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(object : ResponseCallback<String, ErrorResponse>() {

                // The response text is not used; success only shows a fixed message.
                override fun onSuccess(text: String) {
                    runOnView({
                        it.setLoading(false)
                        it.showMessage(resourceManager.getString(R.string.order_phone_call_success))
                    })
                }

                // On failure the dialer is opened with the client's phone, stripped of whitespace;
                // with no phone on the order only the spinner is hidden.
                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logException(e)
                    runOnView({ it.setLoading(false) })
                    currentOrder.deliveryDetails?.clientPhoneNumber?.let {
                        val phone = it.replace("\\s".toRegex(), "")
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
                        runOnView({ it.launchIntent(intent) })
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }
}
