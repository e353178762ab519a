/*
 * Binds a LinearLayout-rooted IBAN list item with two TextViews, one for the IBAN and one for a
 * name. inflate creates the item detached, attaches it if asked and passes it to bind. bind checks
 * text_iban and then text_name, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * ViewBinding для item_iban.xml
 */
public final class ItemIbanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textIban;

    @NonNull
    public final TextView textName;

    /**
     * Private, so every instance has passed both null checks in bind.
     */
    private ItemIbanBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView textIban,
                            @NonNull TextView textName) {
        this.rootView = rootView;
        this.textIban = textIban;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIbanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // false stops the inflater from attaching; the manual addView requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_iban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIbanBinding bind(@NonNull View rootView) {
        // After a break, id holds the id of the first view that was not found.
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find textIban
            id = R.id.text_iban;
            TextView textIban = ViewBindings.findChildViewById(rootView, id);
            if (textIban == null) {
                break MISSING_id;
            }

            // find textName
            id = R.id.text_name;
            // Checked only after textIban was found, so when both are missing the error names
            // text_iban.
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break MISSING_id;
            }

            // The cast throws ClassCastException if the item root is not a LinearLayout.
            return new ItemIbanBinding((LinearLayout) rootView, textIban, textName);
        }
        // Turns the failing numeric id into its resource name for the exception.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
