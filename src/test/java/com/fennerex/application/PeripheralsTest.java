/*
 * Drives the app's printers and scales under Robolectric: adding them through the peripherals
 * screen's forms, printing receipts, X reports and test pages on them, and weighing goods. The
 * devices are played in the test process. NetworkPrinterStandIn accepts loopback TCP connections
 * and keeps their bytes. BluetoothPrinterStandIn sets up a bonded device on Robolectric's adapter
 * and reads the app's RFCOMM output through a pipe. attachScale adds a USB device to the shadow
 * UsbManager, and weigh answers the driver on the shadow connection it finds by reflection. A
 * print job is taken as done when the ESC/POS cut bytes show up, and it is then decoded in the
 * printer's code page. Each test puts the devices it opens in devices, which stop closes before it
 * stops the server.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.app;
import static com.fennerex.application.ShiftTest.xReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.peripherals.ui.screens.PeripheralsActivity;
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterActivity;
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterInstructionDialog;
import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterActivity;
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog;
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesActivity;
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesInstructionDialog;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import ua.in.checkbox.R;

/** Printers and scales from the cabinet's peripherals screen, against device stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class PeripheralsTest {

    /** ESC/POS cut (GS V, in any of its modes), the end of every print job. */
    static final byte[] CUT = {0x1D, 0x56};

    /** The serial port profile a Bluetooth printer offers. */
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Devices the running test opened; stop closes each of them after the test.
     */
    private final ArrayList<AutoCloseable> devices = new ArrayList<>();

    @After
    public void stop() throws Exception {
        // Devices close before the server stops; a network printer's close ends its accept thread.
        for (AutoCloseable device : devices) device.close();
        StandInApplication.server.stop();
    }

    /** Plays a network printer on the loopback: takes connections and keeps every byte they bring. */
    static final class NetworkPrinterStandIn implements AutoCloseable {
        final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();

        NetworkPrinterStandIn() throws IOException {
            // Port 0 takes any free port, which the tests read back with getLocalPort for the
            // form; the backlog is 4 and only the loopback address is bound.
            socket = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(() -> {
                // One client is served at a time, read until its stream ends, so a job written in
                // many pieces is kept whole. After close, accept throws and the loop sees the
                // socket closed and stops.
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept(); InputStream in = client.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            // Locked because bytes() reads the buffer on the test thread while
                            // this thread writes it.
                            synchronized (received) {
                                received.write(buffer, 0, n);
                            }
                        }
                    } catch (IOException ignored) {
                        // the connection ended (or the printer was closed)
                    }
                }
            });
            // As a daemon, the thread does not keep the JVM alive if a test ends without close.
            thread.setDaemon(true);
            thread.start();
        }

        /**
         * A copy of every byte received so far, over all connections; tests cut it at a saved
         * length to look at one job.
         */
        byte[] bytes() {
            synchronized (received) {
                return received.toByteArray();
            }
        }

        @Override
        public void close() throws IOException {
            // Closing the server socket makes the blocked accept throw, which ends the thread.
            socket.close();
        }
    }

    /**
     * Plays a bonded Bluetooth printer on Robolectric's adapter: the RFCOMM socket the app opens to it writes into a
     * pipe whose bytes are kept, as the printer receives them.
     */
    static final class BluetoothPrinterStandIn {
        final BluetoothDevice device;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        /**
         * Null until the first listen, so collect reads nothing before that.
         */
        private PipedInputStream sink;

        BluetoothPrinterStandIn(String name, String address) {
            // The adapter is enabled, and this device is reported as the only bonded one, so the
            // Bluetooth form's device spinner counts 1.
            BluetoothAdapter adapter = app().getSystemService(BluetoothManager.class).getAdapter();
            shadowOf(adapter).setEnabled(true);
            device = adapter.getRemoteDevice(address);
            ShadowBluetoothDevice printer = shadowOf(device);
            printer.setName(name);
            printer.setBondState(BluetoothDevice.BOND_BONDED);
            // The serial port UUID is offered, the same one listen creates its socket for.
            printer.setUuids(new ParcelUuid[] {new ParcelUuid(SERIAL_PORT)});
            shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(device));
        }

        /** Takes the next connection on a new socket (Robolectric's device keeps one), whose stream is read back. */
        void listen() throws IOException {
            // Bytes left in the old pipe are collected first, so offsets taken before this call
            // stay valid.
            collect();
            ShadowBluetoothDevice.reset();
            PipedOutputStream stream = new PipedOutputStream();
            // The pipe holds 1 << 16 = 65536 bytes; a writer blocks once it is full, until collect
            // drains it.
            sink = new PipedInputStream(stream, 1 << 16);
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // What the app writes to this socket's output lands in the pipe, where collect reads
            // it.
            shadowOf(socket).setOutputStream(stream);
        }

        private void collect() throws IOException {
            if (sink != null) {
                // available() lets collect take only what is buffered, without blocking. read may
                // return fewer bytes than asked, so its result is the count written.
                for (int n; (n = sink.available()) > 0; ) {
                    byte[] buffer = new byte[n];
                    received.write(buffer, 0, sink.read(buffer));
                }
            }
        }

        byte[] bytes() {
            try {
                collect();
            } catch (IOException e) {
                // Unchecked so bytes() can be called inside waitFor's lambdas.
                throw new java.io.UncheckedIOException(e);
            }
            return received.toByteArray();
        }
    }

    /** Attaches a USB serial scale (a bulk IN and a bulk OUT endpoint) to Robolectric's USB manager, with the app's permission. */
    static void attachScale() {
        // One CDC data interface with two bulk endpoints of 64-byte packets: 0x81, whose top bit
        // marks the device-to-host direction, and 0x02, host to device.
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[] {
                new android.hardware.usb.UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new android.hardware.usb.UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 50);
        configuration.setInterfaces(new Parcelable[] {data});
        // UsbDevice is made with its Builder; build takes a serial reader, whose stub answers 0001
        // for any package.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0, "Scales maker", "Scales",
                "1.0", new UsbConfiguration[] {configuration}, null, false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
        // The second argument gives the app permission for the device, so no permission request
        // comes up.
        shadowOf(app().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /** The USB connection the weight dialog's scale opened: the cable the test answers on as the scale. */
    static ShadowUsbDeviceConnection scaleCable(androidx.fragment.app.Fragment weightDialog) throws ReflectiveOperationException {
        // The dialog's view model is reached through its Kotlin lazy delegate field; getValue
        // creates the model if it was not made yet.
        Object viewModel = ((kotlin.Lazy<?>) field(weightDialog, "viewModel$delegate")).getValue();
        Object scale = field(viewModel, "connection");
        // While the model has no connection, or the connection no device, null is returned, and
        // weigh's wait polls again.
        Object endpoint = scale == null ? null : field(scale, "device");
        // The endpoint's port holds the UsbDeviceConnection; its shadow carries the bytes both
        // ways.
        return endpoint == null ? null
                : shadowOf((UsbDeviceConnection) field(((app.usb.UsbEndpoint) endpoint).getPort(), "connection"));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's runtime class, not its superclasses, so each
        // name must be declared there; a missing one throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int indexOf(byte[] data, byte[] part) {
        // Returns the first index where part starts, or -1. For example CUT in {0x0A, 0x1D, 0x56}
        // is found at 1, and an empty part matches at 0.
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The bytes the printer received, decoded in its code page. */
    static String printed(byte[] bytes, String charset) {
        // Charset.forName throws on an unknown name; the tests use cp866 and windows-1251.
        return new String(bytes, Charset.forName(charset));
    }

    /** Clicks the row of a shown list (in a dialog or on the screen) that holds this text. */
    static void clickRow(Activity activity, String label) {
        // found is cleared on each poll, so views from an earlier poll do not count.
        ArrayList<View> found = new ArrayList<>();
        waitFor("the row " + label, () -> {
            found.clear();
            // Dialog roots come before the screen's decor, so a shown dialog's row is taken ahead
            // of a match on the screen behind it.
            ArrayList<View> roots = new ArrayList<>(AppDriver.dialogViews(activity));
            roots.add(activity.getWindow().getDecorView());
            for (View root : roots) root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            // Hidden views are dropped, since a list out of sight may hold the same text.
            found.removeIf(view -> !view.isShown());
            return !found.isEmpty();
        });
        // The matched view is climbed up to the direct child of its RecyclerView, the row that
        // takes the click; the label must sit inside a RecyclerView.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        AppDriver.idle();
    }

    /** Opens the peripherals screen from the cabinet's menu, with the Bluetooth permissions granted when asked. */
    static Activity openPeripherals(Activity cabinet) {
        click(cabinet, R.id.peripheralsButton);
        waitFor("the peripherals screen", () -> opens(cabinet, PeripheralsActivity.class));
        Activity peripherals = open(PeripheralsActivity.class, opened(cabinet));
        // Granted on the application's shadow after the screen opens, so the permission checks
        // that follow see them.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        return peripherals;
    }

    /** Fills the network printer form with this printer's address as the user types it. */
    static Activity networkPrinterForm(Activity peripherals, String name, String host, String port) {
        // btn_sync opens a list of device types; its printer_wifi row leads to the network printer
        // form.
        click(peripherals, R.id.btn_sync);
        clickRow(peripherals, peripherals.getString(R.string.printer_wifi));
        waitFor("the network printer form", () -> opens(peripherals, AddNetworkPrinterActivity.class));
        // The fields are filled without saving: name in the second field, host in the first, port
        // in the third.
        Activity form = open(AddNetworkPrinterActivity.class, opened(peripherals));
        ((EditText) form.findViewById(R.id.secondEditText)).setText(name);
        ((EditText) form.findViewById(R.id.firstEditText)).setText(host);
        ((EditText) form.findViewById(R.id.thirdEditText)).setText(port);
        return form;
    }

    /** Opens the Bluetooth printer form from the peripherals screen. */
    static androidx.fragment.app.FragmentActivity bluetoothPrinterForm(Activity peripherals) {
        click(peripherals, R.id.btn_sync);
        clickRow(peripherals, peripherals.getString(R.string.printer_bluetooth));
        waitFor("the Bluetooth printer form", () -> opens(peripherals, AddBluetoothPrinterActivity.class));
        return open(AddBluetoothPrinterActivity.class, opened(peripherals));
    }

    @Test
    public void aNetworkPrinterAddedFromThePeripheralsScreenPrintsItsTestPageAndIsListed() throws Exception {
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn();
        devices.add(printer);
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.peripheralsButton);
        waitFor("the peripherals screen", () -> opens(cabinet, PeripheralsActivity.class));
        Activity peripherals = open(PeripheralsActivity.class, opened(cabinet));
        // On API 31+ the screen asks for the Bluetooth permissions.
        assertTrue(java.util.Arrays.asList(shadowOf(peripherals).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_CONNECT));
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);

        Activity form = networkPrinterForm(peripherals, "Kitchen", "127.0.0.1", String.valueOf(printer.socket.getLocalPort()));
        // In this form cancelButton sends the test page; the wait ends once the printer's bytes
        // hold a cut.
        click(form, R.id.cancelButton);
        waitFor("the test page", () -> indexOf(printer.bytes(), CUT) >= 0);
        // The page is decoded in cp866 and must hold both the English title and the Cyrillic
        // sample.
        String page = printed(printer.bytes(), "cp866");
        assertTrue(page, page.contains("Test printing") && page.contains("абвгдеєжзи"));
        click(form, R.id.saveButton);
        waitFor("the saved printer", form::isFinishing);
        // The form is finishing, so the peripherals screen is shown again before its list is read.
        AppDriver.show(peripherals);
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the listed printer", () -> AppDriver.texts(list).contains("Kitchen"));
    }

    /** Adds a network printer on this port through the peripherals screen's form and returns that screen. */
    static Activity addNetworkPrinter(Activity cabinet, String name, int port, boolean useAsDefault) {
        Activity peripherals = openPeripherals(cabinet);
        Activity form = networkPrinterForm(peripherals, name, "127.0.0.1", String.valueOf(port));
        // checkBox marks the new printer as the default one.
        if (useAsDefault) click(form, R.id.checkBox);
        click(form, R.id.saveButton);
        waitFor("the saved printer", form::isFinishing);
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the listed printer", () -> AppDriver.texts(list).contains(name));
        return peripherals;
    }

    /** Puts cash in from the cabinet and returns the screen of the done service receipt. */
    static Activity serviceInReceipt(Activity cabinet) {
        click(cabinet, R.id.serviceInButton);
        // 100 put in makes the shift's first service receipt, waited for by its SERVICE IN No. 1
        // line.
        waitFor("the service receipt screen", () -> cabinet.findViewById(R.id.edit_text_amount) != null);
        ((EditText) cabinet.findViewById(R.id.edit_text_amount)).setText("100");
        click(cabinet, R.id.confirmButton);
        waitFor("the processing screen", () -> opens(cabinet, ProcessSelsaBexActivity.class));
        Activity process = open(ProcessSelsaBexActivity.class, opened(cabinet));
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(process));
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("SERVICE IN No. 1"));
        return receipt;
    }

    /** The text of the print dialog the screen (or its fragments) shows, once it holds this text. */
    static String printDialogText(Activity activity, String text) {
        // The array lets the lambda keep the text. If several print dialogs have views, the last
        // one found is returned.
        String[] shown = {""};
        waitFor("the print dialog showing " + text, () -> {
            for (androidx.fragment.app.Fragment f : AppDriver.fragments(activity)) {
                if (f instanceof PrintDialog && f.getView() != null) shown[0] = AppDriver.texts(f.getView());
            }
            return shown[0].contains(text);
        });
        return shown[0];
    }

    @Test
    public void aReceiptAndAReportPrintOnTheDefaultNetworkPrinter() throws Exception {
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn();
        devices.add(printer);
        Activity cabinet = ShiftTest.openShift();
        addNetworkPrinter(cabinet, "Counter", printer.socket.getLocalPort(), true).finish();

        Activity receipt = serviceInReceipt(cabinet);
        click(receipt, R.id.printButton);
        waitFor("the printed receipt", () -> indexOf(printer.bytes(), CUT) >= 0);
        String printedReceipt = printed(printer.bytes(), "cp866");
        assertTrue(printedReceipt, printedReceipt.contains("SERVICE IN No. 1") && printedReceipt.contains("100.00"));
        receipt.finish();

        // Bytes up to before belong to the receipt, so the report's wait and decoding look only
        // past it, and the receipt's cut cannot end the wait. With 600 bytes received so far, the
        // report is searched from index 600.
        int before = printer.bytes().length;
        Activity report = xReport(cabinet);
        click(report, R.id.printButton);
        waitFor("the printed report", () -> indexOf(java.util.Arrays.copyOfRange(printer.bytes(), before, printer.bytes().length), CUT) >= 0);
        String printedReport = printed(java.util.Arrays.copyOfRange(printer.bytes(), before, printer.bytes().length), "cp866");
        assertTrue(printedReport, printedReport.contains("X REPORT No. 1") && printedReport.contains("Service in"));
    }

    @Test
    public void withNoPrinterTheDialogOffersThePeripheralsAndAnUnreachablePrinterShowsTheConnectionError() throws Exception {
        Activity cabinet = ShiftTest.openShift();
        // Granted up front, since this test reaches the peripherals screen through the print
        // dialog and not through openPeripherals.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Activity report = xReport(cabinet);
        click(report, R.id.printButton);
        printDialogText(report, report.getString(R.string.noPrinters));
        ShiftTest.dialogView(report, R.id.openPeripheralsButton).performClick();
        AppDriver.idle();
        // The dialog's peripherals button starts PeripheralsActivity from the report screen.
        assertTrue(opens(report, PeripheralsActivity.class));

        // Nothing listens on this port any more.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        Activity form = networkPrinterForm(openPeripherals(cabinet), "Gone", "127.0.0.1", String.valueOf(closed.getLocalPort()));
        click(form, R.id.cancelButton);
        printDialogText(form, form.getString(R.string.connectionFailed));

        // A port that is no number fails the print with the unexpected-error message.
        ((EditText) form.findViewById(R.id.thirdEditText)).setText("91O0");
        click(form, R.id.cancelButton);
        printDialogText(form, form.getString(R.string.printer_printing_error_unexpected));

        // The form refuses an address without its port and stores nothing.
        ((EditText) form.findViewById(R.id.thirdEditText)).setText("");
        click(form, R.id.saveButton);
        assertTrue(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.thirdInputLayout)).getError() != null);
        // The form stays open, so no printer was stored.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void withNoDefaultPrinterTheDialogListsThePrintersAndTheChosenOnePrints() throws Exception {
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn();
        devices.add(printer);
        Activity cabinet = ShiftTest.openShift();
        Activity peripherals = addNetworkPrinter(cabinet, "Counter", printer.socket.getLocalPort(), false);
        // The Bluetooth printer is only bonded, with no listen and so no pipe, as it is not the
        // one chosen for printing.
        new BluetoothPrinterStandIn("RPP02N", "00:11:22:33:44:55");
        Activity form = bluetoothPrinterForm(peripherals);
        // One bonded device means the spinner offers exactly this printer.
        waitFor("the bonded printer", () -> ((Spinner) form.findViewById(R.id.firstSpinner)).getCount() == 1);
        click(form, R.id.saveButton);
        waitFor("the saved printer", form::isFinishing);
        peripherals.finish();

        // Neither is the default: the print dialog lists both, and the one chosen prints.
        Activity report = xReport(cabinet);
        click(report, R.id.printButton);
        String shown = printDialogText(report, "Counter");
        assertTrue(shown, shown.contains("RPP02N"));
        // The row holding Counter is clicked in the print dialog's list, so the report goes to the
        // network printer.
        clickRow(report, "Counter");
        waitFor("the printed report", () -> indexOf(printer.bytes(), CUT) >= 0);
        assertTrue(printed(printer.bytes(), "cp866").contains("X REPORT No. 1"));
    }

    @Test
    public void aPrinterMadeDefaultInItsDialogIsPreselectedForPrintingAndARemovedOneLeavesTheList() throws Exception {
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn();
        devices.add(printer);
        Activity cabinet = ShiftTest.openShift();
        Activity peripherals = addNetworkPrinter(cabinet, "Counter", printer.socket.getLocalPort(), false);
        // A row click opens the printer's dialog, where favoriteButton makes it the default.
        clickRow(peripherals, "Counter");
        ShiftTest.dialogView(peripherals, R.id.favoriteButton).performClick();
        AppDriver.idle();

        // The print dialog prints on the default printer without asking.
        Activity report = xReport(cabinet);
        click(report, R.id.printButton);
        waitFor("the printed report", () -> indexOf(printer.bytes(), CUT) >= 0);
        assertTrue(printed(printer.bytes(), "cp866").contains("X REPORT No. 1"));
        report.finish();

        clickRow(peripherals, "Counter");
        // deleteButton in the same dialog removes the printer; the list then drops it and shows
        // no_items.
        ShiftTest.dialogView(peripherals, R.id.deleteButton).performClick();
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the emptied list", () -> !AppDriver.texts(list).contains("Counter")
                && peripherals.findViewById(R.id.no_items).isShown());
    }

    @Test
    public void aBondedBluetoothPrinterIsAddedWithATestPageAndPrintsAReportAndAReceiptAsTheDefault() throws Exception {
        Activity cabinet = ShiftTest.openShift();
        BluetoothPrinterStandIn printer = new BluetoothPrinterStandIn("RPP02N", "00:11:22:33:44:55");
        Activity peripherals = openPeripherals(cabinet);
        androidx.fragment.app.FragmentActivity form = bluetoothPrinterForm(peripherals);
        // The first time the form shows how to pair a printer.
        waitFor("the instruction", () -> form.getSupportFragmentManager()
                .findFragmentByTag(AddBluetoothPrinterInstructionDialog.class.getName()) != null);
        Spinner devicesSpinner = form.findViewById(R.id.firstSpinner);
        waitFor("the bonded printer", () -> devicesSpinner.getCount() == 1);

        // An encoding of the printer's own: code page 73 holding CP1251.
        click(form, R.id.backButton);
        ((EditText) ShiftTest.dialogView(form, R.id.inputEdit)).setText("73");
        ((Spinner) ShiftTest.dialogView(form, R.id.typeSpinner)).setSelection(1);
        ShiftTest.dialogView(form, R.id.saveButton).performClick();
        AppDriver.idle();

        // The universal driver's test page goes through the app's ESC/POS connection, in that code page.
        printer.listen();
        click(form, R.id.cancelButton);
        waitFor("the test page", () -> indexOf(printer.bytes(), CUT) >= 0);
        // ESC t n, here the bytes 1B 74 and 73, selects the printer's code table; the page has to
        // carry it.
        assertTrue(indexOf(printer.bytes(), new byte[] {0x1B, 0x74, 73}) >= 0);
        String page = printed(printer.bytes(), "windows-1251");
        assertTrue(page, page.contains("Test printing") && page.contains("абвгдеєжзиіїй"));

        // The text-only driver sends its bytes through the app's Bluetooth connector.
        ((Spinner) form.findViewById(R.id.secondSpinner)).setSelection(6);
        click(form, R.id.checkBox);
        click(form, R.id.saveButton);
        waitFor("the saved printer", form::isFinishing);
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the listed printer", () -> AppDriver.texts(list).contains("RPP02N"));

        // before marks where the report's bytes start; listen keeps earlier bytes in received, so
        // this offset stays valid.
        int before = printer.bytes().length;
        printer.listen();
        Activity report = xReport(cabinet);
        click(report, R.id.printButton);
        waitFor("the printed report", () -> indexOf(java.util.Arrays.copyOfRange(printer.bytes(), before, printer.bytes().length), CUT) >= 0);
        byte[] job = java.util.Arrays.copyOfRange(printer.bytes(), before, printer.bytes().length);
        // The connector's job starts with an initialise and a line feed.
        assertEquals(0, indexOf(job, new byte[] {0x1B, 0x40, 0x0A}));
        String printedReport = printed(job, "windows-1251");
        assertTrue(printedReport, printedReport.contains("X REPORT No. 1"));
        report.finish();

        // Bytes up to afterReport belong to the test page and the report, so the receipt's wait
        // looks only past them.
        int afterReport = printer.bytes().length;
        printer.listen();
        Activity receipt = serviceInReceipt(cabinet);
        click(receipt, R.id.printButton);
        waitFor("the printed receipt", () -> indexOf(java.util.Arrays.copyOfRange(printer.bytes(), afterReport, printer.bytes().length), CUT) >= 0);
        String printedReceipt = printed(java.util.Arrays.copyOfRange(printer.bytes(), afterReport, printer.bytes().length), "windows-1251");
        assertTrue(printedReceipt, printedReceipt.contains("SERVICE IN No. 1") && printedReceipt.contains("100.00"));
    }

    /** A Bluetooth job's delayed disconnect, scheduled while the last one for that printer is still finishing, runs on its delay. */
    @Test
    public void aDisconnectScheduledWhileTheLastOneFinishesRunsOnItsDelay() throws Exception {
        java.util.concurrent.CountDownLatch first = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch second = new java.util.concurrent.CountDownLatch(1);
        // Both calls use one address, so the second is scheduled for a printer whose last
        // disconnect has just run.
        app.finalize.FinalizeRegistry.instance.schedule(10, "00:11:22:33:44:55", first::countDown);
        // Each latch is given five seconds; the first task is due almost at once, the second after
        // its longer delay.
        assertTrue(first.await(5, java.util.concurrent.TimeUnit.SECONDS));
        // The timer thread now waits its second after the first disconnect; this one is due after that.
        app.finalize.FinalizeRegistry.instance.schedule(1500, "00:11:22:33:44:55", second::countDown);
        assertTrue(second.await(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    static String weight(double kilograms) {
        // Three decimals in the default locale: 1.25 becomes 1.250, or 1,250 where a comma is the
        // decimal mark.
        return String.format(java.util.Locale.getDefault(), "%.3f", kilograms);
    }

    static void saveWeight(androidx.fragment.app.Fragment weightDialog) {
        // The dialog's own saveButton keeps the weight it shows.
        weightDialog.getView().findViewById(R.id.saveButton).performClick();
        AppDriver.idle();
    }

    /** Opens the scales form from the peripherals screen and names the attached scale. */
    static androidx.fragment.app.FragmentActivity scalesForm(Activity peripherals, String name) {
        click(peripherals, R.id.btn_sync);
        clickRow(peripherals, peripherals.getString(R.string.scales));
        waitFor("the scales form", () -> opens(peripherals, AddUsbScalesActivity.class));
        androidx.fragment.app.FragmentActivity form = open(AddUsbScalesActivity.class, opened(peripherals));
        // The attached scale is the only USB device, so the device list has one entry; search is
        // the field that takes the scales' name.
        waitFor("the attached scale", () -> ((Spinner) form.findViewById(R.id.lst_category)).getCount() == 1);
        ((EditText) form.findViewById(R.id.search)).setText(name);
        return form;
    }

    /**
     * Plays the scale on the cable of the weight dialog shown in this screen: waits for the driver's request, then
     * answers each request with the frame until the dialog shows this text; returns the dialog.
     */
    static androidx.fragment.app.Fragment weigh(Activity screen, String frame, String shows) throws Exception {
        waitFor("the weight dialog", () -> SellTest.fragment(screen, WeightDialog.class) != null);
        androidx.fragment.app.Fragment weight = SellTest.fragment(screen, WeightDialog.class);
        // The array lets the lambda hand out the connection it found.
        ShadowUsbDeviceConnection[] cable = {null};
        waitFor("the scale's connection", () -> {
            try {
                return (cable[0] = scaleCable(weight)) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        waitFor("the weight request", () -> {
            try {
                java.io.InputStream sent = cable[0].getOutgoingDataStream();
                // Everything the driver sent is drained into requests, since a request may come in
                // over several polls; the wait ends once 0, 0, 3 appears in it.
                for (int n; (n = sent.available()) > 0; ) requests.write(sent.readNBytes(n));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return indexOf(requests.toByteArray(), new byte[] {0, 0, 3}) >= 0;
        });
        TextView shown = weight.getView().findViewById(R.id.statusText);
        waitFor("the weight " + shows, () -> {
            // The frame is written again on each poll until the status matches, so the answer does
            // not hang on the timing of one request.
            cable[0].writeIncomingData(frame.getBytes(Charset.forName("US-ASCII")));
            return shown.getText().toString().equals(shows);
        });
        return weight;
    }

    @Test
    public void usbScalesAreAddedAfterTheirWeightIsReadFromTheDriversFrameAndARejectedFrameShowsNoWeight() throws Exception {
        attachScale();
        Activity peripherals = openPeripherals(SessionTest.signIn());
        androidx.fragment.app.FragmentActivity form = scalesForm(peripherals, "Counter scales");
        // The first time the form shows how to connect scales.
        waitFor("the instruction", () -> form.getSupportFragmentManager().findFragmentByTag(AddUsbScalesInstructionDialog.Companion.getTag()) != null);
        // The Mettler Toledo driver asks for the weight; the scale answers with its frame.
        ((Spinner) form.findViewById(R.id.lst_sort)).setSelection(1);
        // btn_clear is followed by the weight dialog, which weigh answers as the scale.
        click(form, R.id.btn_clear);
        weigh(form, "052100 kg    0.00\n", weight(1.25));
        // A frame with a character that is no digit is rejected: no weight is shown.
        androidx.fragment.app.Fragment weight = weigh(form, "05x100 kg    0.00\n", "---");
        ((androidx.fragment.app.DialogFragment) weight).dismiss();
        AppDriver.idle();

        click(form, R.id.btn_apply);
        waitFor("the saved scales", form::isFinishing);
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the listed scales", () -> AppDriver.texts(list).contains("Counter scales"));
    }

    @Test
    public void theWeightFromTheDefaultScalesBecomesAGoodsCountAndTheScalesAreRemovedInTheirDialog() throws Exception {
        // The first good is sold by weight.
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("is_weight", true));
        attachScale();
        Activity cabinet = ShiftTest.openShift();
        Activity peripherals = openPeripherals(cabinet);
        androidx.fragment.app.FragmentActivity form = scalesForm(peripherals, "Counter scales");
        click(form, R.id.btn_apply);
        waitFor("the saved scales", form::isFinishing);
        clickRow(peripherals, "Counter scales");
        // favoriteButton makes these scales the default, which the weigh buttons below use.
        ShiftTest.dialogView(peripherals, R.id.favoriteButton).performClick();
        AppDriver.idle();

        // A good's parameters dialog weighs on the default scales (VTA-60: digits as numbers, units first).
        RecyclerView goods = ReceiptDraftTest.selector(ReceiptDraftTest.openSellScreen(cabinet), 2);
        goods.getChildAt(0).findViewById(R.id.clickArea).performClick();
        AppDriver.idle();
        ((EditText) ShiftTest.dialogView(cabinet, R.id.priceEditText)).setText("39.90");
        ReceiptDraftTest.tap(cabinet, R.id.weighButton);
        // The frames are built from raw character codes plus twelve NUL characters; weight gives
        // the text the dialog shows for each.
        saveWeight(weigh(cabinet, new String(new char[] {5, 5, 7, 0, 0, 0}) + "\0\0\0\0\0\0\0\0\0\0\0\0", weight(0.755)));
        ReceiptDraftTest.tap(cabinet, R.id.okButton);
        RecyclerView positions = ReceiptDraftTest.toReceipt(cabinet, 1);
        // Weighed again from the position's parameters dialog: the new weight is the position's count.
        positions.getChildAt(0).performClick();
        AppDriver.idle();
        ReceiptDraftTest.tap(cabinet, R.id.button_edit);
        ReceiptDraftTest.tap(cabinet, R.id.weighButton);
        // The second weighing gives 1.255, so the total is 1.255 × 39.90 = 50.0745, shown as
        // 50.07.
        saveWeight(weigh(cabinet, new String(new char[] {5, 5, 2, 1, 0, 0}) + "\0\0\0\0\0\0\0\0\0\0\0\0", weight(1.255)));
        assertEquals("1.255", ((TextView) ShiftTest.dialogView(cabinet, R.id.countEditText)).getText().toString());
        ReceiptDraftTest.tap(cabinet, R.id.okButton);
        ReceiptDraftTest.screenShowing(cabinet, "Total 50.07");

        // peripherals stays open under the cabinet, so its list is used again to remove the
        // scales.
        clickRow(peripherals, "Counter scales");
        ShiftTest.dialogView(peripherals, R.id.deleteButton).performClick();
        RecyclerView list = peripherals.findViewById(R.id.list_items);
        waitFor("the emptied list", () -> !AppDriver.texts(list).contains("Counter scales"));
    }
}
