/*
 * Binds item_postponed_receipt_position, a LinearLayout row with two text views found under the
 * IDs text_count_price and text_name. bind fetches both in that order and throws with the first ID
 * it cannot find. inflate creates the row and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class PostponedLanvaDexBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView countPriceText;

    public final TextView nameText;

    private PostponedLanvaDexBinding(
            LinearLayout rootView,
            TextView countPriceText,
            TextView nameText) {
        this.rootView = rootView;
        this.countPriceText = countPriceText;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PostponedLanvaDexBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Uses parent only for layout params during inflation, then adds the row itself if asked.
        // This keeps one code path for attached and detached rows, but requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_postponed_receipt_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostponedLanvaDexBinding bind(View rootView) {
        // If text_count_price is missing, the break happens before text_name is checked, so only
        // the first missing ID is ever reported.
        int id;
        missingId: {
            id = R.id.text_count_price;
            TextView countPriceText = ViewBindings.findChildViewById(rootView, id);
            if (countPriceText == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a row whose root is not a LinearLayout fails
            // with ClassCastException.
            return new PostponedLanvaDexBinding((LinearLayout) rootView, countPriceText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
