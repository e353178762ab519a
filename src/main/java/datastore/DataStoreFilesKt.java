/*
 * Resolves where a named data store file lives: a datastore subfolder of the app's files
 * directory.
 */
package datastore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
public abstract class DataStoreFilesKt {
   public static final File dataStoreFile(Context context, String fileName) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // The file is only named here, not created on disk.
      File file = new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
      return file;
   }
}
