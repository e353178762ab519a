/*
 * Stores the given SelsaBexViewModel.AssistedFactory straight into a ServiceOutReceiptFragment's
 * assistedFactory field, unchecked.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service;

public abstract class ServiceOutReceiptFragmentInjector {
   public static void injectViewModelFactory(ServiceOutReceiptFragment instance, SelsaBexViewModel.AssistedFactory assistedFactory) {
      instance.assistedFactory = assistedFactory;
   }
}
