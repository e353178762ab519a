/*
 * Binds fragment_product_selector_storage, a LinearLayout holding an included add-button layout,
 * its FrameLayout wrapper, an arrow image and a RecyclerView. bind resolves the children by ID and
 * wraps the included view in its own ItemAddButtonBinding, so callers reach its contents through
 * addButtonLayout. A missing child stops bind with its resource name. rootLayout and getRoot
 * return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ProductSelectorStorageBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the included view, not the view itself; the view is
     * available through that binding.
     */
    public final ItemAddButtonBinding addButtonLayout;

    public final FrameLayout addButtonWrapper;

    public final ImageView arrowButton;

    public final RecyclerView receiptDraftRecyclerView;

    public final LinearLayout rootLayout;

    private ProductSelectorStorageBinding(
            LinearLayout rootView,
            ItemAddButtonBinding addButtonLayout,
            FrameLayout addButtonWrapper,
            ImageView arrowButton,
            RecyclerView receiptDraftRecyclerView,
            LinearLayout rootLayout) {
        this.rootView = rootView;
        this.addButtonLayout = addButtonLayout;
        this.addButtonWrapper = addButtonWrapper;
        this.arrowButton = arrowButton;
        this.receiptDraftRecyclerView = receiptDraftRecyclerView;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductSelectorStorageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent so layout params apply, then attaches only through addView. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_product_selector_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductSelectorStorageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addButtonLayout;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are bound by the nested binding.
            View addButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (addButtonLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the included layout is bound even if a later
            // ID turns out to be missing.
            ItemAddButtonBinding binding_addButtonLayout = ItemAddButtonBinding.bind(addButtonLayout);

            id = R.id.addButtonWrapper;
            FrameLayout addButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (addButtonWrapper == null) {
                break missingId;
            }

            id = R.id.arrowButton;
            ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
            if (arrowButton == null) {
                break missingId;
            }

            id = R.id.receiptDraftRecyclerView;
            RecyclerView receiptDraftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (receiptDraftRecyclerView == null) {
                break missingId;
            }

            // Same object as the root passed to the constructor; the cast fails with
            // ClassCastException for a non-LinearLayout root.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ProductSelectorStorageBinding(
                    (LinearLayout) rootView,
                    binding_addButtonLayout,
                    addButtonWrapper,
                    arrowButton,
                    receiptDraftRecyclerView,
                    rootLayout);
        }
        // id still holds the ID whose lookup broke out of the block, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
