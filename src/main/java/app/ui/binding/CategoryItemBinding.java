/*
 * Binds one product-group row to a ProductListItem.GroupUiModel: the row's title text is set to
 * the model's name, while the image view is only passed to the superclass. Each state change sets
 * bits in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes
 * and clears those bits in one locked step, and writes the title when either bit is set. The
 * constructor ends with invalidateAll, so the first pass writes the title even before any model is
 * given.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.norsalia.di.ProductListItem;
import ua.in.checkbox.R;

public class CategoryItemBinding extends ProductGroupItemBinding  {

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the array that mapBindings fills. The private constructor reads slot 0 as the
        // root LinearLayout, slot 1 as the TextView and slot 2 as this ImageView.
        sViewsWithIds.put(R.id.image_category, 2);
    }

    private final LinearLayout mboundView0;
    // 0x1L: item model changed, 0x2L: everything invalidated
    private long mDirtyFlags = -1;

    public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 slots, matching indices 0 to 2 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags left on the root and title by the layout. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the title even if no model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is replaced. That does no
            // harm because 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is "itemModel", the id setItemModel reports through notifyPropertyChanged.
        if (2 == variableId) {
            // A value that is not a GroupUiModel makes this cast throw ClassCastException. Null is
            // accepted and later sets the title text from null.
            setItemModel((ProductListItem.GroupUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable ProductListItem.GroupUiModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a rebind that sees bit
            // 0x1 also reads the new model.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 2, the same id that setVariable accepts for this model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is registered
        // and none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A setItemModel call made during the
            // text write sets a fresh bit, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelName = null;
        ProductListItem.GroupUiModel itemModel = this.itemModel;

        // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, flags 0x1
        // after setItemModel give 0x1 & 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                // read itemModel.name
                itemModelName = itemModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, itemModelName stays null, so the title is set from null rather
            // than keeping the previous model's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemModelName);
        }
    }
}
