/*
 * Opens a TCP socket to an ESC/POS printer and exposes its output stream through the outputStream
 * and data fields inherited from DeviceConnection. connect returns at once when already connected;
 * otherwise it opens a new socket with the stored timeout, and on failure disconnects before
 * throwing. disconnect empties the data buffer, then closes the stream and the socket in that
 * order.
 */
package escpos;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;


/**
 * Manages a TCP socket connection to an ESC/POS printer.
 */
public class TcpPrinterConnection extends DeviceConnection {
    private String address = null;
    private int port = 0;
    private int timeoutMs = 0;
    private Socket socket = null;

    public TcpPrinterConnection(String address, int port) {
        // The default of 30 is passed to Socket.connect, which reads it as 30 milliseconds.
        this(address, port, 30);
    }

    public TcpPrinterConnection(String address, int port, int timeoutMs) {
        this.address = address;
        this.port = port;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean isConnected() {
        // All three checks must hold: a socket exists, it has connected, and the base class also
        // reports a connection.
        return this.socket != null && this.socket.isConnected() && super.isConnected();
    }


    @Override
    public TcpPrinterConnection connect() throws EscPosConnectionException {
        if (this.isConnected()) return this;
        try {
            this.socket = new Socket();

            this.socket.connect(new InetSocketAddress(InetAddress.getByName(this.address), this.port), this.timeoutMs);

            this.outputStream = this.socket.getOutputStream();
            // Starts each connection with an empty buffer so bytes queued before it are not sent.
            this.data = new byte[0];
        } catch (IOException e) {
            e.printStackTrace();
            // Closes whatever was opened before the failure, so a half-open socket is not left in
            // the field.
            this.disconnect();
            throw new EscPosConnectionException("Unable to connect to TCP device.");
        }
        return this;
    }

    @Override
    public TcpPrinterConnection disconnect() {
        this.data = new byte[0];
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
                // The field is cleared only after a successful close; if close throws, the old
                // stream stays referenced.
                this.outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (this.socket != null) {
            try {
                this.socket.close();
                this.socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this;
    }
}
