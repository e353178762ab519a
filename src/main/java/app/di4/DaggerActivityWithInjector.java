package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import np.k_2;

import rn.f_2;

/**
 * Subclasses must implement moduleAndroidInjector, because injectActivity uses it to inject this
 * activity.
 */
public abstract class DaggerActivityWithInjector
extends BaseActivity
implements f_2,
HasModuleAndroidInjector {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection reaches k_2.t.
        if (dispatchingAndroidInjector == null) {
            k_2.t("androidInjector");
            return null;
        }
        return dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector n() {
        return this.getAndroidInjector();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must run before super.onCreate; injectActivity throws if this class stops implementing
        // HasModuleAndroidInjector.
        AndroidInjectionHelper.injectActivity(this);
        super.onCreate(bundle);
    }
}
