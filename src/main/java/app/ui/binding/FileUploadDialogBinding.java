/*
 * Binds the dialog_file_upload layout, whose NestedScrollView root contains three areas: a title,
 * a loading-progress section with a text label and a linear progress indicator, and a printing
 * section with icons. bind resolves each child by ID in declaration order and throws with the
 * resource name of the first one missing. inflate creates the layout and hands it to bind. getRoot
 * and the scrollView field return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ua.in.checkbox.R;

public final class FileUploadDialogBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * Found under the ID loadingProgress, so renaming the field does not change which view bind
     * looks for.
     */
    public final TextView loadingProgressText;

    public final LinearLayout loadingProgressWrapper;

    public final ImageView printerIcon;

    public final LinearLayout printingWrapper;

    public final LinearProgressIndicator progressBar;

    /**
     * Found under the ID regex; only the field name differs from the ID.
     */
    public final ImageView regexIcon;

    /**
     * Not a looked-up child: bind assigns the cast root here, so it is identical to what getRoot
     * returns.
     */
    public final NestedScrollView scrollView;

    public final TextView title;

    public final FrameLayout titleWrapper;

    private FileUploadDialogBinding(
            NestedScrollView rootView,
            TextView loadingProgressText,
            LinearLayout loadingProgressWrapper,
            ImageView printerIcon,
            LinearLayout printingWrapper,
            LinearProgressIndicator progressBar,
            ImageView regexIcon,
            NestedScrollView scrollView,
            TextView title,
            FrameLayout titleWrapper) {
        this.rootView = rootView;
        this.loadingProgressText = loadingProgressText;
        this.loadingProgressWrapper = loadingProgressWrapper;
        this.printerIcon = printerIcon;
        this.printingWrapper = printingWrapper;
        this.progressBar = progressBar;
        this.regexIcon = regexIcon;
        this.scrollView = scrollView;
        this.title = title;
        this.titleWrapper = titleWrapper;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FileUploadDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent for layout params but attaches only through the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_file_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileUploadDialogBinding bind(View rootView) {
        // Tracks the ID being resolved, so the message after the labeled block names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.loadingProgress;
            TextView loadingProgressText = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressText == null) {
                break missingId;
            }

            id = R.id.loadingProgressWrapper;
            LinearLayout loadingProgressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressWrapper == null) {
                break missingId;
            }

            id = R.id.printerIcon;
            ImageView printerIcon = ViewBindings.findChildViewById(rootView, id);
            if (printerIcon == null) {
                break missingId;
            }

            id = R.id.printingWrapper;
            LinearLayout printingWrapper = ViewBindings.findChildViewById(rootView, id);
            if (printingWrapper == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.regex;
            ImageView regexIcon = ViewBindings.findChildViewById(rootView, id);
            if (regexIcon == null) {
                break missingId;
            }

            // Placed between lookups but never takes the missing-ID path. A root of another type
            // throws ClassCastException here, before title and titleWrapper are checked.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleWrapper;
            FrameLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
            if (titleWrapper == null) {
                break missingId;
            }

            return new FileUploadDialogBinding((NestedScrollView) rootView, loadingProgressText,
                    loadingProgressWrapper, printerIcon, printingWrapper, progressBar, regexIcon,
                    scrollView, title, titleWrapper);
        }
        // Reached only through a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
