package adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Data binding adapters for view dimensions.
 */
public final class DimensionBindings {

    private DimensionBindings() {
    }

    /**
     * Sets the bottom padding in pixels, keeping the other paddings.
     */
    @BindingAdapter("paddingBottom")
    public static void paddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }
}
