package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import np.k_2;

import rn.a_2;
import rn.f_2;

/**
 * androidInjector stays null until DaggerActivityMembersInjector assigns it during injection.
 */
public abstract class DaggerActivity
extends BaseActivity
implements f_2 {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection goes to k_2.t instead of returning a value.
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
        // Keep this call ahead of super.onCreate so injection happens before the base class runs.
        a_2.a(this);
        super.onCreate(bundle);
    }
}
