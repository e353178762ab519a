/*
 * Holds a view and a padding flag: a returns the view, b returns the flag, and c passes this
 * object and the continuation to ViewSizeResolver.DefaultImpls.h. Equality and hash code combine
 * the view and the flag.
 */
package size.resolver;

import android.view.View;

import coil.size.ViewSizeResolver;

import kotlin.jvm.internal.Intrinsics;
/**
 * A {@link ViewSizeResolver} implementation backed by a {@link View}.
 */
public final class ViewSizeResolverImpl implements ViewSizeResolver {
  private final View view;
  private final boolean subtractPadding;

  public ViewSizeResolverImpl(View view, boolean subtractPadding) {
    this.view = view;
    this.subtractPadding = subtractPadding;
  }

  @Override
  public View a() {
    return view;
  }

  @Override
  public boolean b() {
    return subtractPadding;
  }

  @Override
  public Object c(kotlin.coroutines.Continuation continuation) {
    // Passes this object itself along with the continuation.
    return ViewSizeResolver.DefaultImpls.h(this, continuation);
  }

  @Override
  public boolean equals(final Object other) {
    return this == other
        || (other instanceof ViewSizeResolverImpl
        && Intrinsics.areEqual(a(), ((ViewSizeResolverImpl) other).a())
        && b() == ((ViewSizeResolverImpl) other).b());
  }

  @Override
  public int hashCode() {
    // Example: a view hash of 7 and a true flag give 7 * 31 + 1231 = 1448, since
    // Boolean.hashCode(true) is 1231.
    return a().hashCode() * 31 + Boolean.hashCode(b());
  }

  @Override
  public String toString() {
    return "RealViewSizeResolver(view=" + a() + ", subtractPadding=" + b() + ")";
  }
}
