/*
 * Drives a scale over a USB serial port using raw byte values, one decimal digit per byte, rather
 * than ASCII characters. configure sets the line parameters, requestWeight writes requestCommand,
 * and parseWeight sums the first six bytes of a reply as decimal digits. setPrice writes
 * pricePrefix followed by six price digits from encodePrice. Both write paths lock on the driver
 * instance, so calls through one driver never write at the same time.
 */
package app.scale;

import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
public final class Vta60UsbDriver implements ScaleDriver {
    private final int frameSize;
    private Integer lastWeight;
    private final String model;
    private final byte[] pricePrefix;
    private final byte[] requestCommand;
    private final long timeoutMs;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Vta60UsbDriver() {
        this.model = "ВТА-60/…-5, -5-Ш, -5-Т-Ш";
        this.timeoutMs = 200L;
        // Reported through getFrameSize; parseWeight reads only the first six bytes of a frame.
        this.frameSize = 18;
        this.requestCommand = new byte[]{0, 0, 3};
        this.pricePrefix = new byte[]{0, 0, 2};
    }

    @Override // app.scale.ScaleDriver
    public void requestWeight(UsbSerialPort port) throws IOException {
        Intrinsics.checkNotNullParameter(port, "port");
        // Shares the instance lock with setPrice, so a weight request cannot land between the
        // pauses around a price packet.
        synchronized (this) {
            if (port.isOpen()) {
                byte[] command = this.requestCommand;
                port.write(command, 200);
            } else {
                Log.w("Vta60UsbDriver", "Trying to request weight from closed port");
            }
        }
    }

    @Override // app.scale.ScaleDriver
    public Integer getMaxWeight() {
        return this.lastWeight;
    }

    @Override // app.scale.ScaleDriver
    public int getFrameSize() {
        return this.frameSize;
    }

    @Override // app.scale.ScaleDriver
    public void configure(UsbSerialPort port) throws IOException {
        Intrinsics.checkNotNullParameter(port, "port");
        // 4800 baud, 8 data bits, 1 stop bit, mark parity
        port.setParameters(4800, 8, 1, 3);
    }

    @Override // app.scale.ScaleDriver
    public long getTimeout() {
        return this.timeoutMs;
    }

    @Override // app.scale.ScaleDriver
    public Integer parseWeight(byte[] bytes) {
        Integer result;
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // A short frame yields null rather than a partial weight.
        if (bytes.length < 6) {
            Log.w("Vta60UsbDriver", "Received less than 6 bytes, can't parse weight");
            result = null;
        } else {
            // The first six bytes are raw digit values, least significant first
            List digits = ArraysKt.slice(bytes, new IntRange(0, 5));
            Integer weight = 0;
            if (!digits.isEmpty()) {
                ListIterator listIterator = digits.listIterator(digits.size());
                while (listIterator.hasPrevious()) {
                    int previousIndex = listIterator.previousIndex();
                    // Each byte's value is used directly as the digit, weighted by 10 to the power
                    // of its index: {5, 2, 0, 0, 0, 0} gives 5 + 20 = 25.
                    weight = Integer.valueOf(weight.intValue() + (((Number) listIterator.previous()).byteValue() * ((int) Math.pow(10.0d, previousIndex))));
                }
            }
            result = weight;
        }
        return result;
    }

    @Override // app.scale.ScaleDriver
    public boolean setPrice(UsbSerialPort port, long price) {
        Intrinsics.checkNotNullParameter(port, "port");
        synchronized (this) {
            // Only a warning: the packet is still sent, and encodePrice keeps just the six lowest
            // digits, so 1234567 goes out as 7, 6, 5, 4, 3, 2.
            if (price > 999999) {
                Log.w("Vta60UsbDriver", "Price is too long, the max supported price should have 6 digits - 999999");
            }
            if (!port.isOpen()) {
                Log.w("Vta60UsbDriver", "Trying to set price on closed port");
                return false;
            }
            try {
                // Holding the lock through both 100 ms pauses keeps any other write from this
                // driver at least that far from the price packet.
                Thread.sleep(100L);
                byte[] encodedPrice = encodePrice(price);
                byte[] prefix = this.pricePrefix;
                // Nine bytes: the three of pricePrefix, then six digits; no requestCommand
                // follows, unlike the packet used for a weight request.
                byte[] packet = ArraysKt.plus(prefix, encodedPrice);
                port.write(packet, 200);
                Thread.sleep(100L);
                return true;
            } catch (Exception e) {
                Log.e("Vta60UsbDriver", "Error setting price", e);
                return false;
            }
        }
    }

    // Six raw digit values, least significant first
    private final byte[] encodePrice(long price) {
        // A new byte array is zero-filled, which already pads short prices with the digit 0.
        byte[] digits = new byte[6];
        int position = 0;
        // Example: 1234 gives {4, 3, 2, 1, 0, 0}; price 0 writes a single 0 digit and stops.
        do {
            int next = position + 1;
            digits[position] = (byte) (price % 10);
            price /= 10;
            position = next;
            if (price <= 0) {
                break;
            }
        } while (position < 6);
        return digits;
    }
}
