/*
 * Produces a text form of a PrintForm, mirroring PrintFormRenderer but returning one string
 * instead of command chunks. The default text method passes this renderer to the static
 * dispatcher. The dispatcher picks linedText, qrCodeText or imageText by the form's concrete type,
 * and Image and Logo share imageText.
 */
package com.fennerex.feature.printer.model;

import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
public interface TextPrintFormRenderer {
   String imageText(Bitmap bitmap);

   String linedText(String text);

   String qrCodeText(String data);

   default String text(PrintForm printForm) { return TextPrintFormDispatcher.render(this, printForm); }

   abstract class TextPrintFormDispatcher {
      public static String render(TextPrintFormRenderer renderer, PrintForm printForm) {
         Intrinsics.checkNotNullParameter(printForm, "printForm");
         String text;
         if (printForm instanceof PrintForm.LinedText) {
            text = renderer.linedText(((PrintForm.LinedText)printForm).getText());
         } else if (printForm instanceof PrintForm.QrCode) {
            text = renderer.qrCodeText(((PrintForm.QrCode)printForm).getData());
         } else if (printForm instanceof PrintForm.Image) {
            text = renderer.imageText(((PrintForm.Image)printForm).getBitmap());
         } else {
            // A PrintForm of any other type throws NoWhenBranchMatchedException instead of
            // producing text.
            if (!(printForm instanceof PrintForm.Logo)) {
               throw new NoWhenBranchMatchedException();
            }

            text = renderer.imageText(((PrintForm.Logo)printForm).getBitmap());
         }

         return text;
      }
   }
}
