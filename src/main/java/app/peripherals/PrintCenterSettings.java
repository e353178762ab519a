/*
 * Wraps a Config and exposes its printer type list. The constructor rejects a null configuration
 * with an exception. getPrinters reads the list from the Config on every call instead of caching
 * it.
 */
package app.peripherals;

import app.config.Config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrintCenterSettings {
    private final Config configuration;

    public PrintCenterSettings(Config printcenterConfiguration) {
        Intrinsics.checkNotNullParameter(printcenterConfiguration, "printcenterConfiguration");
        configuration = printcenterConfiguration;
    }

    public final List<com.fennerex.feature.printer.model.PrinterType> getPrinters() {
        return configuration.getPrinters();
    }
}
