/*
 * Immutable pair of a USB device and one of its serial ports, built by
 * UsbDevicesProvider.findDevices and handed back to permission callbacks. Equality and hashing use
 * both parts, so two endpoints match only when both device and port are equal.
 */
package app.usb;

import android.hardware.usb.UsbDevice;

import com.hoho.android.usbserial.driver.UsbSerialPort;

public final class UsbEndpoint {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public UsbEndpoint(UsbDevice usbDevice, UsbSerialPort usbSerialPort) {
        this.device = usbDevice;
        this.port = usbSerialPort;
    }

    public final UsbDevice getDevice() {
        return this.device;
    }

    public final UsbSerialPort getPort() {
        return this.port;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsbEndpoint)) {
            return false;
        }
        UsbEndpoint usbEndpoint = (UsbEndpoint) obj;
        if (!this.device.equals(usbEndpoint.device)) {
            return false;
        }
        return this.port.equals(usbEndpoint.port);
    }

    public int hashCode() {
        // The device hash is scaled by 31 before the port hash is added; for example, hashes 1 and
        // 2 give 33.
        return (this.device.hashCode() * 31) + this.port.hashCode();
    }

    public String toString() {
        return "UsbEndpoint(device=" + this.device + ", port=" + this.port + ")";
    }
}
