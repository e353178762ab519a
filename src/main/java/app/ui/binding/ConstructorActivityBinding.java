/*
 * Wraps the activity_constructor layout, whose root is itself a CoordinatorLayout, so getRoot and
 * container return the same view. The inflate methods build the hierarchy and pass it to bind,
 * which only casts the root and looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ua.in.checkbox.R;

public final class ConstructorActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, exposed publicly under a second name, because bind passes the one
     * cast view for both.
     */
    public final CoordinatorLayout container;

    private ConstructorActivityBinding(
            CoordinatorLayout rootView,
            CoordinatorLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ConstructorActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the layout is inflated detached and without layout params
        // taken from a parent.
        return inflateWithGroup(inflater, null, false);
    }

    public static ConstructorActivityBinding inflateWithGroup(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_constructor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstructorActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
        CoordinatorLayout container = (CoordinatorLayout) rootView;

        return new ConstructorActivityBinding(
                (CoordinatorLayout) rootView,
                container);
    }
}
