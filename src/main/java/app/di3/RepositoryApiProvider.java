/*
 * Produces a PrintDialog2 by having SettingsModule call createPrintDialog on the given factory,
 * and rejects a null dialog through Preconditions.checkNotNull.
 */
package app.di3;

import app.printer.ui.PrintDialog2;
import app.printer.ui.PrintDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class RepositoryApiProvider implements Factory {
    public static PrintDialog2 provideRepositoryApi(SettingsModule module, PrintDialogFactory api) {

        PrintDialog2 value = module.provideRepositoryApi(api);
        return (PrintDialog2) Preconditions.checkNotNull(value);
    }
}
