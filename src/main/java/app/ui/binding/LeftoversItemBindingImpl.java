/*
 * Binds one product row to a ProductListItem.ProductUiModel. The constructor maps the views once
 * and calls forceRebind. setViewModel stores the model, sets bit 0x1 and requests a rebind, and
 * the scheduled executeBindings copies the barcode, code, barcode flag and price into the views.
 * mDirtyFlags is shared by these methods and is read or written only inside synchronized(this).
 * invalidateAll and forceRebind set bit 0x2 instead, which triggers the same full pass without a
 * new model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.norsalia.di.ProductListItem;
import ua.in.checkbox.R;

public class LeftoversItemBindingImpl extends ItemProductBinding {

    /**
     * Gives the views looked up by id slots 5 to 8 of the nine-slot array that mapBindings fills;
     * slots 0 to 4 hold the views found through their binding tags.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.name, 5);
        sViewIds.put(R.id.leftoversText, 6);
        sViewIds.put(R.id.barcodeIcon, 7);
        sViewIds.put(R.id.view_blocked_cover, 8);
    }
    @NonNull
    private final android.widget.LinearLayout stockBlock;

    public LeftoversItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private LeftoversItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.fennerex.application.ui.widgets.AmountTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // mapBindings has already read the binding tags of these five views, so the tags are
        // cleared. setRootTag then records this binding on the root so it can be retrieved from
        // the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.stockBlock = (android.widget.LinearLayout) bindings[2];
        this.stockBlock.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, which still passes the 0x3 mask, so the
        // first executeBindings() pass fills every view.
        forceRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        forceRebind();
    }
    public void forceRebind() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id setViewModel notifies with; viewModel is the only variable of this layout.
        if (4 == variableId) {
            setViewModel((ProductListItem.ProductUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductListItem.ProductUiModel ViewModel) {
        // Stored before the flag is raised, so an executeBindings() pass that sees bit 0x1 also sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 hear of the new model at once, while the views change only when
        // the requested rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing is observed and no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step. A setViewModel that runs during
            // this pass therefore sets its bit afresh and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameString = null;
        boolean viewModelHasBarcode = false;
        java.lang.String viewModelBarcodeString = null;
        long viewModelPriceLong = 0;
        int viewModelHasBarcodeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCodeString = null;
        ProductListItem.ProductUiModel viewModel = this.mViewModel;

        // Bit 0x1 (new model) and bit 0x2 (forced rebind) both lead to a full rebind. For example,
        // after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: null texts, no barcode and a price of 0.
                // stockBlock then ends up GONE and the amount is set from 0 coins.
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCodeString = viewModel.getCode();
                    // read viewModel.hasBarcode
                    viewModelHasBarcode = viewModel.hasBarcode();
                    // read viewModel.barcode
                    viewModelBarcodeString = viewModel.getBarcode();
                    // read viewModel.price
                    viewModelPriceLong = viewModel.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasBarcode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.hasBarcode ? View.VISIBLE : View.GONE
                viewModelHasBarcodeViewGONEViewVISIBLE = ((viewModelHasBarcode) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBarcodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelCodeString);
            this.stockBlock.setVisibility(viewModelHasBarcodeViewGONEViewVISIBLE);
            this.amountText.setAmountFromCoins(viewModelPriceLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L)viewModel
        flag 1 (0x2L)null
        flag 2 (0x4L)viewModel.hasBarcode ? View.VISIBLE : View.GONE
        flag 3 (0x8L)viewModel.hasBarcode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
