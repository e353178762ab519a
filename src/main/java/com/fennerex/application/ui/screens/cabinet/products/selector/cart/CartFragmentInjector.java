/*
 * Sets a CartFragment's assistedFactory field directly to the given CartViewModel.AssistedFactory,
 * without a null check.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.cart;

public abstract class CartFragmentInjector {
   public static void injectViewModelFactory(CartFragment instance, CartViewModel.AssistedFactory assistedFactory) {
      instance.assistedFactory = assistedFactory;
   }
}
