/*
 * Keeps a search field two-way bound to the query flow of a SearchQueryHolder view model.
 * setViewModel and query flow changes set bits in dirtyFlags and lead to a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers the flow, copies its value into
 * the search view, and on a full rebind attaches a watcher that writes typed text back into the
 * flow.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;

import kotlinx.coroutines.flow.MutableStateFlow;

import prepayment.list.ui.SearchQueryHolder;
import ua.in.checkbox.R;

public class FilterListBinding extends FragmentPrePaymentListBinding{
    /**
     * Maps four layout ids to slots 2 to 5 of the array that mapBindings fills. The private
     * constructor casts those slots, while slot 0 is the root and slot 1 the search view.
     */
    private static final SparseIntArray viewIds;
    private InverseBindingListener flowCallback;
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // Bit 1: query flow changed, bit 2: view model set, bit 4: full rebind.
    private long dirtyFlags = -1L;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_filter, 2);
        viewIds.put(R.id.refreshLayout, 3);
        viewIds.put(R.id.recycler_pre_payments, 4);
        viewIds.put(R.id.noDataWrapper, 5);
    }
    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask){
        // Only local field 0, the registered query flow, is observed. Other ids report no change.
        if(localFieldId != 0) {
            return false;
        }
        else{
            return onChangeFlow((MutableStateFlow)object, bitMask);
        }
    }
    @Override
    public void setViewModel(SearchQueryHolder viewModel){
        this.viewModel = viewModel;
        // Setting bit 2 under the lock lets executeBindings, which reads and clears the flags
        // under the same lock, see the change.
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchQueryHolder viewModel = this.viewModel;
        String queryObject = null;
        // 7 masks the three bits, so a flow change, a new view model or a full rebind each refresh
        // the text. For example, after setViewModel alone the flags are 2, 7 & 2 = 2, and the flow
        // is re-registered and its value shown.
        long longFlags = 7L & dirtyFlags;
        if(longFlags != 0L) {
            final MutableStateFlow query = (viewModel != null) ? viewModel.getQuery() : null;
            // Observation moves to the current view model's flow, or is dropped when the view
            // model or its query is null. In that case the text is set to null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, query);
            if(query != null) {
                queryObject = (String)query.getValue();
            }
        }
        if(longFlags != 0L) {
            TextViewBindingAdapter.setText(searchView, queryObject);
        }
        // The watcher is attached only when bit 4 is set by invalidateAll, not on each query or
        // view model change.
        if((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchView, null, null, null, this.flowCallback);
        }
    }
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    private boolean onChangeFlow(final MutableStateFlow flow, final int index){
        // Only index 0 marks bit 1. Returning true tells the data binding base class the change
        // needs a rebind.
        if(index == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private FilterListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        super(bindingComponent, view, 1, (LinearLayout)bindings[2], (LinearLayout)bindings[5], (RecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3], (ImprovedAutoCompleteTextView)bindings[1]);
        flowCallback = new InverseBindingListener() {
            @Override
            public void onChange(){
                // Writes the search view's text back into the view model's query flow.
                final String text = TextViewBindingAdapter.getTextString(searchView);
                final SearchQueryHolder viewModel = FilterListBinding.this.viewModel;
                final boolean viewModelPresent = viewModel != null;
                final MutableStateFlow query = viewModelPresent ? viewModel.getQuery() : null;
                final boolean queryPresent = query != null;
                if(queryPresent) {
                    query.setValue(text);
                }
            }
        };
        // invalidateAll runs last, after flowCallback exists, so the first executeBindings
        // attaches a non-null watcher along with the initial text.
        rootView = (ConstraintLayout)bindings[0];
        rootView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }
}
