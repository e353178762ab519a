package papertypes;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.feature.printer.model.PaperType;

import itemlist.ItemListAdapter;
import itemlist.ItemViewHolder;

import java.util.List;

/**
 * Spinner adapter of the paper widths a printer can be set up with; each row shows the paper
 * type's name resource.
 */
public final class PaperTypeAdapter extends ItemListAdapter {

    public PaperTypeAdapter(List<PaperType> items) {
        super(items);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindPaperType((ItemViewHolder) holder, position);
    }

    @Override
    public void bindHolderAlt(RecyclerView.ViewHolder holder, int position) {
        bindPaperType((ItemViewHolder) holder, position);
    }

    private void bindPaperType(ItemViewHolder holder, int position) {
        PaperType paperType = (PaperType) getItem(position);
        holder.setName(holder.itemView.getContext().getString(paperType.getNameRes()));
    }
}
