/*
 * Stand-in for the library usb-serial-for-android (com.hoho.android.usbserial), which cannot be had
 * for this build. Only the members the app calls are here.
 */
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

/** Reads a port on its own thread and hands every chunk of data to a listener. */
public class SerialInputOutputManager implements Runnable {

    public enum State {
        STOPPED,
        RUNNING,
        STOPPING
    }

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private volatile Listener listener;
    private volatile State state = State.STOPPED;
    private int readTimeout = 0;
    private int readBufferSize = 4096;

    public SerialInputOutputManager(UsbSerialPort port) {
        this(port, null);
    }

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public synchronized Listener getListener() {
        return listener;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int timeout) {
        if (state != State.STOPPED) {
            throw new IllegalStateException("Read timeout can only be set while stopped");
        }
        this.readTimeout = timeout;
    }

    /**
     * The new size takes effect only when run() next starts, because the buffer is allocated once
     * per run; the library can change its read buffer while running.
     */
    public void setReadBufferSize(int size) {
        this.readBufferSize = size;
    }

    public State getState() {
        return state;
    }

    public void start() {
        if (state != State.STOPPED) {
            throw new IllegalStateException("Already started");
        }
        state = State.RUNNING;
        Thread thread = new Thread(this, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (state == State.RUNNING) {
            state = State.STOPPING;
        }
    }

    @Override
    public void run() {
        byte[] buffer = new byte[readBufferSize];
        try {
            while (state == State.RUNNING) {
                int len = port.read(buffer, readTimeout);
                if (len > 0) {
                    Listener current = listener;
                    if (current != null) {
                        current.onNewData(Arrays.copyOf(buffer, len));
                    }
                }
            }
        } catch (Exception e) {
            Listener current = listener;
            if (current != null && state == State.RUNNING) {
                current.onRunError(e);
            }
        } finally {
            state = State.STOPPED;
        }
    }
}
