/*
 * Binds the activity_app_settings layout, whose root is itself a CoordinatorLayout, so getRoot and
 * the coordinatorLayout field return the same view. inflate builds the view tree, and bind wraps
 * its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ua.in.checkbox.R;

public final class AppSettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    private AppSettingsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * A null view is rejected with a NullPointerException whose message is "rootView". No child is
     * looked up, and a root that is not a CoordinatorLayout fails the cast with a
     * ClassCastException.
     */
    public static AppSettingsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        return new AppSettingsBinding((CoordinatorLayout) rootView, coordinatorLayout);
    }

    public static AppSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and added to parent afterwards only on request. A
        // caller passing attachToParent true must therefore pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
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
