/*
 * Gives R.string ids short constant names, grouped as driver names, printer connection kinds,
 * paper widths and print-job failure messages. The values are resource ids, not text, so callers
 * must resolve them through a Context (for example getString) before showing them.
 */
package print.core;

import ua.in.checkbox.R;

/**
 * String resources of the printing code: names of drivers, printer types and paper widths, and the
 * messages a print job reports on failure.
 */
public abstract class PrintJobStatus {
    /**
     * Each driver constant holds the id of that driver's display name.
     */
    public static final int universalDriver = R.string.universalDriver;
    public static final int onlyTextDriver = R.string.onlyTextDriver;
    public static final int imageDriver = R.string.imageDriver;
    public static final int zJiangDriver = R.string.zJiangDriver;
    public static final int posSectorDriver = R.string.posSectorDriver;
    public static final int xPrinterDriver = R.string.xPrinterDriver;
    public static final int rongtaDriver = R.string.rongtaDriver;
    public static final int windowsDriver = R.string.windowsDriver;

    /**
     * Labels of the printer connection kinds.
     */
    public static final int bluetoothPrinter = R.string.bluetoothPrinter;
    public static final int wifiPrinter = R.string.wifiPrinter;
    public static final int devicePrinter = R.string.devicePrinter;

    public static final int mm58Paper = R.string.mm58Paper;
    public static final int mm80Paper = R.string.mm80Paper;

    /**
     * Its name differs from the resource it points to, permission_message.
     */
    public static final int permissionDeniedMessage = R.string.permission_message;

    /**
     * Failure messages of a print job, named in upper case unlike the constants above.
     */
    public static final int CONNECTION_FAILED = R.string.connectionFailed;
    public static final int CONNECTION_LOST = R.string.connectionLost;
    public static final int BLUETOOTH_DISABLED = R.string.bluetoothDisabled;
}
