/*
 * Binds the views of the dialog_postpone_receipt_create layout, whose root is a NestedScrollView,
 * to typed fields. inflate creates the tree and passes it to bind. bind looks up the name input,
 * its input layout, the OK button, the icon and the title by id. It fails with a
 * NullPointerException naming the first of them not found. The root itself fills both the private
 * rootView and the public contentScroll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

public final class PostponeReceiptDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText nameField;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final ImageView regexIcon;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView titleView;

    private PostponeReceiptDialogBinding(@NonNull NestedScrollView rootView
            , @NonNull EditText nameField, @NonNull TextInputLayout nameInputLayout
            , @NonNull MaterialButton okButton, @NonNull ImageView regexIcon
            , @NonNull NestedScrollView contentScroll, @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.nameField = nameField;
        this.nameInputLayout = nameInputLayout;
        this.okButton = okButton;
        this.regexIcon = regexIcon;
        this.contentScroll = contentScroll;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PostponeReceiptDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated unattached and added by hand afterwards. A true attachToParent needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_postpone_receipt_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostponeReceiptDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order nameEditText, nameInputLayout, okButton, regex, title. If both
        // regex and title are missing, the exception names regex.
        missingId: {
            id = R.id.nameEditText;
            EditText nameField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nameEditText);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nameInputLayout);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.okButton;
            MaterialButton okButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.okButton);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.regex;
            ImageView regexIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.regex);
            if (regexIcon == null) {
                break missingId;
            }

            // Taken from the root by a cast, so this step sets no id. A root of another type
            // throws ClassCastException here, before the title lookup.
            NestedScrollView contentScroll = (NestedScrollView) rootView;

            id = R.id.title;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleView == null) {
                break missingId;
            }

            return new PostponeReceiptDialogBinding((NestedScrollView) rootView, nameField
                    , nameInputLayout, okButton
                    , regexIcon, contentScroll, titleView
            );
        }
        // Runs only after a break, with id still set to the resource id of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
