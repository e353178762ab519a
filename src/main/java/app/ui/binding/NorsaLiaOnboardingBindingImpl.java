/*
 * Drives the visibility of the two buttons of the NorsaLiaOnboarding layout from a
 * NorsaLiaOnboardingViewState. firstButton is VISIBLE while firstPageVisible holds true and GONE
 * otherwise; secondButton follows lastPageVisible the same way. Changes arrive through
 * setViewState, through either ObservableBoolean firing into onFieldChange, or through
 * invalidateAll. Each of these puts a bit into mDirtyFlags under the object lock before a rebind
 * is requested. executeBindings later takes and clears those bits and updates only the buttons
 * whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingViewState;
import com.google.android.material.tabs.TabLayout;

import ua.in.checkbox.R;

public class NorsaLiaOnboardingBindingImpl extends NorsaLiaOnboardingBinding {

    /**
     * Maps ids of views that take no binding expressions to their slot in the array filled by
     * mapBindings: pager 3, tab_layout 4, layout_buttons_wrapper 5. Slots 0 to 2, the root and the
     * two buttons, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.layout_buttons_wrapper, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flags: 0x1 firstPageVisible, 0x2 lastPageVisible, 0x4 viewState, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public NorsaLiaOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // 6 is the size of the bindings array: the root, two buttons and the three views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private NorsaLiaOnboardingBindingImpl(DataBindingComponent bindingComponent,
                                                  View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1, which
        // onFieldChange and executeBindings use for firstPageVisible and lastPageVisible.
        super(bindingComponent, root, 2
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (FrameLayout) bindings[5]
                , (ViewPager2) bindings[3]
                , (TabLayout) bindings[4]
        );
        firstButton.setTag(null);
        secondButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the invalidate-all bit, so the first executeBindings reads the view state and sets
        // both buttons' visibility.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 with only the invalidate-all bit,
            // which both the 0xd and 0xe masks include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for firstPageVisible and 1 for
        // lastPageVisible; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onFirstObservableChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFirstObservableChanged(ObservableBoolean Observable, int fieldId) {
        // Only fieldId 0 marks the first button dirty; returning true tells ViewDataBinding that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondObservableChanged(ObservableBoolean Observable, int fieldId) {
        // Same as the first handler, but sets bit 0x2, so only the second button is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is "viewState", the id setViewState reports through notifyPropertyChanged.
        if (9 == variableId) {
            setViewState((NorsaLiaOnboardingViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable NorsaLiaOnboardingViewState viewState) {
        // Bit 0x4 falls in both masks, so a new state refreshes both buttons and re-reads both
        // observables from it.
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step; a change that arrives while binding
            // runs sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStateFirstPageVisibleViewVISIBLEViewGONE = 0;
        NorsaLiaOnboardingViewState viewState = this.mViewState;
        ObservableBoolean viewStateLastPageVisible = null;
        ObservableBoolean viewStateFirstPageVisible = null;
        int viewStateLastPageVisibleViewVISIBLEViewGONE = 0;
        boolean viewStateLastPageVisibleJ = false;
        boolean viewStateFirstPageVisibleJ = false;

        // 0xf means any of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers firstPageVisible, viewState and invalidate-all. Example: only the first
            // observable fired, so flags are 0x1; this branch runs, the 0xe branch is skipped and
            // the second button is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewState != null) {
                        viewStateFirstPageVisible = viewState.getFirstPageVisible();
                    }
                    // Registers the current observable in slot 0 so its later changes come back
                    // through onFieldChange. With a null view state it is null, the boolean stays
                    // false and the button ends up GONE.
                    updateRegistration(0, viewStateFirstPageVisible);

                    if (viewStateFirstPageVisible != null) {
                        viewStateFirstPageVisibleJ = viewStateFirstPageVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewStateFirstPageVisibleJ) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    viewStateFirstPageVisibleViewVISIBLEViewGONE = ((viewStateFirstPageVisibleJ) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe covers lastPageVisible, viewState and invalidate-all; the same steps as above
            // follow, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewState != null) {
                        viewStateLastPageVisible = viewState.getLastPageVisible();
                    }
                    updateRegistration(1, viewStateLastPageVisible);

                    if (viewStateLastPageVisible != null) {
                        viewStateLastPageVisibleJ = viewStateLastPageVisible.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewStateLastPageVisibleJ) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    viewStateLastPageVisibleViewVISIBLEViewGONE = ((viewStateLastPageVisibleJ) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Visibility is written only for a button whose mask matched, so an untouched button keeps
        // its current visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.firstButton.setVisibility(viewStateFirstPageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.secondButton.setVisibility(viewStateLastPageVisibleViewVISIBLEViewGONE);
        }
    }
}
