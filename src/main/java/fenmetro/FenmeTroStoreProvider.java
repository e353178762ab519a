/*
 * Dagger factory for FenmeTroStore. Each get() or create() call builds a new store. The factory
 * itself is one shared instance, held lazily.
 */
package fenmetro;

import dagger.internal.Factory;
public final class FenmeTroStoreProvider implements Factory {

  @Override
  public FenmeTroStore get() {
    return create();
  }

  public static FenmeTroStoreProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static FenmeTroStore create() {
    return new FenmeTroStore();
  }

  private abstract static class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, which is the first getInstance call.
     */
    private static final FenmeTroStoreProvider INSTANCE = new FenmeTroStoreProvider();

    static FenmeTroStoreProvider getInstance() {
      return INSTANCE;
    }
  }
}
