/*
 * Static helpers that wrap a click listener in a DebouncedClickListener and set it on a view or on
 * a TextInputLayout's end icon; a null listener clears the existing listener instead. The $default
 * variants use 1000 ms when bit 1 of the mask is set.
 */
package app.widget2;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
public abstract class TextInputLayoutExtensionsKt {
    /**
     * Set a debounce click listener for the end icon.
     * If listener is null, debounce click listener would be removed
     */

    public static final void setDebouncedEndIconClickListener(
            TextInputLayout layout,
            long debounceMillis,
            View.OnClickListener listener
    ) {

        Intrinsics.checkNotNullParameter(layout, "<this>");
        if (listener == null) {
            layout.setEndIconOnClickListener(null);
        } else {
            // Each call wraps the listener in a new DebouncedClickListener, so the record of past
            // click times starts empty whenever the listener is replaced.
            layout.setEndIconOnClickListener(new DebouncedClickListener(listener, debounceMillis));
        }

    }

    public static void setDebouncedEndIconClickListener$default(
            TextInputLayout layout, long debounceMillis, View.OnClickListener listener, int mask, Object marker
    ) {
        // Example: mask 1 uses 1000 ms whatever debounceMillis is, while mask 0 passes the given
        // value through.
        setDebouncedEndIconClickListener(layout, (mask & 1) != 0 ? 1000L : debounceMillis, listener);
    }

    public static final void setDebouncedClickListener(
            View first,
            long debounceMillis,
            View.OnClickListener listener
    ) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        if (listener == null) {
            first.setOnClickListener(null);
        } else {
            first.setOnClickListener(new DebouncedClickListener(listener, debounceMillis));
        }

    }

    public static void setDebouncedClickListener$default(
            View view, long debounceMillis, View.OnClickListener listener, int mask, Object marker
    ) {
        setDebouncedClickListener(view, (mask & 1) != 0 ? 1000L : debounceMillis, listener);
    }
}
