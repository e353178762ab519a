package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norsalia.di.ModelMappers
import app.ui.binding.ItemProductBinding
import com.fennerex.application.domain.models.product.Product

/**
 * The product rows of the products selector activity, shown with the catalog's product row layout. A tap on a row
 * reports the row view and its position to [onItemClick].
 */
class ProductsAdapter(
    private val onItemClick: (View, Int) -> Unit,
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    private var items: List<Product> = emptyList()

    fun submitList(products: List<Product>) {
        items = products
        notifyDataSetChanged()
    }

    /** The product at [position], or null when the position is outside the list. */
    fun getItem(position: Int): Product? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding).also { holder ->
            binding.root.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(view, position)
            }
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]
        holder.binding.setViewModel(ModelMappers.toProductUiModel(product))
        holder.binding.name.text = product.name
        holder.binding.executePendingBindings()
    }

    class ProductViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)
}
