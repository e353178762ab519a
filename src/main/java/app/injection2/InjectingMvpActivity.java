package app.injection2;

import android.os.Bundle;

import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity;

import javax.inject.Inject;

import app.injector.ActivityInjection;
import app.injector.InjectorOwner;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class InjectingMvpActivity extends BaseMvpActivity implements InjectorOwner {

   @Inject
   public DispatchingAndroidInjector<Object> androidInjector;

   /**
    * Returns null until injection has run in onCreate.
    */
   public final DispatchingAndroidInjector<Object> getInjector() {
      return androidInjector;
   }

   @Override
   public AndroidInjector<Object> getAndroidInjector() {
      return getInjector();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate so the injector is already set when restored
      // fragments ask this activity for it.
      ActivityInjection.inject(this);
      super.onCreate(savedInstanceState);
   }
}
