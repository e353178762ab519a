/*
 * Each public builder starts from header(), which returns a fresh mutable line list. It then
 * appends its own body lines, closes with footer() and joins everything with newlines. Placement
 * goes through alignCenter, alignLeft and formatTwoColumns, all given the current width, and every
 * sum goes through money(). The object keeps no state between calls.
 */
package com.fennerex.application.util.printform

import app.config.AppConfig
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.util.printform.text.RulerStyle
import com.fennerex.application.util.printform.text.alignCenter
import com.fennerex.application.util.printform.text.alignLeft
import com.fennerex.application.util.printform.text.formatCurrency
import com.fennerex.application.util.printform.text.formatQuantity
import com.fennerex.application.util.printform.text.formatTwoColumns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the text print forms of receipts and reports made offline, when the server cannot lay
 * them out. Lines are as wide as the configured print width.
 */
object PrintFormGenerator {

    /**
     * This is a getter, not a stored value, so every line is laid out with the width configured at
     * that moment.
     */
    private val width: Int
        get() = AppConfig.settings().printWidth()

    /**
     * A return receipt gets its centred mark right under the header. Each good then takes two
     * lines: its name on the left, and below it the quantity times the unit price set against the
     * discounted amount. For example, quantity 2 at price 1500 coins gives formatQuantity(2) x
     * money(1500) on the left.
     */
    fun buildReceipt(action: Receipt, cashRegisterInfo: CashRegisterInfo, isOfflineMode: Boolean): String {
        val lines = header(cashRegisterInfo)
        if (action.type == ReceiptType.Return) {
            lines += "ПОВЕРНЕННЯ".alignCenter(width)
        }
        lines += ruler(RulerStyle.LINE)
        action.goods.forEach { item ->
            lines += item.good.name.alignLeft(width)
            lines += formatTwoColumns(
                "${formatQuantity(item.quantity.toBigDecimal())} x ${money(item.good.price)}",
                money(item.amountWithDiscount),
                width
            )
        }
        lines += ruler(RulerStyle.LINE)
        lines += formatTwoColumns("СУМА", money(action.totalSumWithDiscount), width)
        // There is one line per payment, in list order, named by paymentLabel.
        action.payments.forEach { lines += formatTwoColumns(paymentLabel(it), money(it.value), width) }
        // Change is printed only when it is positive; a zero rest adds no line.
        if (action.totalRest > 0) {
            lines += formatTwoColumns("РЕШТА", money(action.totalRest), width)
        }
        lines += footer(action.serial, action.fiscalCode, action.fiscalDate, isOfflineMode)
        return lines.joinToString("\n")
    }

    /**
     * ServiceOut gets the issue title and every other type gets the deposit title. The footer here
     * is always built without the offline mark.
     */
    fun buildSelsaBex(action: Receipt, cashRegisterInfo: CashRegisterInfo): String {
        val lines = header(cashRegisterInfo)
        lines += ruler(RulerStyle.LINE)
        val title = if (action.type == ReceiptType.ServiceOut) "СЛУЖБОВА ВИДАЧА" else "СЛУЖБОВЕ ВНЕСЕННЯ"
        lines += formatTwoColumns(title, money(action.totalSum), width)
        lines += footer(action.serial, action.fiscalCode, action.fiscalDate, false)
        return lines.joinToString("\n")
    }

