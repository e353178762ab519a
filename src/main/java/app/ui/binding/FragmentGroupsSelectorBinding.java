/*
 * Declares the data-binding base for the fragment_groups_selector layout. The concrete subclass
 * returned by inflateInternal fills the view fields through the constructor and implements
 * setViewModel to take a GroupsViewModel. Callers obtain an instance through one of the two
 * inflate methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel;
import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.fennerex.application.ui.widgets.ScrollTopShadow;

import ua.in.checkbox.R;

/**
 * Abstract because setViewModel has no body here; this class only fixes the public view fields and
 * the variable contract.
 */
public abstract class FragmentGroupsSelectorBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView groupsRecyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImprovedAutoCompleteTextView searchInput;

    /** The search field under the name the groups fragment uses. */
    @NonNull
    public final ImprovedAutoCompleteTextView searchEditText;

    @NonNull
    public final ScrollTopShadow scrollTopShadow;

    /**
     * Left null by this class, which never writes it; only a subclass can assign it.
     */
    protected GroupsViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields
     * it tracks. groupsList is stored as groupsRecyclerView. searchView fills both searchInput and
     * searchEditText, so the two fields are one object and a change made through either is seen
     * through the other.
     */
    protected FragmentGroupsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageButton backButton, ConstraintLayout rootLayout,
                                            ProgressBar progressBar, RecyclerView groupsList, LinearLayout contentLayout,
                                            LinearLayout bottomLayout, ImprovedAutoCompleteTextView searchView,
                                            ScrollTopShadow scrollTopShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.groupsRecyclerView = groupsList;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.searchInput = searchView;
        this.searchEditText = searchView;
        this.scrollTopShadow = scrollTopShadow;
    }

    /**
     * Abstract here; what is done with the model, and when the views reflect it, is decided by the
     * subclass.
     */
    public abstract void setViewModel(GroupsViewModel viewModel);

    @NonNull
    public static FragmentGroupsSelectorBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Only this three-argument form calls DataBindingUtil.getDefaultComponent() before delegating with a null binding
        // component. The four-argument form skips that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentGroupsSelectorBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast holds only if ViewDataBinding.inflateInternal yields this binding type for fragment_groups_selector. Any
        // other result throws ClassCastException.
        return (FragmentGroupsSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_groups_selector, parent, attachToParent, bindingComponent);
    }
}
