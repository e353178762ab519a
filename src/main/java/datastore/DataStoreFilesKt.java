package datastore;

import android.content.Context;

import java.io.File;

import np.k_2;

public abstract class DataStoreFilesKt {
   public static final File dataStoreFile(Context context, String fileName) {
      k_2.f(context, "<this>");
      k_2.f(fileName, "fileName");
      // Uses the application context's files directory, whatever Context was passed in.
      File file = new File(context.getApplicationContext().getFilesDir(), k_2.m("datastore/", fileName));
      return file;
   }
}
