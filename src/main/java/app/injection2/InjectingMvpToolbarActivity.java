/*
 * Base toolbar MVP activity that injects itself through AndroidInjection in onCreate, then serves
 * the injected DispatchingAndroidInjector through androidInjector() for fragments it hosts. The
 * field stays null until that injection has run.
 */
package app.injection2;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.mvp.BaseMvpToolbarActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import app.mvp.MvpPresenterContract;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class InjectingMvpToolbarActivity<P extends MvpPresenterContract> extends BaseMvpToolbarActivity<P> implements HasAndroidInjector {

   @Inject
   public DispatchingAndroidInjector<Object> androidInjector;

   public final DispatchingAndroidInjector<Object> getInjector() {
      return androidInjector;
   }

   @Override
   public AndroidInjector<Object> androidInjector() {
      return getInjector();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Must come before super.onCreate, since fragments restored during it may ask this activity
      // for their injector.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
   }
}
