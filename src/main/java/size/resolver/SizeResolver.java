package size.resolver;

import coil.size.Size;

import np.k_2;

public interface SizeResolver {
  final class SizeResolverFactory {
    static final SizeResolverFactory INSTANCE = new SizeResolverFactory();

    private SizeResolverFactory() {
    }

    /**
     * FACTORY exposes this single shared instance, which always wraps the size in a
     * FixedSizeResolver.
     */
    public SizeResolver create(Size size) {
      k_2.f(size, "size");
      return new FixedSizeResolver(size);
    }
  }

  /**
   * Resolve the size.
   *
   * @return resolved Size
   */
  Object resolve(dp.c_2 continuation);

  SizeResolverFactory FACTORY = SizeResolverFactory.INSTANCE;
}
