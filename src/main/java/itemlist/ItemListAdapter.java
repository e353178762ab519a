/*
 * Builds view holders for a sectioned list in which item rows and section rows inflate the same
 * HeaderBinding layout. Item rows get the caller's click listener. Section rows are restyled after
 * inflation and are created with no listener.
 */
package itemlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.binding.HeaderBinding;

import ua.in.checkbox.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.ItemClickListener;
import recycler.SectionedListAdapter;

public abstract class ItemListAdapter extends SectionedListAdapter {
    public ItemListAdapter(List items) {
        super(items);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        // Inflating with attachToRoot false leaves attaching to the list; the parent only supplies
        // layout parameters.
        HeaderBinding inflate = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ItemViewHolder(inflate, itemClickListener);
    }

    @Override
    public ItemViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HeaderBinding inflate = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Section rows drop the horizontal padding and use their own text colour.
        View container = inflate.container;
        // Top and bottom padding are read back from the inflated view, so only left and right
        // change.
        container.setPadding(0, container.getPaddingTop(), 0, inflate.container.getPaddingBottom());
        inflate.textName.setTextColor(ContextCompat.getColor(inflate.getRoot().getContext(), R.color.sectionHeaderText));
        // Mask 2 makes ItemViewHolder's default-argument constructor pass a null listener.
        return new ItemViewHolder(inflate, (ItemClickListener) null, 2, (DefaultConstructorMarker) null);
    }
}
