/*
 * Holds typed references to the views of the activity_display_report layout, so callers reach them
 * without their own lookups. inflate builds the view tree from that layout and passes it to bind.
 * bind finds each required child by id, casts it to its expected type and hands all of them to the
 * private constructor. bind can also be called on a tree inflated elsewhere, as long as its root
 * is a CoordinatorLayout. A required child that is absent stops binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.fennerex.application.ui.widgets.ReceiptView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ua.in.checkbox.R;

public final class DisplayReportBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View backgroundWrapper;

    @NonNull
    public final LinearLayout bottomWrapper;

    @NonNull
    public final NestedScrollView checkViewWrapper;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final ExtendedFloatingActionButton okButton;

    @NonNull
    public final ExtendedFloatingActionButton printButton;

    @NonNull
    public final ReceiptView report;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final ExtendedFloatingActionButton shareButton;

    /**
     * Private, so bind is the only way to build an instance, and every argument has been checked
     * non-null before it gets here.
     */
    private DisplayReportBinding(@NonNull CoordinatorLayout rootView, @NonNull View backgroundWrapper
            , @NonNull LinearLayout bottomWrapper, @NonNull NestedScrollView checkViewWrapper
            , @NonNull ProgressBar loader, @NonNull ExtendedFloatingActionButton okButton
            , @NonNull ExtendedFloatingActionButton printButton, @NonNull ReceiptView report
            , @NonNull CoordinatorLayout rootCoordinator, @NonNull ExtendedFloatingActionButton shareButton
    ) {
        this.rootView = rootView;
        this.backgroundWrapper = backgroundWrapper;
        this.bottomWrapper = bottomWrapper;
        this.checkViewWrapper = checkViewWrapper;
        this.loader = loader;
        this.okButton = okButton;
        this.printButton = printButton;
        this.report = report;
        this.rootCoordinator = rootCoordinator;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplayReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisplayReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand afterwards. A non-null parent still
        // supplies layout params for the root. With attachToParent true, parent must not be null,
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_display_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in field order, so if both okButton and report are absent, only okButton is
        // reported.
        missingId: {
            id = R.id.backgroundWrapper;
            View backgroundWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.backgroundWrapper);
            if (backgroundWrapper == null) {
                break missingId;
            }

            id = R.id.bottomWrapper;
            // A view that has the right id but another class fails this cast with
            // ClassCastException, not with the missing-view error.
            LinearLayout bottomWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottomWrapper);
            if (bottomWrapper == null) {
                break missingId;
            }

            id = R.id.checkViewWrapper;
            NestedScrollView checkViewWrapper = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkViewWrapper);
            if (checkViewWrapper == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loader);
            if (loader == null) {
                break missingId;
            }

            id = R.id.okButton;
            ExtendedFloatingActionButton okButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.okButton);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.printButton;
            ExtendedFloatingActionButton printButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.printButton);
            if (printButton == null) {
                break missingId;
            }

            id = R.id.report;
            ReceiptView report = (ReceiptView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.report);
            if (report == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step sets no id. A root that is not
            // a CoordinatorLayout throws ClassCastException here, before shareButton is checked.
            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

            id = R.id.shareButton;
            ExtendedFloatingActionButton shareButton = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shareButton);
            if (shareButton == null) {
                break missingId;
            }

            return new DisplayReportBinding((CoordinatorLayout) rootView, backgroundWrapper
                    , bottomWrapper, checkViewWrapper
                    , loader, okButton
                    , printButton, report
                    , rootCoordinator, shareButton
            );
        }
        // Reached only through a break, with id holding the missing view's resource id.
        // getResourceName turns it into the full package:type/entry form, e.g. a name ending in
        // id/loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
