/*
 * Gives typed access to one report row from item_report: date, name and serial texts and an icon.
 * inflate creates the row and calls bind. bind finds the four children by id in order and returns
 * the binding, or throws a NullPointerException whose message names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.in.checkbox.R;

public final class ItemReportBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView serialText;

    private ItemReportBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView dateText, @NonNull ImageView iconView,
                              @NonNull TextView nameText, @NonNull TextView serialText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.serialText = serialText;
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        // Lookup order is date, icon, name, serial; id keeps the last one tried, so the message
        // matches the view that failed.
        int id;
        missingId:
        {
            id = R.id.date;
            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
                id = R.id.icon;
                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.name;
                    TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.serial;
                        TextView serialText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (serialText != null) {
                            // The root is cast to LinearLayout; a different root type throws
                            // ClassCastException instead of the missing-view error.
                            return new ItemReportBinding((LinearLayout) rootView, dateText, iconView,
                                    nameText, serialText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only sets layout params; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
