/*
 * Stand-in for the library usb-serial-for-android (com.hoho.android.usbserial), which cannot be had
 * for this build. Only the members the app calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** A USB device together with the serial ports it offers. */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
