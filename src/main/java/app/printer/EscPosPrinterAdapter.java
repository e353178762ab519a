/*
 * Renders print-form content as lists of ESC/POS byte arrays for a given printer. The printer's
 * paper type supplies the pixel width and the characters per line, and its encoding supplies the
 * charset and code page. Images are centered, rasterized to at most the paper width, and followed
 * by a return to left alignment. QR codes are drawn as bitmaps and printed the same way. Text is
 * split on newlines and wrapped, each line gets its own alignment command, and the list ends with
 * a return to left alignment.
 */
package app.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.printing.AlignmentParser;
import qrcode.QrCodeGenerator;
import app.printing.TextWrapper;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.PrintFormRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
public final class EscPosPrinterAdapter implements PrintFormRenderer {
    private final Printer printer;

    public EscPosPrinterAdapter(Printer printer) {
        Intrinsics.checkNotNullParameter(printer, "printer");
        this.printer = printer;
    }

    @Override
    public List commands(PrintForm printForm) {
        // The form is delegated to PrintFormRenderer.PrintFormDispatcher, with this adapter as the
        // renderer.
        return PrintFormRenderer.PrintFormDispatcher.render(this, printForm);
    }

    @Override
    public List imageCommands(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Images are never widened past their own width. For example, a 1000 px bitmap on 384 px
        // paper prints at 384, while a 100 px bitmap stays at 100 and is then rounded up to 104 by
        // toRasterBytes.
        int width = Math.min(bitmap.getWidth(), this.printer.getPaperType().getPrintWidthPx());
        byte[] raster = BitmapPrintUtils.toRasterBytes(bitmap, width, 0);
        byte[] center = EscPosCommandBuilder.alignCenter();
        byte[] left = EscPosCommandBuilder.alignLeft();
        // Left alignment is restored afterwards, so later output is not centered.
        return CollectionsKt.listOf(center, raster, left);
    }

    @Override
    public List linedTextCommands(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Kotlin split with limit 0 keeps empty parts. For example, "a\n" yields ["a", ""], so a
        // trailing newline prints an extra blank line.
        Iterable lines = (Iterable) CollectionsKt.toMutableList((Collection) StringsKt.split(text, new String[]{"\n"}, false, 0));
        ArrayList wrappedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : (Iterable<String>) lines) {
            TextWrapper textWrapper = TextWrapper.INSTANCE;
            // Each source line is wrapped to the paper's characters per line and joined back into
            // a single string, so alignment is chosen once per source line.
            wrappedLines.add(textWrapper.joinLines(textWrapper.wrapText(line, this.printer.getPaperType().getCharactersInLine())));
        }
        Collection commands = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wrappedLines, 10));
        for (String line : (ArrayList<String>) wrappedLines) {
            byte[] alignmentBytes = alignmentBytes(line);
            // The scale and font arguments are all 0. Because line + "\n" is never empty, a null
            // result comes only from an unsupported charset or a code page outside 0 to 255.
            byte[] textBytes = EscPosCommandBuilder.encodeText(line + "\n", this.printer.getEncoding().getCharset(), this.printer.getEncoding().getPage(), 0, 0, 0);
            commands.add(CollectionsKt.listOf(alignmentBytes, textBytes));
        }
        commands.add(CollectionsKt.listOf(EscPosCommandBuilder.alignLeft()));
        // The result is flat: alignment, text, alignment, text, and so on, ending with alignLeft.
        return CollectionsKt.flatten(commands);
    }

    @Override
    public List qrCodeCommands(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // blockingGet makes the calling thread wait for the 300-size bitmap, which then goes
        // through imageCommands and so is capped at the paper width.
        Bitmap bitmap = QrCodeGenerator.INSTANCE.generate(data, 300, Color.BLACK).blockingGet();
        return imageCommands(bitmap);
    }

    private final byte[] alignmentBytes(String text) {
        // Alignment comes from parsing the line's own text; any value outside the three cases
        // throws NoWhenBranchMatchedException.
        switch (AlignmentParser.INSTANCE.parse(text)) {
            case Left:
                byte[] alignLeft = EscPosCommandBuilder.alignLeft();
                Intrinsics.checkNotNullExpressionValue(alignLeft, "alignLeft(...)");
                return alignLeft;
            case Center:
                byte[] alignCenter = EscPosCommandBuilder.alignCenter();
                Intrinsics.checkNotNullExpressionValue(alignCenter, "alignCenter(...)");
                return alignCenter;
            case Right:
                byte[] alignRight = EscPosCommandBuilder.alignRight();
                Intrinsics.checkNotNullExpressionValue(alignRight, "alignRight(...)");
                return alignRight;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
