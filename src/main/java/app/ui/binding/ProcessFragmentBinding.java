/*
 * Binds the fragment_process_fkch4 layout: a LinearLayout root with a loading view, a sum amount
 * with its title text, and an included app bar toolbar wrapped in an AppBarToolbarBinding. bind
 * resolves these in order and throws on the first absent id, and inflate creates the tree and
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.application.ui.widgets.LoadingView;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class ProcessFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LoadingView loader;

    public final AmountTextView sumText;

    public final TextView sumTitleText;

    /**
     * A nested binding built from the included view with the toolbarLayout id, not a direct widget
     * reference.
     */
    public final AppBarToolbarBinding toolbar;

    private ProcessFragmentBinding(LinearLayout rootView, LoadingView loader,
            AmountTextView sumText, TextView sumTitleText, AppBarToolbarBinding toolbar) {
        this.rootView = rootView;
        this.loader = loader;
        this.sumText = sumText;
        this.sumTitleText = sumTitleText;
        this.toolbar = toolbar;
    }

    public static ProcessFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loader;
            LoadingView loader = (LoadingView)ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.text_sum;
            AmountTextView sumText = (AmountTextView)ViewBindings.findChildViewById(rootView, id);
            if (sumText == null) {
                break missingId;
            }

            id = R.id.text_sum_title;
            TextView sumTitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (sumTitleText == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Only the include's root is checked here. It is passed as a plain View to
            // AppBarToolbarBinding.bind, which builds the nested binding.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            AppBarToolbarBinding binding_toolbar = AppBarToolbarBinding.bind(toolbar);

            return new ProcessFragmentBinding((LinearLayout) rootView, loader, sumText, sumTitleText,
                    binding_toolbar);
        }
        // id still holds the lookup that failed. For example, it holds the text_sum_title id when
        // the loader and sum text exist but the title does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProcessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_process_fkch4, parent, false);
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
