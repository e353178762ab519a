/*
 * Manages one RFCOMM connection to a Bluetooth device on background threads and reports what
 * happens through a serialized event stream. connect() closes any earlier sockets, starts a
 * ConnectingThread and sets state Connecting. That thread rechecks permissions, cancels discovery
 * and blocks on socket.connect(), then hands the socket to onConnected, which starts a
 * ConnectedThread and sets Connected. The ConnectedThread reads in a loop and reports a lost
 * connection when reading ends. The thread fields, state and context are shared across threads and
 * guarded by the connector's own monitor; subscribers see every change as a ConnectorEvent from
 * getEvents().
 */
package bluetooth;

import print.core.PrintJobStatus;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.logging.Logger;

import com.fennerex.feature.printer.bluetooth.jobs.common.connector.ConnectorState;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.Unit;
public final class BluetoothConnector {

    /**
     * Set in the constructor from the default adapter, then replaced in ConnectingThread.run by
     * the adapter from BluetoothManager just before discovery is cancelled.
     */
    private BluetoothAdapter adapter;

    /**
     * Changed only through setState, which also emits StateChanged; write() reads it under the
     * monitor to decide whether bytes may be sent.
     */
    private ConnectorState state = ConnectorState.None;

    /**
     * The attempt in progress. A ConnectingThread compares itself with this field to learn whether
     * it was replaced by a newer connect() or by stop(); it is nulled when the attempt ends or is
     * replaced.
     */
    private ConnectingThread connectingThread;

    /**
     * Owner of the live socket; write() sends through it and connect/stop close it.
     */
    private ConnectedThread connectedThread;

    /**
     * Set by connect() and cleared by stop(); ConnectingThread.run does nothing when it is null,
     * and hasPermission treats null as granted.
     */
    private Context context;

    /**
     * Serialized so that emissions from the connecting thread, the reading thread and callers of
     * write/connect/stop never overlap; as a PublishSubject it gives subscribers only events
     * emitted after they subscribe.
     */
    private final io.reactivex.subjects.Subject<ConnectorEvent> events;

    /**
     * One connection attempt. The UUID and socket are chosen in the constructor on the thread that
     * calls connect(); the blocking connect runs later in run().
     */
    private final class ConnectingThread extends Thread {

        /**
         * Null when no UUID was chosen or socket creation threw; run() then reports a failure
         * instead of connecting.
         */
        private final BluetoothSocket socket;

        /**
         * Picks the RFCOMM UUID. It uses the device's first advertised UUID, or the default serial
         * UUID when there is none. On API 30+ without connect and scan permission it falls back to the
         * default serial UUID. Below 30 without location permission it shows a toast and creates
         * no socket.
         */
        public ConnectingThread(Context context, BluetoothDevice bluetoothDevice) {
            UUID uuid;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
            if (Build.VERSION.SDK_INT >= 30) {
                if (hasPermission("android.permission.BLUETOOTH_CONNECT") && hasPermission("android.permission.BLUETOOTH_SCAN")) {
                    ParcelUuid[] uuids = bluetoothDevice.getUuids();
                    // getUuids can return null; the empty array makes firstOrNull yield null, so
                    // the default UUID is used.
                    if (uuids == null) {
                        uuids = new ParcelUuid[0];
                    }
                    Intrinsics.checkNotNullExpressionValue(uuids, "getUuids(...)");
                    ParcelUuid firstUuid = (ParcelUuid) ArraysKt.firstOrNull(uuids);
                    if (firstUuid == null || (uuid = firstUuid.getUuid()) == null) {
                        uuid = BluetoothPrinterConnection.Companion.getDefaultUuid();
                    }
                } else {
                    uuid = BluetoothPrinterConnection.Companion.getDefaultUuid();
                }
            } else if (hasPermission("android.permission.ACCESS_COARSE_LOCATION") && hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                ParcelUuid[] uuids = bluetoothDevice.getUuids();
                if (uuids == null) {
                    uuids = new ParcelUuid[0];
                }
                Intrinsics.checkNotNullExpressionValue(uuids, "getUuids(...)");
                ParcelUuid firstUuid = (ParcelUuid) ArraysKt.firstOrNull(uuids);
                if (firstUuid == null || (uuid = firstUuid.getUuid()) == null) {
                    uuid = BluetoothPrinterConnection.Companion.getDefaultUuid();
                }
            } else {
                // Shown on the thread that called connect(), which holds the connector's lock; 1
                // is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getText(PrintJobStatus.permissionDeniedMessage), 1).show();
                uuid = null;
            }
            BluetoothSocket bluetoothSocket = null;
            if (uuid != null) {
                try {
                    bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                } catch (IOException e) {
                    Logger.logWarning("Cant create socket to device " + bluetoothDevice + ", uuid = " + uuid, e);
                }
            }
            this.socket = bluetoothSocket;
        }

