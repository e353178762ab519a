/*
 * Binds the activity_display_receipt layout, whose CoordinatorLayout root is searched for a
 * FragmentContainerView for the receipt, a background view, a FlexboxLayout and six extended
 * floating action buttons. inflate creates the tree and passes it to bind. bind looks the children
 * up in a fixed order and stops at the first missing one, throwing a NullPointerException with
 * that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ua.in.checkbox.R;

public final class DisplayReceiptBinding2 implements androidx.viewbinding.ViewBinding {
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
    public final ExtendedFloatingActionButton printButton;

    @NonNull
    public final FragmentContainerView receiptContainer;

    @NonNull
    public final ExtendedFloatingActionButton returnButton;

    /**
     * Same object as rootView, which stays private and is returned by getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinatorView;

    @NonNull
    public final ExtendedFloatingActionButton shareButton;

    private DisplayReceiptBinding2(@NonNull CoordinatorLayout rootView,
                                   @NonNull View backgroundWrapper, @NonNull FlexboxLayout bottomWrapper,
                                   @NonNull ExtendedFloatingActionButton fileButton,
                                   @NonNull ExtendedFloatingActionButton okButton,
                                   @NonNull ExtendedFloatingActionButton printButton,
                                   @NonNull FragmentContainerView receiptContainer,
                                   @NonNull ExtendedFloatingActionButton returnButton,
                                   @NonNull CoordinatorLayout coordinatorView,
                                   @NonNull ExtendedFloatingActionButton shareButton) {
        this.rootView = rootView;
        this.backgroundWrapper = backgroundWrapper;
        this.bottomWrapper = bottomWrapper;
        this.fileButton = fileButton;
        this.okButton = okButton;
        this.printButton = printButton;
        this.receiptContainer = receiptContainer;
        this.returnButton = returnButton;
        this.coordinatorView = coordinatorView;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is never attached and gets no layout parameters from a parent;
     * the caller is responsible for placing getRoot() into a window or view.
     */
    @NonNull
    public static DisplayReceiptBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only provides layout parameters during inflation. Attaching is done
     * afterwards by addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DisplayReceiptBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_display_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayReceiptBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the message names the missing
        // view. Lookups run backgroundWrapper, bottomWrapper, fileButton, okButton, printButton,
        // receipt_display_container, returnButton and shareButton, and only the first gap is
        // reported.
        int id;
        missingId: {
            id = R.id.backgroundWrapper;
            // No cast here, so backgroundWrapper may be any View subclass in the layout.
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

            id = R.id.printButton;
            ExtendedFloatingActionButton printButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (printButton == null) {
                break missingId;
            }

            id = R.id.receipt_display_container;
            FragmentContainerView receiptContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (receiptContainer == null) {
                break missingId;
            }

            id = R.id.returnButton;
            ExtendedFloatingActionButton returnButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            // The root is cast in place rather than looked up, so it sets no id and cannot reach
            // the missing-view path. A root that is not a CoordinatorLayout throws
            // ClassCastException here, before shareButton is searched.
            CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

            id = R.id.shareButton;
            ExtendedFloatingActionButton shareButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // Constructed only after all eight lookups succeeded, so none of the @NonNull fields
            // holds null.
            return new DisplayReceiptBinding2((CoordinatorLayout) rootView, backgroundWrapper,
                    bottomWrapper, fileButton, okButton, printButton, receiptContainer, returnButton,
                    coordinatorView, shareButton);
        }
        // getResourceName gives the package-qualified name of the first missing id. If okButton is
        // absent, for example, the message ends in id/okButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
