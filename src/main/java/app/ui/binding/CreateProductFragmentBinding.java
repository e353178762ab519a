/*
 * Holds typed references to the views of a product-creation form. The inflate method builds the
 * fragment_create_product layout, and bind then looks up each required child by ID, failing at the
 * first one that is absent. Each input field comes paired with its TextInputLayout wrapper,
 * alongside the tax chip group and its title, the create button, the form container and a loading
 * view. The root CoordinatorLayout is stored twice: once as the value getRoot returns and once as
 * the public rootLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.LoadingView;
import com.fennerex.application.ui.widgets.ProductCountEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

/**
 * Instances come only from bind, after every lookup has returned non-null, so none of the public
 * view fields is ever null.
 */
public final class CreateProductFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final EditText barcodeEditText;

    public final TextInputLayout barcodeInputLayout;

    public final EditText codeEditText;

    public final TextInputLayout codeInputLayout;

    /**
     * Typed as ProductCountEditText, so the view with ID countEditText must be that class;
     * otherwise the typed assignment in bind throws ClassCastException.
     */
    public final ProductCountEditText countEditText;

    public final TextInputLayout countInputLayout;

    public final MaterialButton createButton;

    public final LinearLayout form;

    /**
     * An AutoCompleteTextView rather than a plain EditText, so this field can show a drop-down of
     * suggestions.
     */
    public final AutoCompleteTextView isWeightEditText;

    public final TextInputLayout isWeightInputLayout;

    public final LoadingView loader;

    public final EditText nameEditText;

    public final TextInputLayout nameInputLayout;

    /**
     * Typed as AmountEditText; as with the count field, the lookup in bind fails with
     * ClassCastException if the view under priceEditText is another class.
     */
    public final AmountEditText priceEditText;

    public final TextInputLayout priceInputLayout;

    /**
     * The chip group and the text view above it are looked up separately, so both IDs must exist
     * in the layout for bind to succeed.
     */
    public final ChipGroup taxChips;

    public final TextView taxChipsTitle;

    public final EditText ukztedEditText;

    public final TextInputLayout ukztedInputLayout;

    /**
     * Same object as rootView; bind casts the root once more and passes it for both.
     */
    public final CoordinatorLayout rootLayout;

    /**
     * Private, so construction goes through bind, which fills every argument only after all
     * nineteen lookups have succeeded.
     */
    private CreateProductFragmentBinding(
            CoordinatorLayout rootView,
            EditText barcodeEditText,
            TextInputLayout barcodeInputLayout,
            EditText codeEditText,
            TextInputLayout codeInputLayout,
            ProductCountEditText countEditText,
            TextInputLayout countInputLayout,
            MaterialButton createButton,
            LinearLayout form,
            AutoCompleteTextView isWeightEditText,
            TextInputLayout isWeightInputLayout,
            LoadingView loader,
            EditText nameEditText,
            TextInputLayout nameInputLayout,
            AmountEditText priceEditText,
            TextInputLayout priceInputLayout,
            ChipGroup taxChips,
            TextView taxChipsTitle,
            EditText ukztedEditText,
            TextInputLayout ukztedInputLayout,
            CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.barcodeEditText = barcodeEditText;
        this.barcodeInputLayout = barcodeInputLayout;
        this.codeEditText = codeEditText;
        this.codeInputLayout = codeInputLayout;
        this.countEditText = countEditText;
        this.countInputLayout = countInputLayout;
        this.createButton = createButton;
        this.form = form;
        this.isWeightEditText = isWeightEditText;
        this.isWeightInputLayout = isWeightInputLayout;
        this.loader = loader;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.priceEditText = priceEditText;
        this.priceInputLayout = priceInputLayout;
        this.taxChips = taxChips;
        this.taxChipsTitle = taxChipsTitle;
        this.ukztedEditText = ukztedEditText;
        this.ukztedInputLayout = ukztedInputLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToRoot false lets LayoutInflater build layout params from the
     * parent while keeping the view detached. addView then attaches it only when asked, so parent
     * must be non-null whenever attachToParent is true.
     */
    public static CreateProductFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateProductFragmentBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. When a lookup fails, the labeled break leaves
        // the block with id still naming that view, and the code after the block reports it.
        int id;
        // Every failed check breaks out of this block; only a full run through all lookups reaches
        // the return inside it.
        missingId: {
            id = R.id.barcodeEditText;
            // findChildViewById returns null rather than throwing when no child matches, which is
            // why each result is checked before moving on.
            EditText barcodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (barcodeEditText == null) {
                break missingId;
            }

            id = R.id.barcodeInputLayout;
            TextInputLayout barcodeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (barcodeInputLayout == null) {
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

            id = R.id.countEditText;
            // The generic lookup infers ProductCountEditText from the variable type, so a view of
            // another class under this ID fails here as a cast error, not as a missing ID.
            ProductCountEditText countEditText = ViewBindings.findChildViewById(rootView, id);
            if (countEditText == null) {
                break missingId;
            }

            id = R.id.countInputLayout;
            TextInputLayout countInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (countInputLayout == null) {
                break missingId;
            }

            id = R.id.createButton;
            MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            // The form container is fetched after its fields, so if both a field and the form are
            // missing, the field's ID is the one reported.
            id = R.id.form;
            LinearLayout form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }

            id = R.id.isWeightEditText;
            AutoCompleteTextView isWeightEditText = ViewBindings.findChildViewById(rootView, id);
            if (isWeightEditText == null) {
                break missingId;
            }

            id = R.id.isWeightInputLayout;
            TextInputLayout isWeightInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (isWeightInputLayout == null) {
                break missingId;
            }

            id = R.id.loader;
            LoadingView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.priceEditText;
            AmountEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
            if (priceEditText == null) {
                break missingId;
            }

            id = R.id.priceInputLayout;
            TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceInputLayout == null) {
                break missingId;
            }

            id = R.id.taxChips;
            ChipGroup taxChips = ViewBindings.findChildViewById(rootView, id);
            if (taxChips == null) {
                break missingId;
            }

            id = R.id.taxChipsTitle;
            TextView taxChipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (taxChipsTitle == null) {
                break missingId;
            }

            id = R.id.ukztedEditText;
            EditText ukztedEditText = ViewBindings.findChildViewById(rootView, id);
            if (ukztedEditText == null) {
                break missingId;
            }

            id = R.id.ukztedInputLayout;
            TextInputLayout ukztedInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (ukztedInputLayout == null) {
                break missingId;
            }

            // Cast instead of looked up, because the root is not among its own children; this step
            // can fail only with ClassCastException.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            return new CreateProductFragmentBinding(
                    (CoordinatorLayout) rootView,
                    barcodeEditText,
                    barcodeInputLayout,
                    codeEditText,
                    codeInputLayout,
                    countEditText,
                    countInputLayout,
                    createButton,
                    form,
                    isWeightEditText,
                    isWeightInputLayout,
                    loader,
                    nameEditText,
                    nameInputLayout,
                    priceEditText,
                    priceInputLayout,
                    taxChips,
                    taxChipsTitle,
                    ukztedEditText,
                    ukztedInputLayout,
                    rootLayout);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // layout lacking priceInputLayout yields a message ending in id/priceInputLayout rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
