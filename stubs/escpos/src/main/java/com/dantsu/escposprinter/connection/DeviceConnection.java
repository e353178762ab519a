/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here.
 */
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A link to a printer: bytes are collected with write and sent together with send. Subclasses open
 * the stream in connect and close it in disconnect.
 */
public abstract class DeviceConnection {
    protected OutputStream outputStream;
    protected byte[] data;

    public DeviceConnection() {
        this.outputStream = null;
        this.data = new byte[0];
    }

    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public abstract DeviceConnection disconnect();

    public boolean isConnected() {
        return this.outputStream != null;
    }

    /** Adds the bytes to the data waiting to be sent. */
    public void write(byte[] bytes) {
        byte[] current = this.data == null ? new byte[0] : this.data;
        byte[] joined = new byte[current.length + bytes.length];
        System.arraycopy(current, 0, joined, 0, current.length);
        System.arraycopy(bytes, 0, joined, current.length, bytes.length);
        this.data = joined;
    }

    public void send() throws EscPosConnectionException {
        this.send(0);
    }

    /**
     * Sends the waiting data, then waits addWaitingTime milliseconds more than the time the printer
     * needs to receive it (about 1 ms per 16 bytes), so a disconnect does not cut the transfer.
     */
    public void send(int addWaitingTime) throws EscPosConnectionException {
        if (!this.isConnected()) {
            throw new EscPosConnectionException("Unable to send data to device.");
        }
        try {
            byte[] toSend = this.data == null ? new byte[0] : this.data;
            this.outputStream.write(toSend);
            this.outputStream.flush();
            int waitingTime = addWaitingTime + toSend.length / 16;
            this.data = new byte[0];
            if (waitingTime > 0) {
                Thread.sleep(waitingTime);
            }
        } catch (IOException e) {
            throw new EscPosConnectionException(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new EscPosConnectionException("Interrupted while sending data.");
        }
    }
}
