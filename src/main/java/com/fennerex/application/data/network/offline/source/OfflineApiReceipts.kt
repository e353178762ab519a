/*
 * Runs cash register operations while offline: it creates sale, return and service (selsaBex)
 * receipts, builds and stores X reports, looks receipts up and renders print forms. Receipt
 * creation takes the fiscal code from the product catalog, resolves each good's tax codes against
 * the loaded taxes, and assigns a serial number, the current date and a CRC-based control number.
 * It then stores the receipt and records a shift entry. The X report merges stored offline
 * receipts with online shift receipts that are not yet stored, and sums sales, returns, cash,
 * service flows and per-tax amounts. Many steps call blockingGet, so the public entry points use
 * subscribeOn(schedulersProvider.io()), and most of them map any failure to
 * NotPerformableOfflineOperationException.
 */
package com.fennerex.application.data.network.offline.source

import app.offline.api.ReceiptApi
import app.offline.api.OfflineReportApi
import app.offline.api.ProductCatalogApi
import app.offline.api.ReceiptsApi
import app.offline.api.ServiceReceiptsApi
import app.offline.api.ShiftApi
import app.offline.api.TaxesApi
import com.fennerex.application.exceptions.NotPerformableOfflineOperationException
import app.formatting.formatDate
import app.domain.model.toOfflineReceipt
import app.domain.model.toReceipt
import com.fennerex.application.domain.managers.CashRegisterInfoDataManager
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt
import com.fennerex.application.domain.models.offlinereport.OfflineTax
import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.util.printform.PrintFormGenerator
import com.fennerex.common.formatter.DateDisplayFormat
import app.logging.Logger
import app.common.util.SchedulersProvider
import money.MoneyConverter
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import java.util.zip.CRC32
import kotlin.math.roundToLong

/**
 * Two ServiceReceiptsApi dependencies are injected: offlineSelsaBexRepository stores and loads
 * single service receipts, while selsaBexRepository is only used by the X report to list a shift's
 * service receipts.
 */
