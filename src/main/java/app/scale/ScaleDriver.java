/*
 * Contract for USB serial scale drivers: set port parameters, request and parse weight frames,
 * report frame size and timeout, and send prices.
 */
package app.scale;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;

public interface ScaleDriver {
    void configure(UsbSerialPort port) throws IOException;

    int getFrameSize();

    Integer getMaxWeight();

    long getTimeout();

    Integer parseWeight(byte[] data);

    void requestWeight(UsbSerialPort port) throws IOException;

    boolean setPrice(UsbSerialPort port, long price);
}
