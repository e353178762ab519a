package adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Data binding adapters for text views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Shows the text, or keeps the view's space but hides it when the text is null or empty.
     */
    @BindingAdapter("textAndInvisible")
    public static void textAndInvisible(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }
}
