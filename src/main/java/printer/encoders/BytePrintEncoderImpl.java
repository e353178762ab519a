/*
 * Renders a PrintForm as ESC/POS byte command chunks for a Printer. Lined text is delegated to an
 * EscPosPrinterAdapter built on the same printer. Images and QR codes are not rasterized; each
 * becomes a centered text placeholder. commands() hands this renderer to the shared dispatcher,
 * which calls back the per-element methods.
 */
package printer.encoders;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.PrintFormRenderer;

import app.printer.EscPosCommandBuilder;
import app.printer.EscPosPrinterAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
public final class BytePrintEncoderImpl implements PrintFormRenderer {
    private final Printer printer;
    private final EscPosPrinterAdapter textEncoder;

    public BytePrintEncoderImpl(@NonNull Printer printer) {
        this.printer = printer;
        this.textEncoder = new EscPosPrinterAdapter(printer);
    }

    @Override
    @NonNull
    public List<byte[]> imageCommands(@NonNull Bitmap bitmap) {
        // The bitmap is ignored, and a centered "[image]" line is printed in its place.
        return buildFormattedBlock("[image]");
    }

    @Override
    @NonNull
    public List<byte[]> linedTextCommands(@NonNull String text) {
        return textEncoder.linedTextCommands(text);
    }

    @Override
    @NonNull
    public List<byte[]> qrCodeCommands(@NonNull String data) {
        // For data "abc", the printed text is "\n[QR]\nabc\n", centered, instead of an actual QR
        // symbol.
        return buildFormattedBlock("[QR]\n" + data);
    }

    @NonNull
    private List<byte[]> buildFormattedBlock(@NonNull String text) {
        // Builds three chunks in order: center alignment, the text wrapped in newlines and encoded
        // with the printer's charset and code page, then left alignment so that following output
        // is not left centered.
        return CollectionsKt.listOf(
                EscPosCommandBuilder.alignCenter(),
                EscPosCommandBuilder.encodeText(
                        "\n" + text + "\n",
                        printer.getEncoding().getCharset(),
                        printer.getEncoding().getPage(),
                        0, 0, 0),
                EscPosCommandBuilder.alignLeft()
        );
    }

    @Override
    public List<byte[]> commands(PrintForm form) {
        return PrintFormRenderer.PrintFormDispatcher.render(this, form);
    }
}
