/*
 * Lists the serial ports on attached USB devices through usb-serial-for-android's default prober
 * and asks the user for USB access to one of them. requestPermission stores the endpoint and
 * callback, then has UsbManager send the system dialog's result as a broadcast with a custom
 * action. The receiver registered in the constructor handles that broadcast, calls the granted or
 * denied method, and clears the stored pair. After dispose, findDevices and requestPermission
 * throw IllegalStateException.
 */
package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.ArrayList;
import java.util.List;

public final class UsbDevicesProvider {

    public static final Companion Companion = new Companion();
    private final Context appContext;
    private final BroadcastReceiver permissionReceiver;
    /**
     * Set by requestPermission and cleared by the receiver; a second request made before the
     * answer arrives overwrites both, so the first callback is never called.
     */
    private UsbPermissionCallback pendingCallback;
    private UsbEndpoint pendingDevice;
    private final UsbManager usbManager;

    private boolean cleared;

    public static final class Companion {

        private Companion() {
        }
    }

    public UsbDevicesProvider(Context context) {
        this.appContext = context;
        this.usbManager = UsbUtils.getUsbManager(context);
        this.permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                Log.d("UsbDevicesProvider", "USB permission event received");
                // Broadcasts with any other action leave the pending request untouched.
                if ("com.fennerex.feature.scales.USB_PERMISSION".equals(intent.getAction())) {
                    UsbEndpoint usbEndpoint = UsbDevicesProvider.this.pendingDevice;
                    if (usbEndpoint != null) {
                        UsbDevicesProvider usbDevicesProvider = UsbDevicesProvider.this;
                        // "permission" is the value of UsbManager.EXTRA_PERMISSION_GRANTED; when
                        // the extra is absent the request counts as denied.
                        if (intent.getBooleanExtra("permission", false)) {
                            Log.d("UsbDevicesProvider", "Device permission granted");
                            UsbPermissionCallback grantedCallback = usbDevicesProvider.pendingCallback;
                            if (grantedCallback != null) {
                                grantedCallback.onPermissionGranted(usbEndpoint);
                            }
                        } else {
                            Log.d("UsbDevicesProvider", "Device permission denied");
                            UsbPermissionCallback deniedCallback = usbDevicesProvider.pendingCallback;
                            if (deniedCallback != null) {
                                deniedCallback.onPermissionDenied(usbEndpoint);
                            }
                        }
                    }
                    // Cleared even when no device was pending, so each broadcast ends the current
                    // request.
                    UsbDevicesProvider.this.pendingCallback = null;
                    UsbDevicesProvider.this.pendingDevice = null;
                }
            }
        };
        // Any other context throws IllegalArgumentException before the receiver is registered.
        if (context.equals(context.getApplicationContext())) {
            IntentFilter intentFilter = new IntentFilter("com.fennerex.feature.scales.USB_PERMISSION");
            // 4 is Context.RECEIVER_NOT_EXPORTED, so only broadcasts from this app or the system
            // reach the receiver.
            context.registerReceiver(this.permissionReceiver, intentFilter, 4);
            return;
        }
        throw new IllegalArgumentException("Context must be application context");
    }

    private final void checkNotCleared() {
        if (this.cleared) {
            throw new IllegalStateException("Provider is cleared and can't be used anymore");
        }
    }

    public final void dispose() {
        // Once cleared is set it is never reset, and after unregistering no further permission
        // answers arrive.
        this.cleared = true;
        this.pendingCallback = null;
        this.appContext.unregisterReceiver(this.permissionReceiver);
    }

    /**
     * Each port gets its own endpoint, so a multi-port adapter yields several entries that share
     * one device; drivers with no device or no port list are skipped, and an empty list means no
     * supported device was found.
     */
    public final List<UsbEndpoint> findDevices() {
        checkNotCleared();
        List<UsbSerialDriver> findAllDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(this.usbManager);
        ArrayList endpoints = new ArrayList();
        for (UsbSerialDriver usbSerialDriver : findAllDrivers) {
            UsbDevice device = usbSerialDriver.getDevice();
            if (device != null) {
                List<UsbSerialPort> ports = usbSerialDriver.getPorts();
                if (ports != null) {
                    for (UsbSerialPort usbSerialPort : ports) {
                        endpoints.add(new UsbEndpoint(device, usbSerialPort));
                    }
                }
            }
        }
        return endpoints;
    }

    public final void requestPermission(UsbEndpoint usbEndpoint, UsbPermissionCallback usbPermissionCallback) {
        checkNotCleared();
        // When access is already granted, the callback runs at once on the calling thread and the
        // pending fields stay unchanged.
        if (this.usbManager.hasPermission(usbEndpoint.getDevice())) {
            usbPermissionCallback.onPermissionGranted(usbEndpoint);
            return;
        }
        this.pendingDevice = usbEndpoint;
        this.pendingCallback = usbPermissionCallback;
        UsbManager usbManager = this.usbManager;
        UsbDevice device = usbEndpoint.getDevice();
        Context context = this.appContext;
        Intent intent = new Intent("com.fennerex.feature.scales.USB_PERMISSION");
        // Limiting the intent to this package lets the non-exported receiver get it.
        intent.setPackage(this.appContext.getPackageName());
        // 33554432 is PendingIntent.FLAG_MUTABLE, which lets the system add the permission extra
        // to the intent.
        usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, 33554432));
    }
}
