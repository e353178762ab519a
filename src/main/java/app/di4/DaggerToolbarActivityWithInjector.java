/*
 * Toolbar activity base that supplies its own injector: it implements HasModuleAndroidInjector but
 * leaves moduleAndroidInjector() to subclasses. onCreate routes through
 * AndroidInjectionHelper.injectActivity, which injects the activity with that module injector. The
 * injected DispatchingAndroidInjector is what androidInjector() returns.
 */
package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseToolbarActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.HasAndroidInjector;
public abstract class DaggerToolbarActivityWithInjector
extends BaseToolbarActivity
implements HasAndroidInjector,
HasModuleAndroidInjector {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection goes to Intrinsics.throwUninitializedPropertyAccessException.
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
        // The instanceof check inside injectActivity always passes for this class; the call fails
        // here if moduleAndroidInjector() returns null.
        AndroidInjectionHelper.injectActivity(this);
        super.onCreate(bundle);
    }
}
