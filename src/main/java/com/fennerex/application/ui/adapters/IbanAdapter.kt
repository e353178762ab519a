package com.fennerex.application.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemIbanBinding
import com.fennerex.application.domain.models.iban.IbanWithUserInfo

/**
 * List of IBANs to choose from: the account number with the name it is registered under (the
 * title when the IBAN has no name of its own). A tap reports the IBAN to onIbanClick.
 */
class IbanAdapter(
    private val onIbanClick: (IbanWithUserInfo) -> Unit,
) : RecyclerView.Adapter<IbanAdapter.IbanViewHolder>() {

    private val items = ArrayList<IbanWithUserInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(ibans: List<IbanWithUserInfo>) {
        items.clear()
        items.addAll(ibans)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IbanViewHolder =
        IbanViewHolder(ItemIbanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IbanViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class IbanViewHolder(private val binding: ItemIbanBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(iban: IbanWithUserInfo) {
            binding.textIban.text = iban.number
            val name = iban.name?.takeIf { it.isNotBlank() } ?: iban.title
            binding.textName.text = name
            binding.textName.isVisible = name.isNotBlank()
            binding.root.setOnClickListener {
                // The position is read at click time, so a list changed since binding reports the
                // IBAN now shown in this row.
                items.getOrNull(bindingAdapterPosition)?.let(onIbanClick)
            }
        }
    }
}
