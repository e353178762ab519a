/*
 * Gives typed references to the layout_epz_payment form, whose root is a NestedScrollView. The
 * form pairs five EditText fields with their TextInputLayout wrappers and adds a drop-down with
 * its arrow image and title, plus a save button. inflate creates the tree and hands it to bind.
 * bind checks the fourteen IDs in a fixed order and throws with the name of the first missing one.
 * The object holds only the references, so reading or writing field values is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

public final class LayoutEpzPaymentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up by the snake_case ID arrow_drop_down, which is the name an error message shows if
     * it is missing.
     */
    @NonNull
    public final ImageView arrowDropDown;

    /**
     * Each EditText is kept next to its own TextInputLayout, and both are required IDs. So the
     * text field and its wrapper can be reached separately, for example to read text from one and
     * set an error on the other.
     */
    @NonNull
    public final EditText bankEditText;

    @NonNull
    public final TextInputLayout bankInputLayout;

    @NonNull
    public final EditText cardEditText;

    @NonNull
    public final TextInputLayout cardInputLayout;

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final TextInputLayout codeInputLayout;

    /**
     * This drop-down is an AutoCompleteTextView, so text and adapter calls go to this field.
     * arrowDropDown and paymentSystemTitle are separate views beside it.
     */
    @NonNull
    public final AutoCompleteTextView paymentSystemDropDown;

    @NonNull
    public final TextView paymentSystemTitle;

    @NonNull
    public final EditText rrnEditText;

    @NonNull
    public final TextInputLayout rrnInputLayout;

    /**
     * Required like every other view here. The form cannot be bound without it, even though the
     * binding attaches no listener itself.
     */
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final EditText terminalEditText;

    @NonNull
    public final TextInputLayout terminalInputLayout;

    private LayoutEpzPaymentBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView arrowDropDown, @NonNull EditText bankEditText,
            @NonNull TextInputLayout bankInputLayout, @NonNull EditText cardEditText,
            @NonNull TextInputLayout cardInputLayout, @NonNull EditText codeEditText,
            @NonNull TextInputLayout codeInputLayout,
            @NonNull AutoCompleteTextView paymentSystemDropDown,
            @NonNull TextView paymentSystemTitle, @NonNull EditText rrnEditText,
            @NonNull TextInputLayout rrnInputLayout, @NonNull MaterialButton saveButton,
            @NonNull EditText terminalEditText, @NonNull TextInputLayout terminalInputLayout) {
        this.rootView = rootView;
        this.arrowDropDown = arrowDropDown;
        this.bankEditText = bankEditText;
        this.bankInputLayout = bankInputLayout;
        this.cardEditText = cardEditText;
        this.cardInputLayout = cardInputLayout;
        this.codeEditText = codeEditText;
        this.codeInputLayout = codeInputLayout;
        this.paymentSystemDropDown = paymentSystemDropDown;
        this.paymentSystemTitle = paymentSystemTitle;
        this.rrnEditText = rrnEditText;
        this.rrnInputLayout = rrnInputLayout;
        this.saveButton = saveButton;
        this.terminalEditText = terminalEditText;
        this.terminalInputLayout = terminalInputLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Typed as NestedScrollView, so callers can use scrolling methods on the root without a
        // cast.
        return rootView;
    }

    @NonNull
    public static LayoutEpzPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the scroll view root, and the requested
        // attach happens by hand below.
        View root = inflater.inflate(R.layout.layout_epz_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEpzPaymentBinding bind(@NonNull View rootView) {
        // Track the ID being looked up so a missing view can be reported by name.
        int id;
        // A break leaves the labeled block with id naming the failed lookup. No later lookup is
        // attempted, so one missing view ends the whole bind.
        missingId: {
            // Arrow, bank pair, card pair, code pair, drop-down, title, rrn pair, save button,
            // terminal pair: this order fixes which ID is reported when several are missing. For
            // example, if both codeEditText and saveButton are absent, the error names
            // codeEditText.
            id = R.id.arrow_drop_down;
            ImageView arrowDropDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDropDown == null) {
                break missingId;
            }

            id = R.id.bankEditText;
            EditText bankEditText = ViewBindings.findChildViewById(rootView, id);
            if (bankEditText == null) {
                break missingId;
            }

            // Each wrapper is checked separately from its EditText, so a layout that keeps the
            // text field but drops its TextInputLayout still fails here.
            id = R.id.bankInputLayout;
            TextInputLayout bankInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankInputLayout == null) {
                break missingId;
            }

            id = R.id.cardEditText;
            EditText cardEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardEditText == null) {
                break missingId;
            }

            id = R.id.cardInputLayout;
            TextInputLayout cardInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardInputLayout == null) {
                break missingId;
            }

            id = R.id.codeEditText;
            EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.codeInputLayout;
            TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.paymentSystemDropDown;
            AutoCompleteTextView paymentSystemDropDown = ViewBindings.findChildViewById(rootView, id);
            if (paymentSystemDropDown == null) {
                break missingId;
            }

            id = R.id.paymentSystemTitle;
            TextView paymentSystemTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentSystemTitle == null) {
                break missingId;
            }

            id = R.id.rrnEditText;
            EditText rrnEditText = ViewBindings.findChildViewById(rootView, id);
            if (rrnEditText == null) {
                break missingId;
            }

            id = R.id.rrnInputLayout;
            TextInputLayout rrnInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (rrnInputLayout == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.terminalEditText;
            EditText terminalEditText = ViewBindings.findChildViewById(rootView, id);
            if (terminalEditText == null) {
                break missingId;
            }

            id = R.id.terminalInputLayout;
            TextInputLayout terminalInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (terminalInputLayout == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups succeed. A root that is not a
            // NestedScrollView then fails with ClassCastException.
            return new LayoutEpzPaymentBinding((NestedScrollView) rootView, arrowDropDown,
                    bankEditText, bankInputLayout, cardEditText, cardInputLayout, codeEditText,
                    codeInputLayout, paymentSystemDropDown, paymentSystemTitle, rrnEditText,
                    rrnInputLayout, saveButton, terminalEditText, terminalInputLayout);
        }
        // getResourceName turns the integer ID back into its resource name, so the
        // NullPointerException message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
