/*
 * Binds the fragment_create_fkch4 layout: a LinearLayout root holding a process button, a price
 * input layout with its amount edit text, and an included toolbar wrapped in its own
 * ToolbarBinding. bind resolves the views in a fixed order and fails on the first missing one, and
 * inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.TextInputLayoutCenterError;

import app.ui.binding2.ToolbarBinding;
import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class CreateFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button processButton;

    public final AmountEditText priceEditText;

    public final TextInputLayoutCenterError priceInputLayout;

    /**
     * A nested binding for the included toolbar, built from the view found under the toolbarLayout
     * id rather than a plain widget reference.
     */
    public final ToolbarBinding toolbarLayout;

    private CreateFragmentBinding(LinearLayout rootView, Button processButton,
            AmountEditText priceEditText, TextInputLayoutCenterError priceInputLayout,
            ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.processButton = processButton;
        this.priceEditText = priceEditText;
        this.priceInputLayout = priceInputLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public static CreateFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_process;
            Button processButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (processButton == null) {
                break missingId;
            }

            id = R.id.edit_text_price;
            AmountEditText priceEditText = (AmountEditText)ViewBindings.findChildViewById(rootView, id);
            if (priceEditText == null) {
                break missingId;
            }

            id = R.id.input_layout_price;
            TextInputLayoutCenterError priceInputLayout = (TextInputLayoutCenterError)ViewBindings.findChildViewById(rootView, id);
            if (priceInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Fetched as a plain View and handed to ToolbarBinding.bind below, so only the
            // presence of the toolbarLayout id is checked here. What the nested bind needs is up
            // to ToolbarBinding.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new CreateFragmentBinding((LinearLayout) rootView, processButton, priceEditText,
                    priceInputLayout, binding_toolbarLayout);
        }
        // id holds whichever lookup failed. For example, it holds the input_layout_price id when
        // the button and edit text exist but the input layout does not, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CreateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout's own root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_create_fkch4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
