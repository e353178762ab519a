package app.usb;

import android.content.Context;
import android.hardware.usb.UsbManager;

/**
 * USB helpers shared by the scale code.
 */
public final class UsbUtils {

    private UsbUtils() {
    }

    /**
     * The system USB service. Throws IllegalStateException on a device without USB host support,
     * where the service is missing.
     */
    public static UsbManager getUsbManager(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            throw new IllegalStateException("USB service is not available");
        }
        return usbManager;
    }
}
