/*
 * Holds the view_service_type_selector layout, a FrameLayout around a RecyclerView of types.
 * inflate creates it and calls bind. bind needs R.id.recycler_types to exist and otherwise throws
 * a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ua.in.checkbox.R;

public final class ViewServiceTypeSelectorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerTypes;

    private ViewServiceTypeSelectorBinding(@NonNull FrameLayout rootView,
                                           @NonNull RecyclerView recyclerTypes) {
        this.rootView = rootView;
        this.recyclerTypes = recyclerTypes;
    }

    @NonNull
    public static ViewServiceTypeSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup, so a failure always reports recycler_types.
            id = R.id.recycler_types;
            RecyclerView recyclerTypes = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerTypes != null) {
                // A root that is not a FrameLayout throws ClassCastException at this cast.
                return new ViewServiceTypeSelectorBinding((FrameLayout) rootView, recyclerTypes);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewServiceTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_service_type_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
