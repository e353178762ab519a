/*
 * Abstract activity base wired into dagger.android: onCreate injects the activity through
 * AndroidInjection, and androidInjector() returns the stored DispatchingAndroidInjector to callers
 * such as child fragments looking up an injector.
 */
package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
public abstract class DaggerActivity
extends BaseActivity
implements HasAndroidInjector {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection goes to Intrinsics.throwUninitializedPropertyAccessException instead of returning a value.
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            return null;
        }
        return dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector androidInjector() {
        return this.getAndroidInjector();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injecting before super.onCreate means fields are already set when the superclass, or
        // fragments it restores, first read them.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
    }
}
