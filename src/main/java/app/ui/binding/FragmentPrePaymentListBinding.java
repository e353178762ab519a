package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;

import prepayment.list.ui.SearchQueryHolder;
import ua.in.checkbox.R;

/**
 * Abstract base for the fragment_pre_payment_list data binding. The search view's text is bound
 * both ways to the query of the {@link SearchQueryHolder} set as the view model (the screen calls
 * it its search state).
 */
public abstract class FragmentPrePaymentListBinding extends ViewDataBinding {
    public final LinearLayout layoutFilter;
    public final LinearLayout noDataWrapper;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImprovedAutoCompleteTextView searchView;

    /** Null until setViewModel is called; the subclass binds the search text to its query. */
    protected SearchQueryHolder viewModel;

    protected FragmentPrePaymentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout layoutFilter, LinearLayout noDataWrapper, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, ImprovedAutoCompleteTextView searchView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFilter = layoutFilter;
        this.noDataWrapper = noDataWrapper;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.searchView = searchView;
    }

    public abstract void setViewModel(SearchQueryHolder viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is "viewModel", the id setViewModel reports through notifyPropertyChanged.
        if (9 == variableId) {
            setViewModel((SearchQueryHolder) variable);
            return true;
        }
        return false;
    }

    public SearchQueryHolder getViewModel() {
        return viewModel;
    }

    /** The view model under the name the pre-payment list screen uses. */
    public void setSearchState(SearchQueryHolder searchState) {
        setViewModel(searchState);
    }

    public SearchQueryHolder getSearchState() {
        return viewModel;
    }

    public static FragmentPrePaymentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrePaymentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (FragmentPrePaymentListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_pre_payment_list, root, attachToRoot, bindingComponent);
    }
}
