/*
 * Renders a view into a bitmap and writes it as a PNG file, reporting the result through an RxJava
 * Single.
 */
package app.common.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Single;
public abstract class ViewExtKt
{
  // Draws the view into a PNG file inside targetDirectory and emits that file
  public static final Single saveAsImage(View paramView, String paramString, File paramFile)
  {
    return Single.create(emitter -> {
      File file = new File(paramFile, paramString);
      // The bitmap takes the measured size, so the view must already be measured; a zero width or
      // height makes createBitmap throw, and Single.create passes that to onError.
      Bitmap bitmap = Bitmap.createBitmap(paramView.getMeasuredWidth(), paramView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      paramView.draw(new Canvas(bitmap));
      boolean saved;
      try (FileOutputStream out = new FileOutputStream(file)) {
        // PNG is lossless, so the quality value of 100 has no effect; compress returns false when
        // writing fails, which leads to the error branch below.
        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      if (saved) {
        emitter.onSuccess(file);
      } else {
        emitter.onError(new Exception("An unexpected error happened when try to save view as image"));
      }
    });
  }
}
