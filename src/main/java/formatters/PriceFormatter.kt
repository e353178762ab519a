package formatters

import app.formatting.AmountFormatter

/** Formats sums in coins for display, as [AmountFormatter] does. */
object PriceFormatter {
    @JvmStatic
    fun formatPrice(coins: Long): String = AmountFormatter.format(coins)
}
