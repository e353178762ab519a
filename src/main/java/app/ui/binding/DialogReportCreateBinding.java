/*
 * Wraps a LinearLayout-rooted report dialog layout and its icon ImageView. The only inflate
 * overload inflates the tree detached, attaches it to parent on request and passes the root to
 * bind. bind fails with an exception naming image_icon if the icon is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * ViewBinding для dialog_x_report_create.xml
 */
public final class DialogReportCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    /**
     * Private, so every instance has passed the null check in bind.
     */
    private DialogReportCreateBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView imageIcon) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false stops the inflater from attaching; parent only supplies layout params, and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_x_report_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportCreateBinding bind(@NonNull View rootView) {
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find imageIcon
            id = R.id.image_icon;
            // A null result sends control past the return, to the error that names image_icon.
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break MISSING_id;
            }

            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new DialogReportCreateBinding((LinearLayout) rootView, imageIcon);
        }
        // getResourceName turns the numeric id still held in id into a readable name for the
        // exception message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
