/*
 * Lifecycle observer that, once the observed owner is destroyed, resets the stored value of its
 * FragmentProperty to null, so later reads of that property throw until a new value is set.
 * FragmentProperty attaches one to each view lifecycle owner.
 */
package fragment.delegate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ClearOnDestroyObserver implements DefaultLifecycleObserver {
    final FragmentProperty property;

    ClearOnDestroyObserver(FragmentProperty property) {
        super();
        this.property = property;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Writes through the static accessor because the value field is private to
        // FragmentProperty.
        FragmentProperty.assignValue(property, null);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
