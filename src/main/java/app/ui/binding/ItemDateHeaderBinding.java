/*
 * Wraps the item_date_header layout, whose root is a single TextView, so bind performs no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.in.checkbox.R;

public final class ItemDateHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemDateHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // textView and rootView are the same TextView.
        this.textView = rootView;
    }

    @NonNull
    public static ItemDateHeaderBinding bind(@NonNull View rootView) {
        // The only check bind makes; a root that is not a TextView fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemDateHeaderBinding((TextView) rootView);
    }

    @NonNull
    public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, parent must be non-null for addView above.
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
