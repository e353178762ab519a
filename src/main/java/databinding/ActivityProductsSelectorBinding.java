/*
 * Gives typed access to the root and eleven child views of the products selector layout: the
 * toolbar, the search field with its clear button, the product list with its shadow and two
 * loaders, the empty-state panel with retry, and the bottom sheet's background and fragment
 * container. inflate turns the layout into a tree and passes its root to bind. bind looks each
 * child up by id in a fixed order, then either builds the binding from all of them or throws,
 * naming the first one absent. The binding holds nothing beyond these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.ScrollTopShadow;

import ua.in.checkbox.R;

/**
 * View binding for activity_products_selector: the product search list of the products selector activity with the
 * selected-products bottom sheet.
 */
public final class ActivityProductsSelectorBinding implements ViewBinding {
    /**
     * Only bind sets this, by casting the view it was given, so the layout's root element must be
     * a CoordinatorLayout or a ClassCastException is thrown.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton clearSearchButton;

    @NonNull
    public final RecyclerView productsRecyclerView;

    @NonNull
    public final ScrollTopShadow scrollTopShadow;

    @NonNull
    public final ProgressBar productsLoader;

    @NonNull
    public final ProgressBar productsLoaderSmall;

    @NonNull
    public final LinearLayout noDataWrapper;

    @NonNull
    public final Button retryButton;

    /**
     * Declared as a plain View, so a view of any class with this id satisfies the lookup, and no
     * subclass methods are reachable through this field.
     */
    @NonNull
    public final View bottomSheetBackground;

    @NonNull
    public final FragmentContainerView selectedProductsContainer;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has returned a non-null view.
     */
    private ActivityProductsSelectorBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
            @NonNull EditText searchInput, @NonNull ImageButton clearSearchButton,
            @NonNull RecyclerView productsRecyclerView, @NonNull ScrollTopShadow scrollTopShadow,
            @NonNull ProgressBar productsLoader, @NonNull ProgressBar productsLoaderSmall,
            @NonNull LinearLayout noDataWrapper, @NonNull Button retryButton, @NonNull View bottomSheetBackground,
            @NonNull FragmentContainerView selectedProductsContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.clearSearchButton = clearSearchButton;
        this.productsRecyclerView = productsRecyclerView;
        this.scrollTopShadow = scrollTopShadow;
        this.productsLoader = productsLoader;
        this.productsLoaderSmall = productsLoaderSmall;
        this.noDataWrapper = noDataWrapper;
        this.retryButton = retryButton;
        this.bottomSheetBackground = bottomSheetBackground;
        this.selectedProductsContainer = selectedProductsContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, because with attach set it returns the parent
        // rather than the layout's root, which bind needs. The parent is still passed so the
        // root's layout params are built from it.
        View root = inflater.inflate(R.layout.activity_products_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductsSelectorBinding bind(@NonNull View rootView) {
        // After a break this still holds the id of the lookup that failed, and that id is what the
        // exception message reports.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first failure. If both toolbar and
            // searchInput were absent, only toolbar would be named.
            id = R.id.toolbar;
            // findChildViewById is generic, and its result is cast to the declared type at this
            // assignment. A view that has the right id but another class therefore throws
            // ClassCastException here instead of being reported as missing. The same holds for
            // every lookup below.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.clearSearchButton;
            ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }
            id = R.id.productsRecyclerView;
            RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productsRecyclerView == null) {
                break missingId;
            }
            id = R.id.scrollTopShadow;
            ScrollTopShadow scrollTopShadow = ViewBindings.findChildViewById(rootView, id);
            if (scrollTopShadow == null) {
                break missingId;
            }
            id = R.id.productsLoader;
            ProgressBar productsLoader = ViewBindings.findChildViewById(rootView, id);
            if (productsLoader == null) {
                break missingId;
            }
            id = R.id.productsLoaderSmall;
            ProgressBar productsLoaderSmall = ViewBindings.findChildViewById(rootView, id);
            if (productsLoaderSmall == null) {
                break missingId;
            }
            id = R.id.noDataWrapper;
            LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noDataWrapper == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.bottomSheetBackground;
            View bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetBackground == null) {
                break missingId;
            }
            id = R.id.selectedProductsContainer;
            FragmentContainerView selectedProductsContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedProductsContainer == null) {
                break missingId;
            }
            // Reached only after all eleven lookups have succeeded.
            return new ActivityProductsSelectorBinding((CoordinatorLayout) rootView, toolbar, searchInput,
                    clearSearchButton, productsRecyclerView, scrollTopShadow, productsLoader, productsLoaderSmall,
                    noDataWrapper, retryButton, bottomSheetBackground, selectedProductsContainer);
        }
        // Example: with every view present except retryButton, id is R.id.retryButton here. The
        // exception text is then "Missing required view with ID: " followed by its full resource
        // name, in the form package:id/retryButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
