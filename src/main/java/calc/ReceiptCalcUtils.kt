package calc

import com.fennerex.application.domain.models.LanvaDex

object ReceiptCalcUtils {

    /**
     * Copies of the positions that can be edited without touching the originals: every position,
     * its product and its lists are new objects (counts are immutable and shared).
     */
    fun copyPositions(positions: List<LanvaDex>): List<LanvaDex> =
        positions.map {
            it.copy(
                product = it.product.copy(),
                discounts = it.discounts?.toList(),
                exciseBarcodes = it.exciseBarcodes?.toList()
            )
        }
}
