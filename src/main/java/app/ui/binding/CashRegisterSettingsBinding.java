/*
 * Binds the activity_cash_register_settings layout, a CoordinatorLayout root holding a
 * FragmentContainerView for navigation. contentLayout is the root view itself, not a separate
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;
import ua.in.checkbox.R;

public final class CashRegisterSettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout contentLayout;

    public final FragmentContainerView navigationHost;

    private CashRegisterSettingsBinding(CoordinatorLayout rootView,
            FragmentContainerView navigationHost, CoordinatorLayout contentLayout) {
        this.rootView = rootView;
        this.navigationHost = navigationHost;
        this.contentLayout = contentLayout;
    }

    public static CashRegisterSettingsBinding bind(View rootView) {
        int id;
        // Only the navigation host is looked up. If it is absent, the break jumps past the return,
        // and the thrown NullPointerException carries the resource name of that id.
        missingId: {
            id = R.id.navigationHost;
            FragmentContainerView navigationHost = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
            if (navigationHost == null) {
                break missingId;
            }

            // The root doubles as contentLayout, so contentLayout and getRoot return the same
            // object.
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

            return new CashRegisterSettingsBinding((CoordinatorLayout) rootView, navigationHost,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CashRegisterSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CashRegisterSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and added to parent only when attachToParent is
        // true. parent may therefore be null only in the detached case, which the one-argument
        // overload uses.
        View root = inflater.inflate(R.layout.activity_cash_register_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
