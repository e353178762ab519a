/*
 * Maps an ObservableFlags state onto two views: one flag shows or hides the progress bar, another
 * shows or hides the navigation host container. setState marks a dirty bit and asks for a rebind,
 * and a change in either watched flag does the same through onFieldChange. executeBindings then
 * takes the bits, re-reads only the flags whose groups are dirty and sets the matching visibility.
 * The constructor also binds two included layouts when they are present in the tree.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.in.checkbox.R;
import app.norsalia.di.ObservableFlags;

import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewState;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewState;
import com.fennerex.application.ui.widgets.EventsFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class SelectedProductsBinding extends FragmentNorsaLiaBinding {

    /**
     * Ids of views with no binding expression, mapped to slots 5 to 10 of the views array. Slots 0
     * to 4 hold the views found by tag.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Bits 1 and 2 mark changes in watched fields 0 and 1, bit 16 a new state and bit 32 a full
     * rebind. Bits 64 to 512 are set only on the local copy in executeBindings.
     */
    private long dirtyFlags;
    /**
     * Filled from slots 2 and 3; the constructor only clears their tags, and executeBindings never
     * touches them.
     */
    private final LinearLayout summaryLayout;
    private final LinearLayout actionsLayout;

    static {
        viewIdIndexes.put(R.id.item_last_added, 5);
        viewIdIndexes.put(R.id.totalWrapper, 6);
        viewIdIndexes.put(R.id.rootWrapper, 7);
        viewIdIndexes.put(R.id.layout_selected_products, 8);
        viewIdIndexes.put(R.id.button_to_cart, 9);
        viewIdIndexes.put(R.id.text_products_count, 10);
    }

    public SelectedProductsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdIndexes));
    }

    private SelectedProductsBinding(DataBindingComponent component, View view, Object[] views) {
        // 2 is the number of watched fields, matching the two updateRegistration slots. The
        // included layouts at slots 5 and 6 are wrapped by their own bind methods and become null
        // when that view is absent.
        super(component, view, 2
                , (ImageView) views[9]
                , (EventsFrameLayout) views[0]
                , views[5] != null ? ItemLanvaDexBinding.bind((View) views[5]) : null
                , (MaterialCardView) views[8]
                , (ProgressBar) views[4]
                , (FragmentContainerView) views[1]
                , (CoordinatorLayout) views[7]
                , (TextView) views[10]
                , views[6] != null ? ReceiptButtonBinding.bind((View) views[6]) : null
        );

        this.dirtyFlags = -1L;

        this.filterLayout.setTag(null);
        this.progressBar.setTag(null);
        this.summaryLayout = (LinearLayout) views[2];
        this.summaryLayout.setTag(null);
        this.actionsLayout = (LinearLayout) views[3];
        this.actionsLayout.setTag(null);
        this.navigationHost.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 32 alone matches masks 51, 49 and 50, so the next pass refreshes
            // both views.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1 is the getFirstFlag boolean. Only change id 0 sets its bit 2; other ids return false
     * and trigger no rebind.
     */
    private boolean onChangeBooleanField1(ObservableBoolean booleanField, int intValue) {
        if (intValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Field 0 is the getThirdFlag boolean; bit 1 reruns the navigation host branch.
     */
    private boolean onChangeBooleanField0(ObservableBoolean booleanField, int intValue) {
        if (intValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int intValue) {
        // Slot numbers match the updateRegistration calls in executeBindings. A true result lets
        // the base class schedule a rebind, and unknown slots give false.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField0((ObservableBoolean) object, intValue);
            case 1:
                return onChangeBooleanField1((ObservableBoolean) object, intValue);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is "state", the id setState reports through notifyPropertyChanged.
        if (5 == variableId) {
            setState((ObservableFlags) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(ObservableFlags stateVar) {
        this.state = stateVar;
        synchronized (this) {
            // 16 is in both masks 49 and 50, so a new state re-reads both flags and re-registers
            // their listeners.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read this field.
     */
    @Override
    public void setGroupsViewState(GroupsViewState viewStateVar) {
        this.groupsViewState = viewStateVar;
    }

    /**
     * Like setGroupsViewState, this only stores the value.
     */
    @Override
    public void setProductsViewState(ProductsViewState viewStateVar) {
        this.productsViewState = viewStateVar;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibilityFragmentContainer = 0;
        int visibilityProgressBar = 0;
        ObservableFlags state = this.state;
        boolean thirdFlag = false;
        boolean firstFlag = false;
        ObservableBoolean valueFirstFlag;
        ObservableBoolean valueThirdFlag;
        // Snapshot and clear under the lock, so bits set while the views update are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 51 is 32|16|2|1, every bit that affects a view.
        if ((51L & dirtyFlags) != 0) {
            valueThirdFlag = null;
            valueFirstFlag = null;

            // 49 is 32|16|1. The navigation host depends on state.getThirdFlag, which is held in
            // valueFirstFlag.
            long fragmentContainerDirtyFlags = dirtyFlags & 49L;
            if (fragmentContainerDirtyFlags != 0) {
                if (state != null) {
                    valueFirstFlag = state.getThirdFlag();
                }
                // Re-registering slot 0 on each pass moves the listener to the current state's
                // flag. A null state unregisters it, and the flag then reads false.
                updateRegistration(0, valueFirstFlag);

                thirdFlag = false;
                if (valueFirstFlag != null) {
                    thirdFlag = valueFirstFlag.get();
                }

                if (fragmentContainerDirtyFlags != 0) {
                    if (thirdFlag) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // Example: getThirdFlag true gives 0 (View.VISIBLE); false gives 8 (View.GONE),
                // and the container then takes no space.
                visibilityFragmentContainer = (thirdFlag) ? 0 : 8;
            }

            // 50 is 32|16|2. The progress bar depends on state.getFirstFlag, held in
            // valueThirdFlag and registered on slot 1 in the same way.
            long progressBarDirtyFlags = dirtyFlags & 50L;
            if (progressBarDirtyFlags != 0) {
                if (state != null) {
                    valueThirdFlag = state.getFirstFlag();
                }

                updateRegistration(1, valueThirdFlag);

                firstFlag = false;
                if (valueThirdFlag != null) {
                    firstFlag = valueThirdFlag.get();
                }
                if (progressBarDirtyFlags != 0) {
                    if (firstFlag) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                visibilityProgressBar = (firstFlag) ? 0 : 8;
            }
        }

        // Only views whose mask meets the snapshot are written, so a change in one flag leaves the
        // other view as it is.
        if ((50L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(visibilityProgressBar);
        }
        if ((49L & dirtyFlags) != 0) {
            this.navigationHost.setVisibility(visibilityFragmentContainer);
        }

    }
}
