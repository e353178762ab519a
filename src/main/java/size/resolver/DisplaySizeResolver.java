/*
 * Resolves an image size to the full display size in pixels, taken from the context's resources;
 * it ignores the continuation and returns at once. Equality and hash code depend on the context
 * alone, so two resolvers over the same context are equal.
 */
package size.resolver;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.size.PixelSize;

import kotlin.jvm.internal.Intrinsics;
public final class DisplaySizeResolver implements SizeResolver {
  private final Context context;

  public DisplaySizeResolver(final Context context) {
    this.context = context;
  }

  @Override
  public Object resolve(kotlin.coroutines.Continuation continuation) {
    // Read on every call, so a change in display metrics shows up on the next resolve.
    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new PixelSize(metrics.widthPixels, metrics.heightPixels);
  }

  @Override
  public boolean equals(final Object other) {
    return this == other
        || (other instanceof DisplaySizeResolver
        && Intrinsics.areEqual(context, ((DisplaySizeResolver) other).context));
  }

  @Override
  public int hashCode() {
    return context.hashCode();
  }

  @Override
  public String toString() {
    return "DisplaySizeResolver(context=" + context + ")";
  }
}
