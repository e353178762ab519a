/*
 * Binds the form layout: a scroll root holding a button, a category spinner, an option frame, an
 * address field with its input layout, an image and a title. inflate creates the view tree and
 * passes it to bind. bind looks up each child in a fixed order and throws with the resource name
 * of the first one missing; otherwise it builds an immutable holder. The root is cast rather than
 * looked up and is stored both as rootView and as storeNested.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

public final class FormBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton btn;

    public final Spinner category;

    public final FrameLayout optionView;

    public final AppCompatEditText storeAddress;

    public final TextInputLayout storeAddressLayout;

    public final ImageView storeImage;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final NestedScrollView storeNested;

    public final TextView title;

    /**
     * Private; reached only from bind once every view has been found.
     */
    private FormBinding(NestedScrollView rootView, MaterialButton btn,
            Spinner category, FrameLayout optionView,
            AppCompatEditText storeAddress,
            TextInputLayout storeAddressLayout, ImageView storeImage,
            NestedScrollView storeNested, TextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.category = category;
        this.optionView = optionView;
        this.storeAddress = storeAddress;
        this.storeAddressLayout = storeAddressLayout;
        this.storeImage = storeImage;
        this.storeNested = storeNested;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root to parent afterwards only when attachToParent
     * is true, so parent may be null only when that flag is false.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FormBinding.bind(root);
    }

    /**
     * Fails fast: the first missing ID stops the lookups and is reported, and later IDs are not
     * checked.
     */
    public static FormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn;
            MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.category;
            Spinner category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.option_view;
            FrameLayout optionView = ViewBindings.findChildViewById(rootView, id);
            if (optionView == null) {
                break missingId;
            }

            id = R.id.store_address;
            AppCompatEditText storeAddress = ViewBindings.findChildViewById(rootView, id);
            if (storeAddress == null) {
                break missingId;
            }

            id = R.id.store_address_layout;
            TextInputLayout storeAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeAddressLayout == null) {
                break missingId;
            }

            id = R.id.store_image;
            ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
            if (storeImage == null) {
                break missingId;
            }

            // Taken from the argument because findChildViewById never matches rootView itself; the
            // cast throws ClassCastException for a root of another type, before the title lookup
            // runs.
            NestedScrollView storeNested = (NestedScrollView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FormBinding(storeNested, btn, category, optionView, storeAddress, storeAddressLayout, storeImage, storeNested, title);
        }
        // For example, when option_view is absent, id still holds R.id.option_view at the break,
        // so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
