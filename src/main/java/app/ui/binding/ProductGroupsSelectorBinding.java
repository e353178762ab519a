/*
 * Keeps a search field, a progress bar and a content layout in step with the view state of a
 * GroupsViewModel. setViewModel, and changes in any of three watched values, set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits. For each
 * dirty group it re-reads the progress boolean, the content boolean or the search query,
 * re-registers its listener and updates the view. In the other direction, edits in the search
 * field are written back into the search query flow and reported to the view model's
 * onSearchChanged.
 */
package app.ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import ua.in.checkbox.R;
import app.ui.listener.ListenerTextWatcher;

import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel;
import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewState;
import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.fennerex.application.ui.widgets.ScrollTopShadow;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ProductGroupsSelectorBinding extends FragmentGroupsSelectorBinding implements ListenerTextWatcher.Callback {

    /**
     * Ids of views with no binding expression, mapped to slots 4 to 7 of the array mapBindings
     * fills. Slots 0 to 3 are the views found by tag, whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Bits 1, 2 and 4 mark changes in watched fields 0 to 2, bit 8 a new view model and bit 16 a
     * full rebind. Bits 32 to 256 are set only on the local copy in executeBindings.
     */
    private long dirtyFlags;

    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged clickListeners;

    /**
     * When the text changes, copies searchInput's text into
     * viewModel.getViewState().getSearchQuery(). It stops without effect at the first null along
     * that chain.
     */
    private InverseBindingListener textCallback;

    static {
        viewIdIndexes.put(R.id.layout_filter, 4);
        viewIdIndexes.put(R.id.clearButton, 5);
        viewIdIndexes.put(R.id.shadowGroups, 6);
        viewIdIndexes.put(R.id.groupsRecyclerView, 7);
    }

    public ProductGroupsSelectorBinding(DataBindingComponent component, View viewRoot) {
        this(component, viewRoot, ViewDataBinding.mapBindings(component, viewRoot, 8, null, viewIdIndexes));
    }

    private ProductGroupsSelectorBinding(DataBindingComponent component, View viewRoot, Object[] views) {
        // 3 is the count of watched fields, matching the cases in onFieldChange. The 8 passed to
        // mapBindings above is the total slot count. Each cast fixes the view at a slot, e.g.
        // views[5] is clearButton.
        super(component, viewRoot, 3
                , (ImageButton) views[5]
                , (ConstraintLayout) views[0]
                , (ProgressBar) views[2]
                , (RecyclerView) views[7]
                , (LinearLayout) views[4]
                , (LinearLayout) views[3]
                , (ImprovedAutoCompleteTextView) views[1]
                , (ScrollTopShadow) views[6]
        );
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
                GroupsViewModel viewModelVar = viewModel;
                if (viewModelVar != null) {
                    GroupsViewState viewState = viewModelVar.getViewState();
                    if (viewState != null) {
                        MutableStateFlow<String> screenName = viewState.getSearchQuery();
                        if (screenName != null) {
                            screenName.setValue(searchText);
                        }
                    }
                }
            }
        };

        this.dirtyFlags = -1L;

        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.searchInput.setTag(null);

        setRootTag(viewRoot);

        // Built with this as its callback; onTextChanged does not read its int argument.
        this.clickListeners = new ListenerTextWatcher(this, 1);

        // Queues a full rebind, so the first executeBindings sets every view and installs the text
        // watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 16 alone matches every mask executeBindings tests (31, 25, 26,
            // 28 and 16).
            this.dirtyFlags = 16L;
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

    private boolean onChangeBooleanField0(ObservableBoolean booleanField, int intValue) {
        // Only change id 0 sets the field's bit; other ids return false, so no rebind follows. The
        // next two handlers work the same way.
        if (intValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeBooleanField2(ObservableBoolean booleanField, int intValue) {
        if (intValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlowField1(MutableStateFlow flowField, int intValue) {
        if (intValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int intValue) {
        // Slots are those given to updateRegistration and updateStateFlowRegistration: 0 is the
        // progress boolean, 1 the search query flow, 2 the content boolean. A true result lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField0((ObservableBoolean) object, intValue);
            case 1:
                return onChangeFlowField1((MutableStateFlow) object, intValue);
            case 2:
                return onChangeBooleanField2((ObservableBoolean) object, intValue);
        }
        return false;
    }

    @Override
    public final void onTextChanged(int callbackArg, Editable arg1) {
        GroupsViewModel viewModelVar = this.viewModel;
        if (viewModelVar != null) {
            viewModelVar.onSearchChanged();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is "viewModel", the id setViewModel reports through notifyPropertyChanged.
        if (8 == variableId) {
            setViewModel((GroupsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GroupsViewModel viewModelVar) {
        this.viewModel = viewModelVar;
        synchronized (this) {
            // 8 is in masks 25, 26 and 28, so a new view model refreshes both visibilities and the
            // search text.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibilityProgressBar = 0;
        int visibilityContentLayout = 0;
        boolean valueContentVisible = false;
        boolean valueProgressVisible = false;
        // Snapshot and clear under the lock, so bits set while the views update are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewStateSearchQuery = null;
        GroupsViewState viewState = null;
        GroupsViewModel viewModelVar = this.viewModel;
        // 31 is 1|2|4|8|16. With a null view model, viewState stays null, each refreshed view ends
        // up GONE and the search text is set to null.
        if ((dirtyFlags & 31L) != 0) {
            if (viewModelVar != null) {
                viewState = viewModelVar.getViewState();
            }

            // 25 is 16|8|1: the group refreshes on a full rebind, a new view model or a field 0
            // change. The boolean read here comes from getProgressVisible and drives progressBar.
            long contentVisibleDirtyFlags = dirtyFlags & 25;

            ObservableBoolean progressVisibleNotNull = null;
            if (contentVisibleDirtyFlags != 0){
                if (viewState != null) {
                    progressVisibleNotNull = viewState.getProgressVisible();
                }
                // Re-registered on each pass, so a replaced view state moves the listener to its
                // current boolean; a null value removes the old registration.
                updateRegistration(0, progressVisibleNotNull);

                valueContentVisible = false;
                if (progressVisibleNotNull != null) {
                    valueContentVisible = progressVisibleNotNull.get();
                }

                if (contentVisibleDirtyFlags != 0) {
                    if (valueContentVisible) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE: true shows the bar, false removes it from
                // layout.
                visibilityProgressBar = (valueContentVisible) ? 0 : 8;
            }

            // 26 is 16|8|2, so new search query values reported on slot 1 refresh the field.
            if ((dirtyFlags & 26L) != 0) {
                MutableStateFlow progressVisibleNotNullFlow = null;

                if (viewState != null) {
                    progressVisibleNotNullFlow = viewState.getSearchQuery();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progressVisibleNotNullFlow);

                if (progressVisibleNotNullFlow != null) {
                    viewStateSearchQuery = (String) progressVisibleNotNullFlow.getValue();
                }
            }

            // 28 is 16|8|4. The getContentVisible value, held in valueProgressVisible, drives
            // contentLayout with the same 0 or 8 mapping.
            if ((dirtyFlags & 28L) != 0) {
                ObservableBoolean contentVisibleNotNull = null;
                if (viewState != null) {
                    contentVisibleNotNull = viewState.getContentVisible();
                }
                updateRegistration(2, contentVisibleNotNull);

                if (contentVisibleNotNull != null) {
                    valueProgressVisible = contentVisibleNotNull.get();
                }

                if ((dirtyFlags & 28) != 0) {
                    if (valueProgressVisible) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                visibilityContentLayout = (valueProgressVisible) ? 0 : 8;
            }
        }

        if ((25 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(visibilityProgressBar);
        }
        if ((28 & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(visibilityContentLayout);
        }

        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewStateSearchQuery);
        }

        // The watcher pair is installed only on a full rebind, so setViewModel, which sets just
        // bit 8, does not install it again.
        if ((16 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, this.clickListeners, textCallback);
        }
    }

}
