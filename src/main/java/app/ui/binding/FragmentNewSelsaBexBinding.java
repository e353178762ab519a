/*
 * Binds the new service-receipt fragment layout (fragment_new_service_receipt) to a toolbar
 * sub-binding, an amount container, a confirm button, an amount field with its input layout, a
 * description text and a service-type selector. inflate produces the unattached root, and bind
 * resolves each child in turn. The toolbar view is turned into an ActionToolbarBinding as soon as
 * it is found. rootView and container both end up as the same ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.TextInputLayoutCenterError;
import com.fennerex.application.ui.widgets.service.ServiceTypeSelectorView;
import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class FragmentNewSelsaBexBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is built from the child with id actionToolbar by ActionToolbarBinding.bind rather
     * than stored as a plain view.
     */
    public final ActionToolbarBinding actionToolbar;

    public final LinearLayout amountContainer;

    public final MaterialButton confirmButton;

    public final AmountEditText editTextAmount;

    public final TextInputLayoutCenterError inputLayoutAmount;

    public final ConstraintLayout container;

    public final TextView textDescription;

    public final ServiceTypeSelectorView viewServiceTypeSelector;

    private FragmentNewSelsaBexBinding(ConstraintLayout rootView, ActionToolbarBinding actionToolbar,
            LinearLayout amountContainer, MaterialButton confirmButton,
            AmountEditText editTextAmount, TextInputLayoutCenterError inputLayoutAmount,
            ConstraintLayout container, TextView textDescription,
            ServiceTypeSelectorView viewServiceTypeSelector) {
        this.rootView = rootView;
        this.actionToolbar = actionToolbar;
        this.amountContainer = amountContainer;
        this.confirmButton = confirmButton;
        this.editTextAmount = editTextAmount;
        this.inputLayoutAmount = inputLayoutAmount;
        this.container = container;
        this.textDescription = textDescription;
        this.viewServiceTypeSelector = viewServiceTypeSelector;
    }

    public static FragmentNewSelsaBexBinding bind(View view) {
        int id = R.id.actionToolbar;
        // The toolbar child is taken as a plain View and only its nested binding is kept;
        // ActionToolbarBinding.bind runs on it before any later child is searched.
        final View o = ViewBindings.findChildViewById(view, id);
        if (o != null) {
            final ActionToolbarBinding actionToolbar = ActionToolbarBinding.bind(o);
            id = R.id.amount_container;
            final LinearLayout amountContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                    id);
            if (amountContainer != null) {
                id = R.id.confirmButton;
                // Local names here lag one step behind the ids they hold: editTextAmount holds the
                // confirmButton view, inputLayoutAmount holds edit_text_amount, textDescription
                // holds input_layout_amount, and textDescription1 holds text_description. The
                // constructor call below relies on this order, not on the names.
                final MaterialButton editTextAmount = (MaterialButton) ViewBindings.findChildViewById(
                        view, id);
                if (editTextAmount != null) {
                    id = R.id.edit_text_amount;
                    final AmountEditText inputLayoutAmount = (AmountEditText) ViewBindings.findChildViewById(
                            view, id);
                    if (inputLayoutAmount != null) {
                        id = R.id.input_layout_amount;
                        final TextInputLayoutCenterError textDescription = (TextInputLayoutCenterError) ViewBindings.findChildViewById(
                                view, id);
                        if (textDescription != null) {
                            id = R.id.text_description;
                            final TextView textDescription1 = (TextView) ViewBindings.findChildViewById(
                                    view, id);
                            if (textDescription1 != null) {
                                id = R.id.view_service_type_selector;
                                final ServiceTypeSelectorView viewServiceTypeSelector = (ServiceTypeSelectorView) ViewBindings.findChildViewById(
                                        view, id);
                                if (viewServiceTypeSelector != null) {
                                    // Arguments follow the constructor's parameter order, so
                                    // confirmButton receives the MaterialButton, editTextAmount
                                    // the AmountEditText, and inputLayoutAmount the
                                    // TextInputLayoutCenterError. The root view is passed twice,
                                    // as rootView and as container.
                                    return new FragmentNewSelsaBexBinding(
                                            (ConstraintLayout) view,
                                            actionToolbar,
                                            amountContainer,
                                            editTextAmount,
                                            inputLayoutAmount,
                                            textDescription,
                                            (ConstraintLayout) view,
                                            textDescription1,
                                            viewServiceTypeSelector);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null, and id still holds that lookup's id; for
        // example, a missing view_service_type_selector after six successful lookups puts its
        // resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static FragmentNewSelsaBexBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout resource is fragment_new_service_receipt, and attaching is done by hand, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_service_receipt,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
