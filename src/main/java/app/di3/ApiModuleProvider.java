/*
 * Gets the print dialog factory from a SettingsModule and fails through Preconditions.checkNotNull
 * rather than return a null value.
 */
package app.di3;

import app.printer.ui.PrintDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class ApiModuleProvider implements Factory {
    public static PrintDialogFactory provideApi(SettingsModule module) {

        PrintDialogFactory value = module.provideApi();
        return (PrintDialogFactory) Preconditions.checkNotNull(value);
    }
}
