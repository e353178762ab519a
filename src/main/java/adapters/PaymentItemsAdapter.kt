package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPaymentItemBinding
import com.fennerex.application.domain.models.payment.PaymentItem

/**
 * The payments added to a multi-payment receipt: method icon, name (the payment's own label, or
 * the method's name) and amount. The delete button reports the row's position to onRemoveClick.
 */
class PaymentItemsAdapter(
    private val onRemoveClick: (Int) -> Unit,
) : RecyclerView.Adapter<PaymentItemsAdapter.PaymentItemViewHolder>() {

    private val items = ArrayList<PaymentItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<PaymentItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder =
        PaymentItemViewHolder(ItemPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PaymentItemViewHolder(private val binding: ItemPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentItem) = with(binding) {
            icon.setImageResource(item.method.iconRes)
            val label = item.label
            if (label.isNullOrBlank()) name.setText(item.method.nameRes) else name.text = label
            amount.showCoins(item.amount)
            deleteButton.setOnClickListener {
                // The position is read at click time, so it matches the list the holder shows now.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onRemoveClick(position)
            }
        }
    }
}
