package app.cart;

import app.bundle.StringResources;
import app.cart.api.CartService;
import app.rx.SchedulersProvider;

import tn.c_2;

import yo.a_2;

/**
 * get() builds a new CartViewModel2 on every call, taking fresh dependencies from each provider.
 */
public final class CartViewModelFactory implements c_2 {
   private final a_2 cartDataManagerProvider;
   private final a_2 resourceManagerProvider;
   private final a_2 schedulersProviderProvider;

   /**
    * The three providers share type a_2, so a swapped order is only caught by the casts in get().
    */
   public CartViewModelFactory(a_2 cartDataManagerProvider, a_2 schedulersProviderProvider, a_2 resourceManagerProvider) {
      this.cartDataManagerProvider = cartDataManagerProvider;
      this.schedulersProviderProvider = schedulersProviderProvider;
      this.resourceManagerProvider = resourceManagerProvider;
   }

   public static CartViewModelFactory create(a_2 cartDataManagerProvider, a_2 schedulersProviderProvider, a_2 resourceManagerProvider) {
      return new CartViewModelFactory(cartDataManagerProvider, schedulersProviderProvider, resourceManagerProvider);
   }

   public static CartViewModel2 newInstance(CartService cartDataManager, SchedulersProvider schedulersProvider, StringResources resourceManager) {
      return new CartViewModel2(cartDataManager, schedulersProvider, resourceManager);
   }

   @Override
   public CartViewModel2 get() {
      return newInstance((CartService)this.cartDataManagerProvider.get(), (SchedulersProvider)this.schedulersProviderProvider.get(), (StringResources)this.resourceManagerProvider.get());
   }
}
