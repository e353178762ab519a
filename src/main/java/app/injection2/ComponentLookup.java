/*
 * Resolves a presenter instance by its class; get forwards to lookup unchanged, so implementations
 * only need to supply lookup.
 */
package app.injection2;

import androidx.annotation.NonNull;

import app.mvp.MvpPresenterContract;

public interface ComponentLookup {

   <T extends MvpPresenterContract> T lookup(@NonNull Class<T> clazz);

   /**
    * The same lookup in index form: presentersFactory[SomePresenter::class.java].
    */
   default <T extends MvpPresenterContract> T get(@NonNull Class<T> clazz) {
      return lookup(clazz);
   }

}
