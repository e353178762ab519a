/*
 * Dagger factory for SortOptionsHolder that needs no dependencies. A single shared factory is kept
 * in a nested holder class, and each get() returns a new holder.
 */
package di.products;

import dagger.internal.Factory;
public final class SortOptionsProvider implements Factory<SortOptionsHolder> {

    public static SortOptionsProvider getInstance() {
        return SortOptionsSingletonHolder.getInstance();
    }

    public static SortOptionsHolder createHolder() {
        return new SortOptionsHolder();
    }

    @Override
    public SortOptionsHolder get() {
        return createHolder();
    }

    /**
     * The instance is created when this nested class is first loaded, which is on the first
     * getInstance call.
     */
    private static abstract class SortOptionsSingletonHolder {

        private static final SortOptionsProvider instance = new SortOptionsProvider();

        static SortOptionsProvider getInstance() {
            return instance;
        }
    }
}
