/*
 * Dagger factory for the scales repository: on each get() it pulls a USB scale DAO from the
 * injected provider and has the module wrap it in a new data source, null-checking the result.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import persistence.UsbScaleDao;

import repository.ScalesRepository;

public final class ScalesDataSourceProvider implements Factory {
    private final PeripheralsModule module;
    /**
     * Raw provider whose result get() casts to UsbScaleDao; a provider of another type fails there
     * with ClassCastException.
     */
    private final javax.inject.Provider scalesDao;

    public ScalesDataSourceProvider( PeripheralsModule module,  javax.inject.Provider scalesDao) {
        super();
        this.module = module;
        this.scalesDao = scalesDao;
    }

    @Override
    public ScalesRepository get() {
        return provideScalesDataSource(this.module, (UsbScaleDao)this.scalesDao.get());
    }

    public static ScalesDataSourceProvider create( PeripheralsModule module,  javax.inject.Provider scalesDao) {
        return new ScalesDataSourceProvider(module, scalesDao);
    }

    public static ScalesRepository provideScalesDataSource( PeripheralsModule module,  UsbScaleDao scalesDao) {
        return (ScalesRepository)Preconditions.checkNotNullFromProvides(module.provideScalesDataSource(scalesDao));
    }
}
