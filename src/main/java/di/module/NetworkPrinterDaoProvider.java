/*
 * Dagger factory for the network printer DAO: get() goes through the static provide method, which
 * asks the held PeripheralsModule afresh on every call and null-checks the result.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import persistence.NetworkPrinterDao;

public final class NetworkPrinterDaoProvider implements Factory {
    private final PeripheralsModule module;

    public NetworkPrinterDaoProvider( PeripheralsModule module) {
        super();
        this.module = module;
    }

    @Override
    public NetworkPrinterDao get() {
        return provideNetworkPrinterDao(module);
    }

    public static NetworkPrinterDaoProvider create( PeripheralsModule module) {
        return new NetworkPrinterDaoProvider(module);
    }

    /**
     * A null DAO from the module fails here with NullPointerException rather than reaching
     * injected code.
     */
    public static NetworkPrinterDao provideNetworkPrinterDao( PeripheralsModule module) {
        return (NetworkPrinterDao)Preconditions.checkNotNullFromProvides(module.getNetworkPrinterDao());
    }
}
