/*
 * Base toolbar MVP activity that injects itself in onCreate before the base class runs, then
 * serves its injected DispatchingAndroidInjector through androidInjector() so fragments it hosts
 * can be injected from it. The field stays null until injection has run.
 */
package app.injection2;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.mvp.BaseMvpToolbarActivity;

import javax.inject.Inject;

import app.mvp.MvpPresenterContract;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.di4.AndroidInjectionHelper;
import app.di4.HasModuleAndroidInjector;

public abstract class InjectingCallbackToolbarActivity<P extends MvpPresenterContract> extends BaseMvpToolbarActivity<P> implements HasAndroidInjector, HasModuleAndroidInjector {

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
      // Runs before super.onCreate so injected fields are already set when the base class's
      // onCreate executes.
      AndroidInjectionHelper.injectActivity(this);
      super.onCreate(savedInstanceState);
   }
}
