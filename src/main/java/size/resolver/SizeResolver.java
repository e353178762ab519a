/*
 * Declares a suspending size lookup plus a shared factory that wraps a non-null Size in a
 * FixedSizeResolver.
 */
package size.resolver;

import coil.size.Size;

import kotlin.jvm.internal.Intrinsics;
public interface SizeResolver {
  final class SizeResolverFactory {
    /**
     * The only instance; the private constructor prevents others, and FACTORY exposes this one.
     */
    static final SizeResolverFactory INSTANCE = new SizeResolverFactory();

    private SizeResolverFactory() {
    }

    public SizeResolver create(Size size) {
      Intrinsics.checkNotNullParameter(size, "size");
      return new FixedSizeResolver(size);
    }
  }

  /**
   * Resolve the size.
   *
   * @return resolved Size
   */
  Object resolve(kotlin.coroutines.Continuation continuation);

  SizeResolverFactory FACTORY = SizeResolverFactory.INSTANCE;
}
