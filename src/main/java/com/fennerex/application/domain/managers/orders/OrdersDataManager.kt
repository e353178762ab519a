/*
 * Gives order operations on top of the API chosen by selectApi from ApiRepository. Some calls are
 * moved to the io scheduler and observed on the ui scheduler, and others are returned as they are.
 * getOrder falls back to the local order store after any API error. syncOrders runs a cart-state
 * request each time the license key observable emits.
 */
package com.fennerex.application.domain.managers.orders

import app.zalbevan.ApiSelector
import api.ApiRepository
import app.domain.model.OrderMapper
import app.logging.Logger
import app.orders.OrdersDataSource
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.order.OrderStatus
import io.reactivex.Completable
import io.reactivex.Single
import order.api.OrderApi
import app.common.util.SchedulersProvider

class OrdersDataManager(
    apiResolver: ApiSelector,
    private val authProvider: AuthorizationProvider,
    private val ordersDataStore: OrderApi,
    private val propertiesDataManager: PropertiesDataManager,
    private val schedulersProvider: SchedulersProvider
) : ApiRepository(apiResolver) {


    fun cancelOrder(orderId: String): Single<Order> {
        return selectApi().cancelOrder(orderId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    /**
     * No schedulers are applied, so the subscriber's thread runs the request.
     */
    fun getOrderByInn(inn: String, orderId: String): Single<String> {
        return selectApi().updateOrder(inn, orderId)
    }

    /**
     * The API call itself has no subscribeOn. Only the fallback lookup is moved to the io
     * scheduler.
     */
    fun getOrder(id: String): Single<Order> {
        return selectApi().getOrder(id)
            .onErrorResumeNext { err ->
                Logger.debug("error = $err\n Try load cached data")
                // Fall back to the locally cached order
                ordersDataStore.getOrderStatus(authProvider.getCurrentUserId() ?: "",id)
                    .subscribeOn(schedulersProvider.io())
                    .map { OrderMapper.toOrder(it) }
                    .toSingle()
            }
    }

    /**
     * A fresh data source is built on each call, from the API selected at that moment and the
     * given status, marking and range filters.
     */
    fun createOrdersRequest(statuses: Array<OrderStatus>,isMarked:Boolean, range: DateRange?): OrdersDataSource {
        return OrdersDataSource(
            selectApi(),
            schedulersProvider,
            authProvider,
            ordersDataStore,
            statuses,
            isMarked,
            range,
            null
        )
    }

    /**
     * flatMapCompletable completes only when the license key stream and every cart-state request
     * have completed. An error from any of them fails the whole Completable.
     */
    fun syncOrders(): Completable {
        return propertiesDataManager.observeLicenseKey().flatMapCompletable { selectApi().getCartState() }
    }

    fun sendOrderReceipt(order: OrderReceiptDraft): Single<OrderReceiptDraft> {
        return selectApi().submitOrder(order)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

}
