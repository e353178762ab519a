/*
 * Stand-in for the library usb-serial-for-android (com.hoho.android.usbserial), which cannot be had
 * for this build. Only the members the app calls are here. The stand-in knows one kind of device:
 * any device with a pair of bulk endpoints, driven as a CDC ACM port (vendor chips that need their
 * own set-up commands are not covered).
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /** One driver for each attached device that has a serial data interface. */
    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        if (usbManager == null || usbManager.getDeviceList() == null) {
            return drivers;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        return CdcAcmSerialDriver.probe(device);
    }
}
