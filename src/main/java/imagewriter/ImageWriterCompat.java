/*
 * Creates an ImageWriter by calling ImageWriter.newInstance(Surface, int, int) through reflection,
 * with the method looked up once when the class loads.
 */
package imagewriter;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.core.util.Preconditions;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class ImageWriterCompat {
   // Looked up reflectively; stays null when the method is not available
   private static Method newInstanceMethod;

   static {
      try {
         newInstanceMethod = ImageWriter.class.getMethod(
            "newInstance",
            Surface.class,
            Integer.TYPE,
            Integer.TYPE
         );
      } catch (NoSuchMethodException e) {
         Log.i("ImageWriterCompatApi26", "Unable to initialize via reflection.", e);
      }
   }

   static ImageWriter newInstance2(Surface surface, int maxImages, int format) {
      ReflectiveOperationException cause = null;
      // Below API 26 no call is attempted, and the exception thrown below carries no cause.
      if (Build.VERSION.SDK_INT >= 26) {
         try {
            Object writer = newInstanceMethod.invoke(null, surface, maxImages, format);
            // A null result from the reflective call fails here with a NullPointerException rather
            // than being returned.
            return (ImageWriter)Preconditions.checkNotNull(writer);
         } catch (IllegalAccessException | InvocationTargetException e) {
            // Access and invocation failures are kept so they become the cause of the exception
            // below.
            cause = e;
         }
      }

      throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", cause);
   }
}
