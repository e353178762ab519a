/*
 * Binds one payment way row. inflate builds the item layout and passes it to bind, which finds the
 * container, icon, title and blocked cover in that order and keeps them with the FrameLayout root.
 * Only the three-argument inflate exists, so callers always give the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** Typed view references for R.layout.item_payment_way (one payment way in the selector). */
public final class PaymentWayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Typed as a plain View: bind only requires that a view with this id exists, whatever its
     * class.
     */
    @NonNull
    public final View viewBlockedCover;

    private PaymentWayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView icon, @NonNull TextView title, @NonNull View viewBlockedCover) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.viewBlockedCover = viewBlockedCover;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the item's own root, not the parent, so bind gets the right view;
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_payment_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentWayBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor, and id then names the first absent
        // view. For example, it is title when the container and icon were found.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.viewBlockedCover;
            View viewBlockedCover = ViewBindings.findChildViewById(rootView, id);
            if (viewBlockedCover == null) {
                break missingId;
            }
            return new PaymentWayBinding((FrameLayout) rootView, container, icon, title, viewBlockedCover);
        }
        // Turns the failed id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
