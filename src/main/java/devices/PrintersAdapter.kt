package devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryCardBinding
import app.ui.adapters.ItemClickListener
import com.fennerex.feature.printer.Printer

/**
 * Cards of the saved printers (name, driver, type and the default mark). A click reports the
 * card's view and its adapter position to clickListener.
 */
class PrintersAdapter(
    private val clickListener: (View, Int) -> Unit,
) : RecyclerView.Adapter<PrinterViewHolder>() {

    private val items = ArrayList<Printer>()

    /** Cards narrower than this many pixels are widened to it; 0 leaves them as laid out. */
    private var minWidth = 0

    fun setMinWidth(px: Int) {
        minWidth = px
        notifyDataSetChanged()
    }

    /** Replaces the shown printers. */
    fun setItems(list: List<Printer>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Same as [setItems]. */
    fun setList(list: List<Printer>) = setItems(list)

    /** The printer at the position, or null when the position is outside the list. */
    fun getItemOrNull(position: Int): Printer? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
        val binding = SummaryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (minWidth > 0) {
            binding.root.minimumWidth = minWidth
        }
        return PrinterViewHolder(binding, ItemClickListener { view, position -> clickListener(view, position) })
    }

    override fun onBindViewHolder(holder: PrinterViewHolder, position: Int) {
        if (minWidth > 0) {
            holder.itemView.minimumWidth = minWidth
        }
        holder.bind(items[position])
    }
}
