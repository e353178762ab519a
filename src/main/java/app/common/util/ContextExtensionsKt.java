/*
 * Builds the displayed version string by filling app_version_template with the fixed values
 * "0.8.0", an empty string and "456"; nothing is read from the package.
 */
package app.common.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import ua.in.checkbox.R;

public abstract class ContextExtensionsKt {
    public static final String getAppVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(R.string.app_version_template, "0.8.0", "", "456");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
