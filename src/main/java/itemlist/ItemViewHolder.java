/*
 * Wraps a HeaderBinding row so the adapter can set its displayed name, passing the root view and
 * an optional click listener to ClickableViewHolder.
 */
package itemlist;

import app.binding.HeaderBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;

public final class ItemViewHolder extends ClickableViewHolder {
    private final HeaderBinding binding;

    // Default-argument constructor: bit 2 of the mask leaves the click listener unset.
    public ItemViewHolder(HeaderBinding headerBinding, ItemClickListener itemClickListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(headerBinding, (i & 2) != 0 ? null : itemClickListener);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Only the text of textName changes; the padding and colour set at creation stay as they
        // are.
        this.binding.textName.setText(name);
    }

    public ItemViewHolder(HeaderBinding headerBinding, ItemClickListener itemClickListener) {
        super(headerBinding.getRoot(), itemClickListener);
        Intrinsics.checkNotNullParameter(headerBinding, "ui");
        this.binding = headerBinding;
    }
}
