/*
 * Closed set of events that BluetoothConnector emits on its stream. ConnectionFailed and
 * ConnectionLost are singletons with no data, DataReceived and DataWritten carry bytes, and
 * StateChanged carries the new connector state; subscribers tell them apart by type.
 */
package bluetooth;

import com.fennerex.feature.printer.bluetooth.jobs.common.connector.ConnectorState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ConnectorEvent {

    public static final class ConnectionFailed extends ConnectorEvent {

        public static final ConnectionFailed INSTANCE = new ConnectionFailed();

        private ConnectionFailed() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ConnectionLost extends ConnectorEvent {

        public static final ConnectionLost INSTANCE = new ConnectionLost();

        private ConnectionLost() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class DataReceived extends ConnectorEvent {

        /**
         * Filled by BluetoothConnector with a fresh copy per read; getData returns this same
         * array, so a subscriber that changes it changes what other subscribers see.
         */
        private final byte[] data;

        public DataReceived(byte[] data) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public static final class DataWritten extends ConnectorEvent {

        /**
         * The same array the caller passed to BluetoothConnector.write, not a copy.
         */
        private final byte[] data;

        public DataWritten(byte[] data) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public static final class StateChanged extends ConnectorEvent {

        private final ConnectorState state;

        public StateChanged(ConnectorState connectorState) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(connectorState, "state");
            this.state = connectorState;
        }

        public final ConnectorState getState() {
            return this.state;
        }
    }

    private ConnectorEvent() {
    }

    public ConnectorEvent(DefaultConstructorMarker marker) {
        this();
    }
}
