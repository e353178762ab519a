/*
 * Binds the header layout: a FrameLayout root holding a LinearLayout container and the textName
 * view. inflate() creates the tree and delegates to bind(), which resolves both children by id and
 * builds the binding, or throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** Typed view references for R.layout.header (a list row showing one name). */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textName;

    private HeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.container = container;
        this.textName = textName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; parent only provides layout params here,
        // and the explicit addView below attaches it when requested, so a true flag with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // container is resolved before textName; when both are missing the error names container,
        // because id is overwritten only after a successful lookup.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            return new HeaderBinding((FrameLayout) rootView, container, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
