/*
 * Shows loading results in an ImageView and keeps any animated drawable in step with a lifecycle.
 * Every outcome, whether success, placeholder, error or clear, goes through setDrawable.
 * setDrawable stops the outgoing drawable's animation, swaps the image and then calls
 * updateAnimation. onStart and onStop set the started flag and also call updateAnimation, so an
 * Animatable runs only while the owner is started. Until onStart arrives, an Animatable stays
 * stopped.
 */
package app.imageloading;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.transition.TransitionTarget;

public class ImageViewTarget implements ClearableTarget, TransitionTarget, DefaultLifecycleObserver {

    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        setDrawable(result);
    }

    @Override public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPlaceholder(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public void onError(Drawable error) {
        setDrawable(error);
    }

    @Override
    public boolean equals(Object other) {
        // Two targets are equal when their ImageViews are equal. This matches hashCode, so the
        // wrapped view identifies the target in hash-based collections.
        return this == other ||
                (other instanceof ImageViewTarget &&
                        Intrinsics.areEqual(getView(), ((ImageViewTarget) other).getView()));
    }

    @Override
    public void clear() {
        // Passing null empties the view, and setDrawable still stops the old drawable's animation
        // first.
        setDrawable(null);
    }

    @Override
    public ImageView getView() {
        return view;
    }

    protected void setDrawable(Drawable drawable) {
        Drawable current = getView().getDrawable();
        Animatable animatable;
        if (current instanceof Animatable) {
            animatable = (Animatable) current;
        } else {
            animatable = null;
        }

        // The old drawable must be stopped before the swap. Once the view holds the new drawable,
        // updateAnimation can no longer reach the old one, and it would keep running.
        if (animatable != null) {
            animatable.stop();
        }

        getView().setImageDrawable(drawable);
        // Applies the current started state to the new drawable; for example, an Animatable set
        // while the owner is stopped is stopped at once.
        updateAnimation();
    }

    @Override
    public int hashCode() {
        return getView().hashCode();
    }

    /**
     * The flag starts false; only onStart sets it true, and onStop sets it back to false.
     */
    private boolean started;

    // Runs the current drawable's animation only while the lifecycle owner is started.
    protected void updateAnimation() {
        Drawable drawable = getView().getDrawable();
        Animatable animatable;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        } else {
            animatable = null;
        }

        // A null drawable or a drawable that is not animated needs no action.
        if (animatable == null) return;

        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        started = true;
        updateAnimation();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        started = false;
        updateAnimation();
    }

    @Override
    public String toString() {
        return "ImageViewTarget(view=" + getView() + ")";
    }

}
