/*
 * Binds the dialog layout shown when a shift is opened with a fiscal number: a ScrollView root
 * holding a MaterialButton, an ImageView and two TextViews. inflate creates the view tree and
 * passes its root to bind, which resolves each child by id in a fixed order and stops at the first
 * one it does not find. On success every reference is stored in final fields; on failure a
 * NullPointerException carries the resource name of the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogShiftOpenedWithFiscalNumberBinding implements ViewBinding {
    /**
     * Same object as scrollView, since both come from the one root passed to bind.
     */
    private final ScrollView rootView;

    public final MaterialButton understandButton;

    public final ImageView imageRegex;

    public final ScrollView scrollView;

    public final TextView textMessage;

    public final TextView textTitle;

    private DialogShiftOpenedWithFiscalNumberBinding(ScrollView rootView,
            MaterialButton understandButton, ImageView imageRegex, ScrollView scrollView,
            TextView textMessage, TextView textTitle) {
        this.rootView = rootView;
        this.understandButton = understandButton;
        this.imageRegex = imageRegex;
        this.scrollView = scrollView;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static DialogShiftOpenedWithFiscalNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the returned view is the layout root rather than parent; when
        // attachToParent is true the root is added to parent afterwards, which then must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_shift_opened_with_fiscal_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShiftOpenedWithFiscalNumberBinding bind(View rootView) {

        // id is reassigned before every lookup, so after a break it holds the id that failed.
        // Example: button_understand is found and regex is not, so the exception message carries
        // the regex resource name, and text_message and title are never looked up.
        int id;
        missingId: {
            id = R.id.button_understand;
            MaterialButton understandButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (understandButton == null) {
                break missingId;
            }

            id = R.id.regex;
            ImageView imageRegex = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRegex == null) {
                break missingId;
            }

            // The root is cast rather than found by id; a root that is not a ScrollView throws
            // ClassCastException here, after the first two lookups have already succeeded.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.text_message;
            TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new DialogShiftOpenedWithFiscalNumberBinding((ScrollView) rootView, understandButton, imageRegex, scrollView, textMessage, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
