/*
 * Lazily creates one shared Coil ImageLoader and hands it to every caller.
 */
package app.imageloader;

import android.content.Context;

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    private static volatile ImageLoader imageLoader = null;

    /**
     * The fast path reads the volatile field without locking; only a null read falls into the
     * synchronized creator.
     */
    public static final ImageLoader getImageLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ImageLoader loader = imageLoader;
        return loader != null ? loader : instance.createImageLoader(context);
    }

    /**
     * Re-checks under the lock so concurrent first calls build a single loader. It uses the
     * application context, so the cached loader is not tied to the caller's context.
     */
    private synchronized ImageLoader createImageLoader(Context context) {
        if (imageLoader == null) {
            Context applicationContext = context.getApplicationContext();
            ImageLoader imageLoader = ImageLoader.create(applicationContext);
            this.imageLoader = imageLoader;
            return imageLoader;
        }
        return imageLoader;
    }

    private ImageLoaderHolder() {    }
}
