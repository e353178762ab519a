package app.widget2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
/**
 * An ext function which sets an on touch listener on the given [view]
 * that tracks a pattern of taps and notifies the [callback].
 */
public abstract class ViewExtensionsKt {

    public static final void setDoubleTapListener(
            View view,
            Function1 callback
    ) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The detector is held only by the touch listener it installs, so it need not be stored.
        new DoubleTapDetector(view, callback);
    }
}
