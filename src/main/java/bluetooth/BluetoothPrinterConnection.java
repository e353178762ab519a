/*
 * Connects the ESC/POS printer library to a Bluetooth printer. connect() checks runtime
 * permissions, returns at once when already connected, cancels discovery, then tries each UUID the
 * device advertises in order and finally the default serial UUID; the first socket that connects
 * supplies the output stream the library writes to. disconnect() closes that stream and clears
 * buffered data. The default UUID is also exposed through Companion, which BluetoothConnector uses
 * for its own fallback.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.core.content.ContextCompat;

import app.logging.Logger;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class BluetoothPrinterConnection extends DeviceConnection {

    /**
     * Singleton holder for the default UUID, read by BluetoothConnector.ConnectingThread.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The standard Bluetooth Serial Port Profile UUID.
     */
    private static final UUID DEFAULT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private final Context context;

    private final BluetoothAdapter bluetoothAdapter;

    private final BluetoothDevice device;

    public static final class Companion {
        private Companion() {
        }

        public final UUID getDefaultUuid() {
            return BluetoothPrinterConnection.DEFAULT_UUID;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BluetoothPrinterConnection(Context context, BluetoothAdapter bluetoothAdapter, BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bluetoothAdapter, "bluetoothAdapter");
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.device = bluetoothDevice;
    }

    @Override
    public DeviceConnection connect() {
        try {
            // Missing permissions throw IllegalStateException; the outer catch passes it on
            // unchanged.
            if (Build.VERSION.SDK_INT >= 31) {
                if (!hasPermission("android.permission.BLUETOOTH_SCAN") || !hasPermission("android.permission.BLUETOOTH_CONNECT")) {
                    throw new IllegalStateException("no permission granted".toString());
                }
            } else if (!hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                throw new IllegalStateException("no permission granted".toString());
            }
            if (isConnected()) {
                return this;
            }
            this.bluetoothAdapter.cancelDiscovery();
            ParcelUuid[] uuids = this.device.getUuids();
            // Example: a device advertising A then B tries A; if connect fails, that socket is
            // closed and B is tried, then the default UUID. An IOException from
            // createRfcommSocketToServiceRecord is not caught per UUID and ends the whole method
            // through the outer catch.
            if (uuids != null) {
                int length = uuids.length;
                int i = 0;
                while (i < length) {
                    ParcelUuid parcelUuid = uuids[i];
                    StringBuilder tryMessage = new StringBuilder();
                    tryMessage.append("Try to connect to bluetooth device by uiid == ");
                    tryMessage.append(parcelUuid.getUuid());
                    Logger.debug(tryMessage.toString());
                    BluetoothSocket socket = this.device.createRfcommSocketToServiceRecord(parcelUuid.getUuid());
                    try {
                        socket.connect();
                        this.outputStream = socket.getOutputStream();
                        // Resets the inherited buffer so nothing from an earlier connection is
                        // sent.
                        this.data = new byte[0];
                        return this;
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            socket.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    StringBuilder failMessage = new StringBuilder();
                    failMessage.append("Unable to connect to bluetooth device by uiid == ");
                    failMessage.append(parcelUuid.getUuid());
                    Logger.debug(failMessage.toString());
                    i++;
                }
            }
            UUID uuid = DEFAULT_UUID;
            BluetoothSocket defaultSocket = this.device.createRfcommSocketToServiceRecord(uuid);
            StringBuilder defaultMessage = new StringBuilder();
            defaultMessage.append("Try to connect to bluetooth device by default uiid == ");
            defaultMessage.append(uuid);
            Logger.debug(defaultMessage.toString());
            try {
                defaultSocket.connect();
                this.outputStream = defaultSocket.getOutputStream();
                this.data = new byte[0];
                return this;
            } catch (Exception e) {
                // Closes any earlier output stream and clears data before the socket is closed and
                // the failure is thrown.
                disconnect();
                try {
                    e.printStackTrace();
                    defaultSocket.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
                throw new EscPosConnectionException("Unable to connect to bluetooth device");
            }
        } catch (Throwable thrown) {
            // Rethrows every Throwable as it is, so callers see the original
            // IllegalStateException, IOException or EscPosConnectionException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public DeviceConnection disconnect() {
        try {
            if (this.outputStream != null) {
                this.outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer becomes null, not empty.
        this.data = null;
        return this;
    }

    private final boolean hasPermission(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.context, permission) == 0) {
            return true;
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
