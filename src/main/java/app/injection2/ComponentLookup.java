package app.injection2;

import androidx.annotation.NonNull;

import app.mvp.MvpPresenterContract;

public interface ComponentLookup {

   /**
    * Resolves a presenter contract for the given class; clazz must not be null.
    */
   <T extends MvpPresenterContract> T lookup(@NonNull Class<T> clazz);

}
