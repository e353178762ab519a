/*
 * Holds direct references to the sixteen child views of the details layout and to its scrolling
 * root, so callers read fields instead of repeating lookups. A caller gets an instance from
 * inflate, which inflates the layout and hands the result to bind, or calls bind directly on a
 * view that is already inflated. bind looks up each required child in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Otherwise it builds an
 * immutable holder through the private constructor, and instances share no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree it was
 * bound to; a new tree needs a new call to bind.
 */
public final class DetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final MaterialButton saveButton;

    public final ImageView storeImage;

    public final TextView addressText;

    public final TextView cityText;

    public final TextView countryText;

    public final TextView dateText;

    public final TextView emailText;

    public final TextView nameText;

    public final TextView noteText;

    public final TextView phoneText;

    public final TextView statusText;

    public final TextView txtResponse;

    public final TextView typeText;

    public final LinearLayout viewLayout;

    public final AppCompatImageView viewQr;

    public final TextView title;

    /**
     * Private, so the only way to build an instance is bind, which has already checked that every
     * argument is non-null.
     */
    private DetailsBinding(NestedScrollView rootView, MaterialButton saveButton,
            ImageView storeImage, TextView addressText,
            TextView cityText, TextView countryText,
            TextView dateText, TextView emailText,
            TextView nameText, TextView noteText,
            TextView phoneText, TextView statusText,
            TextView txtResponse, TextView typeText,
            LinearLayout viewLayout, AppCompatImageView viewQr,
            TextView title) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.storeImage = storeImage;
        this.addressText = addressText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.dateText = dateText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.txtResponse = txtResponse;
        this.typeText = typeText;
        this.viewLayout = viewLayout;
        this.viewQr = viewQr;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToParent false, so parent still supplies layout
     * params for the root, and the view is added by hand afterwards; parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static DetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been attached to parent.
        return DetailsBinding.bind(root);
    }

    /**
     * Resolves every child against rootView and returns a new holder; throws NullPointerException
     * naming the first missing ID, or ClassCastException at the final step if rootView is not a
     * NestedScrollView.
     */
    public static DetailsBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so control reaches the
        // throw below only when some view is absent.
        missingId: {
            id = R.id.save_button;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when the ID is not found.
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.store_image;
            ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
            if (storeImage == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.city_text;
            TextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.country_text;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.txtResponse;
            TextView txtResponse = ViewBindings.findChildViewById(rootView, id);
            if (txtResponse == null) {
                break missingId;
            }

            id = R.id.type_text;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.viewLayout;
            LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLayout == null) {
                break missingId;
            }

            id = R.id.view_qr;
            AppCompatImageView viewQr = ViewBindings.findChildViewById(rootView, id);
            if (viewQr == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast is done last; if every lookup succeeds but the root is another type,
            // ClassCastException is thrown instead of the missing-view error.
            return new DetailsBinding((NestedScrollView) rootView, saveButton, storeImage, addressText, cityText, countryText, dateText, emailText, nameText, noteText, phoneText, statusText, txtResponse, typeText, viewLayout, viewQr, title);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; for example, a
        // layout without store_image breaks with id still set to R.id.store_image, so the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
