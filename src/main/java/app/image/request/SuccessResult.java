/*
 * Holds the outcome of a finished image request: the drawable produced, the request that produced
 * it and its metadata, each checked non-null on construction. Equality, hash and text are built
 * from these three values alone.
 */
package app.image.request;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
public final class SuccessResult extends ImageResult {
    private final Drawable drawable;
    private final ImageRequest request;
    private final ImageResult.Metadata metadata;

    public SuccessResult(Drawable drawable, ImageRequest request, ImageResult.Metadata metadata) {
        super(null);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.drawable = drawable;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final ImageResult.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult)other;
        // Compares drawable, then request, then metadata, stopping at the first mismatch; all
        // three must be equal.
        return !Intrinsics.areEqual(getDrawable(), successResult.getDrawable()) ? false : !Intrinsics.areEqual(getRequest(), successResult.getRequest()) ? false : Intrinsics.areEqual(this.metadata, successResult.metadata);
    }

    @Override
    public int hashCode() {
        // Combines the hashes with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026, and int overflow simply wraps.
        return (getDrawable().hashCode() * 31 + getRequest().hashCode()) * 31 + this.metadata.hashCode();
    }

    @Override
    public String toString() {
        return "SuccessResult(drawable=" + getDrawable() + ", request=" + getRequest() + ", metadata=" + this.metadata + ')';
    }
}
