/*
 * View contract with one callback per file action, each receiving the file the presenter holds.
 */
package app.files;

import java.io.File;

import app.view.PaymentFormatView;

import org.jetbrains.annotations.NotNull;

public interface FileActionsView extends PaymentFormatView {
   void showSaved(@NotNull File file);

   void showPrinted(@NotNull File file);

   void showExported(@NotNull File file);

   void showShared(@NotNull File file);
}
