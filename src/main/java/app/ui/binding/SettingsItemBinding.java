/*
 * Data-binding implementation for one cash-register row in settings: an icon, plus two text views
 * inherited from ItemCashRegisterListBinding. setItem stores the item, marks it dirty and requests
 * a rebind. executeBindings later reads the item's icon, title, address and hasAddress, shows the
 * address in primaryText only when hasAddress is true, and puts the title in secondaryText. Dirty
 * bits in mDirtyFlags, guarded by synchronized(this), decide whether a pass does any work.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagebinding.ImageViewBindings;

public class SettingsItemBinding extends ItemCashRegisterListBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.ImageView icon;

    public SettingsItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, 1 the icon, and 2 and 3 the two text views handed to
        // the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Rebinding is requested only at the end of construction, once every field is set, so the
        // first pass finds the icon and text views assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2; executeBindings tests 0x3, so this alone forces the item's
                // values to be pushed again even if setItem was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is "item", the id setItem reports through notifyPropertyChanged.
        if (1 == variableId) {
            setItem((com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListItem.CashRegisterItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListItem.CashRegisterItem Item) {
        this.item = Item;
        synchronized(this) {
            // Flag 0x1 marks the item as changed; the OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed-field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock; a setItem during this pass
            // sets fresh bits and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemAddress = null;
        int itemHasAddressViewVISIBLEViewGONE = 0;
        boolean itemHasAddress = false;
        java.lang.String itemAddress2 = null;
        com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListItem.CashRegisterItem item = this.item;
        int itemIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: null texts, icon resource 0 and hasAddress
                // false, so primaryText ends up hidden.
                if (item != null) {
                    // read item.hasAddress
                    itemHasAddress = item.hasAddress();
                    // read item.address
                    itemAddress2 = item.getAddress();
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasAddress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.address
            itemAddress = itemAddress2;

            // read item.hasAddress ? View.VISIBLE : View.GONE
            itemHasAddressViewVISIBLEViewGONE = ((itemHasAddress) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The address goes to primaryText and the title to secondaryText, so the title stays
            // visible when the address view is gone.
            ImageViewBindings.setImageResource(this.icon, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemAddress);
            this.primaryText.setVisibility(itemHasAddressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.hasAddress ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.hasAddress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
