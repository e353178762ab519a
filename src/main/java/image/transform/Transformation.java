/*
 * Declares an image transform that takes a pool, a bitmap, a target size and a continuation, and
 * also supplies a cache key string.
 */
package image.transform;

import android.graphics.Bitmap;

import coil.size.Size;

import kotlin.coroutines.Continuation;

public interface Transformation {

    Object transform(coil.bitmap.BitmapPool bitmapPool, Bitmap bitmap, Size size, Continuation continuation);

    String cacheKey();
}
