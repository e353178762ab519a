/*
 * WebView that makes itself focusable, including in touch mode, as soon as it is constructed, and
 * reports itself as a text editor.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
public abstract class FocusableWebView extends WebView {
    public FocusableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setupFocus();
    }

    private final void setupFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Always true, so the view is treated as a text editor that can take soft keyboard input.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
