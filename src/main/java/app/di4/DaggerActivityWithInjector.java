/*
 * Abstract activity base injected by its own module: onCreate passes it to
 * AndroidInjectionHelper.injectActivity, which calls the subclass's moduleAndroidInjector() and
 * injects this activity with the result. androidInjector() then serves the stored
 * DispatchingAndroidInjector.
 */
package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.HasAndroidInjector;
public abstract class DaggerActivityWithInjector
extends BaseActivity
implements HasAndroidInjector,
HasModuleAndroidInjector {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection reaches Intrinsics.throwUninitializedPropertyAccessException.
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
        // moduleAndroidInjector() runs here, before injected fields exist, so it must not read
        // them; injection still comes before super.onCreate.
        AndroidInjectionHelper.injectActivity(this);
        super.onCreate(bundle);
    }
}
