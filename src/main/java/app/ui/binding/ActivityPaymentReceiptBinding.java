/*
 * Gives typed access to the payment receipt screen's view tree: a CoordinatorLayout root and the
 * FrameLayout inside it. inflate builds the tree and hands its root to bind. bind looks up the
 * frame by id and either returns a binding holding all three references or throws an exception
 * naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ua.in.checkbox.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityPaymentReceiptBinding implements ViewBinding {
    /**
     * Same object as rootCoordinator, because bind passes the single root view into both slots.
     */
    private final CoordinatorLayout rootView;

    public final FrameLayout frame;

    public final CoordinatorLayout rootCoordinator;

    private ActivityPaymentReceiptBinding(CoordinatorLayout rootView, FrameLayout frame,
            CoordinatorLayout rootCoordinator) {
        this.rootView = rootView;
        this.frame = frame;
        this.rootCoordinator = rootCoordinator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPaymentReceiptBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, and bind needs that root; attaching is then done by hand, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaymentReceiptBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The root is not looked up by id but cast, so a root that is not a CoordinatorLayout
            // fails here with ClassCastException.
            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

            return new ActivityPaymentReceiptBinding((CoordinatorLayout) rootView, frame, rootCoordinator);
        }
        // Reached only through break; id still holds the id whose lookup returned null, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
