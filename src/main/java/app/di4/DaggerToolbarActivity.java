/*
 * Toolbar counterpart of DaggerActivity, built on BaseToolbarActivity: onCreate requests member
 * injection from AndroidInjection, and androidInjector() exposes the stored
 * DispatchingAndroidInjector to anything asking this activity for an injector.
 */
package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseToolbarActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
public abstract class DaggerToolbarActivity
extends BaseToolbarActivity
implements HasAndroidInjector {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection reaches Intrinsics.throwUninitializedPropertyAccessException instead of returning an injector.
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
        // Kept ahead of super.onCreate so that BaseToolbarActivity setup, and fragments restored
        // during it, find injected fields already populated.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
    }
}
