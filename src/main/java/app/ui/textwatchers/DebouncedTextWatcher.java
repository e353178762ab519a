/*
 * Delays text callbacks until typing pauses. Each change cancels the previously scheduled callback
 * and schedules a new one on the main thread, so only the last edit within the delay reaches the
 * callback.
 */
package app.ui.textwatchers;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import kotlin.jvm.functions.Function1;

public final class DebouncedTextWatcher extends TextWatcherAdapter {

    private final long delayMillis;
    private final Function1<String, ?> textCallback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingRunnable;

    public DebouncedTextWatcher(long delayMillis, Function1<String, ?> onChangedText) {
        this.delayMillis = delayMillis;
        this.textCallback = onChangedText;
    }

    /**
     * Uses a 500 ms delay.
     */
    public DebouncedTextWatcher(Function1<String, ?> onChangedText) {
        this(500, onChangedText);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // The string is read when the runnable runs, not now, so it reflects the editable's
        // content at that time. A null editable yields an empty string.
        pendingRunnable = () -> textCallback.invoke(editable == null ? "" : editable.toString());
        handler.postDelayed(pendingRunnable, delayMillis);
    }
}
