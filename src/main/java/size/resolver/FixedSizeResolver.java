/*
 * Resolves to the Size given at construction, returning it at once without suspending; equality
 * and hash code depend on that size.
 */
package size.resolver;

import coil.size.Size;

import kotlin.jvm.internal.Intrinsics;
public final class FixedSizeResolver implements SizeResolver {
  /**
   * Never replaced after construction, so every resolve returns the same object.
   */
  private final Size size;

  public FixedSizeResolver(final Size size) {
    this.size = size;
  }

  @Override
  public Object resolve(kotlin.coroutines.Continuation continuation) {
    return size;
  }

  @Override
  public boolean equals(final Object other) {
    return this == other
        || (other instanceof FixedSizeResolver && Intrinsics.areEqual(size, ((FixedSizeResolver) other).size));
  }

  @Override
  public int hashCode() {
    return size.hashCode();
  }

  @Override
  public String toString() {
    return "RealSizeResolver(size=" + size + ")";
  }
}
