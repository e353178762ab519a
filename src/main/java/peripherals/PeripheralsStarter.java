package peripherals;

import android.content.Context;

/**
 * Opens the peripherals screen (printers and scales) of the peripherals feature.
 */
public interface PeripheralsStarter {
    void start(Context context);
}
