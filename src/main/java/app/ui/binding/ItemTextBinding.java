/*
 * Binds a FrameLayout-rooted list item that holds a single TextView. inflate creates it detached,
 * attaches it on request and calls bind. bind throws a NullPointerException naming the text id if
 * that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * Private, so instances come only from bind after the TextView was found.
     */
    private ItemTextBinding(@NonNull FrameLayout rootView,
                @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the manual addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // find text
        int id = R.id.text;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // id is set once before the block, since this is the only lookup; a null result skips
            // the return and reaches the error.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break MISSING_id;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemTextBinding((FrameLayout) rootView, text);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
