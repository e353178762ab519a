package app.injection2;

import androidx.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

import app.mvp.MvpPresenterContract;

/**
 * Builds presenters from the component's map of presenter providers, keyed by presenter class.
 */
public final class PresentersFactory implements ComponentLookup {

   private final Map<Class<?>, Provider<?>> providers;

   public PresentersFactory(Map<Class<?>, Provider<?>> providers) {
      this.providers = providers;
   }

   /**
    * Returns a presenter from the provider registered for clazz; when there is none for the class
    * itself, the provider of a registered subclass is used. Throws IllegalArgumentException when
    * no provider fits.
    */
   @Override
   public <T extends MvpPresenterContract> T lookup(@NonNull Class<T> clazz) {
      Provider<?> provider = providers.get(clazz);
      if (provider == null) {
         for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
            if (clazz.isAssignableFrom(entry.getKey())) {
               provider = entry.getValue();
               break;
            }
         }
      }
      if (provider == null) {
         throw new IllegalArgumentException("Unknown presenter class " + clazz.getName());
      }
      return clazz.cast(provider.get());
   }

   /**
    * Creates a presenter of the given class; the providers are unscoped, so each call gives a new
    * instance.
    */
   public <T extends MvpPresenterContract> T create(@NonNull Class<T> clazz) {
      return lookup(clazz);
   }
}
