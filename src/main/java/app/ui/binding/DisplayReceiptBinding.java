/*
 * Binds the fragment_display_receipt layout, a FrameLayout root holding a NestedScrollView, a
 * ProgressBar loader and a custom receipt view. bind looks up the three children in a fixed order
 * and throws with the resource name of the first one it cannot find. inflate builds the layout and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.ReceiptView;

import ua.in.checkbox.R;

public final class DisplayReceiptBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Found under the ID checkViewWrapper, not under a name matching this field.
     */
    public final NestedScrollView checkViewScroll;

    public final ProgressBar loader;

    /**
     * Assigned from the same constructor argument as receipt, so code may read either field and
     * get the same view.
     */
    public final ReceiptView receiptView;

    /** The receipt view under the name of its ID, receipt. */
    public final ReceiptView receipt;

    private DisplayReceiptBinding(
            FrameLayout rootView,
            NestedScrollView checkViewScroll,
            ProgressBar loader,
            ReceiptView receiptView) {
        this.rootView = rootView;
        this.checkViewScroll = checkViewScroll;
        this.loader = loader;
        this.receiptView = receiptView;
        this.receipt = receiptView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DisplayReceiptBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params. parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_display_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DisplayReceiptBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkViewWrapper;
            NestedScrollView checkViewScroll = ViewBindings.findChildViewById(rootView, id);
            if (checkViewScroll == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.receipt;
            ReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
            if (receiptView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a FrameLayout
            // fails here with ClassCastException.
            return new DisplayReceiptBinding((FrameLayout) rootView, checkViewScroll, loader, receiptView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
