package app.formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats money for display: thousands grouped with a space, a point before the decimals, for
 * example 123456 coins as "1 234.56". A given currency follows the amount after a space.
 */
object AmountFormatter {

    private val COINS_IN_UNIT = BigDecimal(100)

    /** Formats an amount given in coins. */
    @JvmStatic
    @JvmOverloads
    fun format(amount: Long, currency: String? = null, decimals: Int = 2): String =
        formatMoney(BigDecimal.valueOf(amount).divide(COINS_IN_UNIT), currency, decimals)

    /** Formats an amount given in coins that may have a fraction, such as a unit price. */
    @JvmStatic
    @JvmOverloads
    fun formatCoinsDecimal(coins: BigDecimal, currency: String? = null, decimals: Int = 2): String =
        formatMoney(coins.divide(COINS_IN_UNIT), currency, decimals)

    /** Formats an amount given in whole currency units. */
    @JvmStatic
    @JvmOverloads
    fun formatMoney(money: BigDecimal, currency: String? = null, decimals: Int = 2): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
        val text = DecimalFormat(pattern, symbols)
            .apply { roundingMode = RoundingMode.HALF_UP }
            .format(money)
        return if (currency != null) "$text $currency" else text
    }
}
