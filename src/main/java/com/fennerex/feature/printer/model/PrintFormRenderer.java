/*
 * Turns a PrintForm into a list of printer command chunks by dispatching on its concrete type to
 * one of three renderer methods. Lined text and QR data each have their own method, while Image
 * and Logo both go through imageCommands with their bitmap. Any other PrintForm type throws
 * NoWhenBranchMatchedException.
 */
package com.fennerex.feature.printer.model;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
public interface PrintFormRenderer {
   List imageCommands(Bitmap bitmap);

   List linedTextCommands(String text);

   List qrCodeCommands(String data);

   List<byte[]> commands(PrintForm printForm);

   abstract class PrintFormDispatcher {
      public static List render(PrintFormRenderer renderer, PrintForm printForm) {
         // Only printForm is null-checked here; a null renderer fails at the first renderer method
         // call.
         Intrinsics.checkNotNullParameter(printForm, "printForm");
         List commands;
         if (printForm instanceof PrintForm.LinedText) {
            commands = renderer.linedTextCommands(((PrintForm.LinedText)printForm).getText());
         } else if (printForm instanceof PrintForm.QrCode) {
            commands = renderer.qrCodeCommands(((PrintForm.QrCode)printForm).getData());
         } else if (printForm instanceof PrintForm.Image) {
            commands = renderer.imageCommands(((PrintForm.Image)printForm).getBitmap());
         } else {
            if (!(printForm instanceof PrintForm.Logo)) {
               throw new NoWhenBranchMatchedException();
            }

            commands = renderer.imageCommands(((PrintForm.Logo)printForm).getBitmap());
         }

         return commands;
      }
   }
}