        /**
         * 0 is PackageManager.PERMISSION_GRANTED. A null context, as after stop(), counts as
         * granted.
         */
        private final boolean hasPermission(String permission) {
            Context currentContext = BluetoothConnector.this.context;
            if (currentContext == null || ContextCompat.checkSelfPermission(currentContext, permission) == 0) {
                return true;
            }
            return false;
        }

        /**
         * Reports a failure only while this thread is still the current attempt, so a replaced
         * attempt stays silent and cannot reset the state of a newer connection to None. Clearing
         * the field first means a second call from the same thread does nothing.
         */
        private void failIfCurrent() {
            synchronized (BluetoothConnector.this) {
                if (BluetoothConnector.this.connectingThread == this) {
                    BluetoothConnector.this.connectingThread = null;
                    BluetoothConnector.this.onConnectionFailed();
                }
            }
        }

        /**
         * Closing the socket from another thread makes a blocking connect() in run throw, which is
         * how connect() and stop() abort an attempt.
         */
        public final void cancel() {
            try {
                BluetoothSocket bluetoothSocket = this.socket;
                if (bluetoothSocket != null) {
                    bluetoothSocket.close();
                }
            } catch (IOException e) {
                Logger.logWarning("Failed to close device bluetooth socket", e);
            }
        }

