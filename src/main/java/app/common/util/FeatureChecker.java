package app.common.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
public final class FeatureChecker {
    public static final FeatureChecker INSTANCE = new FeatureChecker();

    private FeatureChecker() {}

    public final boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always false; the context goes only to Intrinsics.checkNotNullParameter and is otherwise unused.
        return false;
    }
}
