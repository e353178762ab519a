/*
 * Adapter that inflates one image-and-text row per DialogMenuItem and passes its click listener,
 * possibly null, to every view holder it creates. onCreateViewHolder always returns a
 * MenuItemViewHolder. That is why onBindViewHolder can cast the generic holder before bindMenuItem
 * looks up the item and fills the row.
 */
package app.ui.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding2.ImageTextItemBinding;

import com.fennerex.application.ui.dialogs.menu.DialogMenuItem;

import java.util.List;

/**
 * RecyclerView adapter that shows DialogMenuItem entries, each with an icon and a label.
 */
public final class MenuItemAdapter extends ItemListAdapter<DialogMenuItem, RecyclerView.ViewHolder> {
    /**
     * @param itemList the menu items to show
     */
    public MenuItemAdapter(@Nullable List<DialogMenuItem> itemList, @Nullable ItemClickListener clickListener) { super(itemList, clickListener); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((MenuItemViewHolder) holder, position);
    }

    public void bindMenuItem(@NonNull final MenuItemViewHolder holder, final int position) {
        // When getItemOrNull gives null, the row is left as it was instead of being filled.
        DialogMenuItem item = (DialogMenuItem) getItemOrNull(position);
        if (item != null) { holder.showItem(item); }
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ImageTextItemBinding ui = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuItemViewHolder(ui, getClickListener());
    }

    /**
     * Holds the binding so showItem can set the label and the status icon; the click listener is
     * handed to ClickableViewHolder.
     */
    public static final class MenuItemViewHolder extends ClickableViewHolder {
        private final ImageTextItemBinding binding;

        public MenuItemViewHolder(@NonNull ImageTextItemBinding ui, @Nullable ItemClickListener onItemClickListener) {
            super(ui.getRoot(), onItemClickListener);
            this.binding = ui;
        }

        public final void showItem(@NonNull final DialogMenuItem item) {
            // Both the text and the icon are set on every bind, so a recycled row shows nothing
            // from its previous item.
            binding.label.setText(item.getText());
            binding.statusIcon.setImageResource(item.getIconRes());
        }
    }

}
