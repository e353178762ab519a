package filters

import androidx.annotation.IdRes

/**
 * One filter chip of the offline receipts list: the chip's view id and whether receipts of its
 * state are shown.
 */
data class ReceiptFilter(
    @IdRes val id: Int,
    val enabled: Boolean,
)
