/*
 * Shows a list made only of products, using one row layout for every item, and routes product
 * clicks and a second callback to each row. Diffing matches products by id and rebinds a row when
 * its model's equals differs. Two adapter-wide flags, selection and compact mode, are passed to
 * every row when it binds, and changing either one rebinds the whole list. Each row shows the
 * name, with the ic_tax drawable as an image span when the product has a barcode, plus an optional
 * leftovers count.
 */
package app.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.android.ViewUtilsKt;
import app.norsalia.di.ProductListItem;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ItemProductBinding;

import com.fennerex.common.datatypes.ProductCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ua.in.checkbox.R;

public final class ProductAdapter extends SafeListAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Assumes every item is a ProductUiModel, so these casts fail for any other ProductListItem.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // areContentsTheSame delegates to the full-equality check and areItemsTheSame to the id check.
            return sameItem((ProductListItem.ProductUiModel) oldItem, (ProductListItem.ProductUiModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameContent((ProductListItem.ProductUiModel) oldItem, (ProductListItem.ProductUiModel) newItem);
        }

        // Compares product ids
        public boolean sameContent(ProductListItem.ProductUiModel oldItem, ProductListItem.ProductUiModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are compared with null-aware equality, so two products with null ids count as
            // the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        // Compares whole products
        public boolean sameItem(ProductListItem.ProductUiModel oldItem, ProductListItem.ProductUiModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    /**
     * Handed to each row holder when it is created. onLongClick goes to the base holder and
     * onProductClick to the click area.
     */
    private final Function1 onLongClick;
    private final Function1 onProductClick;
    /**
     * Adapter-wide flags that sit outside the items. Their setters force a full rebind because
     * diffing cannot see them.
     */
    private boolean isSelectionEnabled;
    private boolean isCompact;

    public ProductAdapter(Function1 onLongClick,
                          Function1 onProductClick) {
        super(diffCallback);
        this.onLongClick = onLongClick;
        this.onProductClick = onProductClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ProductRowViewHolder, so this cast holds.
        bindHolder((ProductRowViewHolder) holder, position);
    }

    public void bindHolder(ProductRowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProductListItem.ProductUiModel item = (ProductListItem.ProductUiModel) getItem(position);
        // A null item at the position skips the bind.
        if (item != null) {
            holder.bindProduct(item, isSelectionEnabled, isCompact);
        }
    }

    @Override
    public ProductRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // One layout serves every row, and viewType is ignored.
        ItemProductBinding binding = ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        Function1 onLongClick = this.onLongClick;
        Function1 onProductClick = this.onProductClick;
        // The argument order differs from this adapter's constructor: the holder takes
        // onProductClick before onLongClick.
        return new ProductRowViewHolder(binding, onProductClick, onLongClick);
    }

    public final void setSelectionEnabled(boolean isSelectionEnabled) {
        // Rebinds only when the flag actually changes, since notifyDataSetChanged redraws every
        // row.
        if (this.isSelectionEnabled != isSelectionEnabled) {
            this.isSelectionEnabled = isSelectionEnabled;
            notifyDataSetChanged();
        }
    }

    public final void setCompact(boolean isCompact) {
        if (this.isCompact != isCompact) {
            this.isCompact = isCompact;
            notifyDataSetChanged();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final class ProductRowViewHolder extends ClickableItemViewHolder<ProductListItem.ProductUiModel> {
        private final ItemProductBinding binding;
        private final Function1 onProductClick;

        public ProductRowViewHolder(ItemProductBinding binding,
                                    Function1 onProductClick,
                                    Function1 onLongClick) {
            // onLongClick goes to the base holder. onProductClick is attached to clickArea below
            // only when it is non-null, so dispatchClick never sees a null callback.
            super(binding.getRoot(), onLongClick);
            this.binding = binding;
            this.onProductClick = onProductClick;
            if (onProductClick != null) {
                binding.clickArea
                        .setOnClickListener(v -> dispatchClick(this, v));
            }
        }

        private static final void dispatchClick(ProductRowViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Drops clicks when the holder has no adapter position (-1, NO_POSITION), then reads
            // the product from the binding.
            if (this$0.getAdapterPosition() != -1) {
                ProductListItem.ProductUiModel clickedItem = this$0.getClickedItem();
                if (clickedItem != null) {
                    this$0.onProductClick.invoke(clickedItem);
                }
            }
        }

        // Blocks the row while leftovers are shown and the count is exhausted (zero)
        private final void updateBlockedState(ProductListItem.ProductUiModel product, boolean isCompact) {
            // Blocking needs leftovers to be shown, which requires a non-service item in compact
            // mode. In that case a null or negative count is clamped to 0 and blocks the row: -2
            // becomes 0 and blocks, while 4 does not.
            boolean scalesProduct = product.isService();
            boolean isShowLeftover = !scalesProduct && isCompact;

            Long count = product.getCount();
            ProductCount countFormatter = new ProductCount(count != null ? kotlin.ranges.RangesKt.coerceAtLeast(count.longValue(), 0L) : 0L);
            boolean isBlock = isShowLeftover && Intrinsics.areEqual(countFormatter, ProductCount.FACTORY.getZero());
            // Both the row and the cover are set on every bind because holders are reused.
            binding.rootLayout.setFocusable(!isBlock);
            binding.rootLayout.setClickable(!isBlock);
            View viewBlockedCover = binding.viewBlockedCover;
            Intrinsics.checkNotNullExpressionValue(viewBlockedCover, "viewBlockedCover");
            viewBlockedCover.setVisibility(isBlock ? View.VISIBLE : View.GONE);
        }

        private final void updateLeftovers(ProductListItem.ProductUiModel product,
                                           boolean isCompact) {
            // The same leftoversText view receives both the visibility and the count text.
            View viewLeftovers = binding.leftoversText;
            Intrinsics.checkNotNullExpressionValue(viewLeftovers, "leftoversText");
            viewLeftovers.setVisibility(!product.isService() && isCompact ? View.VISIBLE : View.GONE);

            Long count = product.getCount();
            ProductCount countFormatter = new ProductCount(count != null ? kotlin.ranges.RangesKt.coerceAtLeast(count.longValue(), 0L) : 0L);
            binding.leftoversText.setText(countFormatter.format());
        }

        private final void setInteractive(boolean isEnabled) {
            // Disabled when selection is off, so onProductClick cannot fire from the click area.
            binding.clickArea.setFocusable(isEnabled);
            binding.clickArea.setClickable(isEnabled);
            binding.clickArea.setEnabled(isEnabled);
        }

        public final void bindProduct(ProductListItem.ProductUiModel product, boolean isSelectionEnabled, boolean isCompact) {
            Intrinsics.checkNotNullParameter(product, "product");
            binding.setViewModel(product);

            // The name is set in code in both branches. Barcode items get the ic_tax drawable as
            // an image span alongside the name.
            if (product.hasBarcode()) {
                TextView tvTitle = binding.name;
                Intrinsics.checkNotNullExpressionValue(tvTitle, "name");
                ViewUtilsKt.setTextWithImageSpan(tvTitle, product.getName(), R.drawable.ic_tax);
            } else {
                binding.name.setText(product.getName());
            }

            // Interaction, leftovers and blocking are all applied on each bind, so a recycled row
            // drops the previous product's state.
            setInteractive(isSelectionEnabled);
            updateLeftovers(product, isCompact);
            updateBlockedState(product, isCompact);
        }

        @Override
        public ProductListItem.ProductUiModel getClickedItem() {
            // Returns the product last set by bindProduct.
            return binding.getViewModel();
        }
    }
}
