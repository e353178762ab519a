/*
 * Declares the abstract data-binding class for the fragment_products_selector layout. It keeps
 * public references to the search field, the product list, the loading bar, the containers, the
 * add button and a scroll shadow, plus a protected ProductsViewModel slot that setViewModel
 * supplies. Inflation goes through ViewDataBinding.inflateInternal, which builds the layout and
 * returns a binding typed as this class, instead of calling the constructor here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel;
import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.fennerex.application.ui.widgets.ScrollTopShadow;

import ua.in.checkbox.R;

public abstract class NorsaLiaBinding extends ViewDataBinding {

    public final ImageButton addButton;

    public final LinearLayout productsContainer;

    public final LinearLayout filterContainer;

    public final ConstraintLayout contentLayout;

    public final ProgressBar loadingBar;

    public final RecyclerView productsRecyclerView;

    /**
     * Filled from the constructor parameter named searchInput.
     */
    public final ImprovedAutoCompleteTextView searchField;
    /**
     * The constructor does not set this field, so it starts null; setViewModel is the abstract
     * hook for supplying it.
     */
    protected ProductsViewModel viewModel;

    public final ScrollTopShadow scrollTopShadow;

    protected NorsaLiaBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton addButton,
            LinearLayout productsContainer,
            LinearLayout filterContainer,
            ConstraintLayout contentLayout,
            ProgressBar loadingBar,
            RecyclerView productsRecyclerView,
            ImprovedAutoCompleteTextView searchInput,
            ScrollTopShadow scrollTopShadow) {
        // Hands the binding component, root view and local field count to ViewDataBinding
        // unchanged before storing the view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.productsContainer = productsContainer;
        this.filterContainer = filterContainer;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.productsRecyclerView = productsRecyclerView;
        this.searchField = searchInput;
        this.scrollTopShadow = scrollTopShadow;
    }

    public abstract void setViewModel(ProductsViewModel viewModel);

    public static NorsaLiaBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The null passed here reaches inflateInternal as its binding-component argument, under
        // the parameter name tag.
        return inflateWithTag(inflater, root, attachToRoot, null);
    }

    public static NorsaLiaBinding inflateWithTag(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object tag) {
        // attachToRoot is forwarded unchanged, so the inflater decides whether the view is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products_selector, root, attachToRoot, tag);
    }
}
