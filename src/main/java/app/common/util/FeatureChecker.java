package app.common.util;

import android.content.Context;

import np.k_2;

public final class FeatureChecker {
    public static final FeatureChecker INSTANCE = new FeatureChecker();

    private FeatureChecker() {}

    public final boolean isEnabled(Context context) {
        k_2.f(context, "context");
        // Always false; the context goes only to k_2.f and is otherwise unused.
        return false;
    }
}
