/*
 * Keeps a single-choice list of AdditionalSelsaBexEnum rows for a RecyclerView. A tap on a row
 * runs itemClickListener, then selectItemAt, then selectType, then updateSelection. That chain
 * stores one index and redraws every row. bindItem gives each holder a flag that is true only for
 * the row at the stored index. getSelectedType maps that index back to the item. The selection is
 * always kept as an index into getItems(), so it refers to whatever item sits at that index now.
 */
package additionalservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.ItemServiceTypeBinding;

import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
public final class AdditionalServiceAdapter extends ItemListAdapter {
    /**
     * Null means nothing is selected. Otherwise it is an index that was inside 0 until
     * getItemCount() when it was stored.
     */
    private Integer selectedPosition;
    /**
     * Built once in the constructor and given to every holder from onCreateViewHolder. It ignores
     * the clicked View and selects by adapter position.
     */
    private final ItemClickListener itemClickListener;

    private static final void itemClickListener$lambda$0(AdditionalServiceAdapter this$0, View itemView, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectItemAt(position);
    }

    private final void updateSelection(Integer position) {
        // Accepts null (clear selection) or a position inside the current item range
        if (position == null || RangesKt.until(0, this.getItemCount()).contains(position.intValue())) {
            this.selectedPosition = position;
            // A full refresh rebinds the previously highlighted row as well as the new one, so the
            // old row loses its selected styling.
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AdditionalServiceViewHolder) holder, position);
    }

    public final AdditionalSelsaBexEnum getSelectedType() {
        Integer position = this.selectedPosition;
        return position == null ? null : (AdditionalSelsaBexEnum)this.getItemOrNull(position.intValue());
    }

    public final Integer getSelectedPosition() {
        return this.selectedPosition;
    }

    public AdditionalServiceAdapter(List<AdditionalSelsaBexEnum> items) {
        super(items, (ItemClickListener)null, 2, (DefaultConstructorMarker)null);
        AdditionalServiceAdapter adapter = this;
        // The lambda captures this adapter, so every row click ends up in selectItemAt on the same
        // instance.
        this.itemClickListener = (itemView, position) -> itemClickListener$lambda$0(adapter, itemView, position);
    }

    /**
     * Bit 1 of mask replaces items with null before delegating. For example, mask 1 calls
     * this(null) and mask 0 passes items through.
     */
    public AdditionalServiceAdapter(List items, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : items);
    }

    public void bindItem(AdditionalServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdditionalSelsaBexEnum type = (AdditionalSelsaBexEnum)this.getItemOrNull(position);
        if (type != null) {
            Integer selected = this.selectedPosition;
            // The flag is true only when a selection exists and equals this position. While
            // selectedPosition is null, every row draws as unselected.
            holder.bind(type, selected != null && position == selected.intValue());
        }

    }

    @Override
    public AdditionalServiceViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemServiceTypeBinding binding = ItemServiceTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AdditionalServiceViewHolder(binding, this.itemClickListener);
    }

    public final void selectItemAt(int position) {
        boolean inRange;
        // Out-of-range taps are dropped. With 3 items, position 3 or -1 leaves the current
        // selection unchanged.
        if (position >= 0 && position < this.getItemCount()) {
            inRange = true;
        } else {
            inRange = false;
        }

        if (inRange) {
            // The position is turned back into an item and looked up again with indexOf. If the
            // list holds the same value twice, tapping the second copy selects the first index.
            this.selectType((AdditionalSelsaBexEnum)this.getItems().get(position));
        }

    }

    public final void selectType(AdditionalSelsaBexEnum type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // indexOf returns -1 for a type that is not in the list. updateSelection's range check
        // rejects -1, so the earlier selection stays.
        this.updateSelection(this.getItems().indexOf(type));
    }
}
