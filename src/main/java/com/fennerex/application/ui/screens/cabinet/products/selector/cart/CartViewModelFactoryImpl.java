/*
 * Adapts a CartViewModelFactory to CartViewModel.AssistedFactory. create passes the
 * SelectedProductsModel to the wrapped factory's get and returns the resulting CartViewModel.
 * provider wraps a new adapter in a Provider through ProviderFactory.create, and because the
 * constructor is package-private, code outside the package obtains the adapter that way.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.cart;

import cart.CartViewModelFactory;

import com.fennerex.application.domain.models.product.SelectedProductsModel;

import factories.ProviderFactory;

import javax.inject.Provider;
public final class CartViewModelFactoryImpl implements CartViewModel.AssistedFactory {
   private final CartViewModelFactory modelSource;

   CartViewModelFactoryImpl(CartViewModelFactory modelSource) {
      this.modelSource = modelSource;
   }

   public static Provider provider(CartViewModelFactory modelSource) {
      return ProviderFactory.create(new CartViewModelFactoryImpl(modelSource));
   }

   @Override
   public CartViewModel create(SelectedProductsModel selectedProductsModel) {
      return this.modelSource.get(selectedProductsModel);
   }
}
