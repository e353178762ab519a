package escpos;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import lombok.SneakyThrows;

/**
 * Manages a TCP socket connection to an ESC/POS printer.
 */
public class TcpPrinterConnection extends bf.a_2 {
    private String address = null;
    private int port = 0;
    private int timeoutMs = 0;
    private Socket socket = null;

    public TcpPrinterConnection(String address, int port) {
        // The timeout goes to Socket.connect in milliseconds, so this default is 30 ms. A value of
        // 0 would wait indefinitely.
        this(address, port, 30);
    }

    public TcpPrinterConnection(String address, int port, int timeoutMs) {
        this.address = address;
        this.port = port;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean c() {
        // Connected only when a socket exists, reports itself connected, and the base check also
        // passes.
        return this.socket != null && this.socket.isConnected() && super.c();
    }


    @Override
    @SneakyThrows
    public TcpPrinterConnection a() {
        // A call on an already-connected instance returns without opening a second socket.
        if (this.c()) return this;
        try {
            this.socket = new Socket();

            // The host lookup in getByName is not bounded by timeoutMs. UnknownHostException is an
            // IOException, so a failed lookup is caught below.
            this.socket.connect(new InetSocketAddress(InetAddress.getByName(this.address), this.port), this.timeoutMs);

            this.a = this.socket.getOutputStream();
            this.b = new byte[0];
        } catch (IOException e) {
            e.printStackTrace();
            // b() closes whatever was opened before the failure is rethrown as
            // EscPosConnectionException.
            this.b();
            throw new EscPosConnectionException("Unable to connect to TCP device.");
        }
        return this;
    }

    @Override
    public TcpPrinterConnection b() {
        this.b = new byte[0];
        if (this.a != null) {
            try {
                this.a.close();
                // The reference is cleared only after a successful close. If close throws, the
                // reference is kept.
                this.a = null;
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
