package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.bundle.StringResources;

import java.util.Arrays;

import np.k_2;

/**
 * Implements StringResources on top of one Context's resources, held for this object's lifetime.
 */
public final class AndroidResourceProvider implements StringResources {
    private final Context context;

    public AndroidResourceProvider(Context context) {
        k_2.f(context, "context");
        this.context = context;
    }

    @Override
    public int getInteger(int resId) {
        // Looks the id up as a color resource through ContextCompat.
        return ContextCompat.getColor(this.context, resId);
    }

    @Override
    public String getString(int resId) {
        String string = this.context.getResources().getString(resId);
        k_2.e(string, "getString(...)");
        return string;
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        k_2.f(args, "args");
        // Hands a copy of the varargs array to the formatter rather than the caller's array.
        String string = this.context.getString(resId, Arrays.copyOf(args, args.length));
        k_2.e(string, "getString(...)");
        return string;
    }
}
