package drawables

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Turns a loaded drawable into a bitmap: a BitmapDrawable gives its own bitmap, any other drawable
 * is drawn at its intrinsic size.
 */
object DrawableConverter {

    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
