/*
 * Kotlin property delegate holding one value tied to a fragment's view lifecycle. The constructor
 * watches the fragment's lifecycle: from fragment creation to destruction it observes the view
 * lifecycle owner LiveData and attaches a ClearOnDestroyObserver to each view owner, which nulls
 * the value when that view is destroyed. Reads through getValue throw while the value is null, so
 * the value must be set again after each view is recreated.
 */
package fragment.delegate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentProperty implements ReadWriteProperty {
    private final Fragment fragment ;

    public FragmentProperty(Fragment fragment ) {
        super();
        this.fragment = fragment ;

        // Clears the stored value each time the fragment's view lifecycle is destroyed.
        this.fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Skips the null owner the LiveData emits when no view exists; only a real view owner
            // gets the clearing observer.
            private final Observer<LifecycleOwner> viewLifecycleOwnerObserver = viewLifecycleOwner -> {
                if (viewLifecycleOwner == null) {
                    return;
                }

                viewLifecycleOwner.getLifecycle().addObserver(new ClearOnDestroyObserver(FragmentProperty.this));
            };

            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // observeForever sees view owners regardless of lifecycle state, so the observer
                // is removed in onDestroy, otherwise the LiveData would keep referencing this
                // delegate.
                getThisRef(FragmentProperty.this).getViewLifecycleOwnerLiveData().observeForever(viewLifecycleOwnerObserver);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                getThisRef(FragmentProperty.this).getViewLifecycleOwnerLiveData().removeObserver(viewLifecycleOwnerObserver);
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
        });
    }

    /**
     * Single slot shared by every thisRef; it is not keyed by the fragment passed to getValue or
     * setValue.
     */
    private Object value;

    public static final Fragment getThisRef(FragmentProperty property) {
        return property.fragment;
    }

    public static final void assignValue(FragmentProperty property, Object value) {
        property.value = value;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // thisRef must be a Fragment; any other owner fails here with ClassCastException.
        Fragment it = (Fragment)thisRef;
        return this.requireValue(it, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Object v = value;
        Fragment it = (Fragment)thisRef;
        this.storeValue(it, property, v);
    }


    public Object requireValue(Fragment thisRef , KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object currentValue = this.value;
        // Null means never set, cleared by view destruction, or explicitly set to null; all three
        // read as uninitialized.
        if (currentValue == null) {
            throw new IllegalStateException("Property not initialized");
        }
        return currentValue;
    }

    public void storeValue(Fragment thisRef , KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        this.value = value;
    }
}
