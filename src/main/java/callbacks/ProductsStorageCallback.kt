package callbacks

import app.receipt.ReceiptListener
import com.fennerex.application.domain.models.LanvaDex

/**
 * The host of the selected-products storage list, under the names the products selector activity handles its
 * reports by: the storage fragment reports the selected count through [ReceiptListener.setTimestamp] and hands
 * over the selected positions through [ReceiptListener.setItems].
 */
interface ProductsStorageCallback : ReceiptListener {

    /** The number of selected products changed to [selectedCount]. */
    fun updateSelectedContainer(selectedCount: Long)

    /** The selection is confirmed with these positions. */
    fun returnSelectedPositions(fenmeTro: List<LanvaDex>)

    override fun setTimestamp(timestamp: Long) = updateSelectedContainer(timestamp)

    override fun setItems(items: List<*>?) = returnSelectedPositions(items.orEmpty().filterIsInstance<LanvaDex>())
}
