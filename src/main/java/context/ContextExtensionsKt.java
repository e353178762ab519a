/*
 * Walks a context's wrapper chain to reach the hosting activity, then looks up that activity's
 * content view; both methods return null when no activity is found.
 */
package context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public abstract class ContextExtensionsKt {
    public static final Activity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Unwraps one layer per pass and stops at the first activity or at a context that is not a
        // wrapper, which yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static final View findRootView(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Activity activity = ContextExtensionsKt.findActivity(context);
        return activity != null ? activity.findViewById(android.R.id.content) : null;
    }
}
