/*
 * Drives a scale over a USB serial port. configure sets the line parameters, requestWeight writes
 * requestCommand, and parseWeight turns the first six bytes of a reply into an integer weight.
 * setPrice builds a packet from pricePrefix, six ASCII price digits from encodePrice and
 * requestCommand, then writes it. Both write paths lock on the driver instance, so calls through
 * one driver never write at the same time.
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
public final class MettlerToledoTigerEDriver implements ScaleDriver {
    /**
     * Reported through getFrameSize; parseWeight itself reads only the first six bytes, whatever
     * the frame length.
     */
    private final int frameSize;
    /**
     * Fixed limit returned boxed by getMaxWeight; no code in this class checks a weight against
     * it.
     */
    private final int maxWeight;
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

    public MettlerToledoTigerEDriver() {
        this.model = "Mettler Toledo Tiger E";
        this.timeoutMs = 200L;
        this.frameSize = 18;
        this.maxWeight = 1000;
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
                // Writes with a 200 ms timeout, the same value the price write uses.
                port.write(command, 200);
            } else {
                Log.w("MettlerToledoTigerE", "Trying to request weight from closed port");
            }
        }
    }

    @Override // app.scale.ScaleDriver
    public Integer getMaxWeight() {
        return Integer.valueOf(this.maxWeight);
    }

    @Override // app.scale.ScaleDriver
    public int getFrameSize() {
        return this.frameSize;
    }

    @Override // app.scale.ScaleDriver
    public void configure(UsbSerialPort port) throws IOException {
        Intrinsics.checkNotNullParameter(port, "port");
        // 4800 baud, 8 data bits, 1 stop bit, even parity
        port.setParameters(4800, 8, 1, 2);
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
            Log.w("MettlerToledoTigerE", "Received less than 6 bytes, can't parse weight");
            result = null;
        } else {
            // The first six bytes are ASCII digits, least significant first
            List digits = ArraysKt.slice(bytes, new IntRange(0, 5));
            Integer weight = 0;
            if (!digits.isEmpty()) {
                // Walks from index 5 down to 0; each digit is weighted by 10 to the power of its
                // own index, so the walk order does not change the sum.
                ListIterator listIterator = digits.listIterator(digits.size());
                while (listIterator.hasPrevious()) {
                    int previousIndex = listIterator.previousIndex();
                    byte code = ((Number) listIterator.previous()).byteValue();
                    if (code < 0 || code > 65535) {
                        throw new IllegalArgumentException("Invalid Char code: " + (int) code);
                    }
                    // digitToInt throws for a byte that is not an ASCII digit. Example: bytes
                    // '5','2','0','0','0','0' give 5*1 + 2*10 = 25.
                    weight = Integer.valueOf(weight.intValue() + (((int) kotlin.text.CharsKt.digitToInt((char) code)) * ((int) Math.pow(10.0d, previousIndex))));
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
            // digits, so 1234567 goes out as the digits of 234567.
            if (price > 999999) {
                Log.w("MettlerToledoTigerE", "Price is too long, the max supported price should have 6 digits - 999999");
            }
            if (!port.isOpen()) {
                Log.w("MettlerToledoTigerE", "Trying to set price on closed port");
                return false;
            }
            try {
                // Holding the lock through both 100 ms pauses keeps any other write from this
                // driver at least that far from the price packet.
                Thread.sleep(100L);
                Log.d("MettlerToledoTigerE", "Set price = " + price);
                // Twelve bytes: the three of pricePrefix, six price digits, then the same three
                // bytes requestWeight sends.
                byte[] packet = ArraysKt.plus(ArraysKt.plus(this.pricePrefix, encodePrice(price)), this.requestCommand);
                port.write(packet, 200);
                // A limit of -1 joins every byte without truncation; the string is only logged.
                String joined = ArraysKt.joinToString(packet, ", ", "", "", -1, "...", null);
                Log.d("TAG", "write to port -> [" + joined + "]");
                Thread.sleep(100L);
                return true;
            } catch (Exception e) {
                Log.e("MettlerToledoTigerE", "Error setting price", e);
                return false;
            }
        }
    }

    // Six ASCII digits, least significant first, padded with '0'
    private final byte[] encodePrice(long price) {
        // Pre-filling with '0' pads prices shorter than six digits.
        byte[] digits = new byte[6];
        for (int index = 0; index < 6; index++) {
            digits[index] = 48;
        }
        int position = 0;
        // The do-while writes at least one digit, so price 0 gives six '0' bytes; 1234 gives
        // '4','3','2','1','0','0'.
        do {
            int next = position + 1;
            digits[position] = (byte) Character.forDigit((int) (price % 10), 10);
            price /= 10;
            position = next;
            if (price <= 0) {
                break;
            }
        } while (position < 6);
        return digits;
    }
}
