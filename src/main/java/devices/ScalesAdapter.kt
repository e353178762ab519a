package devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReceiptCardBinding
import app.ui.adapters.ItemClickListener
import com.fennerex.peripherals.domain.models.Scales

/**
 * Cards of the stored scales (name, type and the default mark). A click reports the card's view
 * and its adapter position to onItemClick.
 */
class ScalesAdapter(
    private val onItemClick: (View, Int) -> Unit,
) : RecyclerView.Adapter<ScalesViewHolder>() {

    private val items = ArrayList<Scales>()

    /** Cards taller than this many pixels are cut down to it; 0 leaves them as laid out. */
    private var maxHeight = 0

    fun setMaxHeight(px: Int) {
        maxHeight = px
        notifyDataSetChanged()
    }

    /** Replaces the shown scales. */
    fun setList(list: List<Scales>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Same as [setList]. */
    fun updateList(list: List<Scales>) = setList(list)

    /** The scales at the position, or null when the position is outside the list. */
    fun getItemOrNull(position: Int): Scales? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScalesViewHolder {
        val binding = ReceiptCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ScalesViewHolder(binding, ItemClickListener { view, position -> onItemClick(view, position) })
        holder.itemView.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
            if (maxHeight > 0 && bottom - top > maxHeight) {
                view.layoutParams = view.layoutParams.apply { height = maxHeight }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ScalesViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
