package app.di4;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.BaseToolbarActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import np.k_2;

import rn.a_2;
import rn.f_2;

/**
 * androidInjector is null until DaggerToolbarActivityMembersInjector sets it during injection.
 */
public abstract class DaggerToolbarActivity
extends BaseToolbarActivity
implements f_2 {
    public DispatchingAndroidInjector androidInjector;

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.androidInjector;
        // Reading this before injection reaches k_2.t instead of returning an injector.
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
        // Stays before super.onCreate so injection completes before the toolbar base class runs.
        a_2.a(this);
        super.onCreate(bundle);
    }
}
