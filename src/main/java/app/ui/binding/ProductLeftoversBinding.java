/*
 * Fills a product row from a ProductUiModel, writing code, name, type label and price into their
 * views. setViewModel stores the model, sets a dirty bit and requests a rebind. The data binding
 * library later runs executeBindings, which reads the model and writes all four views.
 * mDirtyFlags, guarded by synchronizing on this, is the state shared by those calls: setters set
 * bits, executeBindings clears them, and hasPendingBindings reports them. Views come from a
 * nine-slot array filled by mapBindings and handed to the superclass constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennerex.application.ui.widgets.AmountTextView;

import app.norsalia.di.ProductListItem;
import ua.in.checkbox.R;

public class ProductLeftoversBinding extends ProductWithImageBinding  {

    private long mDirtyFlags = -1L;

    /**
     * Maps the ids of the four views that carry no bound value to slots 5 to 8 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_product, 5);
        sViewsWithIds.put(R.id.layout_leftovers, 6);
        sViewsWithIds.put(R.id.text_product_count, 7);
        sViewsWithIds.put(R.id.view_blocked_cover, 8);
    }

    public ProductLeftoversBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all; the private constructor below casts each slot to the view type
        // expected at that position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a count of 0), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel that arrives while views
        // are being written sets a fresh bit and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = null;
        String name = null;
        long price = 0;
        int text = 0;
        // Read once into a local, so all four values come from the same model object.
        ProductListItem.ProductUiModel viewModel = this.viewModel;

        // 0x3 covers both bits, 0x1 from setViewModel and 0x2 from invalidateAll, so either one
        // triggers a full refresh; for example, flags 0x2 give 0x2 & 0x3 = 2, which is not 0.
        if ((dirtyFlags & 0x3) != 0) {


            if ((dirtyFlags & 0x3) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        code = viewModel.getCode();
                        // read viewModel.name
                        name = viewModel.getName();
                        // read viewModel.typeLabelRes
                        text = viewModel.getTypeLabelRes();
                        // read viewModel.price
                        price = viewModel.getPrice();
                    }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.textProductCode, code);
            TextViewBindingAdapter.setText(this.textProductName, name);
            this.textProductPrice.setAmountFromCoins(price);
            // text is a string resource id from getTypeLabelRes, so setText(int) shows the
            // resource's label rather than the number.
            this.textProductType.setText(text);
        }
    }

    /** The view model is the only variable; 4 is its id, the one setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 4) {
            setViewModel((ProductListItem.ProductUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductListItem.ProductUiModel productUiModel) {
        this.viewModel = productUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies variable id 4 before requesting the rebind, so observers learn of the new model
        // even though the views are written later.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, leaving only bit 0x2; that is enough, because every
            // bound view reacts to either bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if any variable is invalidated; otherwise, returns <code>false</code>.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    private ProductLeftoversBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The third argument, 0, is the observable-field count; slot 0 holds the root
        // ConstraintLayout and slot 4 the AmountTextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[3]

                , (AmountTextView) bindings[4]

                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        // Clears the tags of the root layout and of the four views that receive bound values.
        this.layoutRoot.setTag(null);
        this.textProductCode.setTag(null);
        this.textProductName.setTag(null);
        this.textProductPrice.setTag(null);
        this.textProductType.setTag(null);

        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings writes every bound
        // view even before a model is set.
        invalidateAll();
    }
}
