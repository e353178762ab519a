/*
 * Holds one File and hands it to the attached FileActionsView for four actions: save, print,
 * export and share. Each public action method passes a lambda to the inherited runOnView. That
 * lambda calls one of the static helpers with the presenter and the view, and the helper reads the
 * file through getFile and calls the matching show method. setFile must be called before any
 * action runs, because getFile throws when the field has not been set.
 */
package app.files;

import java.io.File;

import app.view.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FileActionsPresenter extends BasePresenter<FileActionsView> {
   @NotNull
   public File file;

   /**
    * The this$0 and it checks throw if either argument is null; the other three helpers repeat the
    * same pattern.
    */
   private static final void saveTo(FileActionsPresenter presenter, FileActionsView view) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(view, "it");
      view.showSaved(presenter.getFile());
   }

   private static final void printTo(FileActionsPresenter presenter, FileActionsView view) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(view, "it");
      view.showPrinted(presenter.getFile());
   }

   private static final void exportTo(FileActionsPresenter presenter, FileActionsView view) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(view, "it");
      view.showExported(presenter.getFile());
   }

   private static final void shareTo(FileActionsPresenter presenter, FileActionsView view) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(view, "it");
      view.showShared(presenter.getFile());
   }

   @NotNull
   public final File getFile() {
      File current = this.file;
      if (current != null) {
         return current;
      } else {
         // Throws when setFile was never called, so the return null after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("file");
         return null;
      }
   }

   public final void setFile(@NotNull File file) {
      Intrinsics.checkNotNullParameter(file, "<set-?>");
      this.file = file;
   }

   public final void saveFile() {
      this.runOnView(view -> saveTo(this, (FileActionsView) view));
   }

   public final void printFile() {
      this.runOnView(view -> printTo(this, (FileActionsView) view));
   }

   public final void exportFile() {
      this.runOnView(view -> exportTo(this, (FileActionsView) view));
   }

   public final void shareFile() {
      this.runOnView(view -> shareTo(this, (FileActionsView) view));
   }
}
