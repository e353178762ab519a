/*
 * Text view for formatted money amounts. Every show and setAmount method formats with
 * AmountFormatter and ends in showText, which stores the formatted amount in lastAmount. When
 * showCurrency is true, showText wraps that amount in the amountWithCurrency string. Changing
 * showCurrency re-renders lastAmount, or the current text when nothing has been shown yet, without
 * formatting again.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.formatting.AmountFormatter
import ua.`in`.checkbox.R.string as StringResources
import ua.`in`.checkbox.R.styleable as StyleableResources
import java.math.BigDecimal

class AmountTextView : AppCompatTextView {

    var showCurrency: Boolean = true
        set(value) {
            field = value
            showText(lastAmount ?: text.toString())
        }

    /**
     * Formatted amount without the currency wrapper; it stays null until showText first runs.
     */
    private var lastAmount: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    companion object

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.AmountTextView, 0, 0
        )
        try {
            // The coins attribute is a string parsed with toLong, so a non-numeric value throws
            // NumberFormatException, and the finally block still recycles.
            attributes.getString(StyleableResources.AmountTextView_coins)?.let {
                showCoins(it.toLong())
            }
            // Read after coins so the setter re-renders that amount; with no coins attribute it
            // wraps the XML text instead.
            showCurrency = attributes.getBoolean(StyleableResources.AmountTextView_showCurrency, true)
        } finally {
            attributes.recycle()
        }
    }

    private fun showText(amount: String) {
        lastAmount = amount
        text = if (showCurrency) {
            context.getString(StringResources.amountWithCurrency, amount)
        } else {
            amount
        }
    }

    /**
     * Defaults are no explicit currency and two decimals.
     */
    fun showCoins(coins: Long, currency: String? = null, decimals: Int = 2) {
        showText(
            AmountFormatter.format(
                coins,
                currency,
                decimals
            )
        )
    }

    /** Shows an amount in coins with the default formatting, as [showCoins] does. */
    fun applyCoins(coins: Long) = showCoins(coins)

    fun showCoinsDecimal(coins: BigDecimal, currency: String? = null, decimals: Int = 2) {
        showText(
            AmountFormatter.formatCoinsDecimal(
                coins,
                currency,
                decimals
            )
        )
    }

    fun showMoney(money: BigDecimal, currency: String? = null, decimals: Int = 2) {
        showText(
            AmountFormatter.formatMoney(
                money,
                currency,
                decimals
            )
        )
    }

    /**
     * Like the two overloads below, this delegates with the default currency and decimals.
     */
    fun setAmountFromCoins(coins: Long) {
        showCoins(coins)
    }

    fun setAmountFromCoins(coins: BigDecimal) {
        showCoinsDecimal(coins)
    }

    fun setAmountFromMoney(money: BigDecimal) {
        showMoney(money)
    }
}
