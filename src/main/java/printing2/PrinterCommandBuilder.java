/*
 * Turns the parts of a print form into lists of ESC/POS byte commands for a given printer. Images
 * and lined text go straight to an EscPosPrinterAdapter built for that printer. QR codes first try
 * EscPosCommandBuilder.printChineseText and fall back to the adapter when that returns null.
 * commands passes the whole form, together with this renderer, to PrintFormDispatcher.render.
 */
package printing2;

import android.graphics.Bitmap;

import app.printer.EscPosCommandBuilder;
import app.printer.EscPosPrinterAdapter;
import app.logging.Logger;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.PrintFormRenderer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class PrinterCommandBuilder implements PrintFormRenderer {
   private final Printer printer;
   /**
    * Built once from the printer in the constructor and reused for every image, text and fallback
    * QR request.
    */
   private final EscPosPrinterAdapter encoder;

   public PrinterCommandBuilder(Printer printer) {
      Intrinsics.checkNotNullParameter(printer, "printer");
      this.printer = printer;
      this.encoder = new EscPosPrinterAdapter(printer);
   }

   @Override
   public List imageCommands(Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      return this.encoder.imageCommands(bitmap);
   }

   @Override
   public List linedTextCommands(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      return this.encoder.linedTextCommands(text);
   }

   @Override
   public List qrCodeCommands(String data) {
      List result;
      Intrinsics.checkNotNullParameter(data, "data");
      byte[] chineseInstructions = EscPosCommandBuilder.printChineseText(data, 0, 0, 8);
      if (chineseInstructions != null) {
         // Emits four byte arrays in order: feed, centre alignment, the code bytes, then left
         // alignment. The final left alignment keeps later content from being printed centred.
         result = CollectionsKt.listOf(new byte[][] { EscPosCommandBuilder.printAndFeed(25), EscPosCommandBuilder.alignCenter(),
               chineseInstructions, EscPosCommandBuilder.alignLeft() });
      } else {
         // A null result only leads to this log entry and the adapter's own QR commands. Nothing
         // is thrown.
         Logger.info("Error occurred when trying to create qr command, use common command instead");
         result = this.encoder.qrCodeCommands(data);
      }
      return result;
   }

   @Override
   public List commands(PrintForm printForm) {
      return PrintFormRenderer.PrintFormDispatcher.render(this, printForm);
   }
}