class OfflineApiReceipts(
    private val offlineReceiptsRepository: ReceiptsApi,
    private val rensaTroRepository: ProductCatalogApi,
    private val authorizationProvider: AuthorizationProvider,
    private val configurationDataManager: ConfigurationDataManager,
    private val cashRegisterInfoDataManager: CashRegisterInfoDataManager,
    private val shiftRepository: ShiftApi,
    private val offlineSelsaBexRepository: ServiceReceiptsApi,
    private val reportRepository: OfflineReportApi,
    private val taxesRepository: TaxesApi,
    private val selsaBexRepository: ServiceReceiptsApi,
    private val schedulersProvider: SchedulersProvider,
    private val serialNumbersDataManager: OfflineSerialNumbersDataManager,
    private val shiftReceiptsRepository: ReceiptApi,
) {
    /**
     * Runs fully blocking and is meant to be called only inside the Single.defer of createXReport,
     * which moves it to the io scheduler and maps every exception it throws.
     */
    private fun buildXReportData(): Single<CommonReport> {
        // A missing user throws IllegalStateException here, and createXReport turns that into
        // NotPerformableOfflineOperationException.
        val userId = authorizationProvider.getCurrentUserId() ?: error("Current user absent")
        val shift = shiftRepository.findShift(userId).blockingGet()
        // Kept mutable because online receipts of the same shift are appended below, so every
        // later total covers both sources.
        val offlineReceipts = offlineReceiptsRepository.loadReceipt(shift.id).blockingGet().toMutableList()

        // The online receipts are loaded by user id, not by shift id, and their list is reused
        // later to fill in missing service receipts.
        val onlineReceipts = shiftReceiptsRepository.loadReceiptsByShift(userId)
            .subscribeOn(schedulersProvider.io())
            .blockingGet()!!

        // Sell and return receipts of the shift that are not stored offline are included as well
        onlineReceipts.forEach { onlineReceipt ->
            if (offlineReceipts.none { offlineReceipt -> offlineReceipt.id == onlineReceipt.id } &&
                (onlineReceipt.type == ReceiptType.Sell || onlineReceipt.type == ReceiptType.Return)
            ) {
                // Converted receipts take the current shift's cashier name and shift id, so they
                // look like receipts of this shift.
                offlineReceipts.add(
                    onlineReceipt.toOfflineReceipt(
                        cashier = shift.cashier?.fullName,
                        shiftId = shift.id,
                    )
                )
            }
        }
        // This result may be null, which the tax collection below checks for.
        val taxes = taxesRepository.loadTaxes().blockingGet()
        val reportId = UUID.randomUUID().toString()
        // The same report id, serial and date go both into the stored report and into the returned
        // CommonReport, so the two always match.
        val xReportSerialNumber = serialNumbersDataManager.nextReportSerialNumber()
        val reportDate = Date()

        val salesReceipts = offlineReceipts.filter { it.type == ReceiptType.Sell }
        val totalSumSales = salesReceipts.sumOf { it.totalSum }

        val returnReceipts = offlineReceipts.filter { it.type == ReceiptType.Return }
        // The sign of each return total is flipped, so a receipt total of -500 adds 500 and a
        // total of 500 adds -500.
        val totalSumReturns = returnReceipts.sumOf { it.totalSum * -1 }

        // Online ServiceIn and ServiceOut receipts whose id is not already among the stored
        // service receipts are added as OfflineSelsaBex records below.
        val serviceReceipts = selsaBexRepository.findSelsaBex(userId, shift.id).blockingGet()
            .toMutableList()
        onlineReceipts
            .forEach { onlineReceipt ->
                if (serviceReceipts.none { selsaBex -> selsaBex.receiptId == onlineReceipt.id } &&
                    (onlineReceipt.type == ReceiptType.ServiceIn || onlineReceipt.type == ReceiptType.ServiceOut)
                ) {
                    // An online service receipt with no payment or no fiscal date is skipped, and
                    // only its first payment is kept.
                    val receiptPayment = onlineReceipt.payments?.firstOrNull() ?: return@forEach
                    val fiscalDate = onlineReceipt.fiscalDate ?: return@forEach
                    serviceReceipts.add(
                        OfflineSelsaBex(
                            receiptId = onlineReceipt.id,
                            payment = receiptPayment,
                            userId = userId,
                            shiftId = shift.id,
                            fiscalDate = fiscalDate
                        )
                    )
                }
            }

        // Outflows are values <= 0 and inflows are values >= 0, so a zero-value payment lands in
        // both lists but adds nothing to either sum.
        val selsaBexOutItemsList =
            serviceReceipts.filter { it.payment.value <= 0 }

        val selsaBexInItemsList =
            serviceReceipts.filter { it.payment.value >= 0 }

        // Collects every payment of every receipt in the merged list, whatever the receipt type,
        // for the stored report.
        val payments = mutableListOf<ReceiptPayment>()

        offlineReceipts.forEach { offlineReceipt ->
            offlineReceipt.payments?.let { payments.addAll(it) }
        }

        // Cash total: a receipt with several payments adds only the value of its first Cash
        // payment, while a receipt whose only payment is cash adds its whole totalSum. For
        // example, 600 cash plus 400 card adds 600, and a single cash payment on a 1000 receipt
        // adds 1000.
        var cargonamounts = 0L

        offlineReceipts.forEach { offlineReceipt ->
            val offlineReceiptPayments = offlineReceipt.payments
            if (offlineReceiptPayments?.any { it.type == PaymentType.Cash } == true) {
                cargonamounts += if ((offlineReceiptPayments.size ?: 1) > 1) {
                    offlineReceiptPayments
                        .firstOrNull { it.type == PaymentType.Cash }
                        ?.value ?: 0
                } else {
                    offlineReceipt.totalSum
                }
            }
        }

        // xTaxes holds each tax referenced by any good once, in first-seen order. Codes missing
        // from the loaded taxes are skipped, and if taxes is null the report gets no tax lines.
        val xReportReceipts = mutableListOf<OfflineTax>()
        val xTaxes = mutableListOf<Tax>()

        offlineReceipts.forEach { offlineReceipt ->
            offlineReceipt.goods?.forEach { receiptGood ->
                receiptGood.good.tax?.forEach { taxCode ->
                    if (!xTaxes.any { it.code == taxCode } && taxes != null) {
                        taxes.firstOrNull { it.code == taxCode }?.let { xTaxes.add(it) }
                    }
                }
            }
        }

        // For each tax, sums the main and extra tax and the gross amount over every good that
        // carries that tax code.
        xTaxes.forEach { xTax ->

            var calculatedNdsTaxAmount = 0L
            var calculatedNspTaxAmount: Long? = null
            var taxableTotalSum = 0L

            offlineReceipts.forEach { offlineReceipt ->
                offlineReceipt.goods?.forEach { receiptGood ->
                    if (receiptGood.good.tax?.contains(xTax.code) == true) {
                        val no = xTax.rate.toLong()
                        var goodNspTaxAmount: Long? = null

                        if (xTax.extraRate != null) {
                            val np = xTax.extraRate.toLong()

                            // Only the extra tax is taken out of the gross amount here, truncated
                            // toward zero. For example, amount 11500 at extra rate 15 gives 11500
                            // / 115 * 15 = 1500. The figures of all matching goods are summed, so
                            // after the loop it holds the total for this tax.
                            val goodNsp = ((receiptGood.amount.toFloat() / (100 + np)) * np).toLong()
                            goodNspTaxAmount = goodNsp
                            calculatedNspTaxAmount = (calculatedNspTaxAmount ?: 0L) + goodNsp
                        } else {
                            // A tax without extraRate leaves the extra amount null, so its report
                            // line has no extra figure rather than a zero.
                            calculatedNspTaxAmount = null
                        }

                        // The main tax is taken from the amount left after removing the extra tax,
                        // then rounded. With amount 11500, extra 1500 and rate 12: 10000 / 112 *
                        // 12 = 1071.43, which rounds to 1071. Without an extra rate, 11200 at rate
                        // 12 gives 1200.
                        calculatedNdsTaxAmount +=
                            ((receiptGood.amount - (goodNspTaxAmount?.toFloat() ?: 0.0F)) / (100 + no) * no)
                                .roundToLong()

                        // The taxable sum is the gross amount of the goods, both taxes included.
                        taxableTotalSum += receiptGood.amount
                    }
                }
            }

            // A missing label or symbol becomes an empty string, and a missing noVat becomes
            // false.
            xReportReceipts.add(
                OfflineTax(
                    name = xTax.label ?: "",
                    symbol = xTax.symbol ?: "",
                    rate = xTax.rate.toLong(),
                    amount = calculatedNdsTaxAmount,
                    extraAmount = calculatedNspTaxAmount,
                    extraRate = xTax.extraRate?.toLong(),
                    productsAmount = taxableTotalSum,
                    noVat = xTax.noVat ?: false,
                    createdAt = xTax.createdAt,
                    updatedAt = xTax.updatedAt
                )
            )
        }

        val quantityReturns = returnReceipts.count()
        val quantitySales = salesReceipts.count()

        // These three values come from the last receipt in the merged list, which is an appended
        // online receipt whenever any was added. They are null when there are no receipts.
        val firstFiscalDate = offlineReceipts.lastOrNull()?.fiscalDate
        val firstSerial = offlineReceipts.lastOrNull()?.serial
        val firstFiscalCode = offlineReceipts.lastOrNull()?.fiscalCode

        // A shift without a balance reports 0 for both the initial and the current balance.
        val initialBalance = shift.balance?.initial ?: 0
        val balance = shift.balance?.balance ?: 0

        val selsaBexTotalSumIn = selsaBexInItemsList.sumOf { it.payment.value }
        val selsaBexTotalSumOut = selsaBexOutItemsList.sumOf { it.payment.value }

        // Arguments are positional, so their order must match the OfflineReportReceipt
        // constructor. The sale and return totals are narrowed with toInt.
        val offlineReceiptReport = OfflineReportReceipt(
            reportId,
            userId,
            shift.id,
            xReportSerialNumber,
            quantitySales,
            totalSumSales.toInt(),
            quantityReturns,
            totalSumReturns.toInt(),
            firstFiscalDate,
            firstSerial,
            firstFiscalCode,
            initialBalance,
            balance,
            selsaBexTotalSumOut,
            selsaBexTotalSumIn,
            cargonamounts,
            reportDate,
            null,
            null,
            false,
            payments,
            xReportReceipts,
        )

        // The order is: clear the receipt entries, then save the report, then emit the summary. If
        // either Completable fails, nothing is emitted and the error reaches createXReport.
        return shiftReceiptsRepository.clearReceiptEntries()
            .andThen(
                reportRepository.saveOfflineReportReceipt(offlineReceiptReport)
                    .andThen(
                        Single.create<CommonReport> { emitter ->
                            emitter.onSuccess(
                                CommonReport(
                                    id = reportId,
                                    serial = xReportSerialNumber,
                                    isZReport = false,
                                    createdAt = reportDate,
                                    taxes = null
                                )
                            )
                        }
                    )
            )
    }

    /**
     * Single.just evaluates its argument right away, so the cash register info is fetched by
     * blocking on the calling thread. Only the map step runs on io.
     */
    private fun constructReceiptPrintform(receipt: Receipt): Single<String> {
        return Single
            .just(cashRegisterInfoDataManager.getCashRegisterInfo().blockingGet())
            .subscribeOn(schedulersProvider.io())
            .map {
                PrintFormGenerator.buildReceipt(
                    action = receipt,
                    cashRegisterInfo = it,
                    isOfflineMode = configurationDataManager.isOfflineMode
                )
            }
    }

    /**
     * The current user must exist, or !! throws before any Single is returned. The shift Single is
     * resolved by blockingGet inside flatMap, on the io thread.
     */
    private fun constructReportPrintform(receipt: OfflineReportReceipt, isZ: Boolean): Single<String> {
        val userId = authorizationProvider.getCurrentUserId()!!

        return Single.just(shiftRepository.findShift(userId))
            .flatMap { constructReportPrintforrm(receipt, it.blockingGet(), isZ) }
            .subscribeOn(schedulersProvider.io())
    }

    /**
     * The shift and the stored report are passed through unchanged, together with the current
     * offline-mode flag and isZ.
     */
    private fun constructReportPrintforrm(
        receiptOffline: OfflineReportReceipt,
        shift: Shift,
        isZ: Boolean
    ): Single<String> {
        return Single
            .just(cashRegisterInfoDataManager.getCashRegisterInfo().blockingGet())
            .subscribeOn(schedulersProvider.io())
            .map {
                PrintFormGenerator.buildOfflineReport(
                    shift = shift,
                    report = receiptOffline,
                    cashRegisterInfo = it,
                    isOfflineMode = configurationDataManager.isOfflineMode,
                    isZ = isZ
                )
            }
    }

    /**
     * Like the receipt print form, except that the offline-mode flag is not passed.
     */
    private fun constructSelsaBexPrintform(receipt: Receipt): Single<String> {
        return Single
            .just(cashRegisterInfoDataManager.getCashRegisterInfo().blockingGet())
            .subscribeOn(schedulersProvider.io())
            .map {
                PrintFormGenerator.buildSelsaBex(
                    action = receipt,
                    cashRegisterInfo = it
                )
            }
    }

    // Last four digits of the CRC32 over the receipt's fiscal data
    private fun calculateControlNumber(domainReceipt: DomainReceipt): String {
        // Blocks until the cash register info is available, and fails if it cannot be loaded.
        val cashRegisterInfo = cashRegisterInfoDataManager.getCashRegisterInfo()
            .subscribeOn(schedulersProvider.io())
            .blockingGet()

        // Turns each character of the fiscal code into its decimal char code and joins them, so
        // "AB" becomes "6566". A null fiscal code leaves this empty.
        val fnHash = mutableListOf<String>()

        domainReceipt.fiscalCode?.forEach { c ->
            fnHash.add(c.code.toString())
        }

        // The parts are joined with commas and all spaces are removed before hashing, so any
        // spaces in the formatted date, time or amount do not affect the result. A null part
        // appears as "null". The total is converted from cents to an amount first.
        val crcParts = arrayOf(
            cashRegisterInfo.fn,
            fnHash.joinToString(""),
            domainReceipt.fiscalCode,
            "1",
            domainReceipt.fiscalDate.formatDate(DateDisplayFormat.DATE_NUMBER_FORMAT),
            domainReceipt.fiscalDate.formatDate(DateDisplayFormat.TIME_24_FORMAT),
            MoneyConverter.INSTANCE.centsToAmount(BigDecimal.valueOf(domainReceipt.totalSum)).toString()
        )

        // The unsigned CRC32 value is written in decimal and its last four characters are kept.
        // For example, 3421780262 gives "0262".
        return CRC32()
            .apply { update(crcParts.joinToString(",").replace(" ", "").toByteArray()) }
            .value.toString()
            .let { it.subSequence(it.length - 4, it.length).toString() }
    }

    /**
     * Builds the fiscal receipt, stores it, records the shift entry and emits it as a Receipt. The
     * current user must exist, or !! throws.
     */
    fun createReceipt(domainReceipt: DomainReceipt): Single<Receipt> {
        val userId = authorizationProvider.getCurrentUserId()!!

        return rensaTroRepository.loadProductCatalog(userId)
            .flatMap { code ->
                val taxes = taxesRepository.loadTaxes().blockingGet()
                // Payments of Return receipts are negated, for example 500 becomes -500, while
                // other receipt types keep their signs.
                val receiptPayments = domainReceipt
                    .payments
                    ?.map {
                        if (domainReceipt.type == ReceiptType.Return) {
                            it.copy(value = (it.value * -1))
                        } else {
                            it
                        }
                    }

                // Each good is replaced at the same index by a copy that holds the resolved Tax
                // objects. Unknown codes are dropped, and a null tax list leaves every good with
                // no taxes.
                val goods = domainReceipt.goods?.toMutableList() ?: mutableListOf()

                domainReceipt.goods?.forEachIndexed { index, offlineReceiptGood ->
                    val receiptGoodTaxes = mutableListOf<Tax>()

                    offlineReceiptGood.good.tax?.forEach { taxCode ->
                        taxes?.find { it.code == taxCode }?.let { tax ->
                            receiptGoodTaxes.add(tax)
                        }
                    }

                    goods[index] = goods[index].copy(taxes = receiptGoodTaxes)
                }

                // The fiscal code comes from the product catalog result. The date is the current
                // time, and a new receipt serial is taken on every call.
                val fiscalCode = code.fiscalCode
                val fiscalDate = Date()
                val serial = serialNumbersDataManager.nextReceiptSerialNumber()

                val fiscalReceipt = domainReceipt.copy(
                    serial = serial,
                    status = ReceiptStatus.OfflineCreated,
                    goods = goods,
                    payments = receiptPayments,
                    fiscalCode = fiscalCode,
                    fiscalDate = fiscalDate
                )

                // Must follow the copy above, because the control number hashes the new fiscal
                // code, fiscal date and totalSum.
                val fiscalReceiptWithControlNumber =
                    fiscalReceipt.copy(controlNumber = calculateControlNumber(fiscalReceipt))

                // The shift entry is written only after the receipt is stored. It gets the first
                // Cash payment's value, or 0, and all goods' taxes concatenated, duplicates
                // included.
                return@flatMap offlineReceiptsRepository.storeReceipt(fiscalReceiptWithControlNumber)
                    .andThen(
                        Single.create<Receipt> { emitter ->
                            val offlineReceiptTaxes = mutableListOf<Tax>()

                            fiscalReceiptWithControlNumber.goods?.forEach { offlineReceiptGoodItem ->
                                offlineReceiptTaxes.addAll(offlineReceiptGoodItem.taxes.orEmpty())
                            }

                            Logger.logException(
                                shiftRepository.saveShiftEntries(
                                    authorizationProvider.getCurrentUserId()!!,
                                    fiscalReceiptWithControlNumber.payments
                                        ?.firstOrNull { it.type == PaymentType.Cash }?.value
                                        ?: 0,
                                    offlineReceiptTaxes
                                ).blockingGet()
                            )

                            // The emitted receipt is the stored one, including serial, status
                            // OfflineCreated and control number.
                            emitter.onSuccess(fiscalReceiptWithControlNumber.toReceipt())
                        }
                    )
            }
    }

    /**
     * Stores a service receipt under a new random id in the current shift, then records its full
     * payment value as a shift entry with no taxes.
     */
    fun createSelsaBex(receiptDraft: SelsaBexDraft): Single<Receipt> {
        val userId = authorizationProvider.getCurrentUserId()!!
        return shiftRepository.findShift(userId)
            .flatMapSingle { shift ->
                val offlineReceipt = OfflineSelsaBex(
                    receiptId = UUID.randomUUID().toString(),
                    payment = receiptDraft.payment,
                    userId = authorizationProvider.getCurrentUserId() ?: "",
                    shiftId = shift.id,
                    fiscalDate = Date(),
                )
                offlineSelsaBexRepository.storeSelsaBex(offlineReceipt)
                    .andThen(
                        Single.create<Receipt> { emitter ->
                            Logger.logException(
                                shiftRepository.saveShiftEntries(
                                    authorizationProvider.getCurrentUserId()!!,
                                    receiptDraft.payment.value.toLong(),
                                    emptyList()
                                ).blockingGet()
                            )
                            emitter.onSuccess(
                                Receipt(
                                    offlineReceipt.receiptId,
                                    if (receiptDraft.payment.value > 0) {
                                        ReceiptType.ServiceIn
                                    } else {
                                        ReceiptType.ServiceOut
                                    },
                                    serialNumbersDataManager.nextReceiptSerialNumber(),
                                    ReceiptStatus.Done,
                                    emptyList(),
                                    listOf(
                                        receiptDraft.payment
                                    ),
                                    receiptDraft.payment.value,
                                    receiptDraft.payment.value,
                                    0L,
                                    null,
                                    null,
                                    null,
                                )
                            )
                        }
                    )
            }
    }

    /**
     * defer delays the blocking X report build until subscription, so it runs on io. Any failure
     * is replaced by NotPerformableOfflineOperationException.
     */
    fun createXReport(): Single<CommonReport> {
        return Single.defer { buildXReportData() }
            .subscribeOn(schedulersProvider.io())
            .onErrorResumeNext { _: Throwable ->
                throw NotPerformableOfflineOperationException()
            }
    }

    /**
     * Tries the stored offline receipt first, then the online shift receipt entry for the current
     * user. If both fail, the result is NotPerformableOfflineOperationException.
     */
    fun findReceiptBy(fiscalCode: String): Single<Receipt> {
        return offlineReceiptsRepository.findReceiptForShift(fiscalCode)
            .map { it.toReceipt() }
            .toSingle()
            .onErrorResumeNext { _: Throwable ->
                shiftReceiptsRepository.loadReceiptEntry(
                    authorizationProvider.getCurrentUserId()!!,
                    fiscalCode
                )
            }
            .onErrorResumeNext { _: Throwable ->
                throw NotPerformableOfflineOperationException()
            }
    }

    fun getCashRegisterInfo(): Single<CashRegisterInfo> {
        return cashRegisterInfoDataManager.getCashRegisterInfo()
    }

    /**
     * An empty result becomes an error through toSingle, which is then mapped to
     * NotPerformableOfflineOperationException.
     */
    fun getReceipt(receiptId: String): Single<Receipt> =
        offlineReceiptsRepository.findReceipt(receiptId)
            .map { it.toReceipt() }
            .toSingle()
            .onErrorResumeNext { _: Throwable ->
                throw NotPerformableOfflineOperationException()
            }

    /**
     * If loading the receipt or building its print form fails, the same id is tried as a service
     * receipt with the service print form.
     */
    fun getReceiptPrintform(receiptId: String): Single<String> {
        return getReceipt(receiptId)
            .flatMap { constructReceiptPrintform(it) }
            .onErrorResumeNext { _: Throwable -> getSelsaBex(receiptId).flatMap { constructSelsaBexPrintform(it) } }
    }

    /**
     * The stored report's isZReport flag decides whether the Z or the X layout is printed.
     */
    fun getReportPrintform(reportId: String): Single<String> {
        val userId = authorizationProvider.getCurrentUserId()!!

        return reportRepository.loadOfflineReportReceipts(reportId, userId)
            .flatMap { constructReportPrintform(it, it.isZReport) }
    }

    /**
     * Rebuilds a Receipt from a stored service receipt. Its serial comes from
     * getReceiptSerialNumber() at load time, not from the stored record.
     */
    private fun getSelsaBex(id: String): Single<Receipt> {
        val userId = authorizationProvider.getCurrentUserId()!!

        return offlineSelsaBexRepository.loadServiceReceipts(id, userId)
            .map { receipt ->
                Receipt(
                    receipt.receiptId,
                    if (receipt.payment.value > 0) {
                        ReceiptType.ServiceIn
                    } else {
                        ReceiptType.ServiceOut
                    },
                    serialNumbersDataManager.getReceiptSerialNumber(),
                    ReceiptStatus.Done,
                    emptyList(),
                    listOf(
                        receipt.payment
                    ),
                    receipt.payment.value,
                    receipt.payment.value,
                    0L,
                    null,
                    receipt.fiscalDate,
                    null,
                )
            }
            .onErrorResumeNext { _: Throwable ->
                throw NotPerformableOfflineOperationException()
            }
    }
}
