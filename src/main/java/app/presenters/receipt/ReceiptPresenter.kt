/*
 * Loads the current user's permissions when created, and sends order receipt drafts, reporting the
 * saved draft or an error message to the view. The constructor starts a profile request on the io
 * scheduler and stores the permissions on the ui scheduler. A failed profile request is only
 * logged. submitOrder rebuilds the draft's items from the given positions before sending, and
 * delivers each outcome through runOnView.
 */
package app.presenters.receipt

import app.bundle.StringResources
import app.logging.Logger
import app.network.RequestObserver
import app.common.util.ResponseCallback
import app.common.util.SchedulersProvider
import app.view.BasePresenter
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.orders.OrdersDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.order.OrderReceiptType
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import ua.`in`.checkbox.R

class ReceiptPresenter(
    private val profileDataManager: ProfileDataManager,
    orderDataManager: OrdersDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: StringResources
) : BasePresenter<OrderReceiptsView>() {

    /**
     * Null until the profile request delivers a user, and left null if that request fails.
     */
    var permissions: UserPermissions? = null
    private val ordersDataManager = orderDataManager

    init {
        profileDataManager.getProfile(true)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(object : RequestObserver<User, ErrorResponse>() {
                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logException(e)
                }

                override fun onNext(user: User) {
                    this@ReceiptPresenter.permissions = user.permissions
                }
            })
    }

    /**
     * A null draft sends nothing and gives the view no callback.
     */
    fun submitOrder(draft: OrderReceiptDraft?, positions: List<LanvaDex>) {
        if (draft != null) {
            // Each position becomes a receipt item, flagged as a return item only when the draft
            // type is Return.
            val draftItems = positions.map { ReceiptItem.fromLanvaDex(it, draft.type == OrderReceiptType.Return) }
            val orderDraft = draft.copy(items = draftItems)

            ordersDataManager
                .sendOrderReceipt(orderDraft)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(object : ResponseCallback<OrderReceiptDraft, ErrorResponse>() {
                    override fun onSuccess(newOrder: OrderReceiptDraft) {
                        runOnView { it.showReceiptDraft(newOrder) }
                    }

                    override fun onError(e: RequestException, response: ErrorResponse?) {
                        // The error is turned into text, with the generic unexpected-error string
                        // passed as the default.
                        val message = ErrorMessage.resolve(e, resourceManager.getString(R.string.common_error_unexpected), resourceManager)
                        runOnView { it.showPaymentDetails(message) }
                    }

                })
        }
    }
}
