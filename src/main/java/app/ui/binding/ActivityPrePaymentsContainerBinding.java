/*
 * Gives typed access to a FrameLayout-rooted container layout and its single
 * FragmentContainerView. inflate creates the view tree detached, adds it to a parent if asked, and
 * hands it to bind. If navigationHost is absent, bind throws a NullPointerException that names
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * ViewBinding для activity_pre_payments_container.xml
 */
public final class ActivityPrePaymentsContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navigationHost;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked
     * navigationHost.
     */
    private ActivityPrePaymentsContainerBinding(@NonNull FrameLayout rootView,
                                               @NonNull FragmentContainerView navigationHost) {
        this.rootView = rootView;
        this.navigationHost = navigationHost;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrePaymentsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrePaymentsContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // false keeps the inflater from attaching; parent only shapes the layout params, and the
        // manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_pre_payments_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrePaymentsContainerBinding bind(@NonNull View rootView) {
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find navigationHost
            id = R.id.navigationHost;
            // The search runs below rootView; if the id is missing, control jumps past the return
            // to the error.
            FragmentContainerView navigationHost = ViewBindings.findChildViewById(rootView, id);
            if (navigationHost == null) {
                break MISSING_id;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityPrePaymentsContainerBinding((FrameLayout) rootView, navigationHost);
        }
        // id still holds navigationHost's id here, because that lookup is the only one that can
        // break out.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
