/*
 * Typed access to the about screen's views. bind looks up every required view in a fixed order and
 * fails at the first missing one, naming it; inflate builds the layout and hands it to bind. The
 * instance only holds the references it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** Typed view references for R.layout.activity_about (toolbar include, contacts, owner site, version). */
public final class AboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarToolbarBinding toolbarLayout;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView emailAddress;

    @NonNull
    public final Button ownerSiteButton;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private AboutBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding toolbarLayout,
            @NonNull TextView phoneNumber, @NonNull TextView emailAddress, @NonNull Button ownerSiteButton,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.ownerSiteButton = ownerSiteButton;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs.
        // The parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this labelled block leaves id
        // holding the missing view. For example, if the email view is absent, the phone view has
        // already been found and the error names emailAddress.
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The included toolbar is wrapped in its own binding before the next lookup.
            AppBarToolbarBinding bindingToolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);
            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.emailAddress;
            TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }
            id = R.id.ownerSiteButton;
            Button ownerSiteButton = ViewBindings.findChildViewById(rootView, id);
            if (ownerSiteButton == null) {
                break missingId;
            }
            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new AboutBinding((LinearLayout) rootView, bindingToolbarLayout, phoneNumber, emailAddress,
                    ownerSiteButton, versionText);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
