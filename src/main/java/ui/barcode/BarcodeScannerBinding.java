/*
 * Binds the barcode scanner screen layout to typed view fields. inflate loads the layout and
 * passes its root to bind. bind looks up the back, gallery, torch, hint and scanner views by id
 * and builds the binding only when all of them are found. The root itself must be a
 * CoordinatorLayout and serves as both rootView and container. A missing view stops the lookup and
 * raises an exception naming the missing id.
 */
package ui.barcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
import app.resources4.AppLayoutIds;

import com.fennerex.application.ui.widgets.barcode.CodeScannerView;

public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ImageView galleryButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CodeScannerView scannerView;

    @NonNull
    public final ImageView torchButton;

    private BarcodeScannerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ImageView backButton,
            @NonNull CoordinatorLayout container,
            @NonNull ImageView galleryButton,
            @NonNull TextView hintText,
            @NonNull CodeScannerView scannerView,
            @NonNull ImageView torchButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.galleryButton = galleryButton;
        this.hintText = hintText;
        this.scannerView = scannerView;
        this.torchButton = torchButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, so bind receives the layout
        // root rather than the parent; passing attachToParent true with a null parent throws on
        // addView.
        View root = inflater.inflate(AppLayoutIds.resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the view it
        // was looking for, and the code below turns that id into the error message.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);//Returns the child view within rootView with the given ID
            if (backButton == null) {
                break missingId;
            }

            id = R.id.galleryButton;
            ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.torchButton;
            ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
            if (torchButton == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.scannerView;
            CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            return new BarcodeScannerBinding((CoordinatorLayout) rootView, backButton, container,
                    galleryButton, hintText, scannerView, torchButton);
        }
        // getResourceName gives the full resource name of the missing id; for example, when only
        // the scanner view is absent, the message names the scanner view id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
