/*
 * Dagger factory for CartViewModel2. It keeps three untyped providers, and each get() pulls one
 * value from each, casts it and passes it to newInstance, so every call yields a new view model.
 * The providers are taken in the order cart service, schedulers, string resources, matching the
 * view model's constructor.
 */
package app.cart;

import app.bundle.StringResources;
import app.cart.api.CartService;
import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CartViewModelFactory implements Factory {
   private final Provider cartDataManagerProvider;
   private final Provider resourceManagerProvider;
   private final Provider schedulersProviderProvider;

   /**
    * The three providers share type Provider, so a swapped order is only caught by the casts in get().
    */
   public CartViewModelFactory(Provider cartDataManagerProvider, Provider schedulersProviderProvider, Provider resourceManagerProvider) {
      this.cartDataManagerProvider = cartDataManagerProvider;
      this.schedulersProviderProvider = schedulersProviderProvider;
      this.resourceManagerProvider = resourceManagerProvider;
   }

   public static CartViewModelFactory create(Provider cartDataManagerProvider, Provider schedulersProviderProvider, Provider resourceManagerProvider) {
      return new CartViewModelFactory(cartDataManagerProvider, schedulersProviderProvider, resourceManagerProvider);
   }

   /**
    * Static, so a view model can also be built directly from dependencies already resolved,
    * without going through providers.
    */
   public static CartViewModel2 newInstance(CartService cartDataManager, SchedulersProvider schedulersProvider, StringResources resourceManager) {
      return new CartViewModel2(cartDataManager, schedulersProvider, resourceManager);
   }

   @Override
   public CartViewModel2 get() {
      // Each provider is asked once per call, so it is up to the providers whether calls share the
      // same service objects.
      return newInstance((CartService)this.cartDataManagerProvider.get(), (SchedulersProvider)this.schedulersProviderProvider.get(), (StringResources)this.resourceManagerProvider.get());
   }
}
