/*
 * Supplies string, formatted-string and color values to shared code by reading Android resources
 * through a Context.
 */
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.bundle.StringResources;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
public final class AndroidResourceProvider implements StringResources {
    private final Context context;

    public AndroidResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getInteger(int resId) {
        // Resolves a color resource to an ARGB int, using the context's theme.
        return ContextCompat.getColor(this.context, resId);
    }

    @Override
    public String getString(int resId) {
        String string = this.context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Formats by String.format rules; args is copied and passed as varargs.
        String string = this.context.getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
