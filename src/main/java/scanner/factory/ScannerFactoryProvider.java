/*
 * Dagger factory for CodeScannerFactory: get() and newFactory() build a new instance on every
 * call, while getInstance() returns one shared provider created lazily by the holder class.
 */
package scanner.factory;

import dagger.internal.Factory;

public final class ScannerFactoryProvider implements Factory {
    public static ScannerFactoryProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CodeScannerFactory newFactory() {
        return new CodeScannerFactory();
    }

    @Override
    public CodeScannerFactory get() {
        return newFactory();
    }


    private abstract static class SingletonHolder {
        private static final ScannerFactoryProvider INSTANCE = new ScannerFactoryProvider();
    }
}
