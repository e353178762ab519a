/*
 * Binds dialog_new_payment_item, a ScrollView form with two text inputs and their
 * TextInputLayouts, a payment-type label, a title, an icon and an add button. inflate creates the
 * tree and passes it to bind. bind looks up eight children in order and throws a
 * NullPointerException naming the first missing id. The ScrollView root is held twice: privately
 * as rootView for getRoot, and publicly as scrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

public final class NewPaymentItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton addButton;

    /**
     * bind casts this view to AmountEditText, so the layout must declare that class and not a
     * plain EditText.
     */
    @NonNull
    public final AmountEditText amountEditText;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final TextView paymentTypeName;

    /**
     * Comes from R.id.regex, the same id the icon in DialogOfflineBinding uses.
     */
    @NonNull
    public final ImageView regexIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleView;

    private NewPaymentItemBinding(@NonNull ScrollView rootView, @NonNull MaterialButton addButton,
                                  @NonNull AmountEditText amountEditText, @NonNull TextInputLayout amountInputLayout,
                                  @NonNull AppCompatEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
                                  @NonNull TextView paymentTypeName, @NonNull ImageView regexIcon, @NonNull ScrollView scrollView,
                                  @NonNull TextView titleView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.amountEditText = amountEditText;
        this.amountInputLayout = amountInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.paymentTypeName = paymentTypeName;
        this.regexIcon = regexIcon;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument form here, so callers always choose a parent and an attach flag.
     * When attachToParent is true, parent must be non-null for addView; otherwise parent only
     * supplies layout parameters while inflating.
     */
    @NonNull
    public static NewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_payment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPaymentItemBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id, so a break leaves it naming the missing view. For
        // example, with nameEditText absent, addButton, amountEditText and amountInputLayout are
        // found, id becomes R.id.nameEditText, and that name goes into the exception.
        int id;
        missingId: {
            id = R.id.addButton;
            MaterialButton addButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.amountEditText;
            AmountEditText amountEditText = (AmountEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }

            id = R.id.amountInputLayout;
            TextInputLayout amountInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            AppCompatEditText nameEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.paymentTypeName;
            TextView paymentTypeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeName == null) {
                break missingId;
            }

            // If the view under R.id.regex is not an ImageView, the cast throws ClassCastException
            // rather than reporting a missing view.
            id = R.id.regex;
            ImageView regexIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (regexIcon == null) {
                break missingId;
            }

            // scrollView is the root cast, not a looked-up child, so it is always the same object
            // that getRoot() returns.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.title;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Built only after all eight lookups found views, so no field is null.
            return new NewPaymentItemBinding((ScrollView) rootView, addButton, amountEditText,
                    amountInputLayout, nameEditText, nameInputLayout, paymentTypeName, regexIcon,
                    scrollView, titleView);
        }
        // Reached only through a break. The resource name makes the message identify the view; for
        // example, it ends in id/title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
