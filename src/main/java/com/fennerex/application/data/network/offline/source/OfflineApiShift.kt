package com.fennerex.application.data.network.offline.source

import app.common.util.SchedulersProvider
import app.offline.api.CashRegisterApi
import app.offline.api.OfflineReportApi
import app.offline.api.OfflineShiftApi
import app.offline.api.ProductCatalogApi
import app.offline.api.ReceiptApi
import app.offline.api.ReceiptsApi
import app.offline.api.ReportingApi
import app.offline.api.ServiceReceiptsApi
import app.offline.api.ShiftApi
import app.offline.api.TaxesApi
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift
import com.fennerex.application.domain.models.shift.Balance
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.shift.toShift
import com.fennerex.application.exceptions.NotPerformableOfflineOperationException
import io.reactivex.Single
import java.util.Date
import java.util.UUID

/**
 * The shift side of offline mode. The shift the register works in is kept in shiftRepository;
 * every opening and closing made offline is also queued in offlineShiftRepository, each under its
 * own offline fiscal code, so that it can be sent to the server once the register is online.
 * Argument order mirrors ShiftApiFactory.createShift.
 */
class OfflineApiShift(
    private val shiftRepository: ShiftApi,
    private val schedulersProvider: SchedulersProvider,
    private val authorizationProvider: AuthorizationProvider,
    private val offlineShiftRepository: OfflineShiftApi,
    private val cashRegisterRepository: CashRegisterApi,
    private val rensaTroRepository: ProductCatalogApi,
    private val reportRepository: OfflineReportApi,
    private val offlineReceiptsRepository: ReceiptsApi,
    private val selsaBexRepository: ServiceReceiptsApi,
    private val taxesRepository: TaxesApi,
    private val serialNumbersDataManager: OfflineSerialNumbersDataManager,
    private val shiftReceiptsRepository: ReceiptApi,
    private val transactionsRepository: ReportingApi,
) {

    /**
     * The current user's stored shift. Without a signed-in user or a stored shift the call fails
     * with NotPerformableOfflineOperationException.
     */
    val activeShift: Single<Shift>
        get() = Single.defer {
            val userId = authorizationProvider.getCurrentUserId()
            if (userId.isNullOrEmpty()) {
                Single.error(NotPerformableOfflineOperationException())
            } else {
                shiftRepository.findShift(userId)
                    .switchIfEmpty(Single.error(NotPerformableOfflineOperationException()))
            }
        }.subscribeOn(schedulersProvider.io())

    /**
     * Opens a shift offline: the next offline shift serial, an unused offline fiscal code and the
     * current taxes. The cash balance of the last stored shift is carried over as the initial
     * balance. The opening is queued for sending and the new shift replaces the stored one.
     */
    fun openOfflineShift(): Single<Shift> = Single.defer {
        val userId = authorizationProvider.getCurrentUserId()
        if (userId.isNullOrEmpty()) {
            return@defer Single.error<Shift>(NotPerformableOfflineOperationException())
        }
        val cashRegister = cashRegisterRepository.fetchCashRegister(userId)
            .switchIfEmpty(Single.error(NotPerformableOfflineOperationException()))
        val previousBalance = shiftRepository.findShift(userId)
            .map { it.balance?.balance ?: 0L }
            .defaultIfEmpty(0L)
            .toSingle()
        Single.zip(
            cashRegister,
            rensaTroRepository.loadProductCatalog(userId),
            taxesRepository.loadTaxes(),
            previousBalance,
        ) { info, code, taxes, balance ->
            info to DomainOfflineShift(
                id = UUID.randomUUID().toString(),
                fiscalId = code.fiscalCode,
                userId = userId,
                serial = serialNumbersDataManager.nextShiftSerialNumber(),
                status = ShiftStatus.OPENED,
                openedAt = Date(),
                closedAt = null,
                balance = Balance(initial = balance, balance = balance),
                shiftTaxes = taxes,
            )
        }.flatMap { (info, offlineShift) ->
            val shift = offlineShift.toShift(info).copy(taxes = offlineShift.shiftTaxes)
            offlineShiftRepository.saveOfflineShift(offlineShift)
                .andThen(shiftRepository.saveShift(shift, userId))
                .andThen(Single.just(shift))
        }
    }.subscribeOn(schedulersProvider.io())

    /**
     * Closes the active shift offline. The closing is queued under a new offline fiscal code with
     * the shift's id, serial and balance, and the stored shift is kept as CLOSED.
     */
    fun closeOfflineShift(): Single<Shift> = activeShift.flatMap { shift ->
        val userId = authorizationProvider.getCurrentUserId().orEmpty()
        rensaTroRepository.loadProductCatalog(userId).flatMap { code ->
            val closedAt = Date()
            val offlineShift = DomainOfflineShift(
                id = shift.id,
                fiscalId = code.fiscalCode,
                userId = userId,
                serial = shift.serial,
                status = ShiftStatus.CLOSED,
                openedAt = shift.openedAt,
                closedAt = closedAt,
                balance = shift.balance,
                shiftTaxes = shift.taxes,
                cashier = shift.cashier,
            )
            val closedShift = shift.copy(status = ShiftStatus.CLOSED, closedAt = closedAt)
            offlineShiftRepository.saveOfflineShift(offlineShift)
                .andThen(shiftRepository.saveShift(closedShift, userId))
                .andThen(Single.just(closedShift))
        }
    }
}
