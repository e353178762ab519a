/*
 * Text counterpart of the byte encoder. It renders a PrintForm as a String through a
 * UniversalPrintFormConverter built on the same printer. Images and QR codes become text
 * placeholders passed through the same linedText conversion, and text() lets the shared dispatcher
 * call back the per-element methods.
 */
package printer.encoders;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.converters.universal.UniversalPrintFormConverter;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.TextPrintFormRenderer;

public final class StringPrintEncoderImpl implements TextPrintFormRenderer {
    private final Printer printer;
    private final UniversalPrintFormConverter converter;

    public StringPrintEncoderImpl(@NonNull Printer printer) {
        this.printer = printer;
        this.converter = new UniversalPrintFormConverter(printer);
    }

    @Override
    @NonNull
    public String imageText(@NonNull Bitmap bitmap) {
        return converter.linedText("[image]");
    }

    @Override
    @NonNull
    public String linedText(@NonNull String text) {
        return converter.linedText(text);
    }

    @Override
    @NonNull
    public String qrCodeText(@NonNull String data) {
        // For data "abc", the converter receives "[QR]\nabc", so the QR content appears as plain
        // lines after a marker.
        return converter.linedText("[QR]\n" + data);
    }

    @Override
    public String text(PrintForm form) {
        return TextPrintFormRenderer.TextPrintFormDispatcher.render(this, form);
    }
}
