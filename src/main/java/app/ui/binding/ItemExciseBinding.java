/*
 * Binds an excise list item whose root MaterialCardView is also exposed as cardView, holding the
 * excise number text and a remove button. inflate creates the item detached, attaches it to parent
 * on request and calls bind. bind checks excise_number and then removeButton, and throws on the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

/**
 * ViewBinding для item_excise.xml
 */
public final class ItemExciseBinding implements ViewBinding {
    /**
     * The same object as cardView, because bind passes the cast root in both positions.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final TextView exciseNumber;
    
    @NonNull
    public final ImageButton removeButton;
    
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Private, so instances exist only after bind has found both child views.
     */
    private ItemExciseBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
                              @NonNull TextView exciseNumber,
                              @NonNull ImageButton removeButton,
                              @NonNull com.google.android.material.card.MaterialCardView cardView) {
        this.rootView = rootView;
        this.exciseNumber = exciseNumber;
        this.removeButton = removeButton;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExciseBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false leaves attaching to the code below; parent only shapes the layout params and must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_excise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExciseBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so a break leaves it naming the missing view.
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // The resource id is excise_number while the field is exciseNumber; a null result goes
            // to the error naming excise_number.
            id = R.id.excise_number;
            TextView exciseNumber = ViewBindings.findChildViewById(rootView, id);
            if (exciseNumber == null) {
                break MISSING_id;
            }

            // Checked only after exciseNumber was found, so when both are missing the error
            // reports excise_number.
            id = R.id.removeButton;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break MISSING_id;
            }

            // the root card is also exposed as cardView
            com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;

            // The cast on the line above throws ClassCastException if the root is not a
            // MaterialCardView; cardView then fills both the root and the public field.
            return new ItemExciseBinding(cardView, exciseNumber, removeButton, cardView);
        }
        // Uses the id left from the failed lookup to build the exception message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