    /**
     * isZ picks the report title. A null openedAt, payments or taxes adds no lines, and the footer
     * falls back to createdAt when fiscalDate is null.
     */
    fun buildOfflineReport(
        shift: Shift,
        report: OfflineReportReceipt,
        cashRegisterInfo: CashRegisterInfo,
        isOfflineMode: Boolean,
        isZ: Boolean
    ): String {
        val lines = header(cashRegisterInfo)
        lines += (if (isZ) "Z-ЗВІТ" else "X-ЗВІТ").alignCenter(width)
        lines += formatTwoColumns("ЗМІНА №", shift.serial.toString(), width)
        shift.openedAt?.let { lines += formatTwoColumns("ВІДКРИТА", date(it), width) }
        lines += ruler(RulerStyle.LINE)
        lines += formatTwoColumns("ЧЕКІВ ПРОДАЖУ", report.sellReceiptsCount.toString(), width)
        lines += formatTwoColumns("СУМА ПРОДАЖІВ", money(report.sellReceiptsAmount.toLong()), width)
        lines += formatTwoColumns("ЧЕКІВ ПОВЕРНЕННЯ", report.returnReceiptsCount.toString(), width)
        lines += formatTwoColumns("СУМА ПОВЕРНЕНЬ", money(report.returnReceiptsAmount.toLong()), width)
        report.payments?.forEach { lines += formatTwoColumns(paymentLabel(it), money(it.value), width) }
        report.taxes?.forEach { tax ->
            lines += formatTwoColumns("${tax.symbol} ${tax.name}", money(tax.amount), width)
        }
        lines += ruler(RulerStyle.LINE)
        lines += formatTwoColumns("ПОЧАТКОВИЙ ЗАЛИШОК", money(report.initial), width)
        lines += formatTwoColumns("СЛУЖБОВЕ ВНЕСЕННЯ", money(report.serviceInSum), width)
        lines += formatTwoColumns("СЛУЖБОВА ВИДАЧА", money(report.serviceOutSum), width)
        lines += formatTwoColumns("ГОТІВКА В КАСІ", money(report.balance), width)
        lines += footer(report.serial, report.fiscalCode, report.fiscalDate ?: report.createdAt, isOfflineMode)
        return lines.joinToString("\n")
    }

    /**
     * Returns a mutable list so the builders can keep appending. The branch and address lines
     * appear only when not null, and the tax number line only when it is not blank.
     */
    private fun header(info: CashRegisterInfo): MutableList<String> {
        val lines = mutableListOf<String>()
        lines += info.title.alignCenter(width)
        info.branch?.let { lines += it.alignCenter(width) }
        info.address?.let { lines += it.alignCenter(width) }
        lines += "ІД ${info.edrpou}".alignCenter(width)
        if (info.taxNumber.isNotBlank()) {
            lines += "ПН ${info.taxNumber}".alignCenter(width)
        }
        lines += formatTwoColumns("ФН ПРРО", info.fn, width)
        lines += formatTwoColumns("КАСИР", info.cashier, width)
        return lines
    }

    /**
     * The footer opens with its own ruler, so the builders end their bodies without one. The
     * fiscal code and date lines are skipped when null, and the offline mark sits just above the
     * closing line.
     */
    private fun footer(serial: Long, fiscalCode: String?, fiscalDate: Date?, offline: Boolean): List<String> {
        val lines = mutableListOf(ruler(RulerStyle.LINE))
        lines += formatTwoColumns("ЧЕК №", serial.toString(), width)
        fiscalCode?.let { lines += formatTwoColumns("ФН", it, width) }
        fiscalDate?.let { lines += date(it).alignCenter(width) }
        if (offline) {
            lines += "ОФЛАЙН".alignCenter(width)
        }
        lines += "ФІСКАЛЬНИЙ ЧЕК".alignCenter(width)
        return lines
    }

    /**
     * EMPTY gives an empty string, which still becomes a blank line once joined; only LINE is used
     * here.
     */
    private fun ruler(style: RulerStyle): String = when (style) {
        RulerStyle.EMPTY -> ""
        RulerStyle.LINE -> "-".repeat(width)
        RulerStyle.BOLD_LINE -> "=".repeat(width)
    }

    /**
     * A payment's own label wins; without one, Cash gets the cash label and every other type the
     * cashless one.
     */
    private fun paymentLabel(payment: ReceiptPayment): String =
        payment.label ?: if (payment.type == PaymentType.Cash) "ГОТІВКА" else "БЕЗГОТІВКОВА"

    /**
     * Amounts arrive as Long coin counts and are handed to formatCurrency as BigDecimal.
     */
    private fun money(coins: Long): String = formatCurrency(coins.toBigDecimal())

    private fun date(value: Date): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(value)
}
