/*
 * Receives the result of UsbDevicesProvider.requestPermission for one endpoint.
 */
package app.usb;

public interface UsbPermissionCallback {

    void onPermissionDenied(UsbEndpoint usbEndpoint);

    void onPermissionGranted(UsbEndpoint usbEndpoint);
}
