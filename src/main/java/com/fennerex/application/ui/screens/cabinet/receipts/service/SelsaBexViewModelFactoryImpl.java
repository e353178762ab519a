/*
 * Adapts a SelsaBexViewModelFactory to SelsaBexViewModel.AssistedFactory. create forwards the
 * SelsaBexType to createViewModel and returns the result, and provider wraps a new adapter through
 * ProviderFactory.create. The constructor is package-private, so outside code obtains the adapter
 * through provider.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service;

import com.fennerex.application.domain.models.receipt.SelsaBexType;

import selsabex.SelsaBexViewModelFactory;

import factories.ProviderFactory;

import javax.inject.Provider;
public final class SelsaBexViewModelFactoryImpl implements SelsaBexViewModel.AssistedFactory {
   private final SelsaBexViewModelFactory modelSource;

   SelsaBexViewModelFactoryImpl(SelsaBexViewModelFactory modelSource) {
      this.modelSource = modelSource;
   }

   public static Provider provider(SelsaBexViewModelFactory modelSource) {
      return ProviderFactory.create(new SelsaBexViewModelFactoryImpl(modelSource));
   }

   @Override
   public SelsaBexViewModel create(SelsaBexType selsaBexType) {
      return this.modelSource.createViewModel(selsaBexType);
   }
}
