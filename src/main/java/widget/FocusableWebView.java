package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import np.k_2;

public abstract class FocusableWebView extends WebView {
    public FocusableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        k_2.f(context, "context");
        k_2.f(attributeSet, "attrs");
        setupFocus();
    }

    private final void setupFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
