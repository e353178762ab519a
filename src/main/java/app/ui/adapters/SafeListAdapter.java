package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
public abstract class SafeListAdapter extends ListAdapter {
    public SafeListAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    // Returns null instead of throwing for positions outside the current list
    @Override
    protected Object M(int i) {
        try {
            return super.M(i);
        } catch (IndexOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Calls the base M directly, so an out-of-range index throws here instead of returning null.
     */
    public final Object getItemAt(int i) {
        return super.M(i);
    }
}
