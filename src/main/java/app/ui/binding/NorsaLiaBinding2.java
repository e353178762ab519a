/*
 * Implements the products-selector screen's data binding: it keeps a search field, a loading bar
 * and a filter container in step with a ProductsViewModel's view state, and sends edits back.
 * Observable changes, a new view model and a full invalidation each set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose inputs changed, re-registering listeners on the state objects it reads. Typing in the
 * search field writes the text into the view state's search query and also asks the view model to
 * refresh.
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

import app.ui.listener.ListenerTextWatcher;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewState;
import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.fennerex.application.ui.widgets.ScrollTopShadow;
import kotlinx.coroutines.flow.MutableStateFlow;
import ua.in.checkbox.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class NorsaLiaBinding2 extends NorsaLiaBinding implements ListenerTextWatcher.Callback {

    /**
     * Maps ids of untagged views to their slots in the eight-entry views array; slots 0 to 3 are
     * filled from the views' binding tags, which the constructor then clears.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.layout_filter, 4);
        viewIdIndex.put(R.id.clearButton, 5);
        viewIdIndex.put(R.id.shadowProducts, 6);
        viewIdIndex.put(R.id.productsRecyclerView, 7);
    }

    private final TextViewBindingAdapter.AfterTextChanged clickListener;

    /**
     * Inverse half of the two-way search binding: reads the field's current text and stores it in
     * the view state's search query, doing nothing if the view model, its state or the flow is
     * null.
     */
    private InverseBindingListener textChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(searchField);
            ProductsViewModel vm = viewModel;
            if (vm != null) {
                ProductsViewState viewState = vm.getViewState();
                if (viewState != null) {
                    MutableStateFlow field = viewState.getSearchQuery();
                    if (field != null) {
                        field.setValue(textValue);
                    }
                }
            }
        }
    };

    // Bits 0-2 mark changed observables, bit 3 the view model, bit 4 a full rebind.
    private long dirtyFlags = -1;

    public NorsaLiaBinding2(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the views array, the highest slot index 7 plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdIndex));
    }

    private NorsaLiaBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // 3 is the number of observed local fields: 0 the progress-visible boolean, 1 the
        // search-query flow and 2 the empty-visible boolean, matching onFieldChange.
        super(bindingComponent, view, 3, (ImageButton) views[5],
                (LinearLayout) views[4], (LinearLayout) views[2],
                (ConstraintLayout) views[0], (ProgressBar) views[3],
                (RecyclerView) views[7], (ImprovedAutoCompleteTextView) views[1],
                (ScrollTopShadow) views[6]);
        // The tags were only used to find these views, so they are cleared once the views are
        // held.
        this.filterContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.searchField.setTag(null);
        setRootTag(view);
        // The watcher gets this class as its callback and id 1, which onTextChanged ignores.
        clickListener = new ListenerTextWatcher(this, 1);
        // Sets bit 4 so the first executeBindings updates every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 4 alone makes every mask in executeBindings
            // match.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onFlowChanged(MutableStateFlow flow, int index) {
        // Only property id 0 marks the search query dirty; returning true is what makes
        // ViewDataBinding schedule a rebind, and false leaves the views alone.
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean observable, int bit) {
        if (bit == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean observable, int bit) {
        if (bit == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bit) {
        // Dispatches by the local field id used in executeBindings, so each id must keep holding
        // the object type cast here.
        switch (localFieldId) {
            case 0: {
                return onVisibleChanged((ObservableBoolean) object, bit);
            }
            case 1: {
                return onFlowChanged((MutableStateFlow) object, bit);
            }
            case 2: {
                return onEnabledChanged((ObservableBoolean) object, bit);
            }
        }
        return false;
    }

    @Override
    public final void onTextChanged(int i, Editable editable) {
        // Ignores both arguments and asks the current view model, if any, to refresh.
        ProductsViewModel vm = viewModel;
        if (vm != null) {
            vm.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is "viewModel", the id setViewModel reports through notifyPropertyChanged.
        if (8 == variableId) {
            setViewModel((ProductsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProductsViewModel viewModel) {
        // Bit 3 matches the three masks for state values but not 0x10, so a new view model rebinds
        // the views without reinstalling the text watcher.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Flags are taken and zeroed under the lock, so a change arriving during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int filterContainerVisibility = 0;
        int loadingBarVisibility = 0;
        String searchFieldValue = null;

        ProductsViewModel vm = this.viewModel;
        // 0x1f covers all five bits; with none set, nothing is read from the view state.
        if ((flags & 0x1fL) != 0) {
            ProductsViewState viewState = null;
            if (vm != null) {
                viewState = vm.getViewState();
            }

            // 0x1a is bits 1, 3 and 4: the query flow changed, the view model changed, or a full
            // rebind was requested.
            if ((flags & 0x1aL) != 0) {
                MutableStateFlow flow = viewState != null ? viewState.getSearchQuery() : null;
                // Re-registers local field 1 on the current flow; with a null flow none is
                // registered and the search field is set to null text.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
                if (flow != null) {
                    searchFieldValue = (String) flow.getValue();
                }
            }

            // 0x19 is bits 0, 3 and 4 for the progress flag; 0x1c below is bits 2, 3 and 4 for the
            // empty flag.
            if ((flags & 0x19L) != 0) {
                ObservableBoolean observable = viewState != null ?
                        viewState.getProgressVisible() : null;
                updateRegistration(0, observable);

                boolean state = observable != null ? observable.get() : false;
                if ((flags & 0x19L) != 0) {
                    if (state) {
                        flags |= 0x100;
                    } else {
                        flags |= 0x80L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE; for example, with no view model, state is
                // false and the loading bar is hidden.
                loadingBarVisibility = state ? 0x0 : 0x8;
            }

            if ((flags & 0x1cL) != 0) {
                ObservableBoolean observable = viewState != null ?
                        viewState.getEmptyVisible() : null;
                updateRegistration(2, observable);

                boolean state = observable != null ? observable.get() : false;
                if ((flags & 0x1cL) != 0) {
                    if (state) {
                        flags |= 0x40;
                    } else {
                        flags |= 0x20L;
                    }
                }
                filterContainerVisibility = state ? 0x0 : 0x8;
            }
        }

        // Each view is written only under the same mask that computed its value, so a view whose
        // inputs did not change keeps its current state.
        if ((flags & 0x1cL) != 0) {
            this.filterContainer.setVisibility(filterContainerVisibility);
        }

        if ((flags & 0x19L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }

        if ((flags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.searchField, searchFieldValue);
        }

        // Only a full rebind (bit 4) installs the watcher and inverse listener, so they are set
        // after invalidateAll rather than on every change.
        if ((flags & 0x10L) != 0)
            TextViewBindingAdapter.setTextWatcher(this.searchField,
                    null, null, clickListener, textChangeCallback);
    }
}
