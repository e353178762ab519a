/*
 * Shows a mixed list of category groups, products and section titles in a RecyclerView, and passes
 * clicks back to the callbacks given to the constructor. getItemViewType maps each item's kind to
 * TYPE_GROUP, TYPE_PRODUCT or TYPE_TITLE. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder routes through bindHolder to that holder's bind method. Two
 * adapter-wide flags, selection and compact mode, are passed to every product row when it binds.
 * Group and product rows load their picture through Coil with the same request settings.
 */
package app.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.norsalia.di.ProductListItem;
import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ProductGroupItemBinding;
import app.ui.binding.ProductGroupTitleBinding;
import app.ui.binding.ProductWithImageBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.size.Scale;
import image.transform.RoundedCornersTransformation;

import com.fennerex.common.datatypes.ProductCount;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ua.in.checkbox.R;

public final class CategoryProductAdapter extends SafeListAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Drives list diffing. Items of different kinds never match, so a group replaced by a product
     * at the same spot is treated as a removal plus an insertion, not an update.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // areContentsTheSame delegates to the full-equality check and areItemsTheSame to the id check. Keep this mapping if
            // either helper changes.
            return sameItem((ProductListItem) oldItem, (ProductListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameContent((ProductListItem) oldItem, (ProductListItem) newItem);
        }

        // Compares ids of items of the same kind
        public boolean sameContent(ProductListItem oldItem, ProductListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof ProductListItem.GroupUiModel) && (newItem instanceof ProductListItem.GroupUiModel)) {
                return Intrinsics.areEqual(((ProductListItem.GroupUiModel) oldItem).getId(), ((ProductListItem.GroupUiModel) newItem).getId());
            } else if ((oldItem instanceof ProductListItem.ProductUiModel) && (newItem instanceof ProductListItem.ProductUiModel)) {
                return Intrinsics.areEqual(((ProductListItem.ProductUiModel) oldItem).getId(), ((ProductListItem.ProductUiModel) newItem).getId());
            } else if ((oldItem instanceof ProductListItem.TitleUiModel) && (newItem instanceof ProductListItem.TitleUiModel)) {
                // Titles have no id, so their text serves as identity. Two titles with equal text
                // count as the same item, and a changed text counts as a new one.
                return Intrinsics.areEqual(((ProductListItem.TitleUiModel) oldItem).getText(), ((ProductListItem.TitleUiModel) newItem).getText());
            }
            // Mixed kinds fall through to false.
            return false;
        }

        // Compares whole items of the same kind
        public boolean sameItem(ProductListItem oldItem, ProductListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof ProductListItem.GroupUiModel) && (newItem instanceof ProductListItem.GroupUiModel)) {
                // Relies on the models' equals, so any differing field makes DiffUtil report a
                // change and rebind that row.
                return Intrinsics.areEqual(oldItem, newItem);
            } else if ((oldItem instanceof ProductListItem.ProductUiModel) && (newItem instanceof ProductListItem.ProductUiModel)) {
                return Intrinsics.areEqual(oldItem, newItem);
            } else if ((oldItem instanceof ProductListItem.TitleUiModel) && (newItem instanceof ProductListItem.TitleUiModel)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            return false;
        }
    };

    /**
     * Stored here and handed to holders when they are created. onGroupClick goes to group rows,
     * and both onProductClick and onLeftoverClick go to product rows.
     */
    private final Function1 onGroupClick;
    private final Function1 onProductClick;
    private final Function1 onLeftoverClick;
    /**
     * Adapter-wide display flags that are not part of the items, so DiffUtil cannot see them.
     * Their setters force a full rebind instead.
     */
    private boolean isSelectionEnabled;
    private boolean isCompact;

    public CategoryProductAdapter(Function1 onGroupClick,
                                  Function1 onProductClick,
                                  Function1 onLeftoverClick) {
        super(diffCallback);
        this.onGroupClick = onGroupClick;
        this.onProductClick = onProductClick;
        this.onLeftoverClick = onLeftoverClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a ClickableItemViewHolder, so this cast holds
        // for them.
        bindHolder((ClickableItemViewHolder) holder, position);
    }

    public void bindHolder(ClickableItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each branch binds only if the item at the position is the kind the holder expects. On a
        // mismatch nothing is bound, and the holder keeps what it showed before.
        if (holder instanceof CategoryViewHolder) {
            Object item = getItem(position);
            ProductListItem.GroupUiModel group = item instanceof ProductListItem.GroupUiModel
                    ? (ProductListItem.GroupUiModel) item : null;
            if (group != null) {
                ((CategoryViewHolder) holder).bindGroup(group);
            }
        } else if (holder instanceof ProductViewHolder) {
            Object item = getItem(position);
            ProductListItem.ProductUiModel product = item instanceof ProductListItem.ProductUiModel
                    ? (ProductListItem.ProductUiModel) item : null;
            // Product rows also receive the current selection and compact flags, so changing
            // either one needs a rebind before it shows.
            if (product != null) {
                ((ProductViewHolder) holder).bindProduct(product, isSelectionEnabled, isCompact);
            }
        } else if (holder instanceof TitleViewHolder) {
            Object item = getItem(position);
            ProductListItem.TitleUiModel title = item instanceof ProductListItem.TitleUiModel
                    ? (ProductListItem.TitleUiModel) item : null;
            if (title != null) {
                ((TitleViewHolder) holder).bindTitle(title);
            }
        }
    }

    @Override
    public ClickableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType comes from getItemViewType, and each case must stay in step with it. Any other
        // value throws IllegalArgumentException.
        switch (viewType) {
            case TYPE_GROUP:
                // attachToRoot is false because RecyclerView adds the row view itself. parent is
                // still passed so the layout params are taken from it.
                ProductGroupItemBinding groupBinding = ProductGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(groupBinding, "inflate(...)");
                return new CategoryViewHolder(groupBinding, onGroupClick);
            case TYPE_PRODUCT:
                ProductWithImageBinding binding = ProductWithImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                // The product row gets two callbacks: onProductClick for its click area and
                // onLeftoverClick for the base holder.
                return new ProductViewHolder(binding, onProductClick, onLeftoverClick);
            case TYPE_TITLE:
                ProductGroupTitleBinding titleBinding = ProductGroupTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(titleBinding, "inflate(...)");
                return new TitleViewHolder(titleBinding);
            default:
                throw new IllegalArgumentException("Illegal viewType");
        }
    }

    public final void setSelectionEnabled(boolean isSelectionEnabled) {
        // Skips the rebind when the value is unchanged. Otherwise notifyDataSetChanged rebinds
        // every row, because the flag is not part of any item.
        if (this.isSelectionEnabled != isSelectionEnabled) {
            this.isSelectionEnabled = isSelectionEnabled;
            notifyDataSetChanged();
        }
    }

    public final void setCompact(boolean isCompact) {
        if (this.isCompact != isCompact) {
            // Follows the same pattern as setSelectionEnabled. Compact mode controls the leftovers
            // block and the blocked cover on product rows.
            this.isCompact = isCompact;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This mapping must match the cases in onCreateViewHolder. An item of any other
        // ProductListItem subtype throws NoWhenBranchMatchedException.
        ProductListItem item = (ProductListItem) getItemAt(position);
        if (item instanceof ProductListItem.GroupUiModel) {
            return TYPE_GROUP;
        } else if (item instanceof ProductListItem.ProductUiModel) {
            return TYPE_PRODUCT;
        } else if (item instanceof ProductListItem.TitleUiModel) {
            return TYPE_TITLE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Empty holder with no members. The public constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final class CategoryViewHolder extends ClickableItemViewHolder<ProductListItem.GroupUiModel> {
        private final ProductGroupItemBinding binding;

        public CategoryViewHolder(ProductGroupItemBinding binding,
                                  Function1 onClick) {
            // onClick is handed to the base holder, and this class sets no listener of its own.
            super(binding.getRoot(), onClick);
            this.binding = binding;
        }

        public final void bindGroup(ProductListItem.GroupUiModel group) {
            Intrinsics.checkNotNullParameter(group, "group");
            // The model is stored before the image load, so getClickedItem returns this group even
            // while the picture is still loading.
            binding.setItemModel(group);
            ImageView imageView = binding.imageCategory;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageCategory");

            final String imageUrl = group.getImageUrl();
            // A new request is built on every bind, and a failing load shows the no-image
            // drawable.
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext())
                    .data(imageUrl)
                    .target(imageView);
            builder.diskCachePolicy(CachePolicy.ENABLED);
            builder.error(R.drawable.bg_product_category_no_image);
            // Rounds with radius 9 in the first two corner arguments and 0 in the last two. FILL
            // scaling makes the picture fill the view.
            builder.transformations(new RoundedCornersTransformation(9f, 9f, 0f, 0f));
            builder.scale(Scale.FILL);
            ImageRequest request = builder.build();

            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            // enqueue returns at once, and the image is set on imageView when the load completes.
            imageLoader.enqueue(request);
        }

        @Override
        public ProductListItem.GroupUiModel getClickedItem() {
            return binding.getItemModel();
        }
    }

    public static final class ProductViewHolder extends ClickableItemViewHolder<ProductListItem.ProductUiModel> {
        private final ProductWithImageBinding binding;
        private final Function1 onProductClick;

        public ProductViewHolder(ProductWithImageBinding binding,
                                 Function1 onProductClick,
                                 Function1 onLeftoverClick) {
            // The base holder gets onLeftoverClick, while onProductClick is wired only to
            // clickArea below.
            super(binding.getRoot(), onLeftoverClick);
            this.binding = binding;
            this.onProductClick = onProductClick;
            // With a null onProductClick no listener is set, which also keeps dispatchClick from
            // invoking a null callback.
            if (onProductClick != null) {
                binding.clickArea
                        .setOnClickListener(v -> dispatchClick(this, v));
            }
        }

        private static final void dispatchClick(ProductViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer tied to an adapter
            // item, for example after a removal. Such clicks are dropped.
            if (this$0.getAdapterPosition() != -1) {
                // The product comes from the binding, not from getItem, so it is the one this row
                // last bound.
                ProductListItem.ProductUiModel clickedItem = this$0.getClickedItem();
                if (clickedItem != null) {
                    this$0.onProductClick.invoke(clickedItem);
                }
            }
        }

        // Blocks the row while leftovers are shown and the count is exhausted (zero)
        private final void updateBlockedState(ProductListItem.ProductUiModel product, boolean isCompact) {
            // Service items never show leftovers and so are never blocked. For other items,
            // leftovers and blocking apply only in compact mode.
            boolean scalesProduct = product.isService();
            boolean isShowLeftover = !scalesProduct && isCompact;

            Long count = product.getCount();
            // Null and negative counts both become 0. For a non-service item in compact mode, a
            // count of -3 gives 0 and blocks the row, while a count of 5 leaves it unblocked.
            ProductCount countFormatter = new ProductCount(count != null ? kotlin.ranges.RangesKt.coerceAtLeast(count.longValue(), 0L) : 0L);
            boolean isBlock = isShowLeftover && Intrinsics.areEqual(countFormatter, ProductCount.FACTORY.getZero());
            // Blocking removes focus and clicks from the whole row and shows the cover on top.
            // Both are reset on each bind because holders are reused.
            binding.rootLayout.setFocusable(!isBlock);
            binding.rootLayout.setClickable(!isBlock);
            View viewBlockedCover = binding.viewBlockedCover;
            Intrinsics.checkNotNullExpressionValue(viewBlockedCover, "viewBlockedCover");
            viewBlockedCover.setVisibility(isBlock ? View.VISIBLE : View.GONE);
        }

        private final void updateLeftovers(ProductListItem.ProductUiModel product,
                                           boolean isCompact) {
            View viewLeftovers = binding.layoutLeftovers;
            Intrinsics.checkNotNullExpressionValue(viewLeftovers, "layoutLeftovers");
            // Uses the same visibility rule as updateBlockedState, so the cover only appears when
            // the leftover count is visible.
            viewLeftovers.setVisibility(!product.isService() && isCompact ? View.VISIBLE : View.GONE);

            Long count = product.getCount();
            ProductCount countFormatter = new ProductCount(count != null ? kotlin.ranges.RangesKt.coerceAtLeast(count.longValue(), 0L) : 0L);
            // The text is set even when the block is hidden, and a null or negative count shows as
            // the formatted zero.
            binding.subtitleText.setText(countFormatter.format());
        }

        private final void setInteractive(boolean isEnabled) {
            // With selection off the click area cannot be clicked or focused, so onProductClick is
            // not reached from it.
            binding.clickArea.setFocusable(isEnabled);
            binding.clickArea.setClickable(isEnabled);
            binding.clickArea.setEnabled(isEnabled);
        }

        public final void bindProduct(ProductListItem.ProductUiModel product, boolean isSelectionEnabled, boolean isCompact) {
            Intrinsics.checkNotNullParameter(product, "product");
            // Set first so that getClickedItem returns this product for any click after this bind.
            binding.setViewModel(product);

            setInteractive(isSelectionEnabled);
            updateLeftovers(product, isCompact);
            updateBlockedState(product, isCompact);
            // The image request matches the one for group rows: disk cache on, the no-image
            // drawable on error, the same rounded corners and FILL scaling.
            ImageView imageView = binding.imageProduct;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageProduct");

            final String imageUrl = product.getImageUrl();
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext())
                    .data(imageUrl)
                    .target(imageView);
            builder.diskCachePolicy(CachePolicy.ENABLED);
            builder.error(R.drawable.bg_product_category_no_image);
            builder.transformations(new RoundedCornersTransformation(9f, 9f, 0f, 0f));
            builder.scale(Scale.FILL);
            ImageRequest request = builder.build();

            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            imageLoader.enqueue(request);
        }

        @Override
        public ProductListItem.ProductUiModel getClickedItem() {
            return binding.getViewModel();
        }
    }

    public static final class TitleViewHolder extends ClickableItemViewHolder<ProductListItem.TitleUiModel> {
        private final ProductGroupTitleBinding binding;

        public TitleViewHolder(ProductGroupTitleBinding binding) {
            // Title rows pass no click callback to the base holder.
            super(binding.getRoot(), null);
            this.binding = binding;
        }

        public final void bindTitle(ProductListItem.TitleUiModel title) {
            Intrinsics.checkNotNullParameter(title, "title");
            binding.setViewModel(title);
        }
    }

    /**
     * View type ids. getItemViewType returns them and onCreateViewHolder switches on them, so the
     * three values must stay distinct.
     */
    public static final int TYPE_GROUP = 1;

    public static final int TYPE_PRODUCT = 2;

    public static final int TYPE_TITLE = 3;
}
