/*
 * Binds activity_display_multiple_receipts, a CoordinatorLayout screen with a ViewPager2 and a
 * TabLayout. It also holds the same background view, FlexboxLayout and extended action buttons as
 * the single-receipt binding. inflate creates the tree and calls bind. bind checks nine children
 * one after another and throws a NullPointerException naming the first missing one, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ua.in.checkbox.R;

public final class MultipleReceiptsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View backgroundWrapper;

    @NonNull
    public final FlexboxLayout bottomWrapper;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton fileButton;

    @NonNull
    public final ExtendedFloatingActionButton okButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ExtendedFloatingActionButton printButton;

    @NonNull
    public final ExtendedFloatingActionButton returnButton;

    /**
     * Same object as rootView under a public name. rootView itself stays private and is reached
     * through getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinatorView;

    @NonNull
    public final ExtendedFloatingActionButton shareButton;

    /**
     * Looked up by R.id.tab_layout and searched last, so it is reported as missing only if every
     * other view is present.
     */
    @NonNull
    public final TabLayout tabLayout;

    private MultipleReceiptsBinding(@NonNull CoordinatorLayout rootView, @NonNull View backgroundWrapper,
                                    @NonNull FlexboxLayout bottomWrapper, @NonNull ExtendedFloatingActionButton fileButton,
                                    @NonNull ExtendedFloatingActionButton okButton, @NonNull ViewPager2 pager,
                                    @NonNull ExtendedFloatingActionButton printButton, @NonNull ExtendedFloatingActionButton returnButton,
                                    @NonNull CoordinatorLayout coordinatorView, @NonNull ExtendedFloatingActionButton shareButton,
                                    @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.backgroundWrapper = backgroundWrapper;
        this.bottomWrapper = bottomWrapper;
        this.fileButton = fileButton;
        this.okButton = okButton;
        this.pager = pager;
        this.printButton = printButton;
        this.returnButton = returnButton;
        this.coordinatorView = coordinatorView;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given parent layout
     * parameters.
     */
    @NonNull
    public static MultipleReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root. With true it would
        // return parent, and the cast in bind would no longer receive the CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_display_multiple_receipts, parent, false);
        if (attachToParent) {
            // parent must be non-null here. Adding after inflation keeps the value passed to bind
            // the layout root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleReceiptsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the break reports exactly the missing view. For
        // example, with pager absent, backgroundWrapper, bottomWrapper, fileButton and okButton
        // are found, id becomes R.id.pager, the lookup returns null and the message names pager.
        int id;
        missingId: {
            id = R.id.backgroundWrapper;
            View backgroundWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backgroundWrapper == null) {
                break missingId;
            }

            id = R.id.bottomWrapper;
            FlexboxLayout bottomWrapper = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomWrapper == null) {
                break missingId;
            }

            id = R.id.fileButton;
            ExtendedFloatingActionButton fileButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fileButton == null) {
                break missingId;
            }

            id = R.id.okButton;
            ExtendedFloatingActionButton okButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.printButton;
            ExtendedFloatingActionButton printButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (printButton == null) {
                break missingId;
            }

            id = R.id.returnButton;
            ExtendedFloatingActionButton returnButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            // Taken from the root itself instead of an id lookup, so it can fail only with
            // ClassCastException, never through the missing-view path.
            CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

            id = R.id.shareButton;
            ExtendedFloatingActionButton shareButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views, so each @NonNull field is
            // non-null.
            return new MultipleReceiptsBinding((CoordinatorLayout) rootView, backgroundWrapper,
                    bottomWrapper, fileButton, okButton, pager, printButton, returnButton,
                    coordinatorView, shareButton, tabLayout);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // Resources; otherwise its full name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
