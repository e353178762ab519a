/*
 * Inflates or binds a loading row. inflateDefault delegates to inflateWithParent with no parent,
 * and inflateWithParent inflates the header layout, can add it to the parent, and hands the view
 * to bind for the child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root holding a message text and a progress bar.
 */
public final class LoadingItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView messageText;
    public final ProgressBar progressBar;

    private LoadingItemBinding(
            LinearLayout rootView,
            TextView messageText,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoadingItemBinding inflateDefault(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and the caller
        // must place it somewhere itself.
        return inflateWithParent(inflater, null, false);
    }

    public static LoadingItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        // Passing false and adding afterwards keeps the returned view as the inflated root rather
        // than the parent; addToParent true with a null parent throws NullPointerException at
        // addView.
        View view = inflater.inflate(resources.ids.ScreenLayoutIds.headerLayout, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The messageText is looked up first, so if both views are missing the error names messageText.
     */
    public static LoadingItemBinding bind(View view) {
        int id = ua.in.checkbox.R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = ua.in.checkbox.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                // The cast assumes the inflated root is a LinearLayout; any other root type throws
                // ClassCastException here, after both children are found.
                return new LoadingItemBinding((LinearLayout) view, messageText, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
