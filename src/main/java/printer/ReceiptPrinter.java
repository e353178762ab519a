/*
 * Renders print forms into printer commands for a given Printer. Image and lined-text commands
 * come from an EscPosPrinterAdapter built around that printer. QR codes are turned into a bitmap
 * and printed through the image path. commands hands the whole form to PrintFormDispatcher with
 * this object as the renderer.
 */
package printer;

import android.graphics.Bitmap;

import app.printer.EscPosPrinterAdapter;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.PrintFormRenderer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import qrcode.QrCodeGenerator;

public final class ReceiptPrinter implements PrintFormRenderer {
    private final Printer printer;
    private final EscPosPrinterAdapter textPrinter;

    public ReceiptPrinter(Printer printer) {
        Intrinsics.checkNotNullParameter(printer, "printer");
        this.printer = printer;
        this.textPrinter = new EscPosPrinterAdapter(printer);
    }

    @Override
    public List imageCommands(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        return this.textPrinter.imageCommands(bitmap);
    }

    @Override
    public List linedTextCommands(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return this.textPrinter.linedTextCommands(text);
    }

    @Override
    public List qrCodeCommands(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // blockingGet holds the calling thread until QrCodeGenerator has produced the black QR
        // bitmap, which then goes through imageCommands like any other image.
        return imageCommands(QrCodeGenerator.INSTANCE.generate(data, 250, android.graphics.Color.BLACK).blockingGet());
    }

    @Override
    public List commands(PrintForm printForm) {
        return PrintFormRenderer.PrintFormDispatcher.render(this, printForm);
    }
}