        @Override
        public void run() {
            // Read once, so a later stop() clearing the field does not affect this run; if stop()
            // already ran, the thread ends without any event.
            Context context = BluetoothConnector.this.context;
            if (context != null) {
                Logger.debug("ConnectingThread started");
                setName("ConnectingThread");
                // Permissions are checked again at run time. The toast is posted to the main
                // looper because this is a background thread.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (!hasPermission("android.permission.BLUETOOTH_CONNECT") || !hasPermission("android.permission.BLUETOOTH_SCAN")) {
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getText(PrintJobStatus.permissionDeniedMessage), 1).show());
                        failIfCurrent();
                        return;
                    }
                } else if (!hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getText(PrintJobStatus.permissionDeniedMessage), 1).show());
                    failIfCurrent();
                    return;
                }
                BluetoothConnector connector = BluetoothConnector.this;
                // checkNotNull throws if the device has no Bluetooth adapter.
                if (Build.VERSION.SDK_INT >= 23) {
                    Object systemService = context.getSystemService(BluetoothManager.class);
                    Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                    BluetoothAdapter adapter = ((BluetoothManager) systemService).getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    connector.adapter = adapter;
                } else {
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    Intrinsics.checkNotNull(defaultAdapter);
                    connector.adapter = defaultAdapter;
                }
                // Discovery is cancelled before connecting because ongoing discovery slows the
                // connection.
                BluetoothConnector.this.adapter.cancelDiscovery();
                try {
                    BluetoothSocket bluetoothSocket = this.socket;
                    if (bluetoothSocket != null) {
                        // Blocks until connected, failed, or aborted by cancel().
                        bluetoothSocket.connect();
                    } else {
                        failIfCurrent();
                        return;
                    }
                } catch (IOException e) {
                    Logger.logWarning("Connection failed", e);
                    // Unless this attempt was replaced, sets state to None and emits ConnectionFailed
                    // before the socket is closed.
                    failIfCurrent();
                    try {
                        BluetoothSocket bluetoothSocket = this.socket;
                        if (bluetoothSocket != null) {
                            bluetoothSocket.close();
                        }
                    } catch (IOException closeException) {
                        Logger.logWarning("Unable to close socket during connection failure", closeException);
                    }
                    return;
                }
                // Rechecked under the lock after the blocking connect: if another connect() or
                // stop() replaced this attempt meanwhile, the new socket is closed and no
                // Connected state is set.
                synchronized (BluetoothConnector.this) {
                    if (BluetoothConnector.this.connectingThread != this) {
                        cancel();
                        return;
                    }
                    BluetoothConnector.this.connectingThread = null;
                    Unit unit = Unit.INSTANCE;
                }
                // Called after the block releases the lock; onConnected takes the lock itself.
                BluetoothConnector.this.onConnected(this.socket);
            }
        }
    }

    /**
     * checkNotNullExpressionValue throws if the device has no Bluetooth adapter.
     */
    public BluetoothConnector() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        Intrinsics.checkNotNullExpressionValue(defaultAdapter, "getDefaultAdapter(...)");
        this.adapter = defaultAdapter;
        io.reactivex.subjects.Subject<ConnectorEvent> serialized = PublishSubject.<ConnectorEvent>create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serialized, "toSerialized(...)");
        this.events = serialized;
    }

    /**
     * A null socket is only logged. When called from run, connectingThread is already null; any
     * old ConnectedThread is closed before the new one starts, so at most one reader owns a
     * socket.
     */
    private final synchronized void onConnected(BluetoothSocket bluetoothSocket) {
        Logger.debug("Connected " + (bluetoothSocket != null ? bluetoothSocket.getRemoteDevice() : null));
        if (bluetoothSocket != null) {
            ConnectingThread connectingThread = this.connectingThread;
            if (connectingThread != null) {
                connectingThread.cancel();
            }
            this.connectingThread = null;
            ConnectedThread connectedThread = this.connectedThread;
            if (connectedThread != null) {
                connectedThread.cancel();
            }
            this.connectedThread = null;
            ConnectedThread newConnectedThread = new ConnectedThread(bluetoothSocket);
            this.connectedThread = newConnectedThread;
            newConnectedThread.start();
            setState(ConnectorState.Connected);
        }
    }

    /**
     * Not synchronized itself; it is reached through failIfCurrent, which holds the lock.
     * Subscribers see StateChanged(None) before ConnectionFailed.
     */
    private final void onConnectionFailed() {
        Logger.debug("Connection failed");
        setState(ConnectorState.None);
        this.events.onNext(ConnectorEvent.ConnectionFailed.INSTANCE);
    }

    /**
     * Called from the reading thread without the lock; setState locks. connectedThread is left
     * set, but write() skips because state is no longer Connected.
     */
    private final void onConnectionLost() {
        Logger.debug("Connection lost");
        setState(ConnectorState.None);
        this.events.onNext(ConnectorEvent.ConnectionLost.INSTANCE);
    }

    /**
     * Emits even when the new state equals the old one.
     */
    private final synchronized void setState(ConnectorState connectorState) {
        Logger.debug("Connection state changed: " + this.state + " -> " + connectorState);
        this.state = connectorState;
        this.events.onNext(new ConnectorEvent.StateChanged(connectorState));
    }

    /**
     * Because this method keeps the lock until setState(Connecting), and failIfCurrent, the
     * success block in run and onConnected all need the same lock, the new attempt's Connected or
     * ConnectionFailed events always come after Connecting.
     */
    public final synchronized void connect(Context context, BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
        Logger.debug("Start connecting to device " + bluetoothDevice);
        this.context = context;
        ConnectingThread connectingThread = this.connectingThread;
        if (connectingThread != null) {
            connectingThread.cancel();
        }
        this.connectingThread = null;
        ConnectedThread connectedThread = this.connectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
        }
        this.connectedThread = null;
        ConnectingThread newConnectingThread = new ConnectingThread(context, bluetoothDevice);
        this.connectingThread = newConnectingThread;
        newConnectingThread.start();
        setState(ConnectorState.Connecting);
    }

    /**
     * Events are emitted synchronously on whichever thread caused them, so subscribers must change
     * threads themselves before touching UI.
     */
    public final Observable<ConnectorEvent> getEvents() {
        return this.events;
    }

    /**
     * State becomes None before the sockets close. Closing a live socket makes the reading
     * thread's read throw, so onConnectionLost can then emit a second None and ConnectionLost; a
     * cancelled attempt stays silent because connectingThread is null by then.
     */
    public final synchronized void stop() {
        Logger.debug("Stopping connector");
        setState(ConnectorState.None);
        ConnectingThread connectingThread = this.connectingThread;
        if (connectingThread != null) {
            connectingThread.cancel();
        }
        this.connectingThread = null;
        ConnectedThread connectedThread = this.connectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
        }
        this.connectedThread = null;
        this.context = null;
        Logger.debug("All connector threads stopped");
    }

    /**
     * The thread is captured under the lock but written to outside it, so a slow write does not
     * block connect, stop or state changes. With no connection the bytes are dropped after a debug
     * log and the caller gets no error.
     */
    public final void write(byte[] out) {
        ConnectedThread connectedThread;
        Intrinsics.checkNotNullParameter(out, "out");
        synchronized (this) {
            connectedThread = this.connectedThread;
            if (this.state != ConnectorState.Connected || connectedThread == null) {
                Logger.debug("Write skipped because no connected device");
                return;
            }
            Unit unit = Unit.INSTANCE;
        }
        connectedThread.write(out);
    }

    /**
     * Owns a connected socket: run() reads from it on this thread while write() is called on the
     * caller's thread.
     */
    private final class ConnectedThread extends Thread {

        private final BluetoothSocket socket;

        /**
         * Null when getInputStream threw.
         */
        private final InputStream inputStream;

        /**
         * Null when getOutputStream threw; write() then logs and sends nothing.
         */
        private final OutputStream outputStream;

        public ConnectedThread(BluetoothSocket bluetoothSocket) {
            Intrinsics.checkNotNullParameter(bluetoothSocket, "bluetoothSocket");
            this.socket = bluetoothSocket;
            InputStream input = null;
            try {
                input = bluetoothSocket.getInputStream();
            } catch (IOException e) {
                Logger.logWarning("Can't get input stream from bluetooth socket", e);
            }
            this.inputStream = input;
            OutputStream output = null;
            try {
                output = this.socket.getOutputStream();
            } catch (IOException e) {
                Logger.logWarning("Can't get output stream from bluetooth socket", e);
            }
            this.outputStream = output;
        }

        /**
         * Closing the socket unblocks read() in run, which ends the loop.
         */
        public final void cancel() {
            try {
                this.socket.close();
            } catch (IOException e) {
                Logger.logWarning("Failed to close bluetooth socket", e);
            }
        }

        /**
         * Runs on the caller's thread and blocks until flushed. DataWritten is emitted only after
         * a successful flush and carries the caller's own array; an IOException is logged and not
         * passed on.
         */
        public final void write(byte[] buffer) {
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            OutputStream output = this.outputStream;
            if (output != null) {
                try {
                    output.write(buffer);
                    output.flush();
                    BluetoothConnector.this.events.onNext(new ConnectorEvent.DataWritten(buffer));
                } catch (IOException e) {
                    Logger.logWarning("Exception during write to bluetooth socket out stream", e);
                }
            } else {
                Logger.info("Can't write to bluetooth socket out stream, stream is null");
            }
        }

        @Override
        public void run() {
            Logger.debug("ConnectedThread started");
            setName("ConnectedThread");
            while (true) {
                try {
                    // A new buffer per read keeps an emitted array from being overwritten by the
                    // next read. Only the bytes read are emitted: a 10-byte read yields 10 bytes.
                    byte[] buffer = new byte[256];
                    InputStream input = this.inputStream;
                    Intrinsics.checkNotNull(input);
                    // Blocks until bytes arrive; -1 marks end of stream and leads to
                    // onConnectionLost, as does any IOException, such as the one caused by
                    // cancel().
                    int count = input.read(buffer);
                    if (count > 0) {
                        BluetoothConnector.this.events.onNext(new ConnectorEvent.DataReceived(Arrays.copyOf(buffer, count)));
                    } else {
                        Logger.info("Disconnected");
                        BluetoothConnector.this.onConnectionLost();
                        return;
                    }
                } catch (IOException e) {
                    Logger.logErrorWithMessage("disconnected", e);
                    BluetoothConnector.this.onConnectionLost();
                    return;
                }
            }
        }
    }
}
