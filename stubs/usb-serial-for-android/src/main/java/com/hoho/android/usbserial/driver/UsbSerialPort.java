/*
 * Stand-in for the library usb-serial-for-android (com.hoho.android.usbserial), which cannot be had
 * for this build. Only the members the app calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.Closeable;
import java.io.IOException;

/** One serial port of a USB device. */
public interface UsbSerialPort extends Closeable {

    int DATABITS_5 = 5;
    int DATABITS_6 = 6;
    int DATABITS_7 = 7;
    int DATABITS_8 = 8;

    int PARITY_NONE = 0;
    int PARITY_ODD = 1;
    int PARITY_EVEN = 2;
    int PARITY_MARK = 3;
    int PARITY_SPACE = 4;

    int STOPBITS_1 = 1;
    int STOPBITS_2 = 2;
    int STOPBITS_1_5 = 3;

    int getPortNumber();

    /** Claims the port's interfaces on an opened connection. */
    void open(UsbDeviceConnection connection) throws IOException;

    @Override
    void close() throws IOException;

    boolean isOpen();

    /** Reads into dest; returns the number of bytes read, 0 on timeout. */
    int read(byte[] dest, int timeout) throws IOException;

    /** Writes all of src, failing when the device does not take it within timeout milliseconds. */
    void write(byte[] src, int timeout) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;
}
