/*
 * Stand-in for the library usb-serial-for-android (com.hoho.android.usbserial), which cannot be had
 * for this build: a plain CDC ACM driver, enough for the app's own code to run. Reads go through a
 * UsbRequest on the bulk IN endpoint (the library's read without a timeout), one byte per request:
 * the host hands a request back once it is filled, so a longer one would wait for bytes the device
 * never sends.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {

    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;
    private static final int REQUEST_TYPE_CLASS_INTERFACE = 0x21;

    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    private CdcAcmSerialDriver(UsbDevice device, int controlIndex, int dataIndex) {
        this.device = device;
        this.ports = Collections.<UsbSerialPort>singletonList(new Port(controlIndex, dataIndex));
    }

    /** A driver when the device has an interface with bulk in and bulk out endpoints, otherwise null. */
    static CdcAcmSerialDriver probe(UsbDevice device) {
        int control = -1;
        int data = -1;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && control < 0) {
                control = i;
            }
            if (data < 0 && findBulk(usbInterface, UsbConstants.USB_DIR_IN) != null
                    && findBulk(usbInterface, UsbConstants.USB_DIR_OUT) != null) {
                data = i;
            }
        }
        return data < 0 ? null : new CdcAcmSerialDriver(device, control, data);
    }

    private static UsbEndpoint findBulk(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }

    private final class Port implements UsbSerialPort {
        private final int controlIndex;
        private final int dataIndex;
        private UsbDeviceConnection connection;
        private UsbInterface controlInterface;
        private UsbInterface dataInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;
        private UsbRequest readRequest;

        Port(int controlIndex, int dataIndex) {
            this.controlIndex = controlIndex;
            this.dataIndex = dataIndex;
        }

        @Override
        public int getPortNumber() {
            return 0;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) {
                throw new IOException("Already open");
            }
            if (connection == null) {
                throw new IllegalArgumentException("Connection is null");
            }
            dataInterface = device.getInterface(dataIndex);
            if (!connection.claimInterface(dataInterface, true)) {
                throw new IOException("Could not claim data interface");
            }
            if (controlIndex >= 0 && controlIndex != dataIndex) {
                controlInterface = device.getInterface(controlIndex);
                connection.claimInterface(controlInterface, true);
            }
            readEndpoint = findBulk(dataInterface, UsbConstants.USB_DIR_IN);
            writeEndpoint = findBulk(dataInterface, UsbConstants.USB_DIR_OUT);
            readRequest = new UsbRequest();
            if (!readRequest.initialize(connection, readEndpoint)) {
                throw new IOException("Could not set up the read request");
            }
            this.connection = connection;
            // DTR and RTS on
            control(SET_CONTROL_LINE_STATE, 0x3, null);
        }

        @Override
        public void close() throws IOException {
            UsbDeviceConnection current = connection;
            if (current == null) {
                throw new IOException("Already closed");
            }
            connection = null;
            try {
                readRequest.close();
                if (controlInterface != null) {
                    current.releaseInterface(controlInterface);
                }
                current.releaseInterface(dataInterface);
            } finally {
                current.close();
            }
        }

        @Override
        public boolean isOpen() {
            return connection != null;
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            UsbDeviceConnection current = checkOpen();
            ByteBuffer buffer = ByteBuffer.wrap(dest, 0, Math.min(1, dest.length));
            if (!readRequest.queue(buffer, buffer.remaining())) {
                throw new IOException("Queueing USB request failed");
            }
            if (current.requestWait() == null) {
                throw new IOException("Waiting for USB request failed");
            }
            return buffer.position();
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            UsbDeviceConnection current = checkOpen();
            int offset = 0;
            // A timeout of 0 gives each transfer a limit of 1 ms here, where the library treats 0
            // as no limit. A transfer that moves nothing fails with a plain IOException.
            long deadline = System.currentTimeMillis() + timeout;
            while (offset < src.length) {
                int left = (int) Math.max(1, deadline - System.currentTimeMillis());
                int n = current.bulkTransfer(writeEndpoint, src, offset, src.length - offset, left);
                if (n <= 0) {
                    throw new IOException("Error writing " + (src.length - offset) + " bytes at offset " + offset);
                }
                offset += n;
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            if (baudRate <= 0) {
                throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
            }
            if (dataBits < DATABITS_5 || dataBits > DATABITS_8) {
                throw new IllegalArgumentException("Invalid data bits: " + dataBits);
            }
            byte stop;
            switch (stopBits) {
                case STOPBITS_1: stop = 0; break;
                case STOPBITS_1_5: stop = 1; break;
                case STOPBITS_2: stop = 2; break;
                default: throw new IllegalArgumentException("Invalid stop bits: " + stopBits);
            }
            if (parity < PARITY_NONE || parity > PARITY_SPACE) {
                throw new IllegalArgumentException("Invalid parity: " + parity);
            }
            byte[] coding = {
                    (byte) (baudRate & 0xff), (byte) ((baudRate >> 8) & 0xff),
                    (byte) ((baudRate >> 16) & 0xff), (byte) ((baudRate >> 24) & 0xff),
                    stop, (byte) parity, (byte) dataBits};
            control(SET_LINE_CODING, 0, coding);
        }

        private UsbDeviceConnection checkOpen() throws IOException {
            UsbDeviceConnection current = connection;
            if (current == null) {
                throw new IOException("Connection closed");
            }
            return current;
        }

        private void control(int request, int value, byte[] buffer) throws IOException {
            int index = controlIndex >= 0 ? controlIndex : dataIndex;
            int length = buffer == null ? 0 : buffer.length;
            int n = checkOpen().controlTransfer(REQUEST_TYPE_CLASS_INTERFACE, request, value, index, buffer, length, 5000);
            if (n < 0) {
                throw new IOException("Control transfer " + request + " failed");
            }
        }
    }
}
