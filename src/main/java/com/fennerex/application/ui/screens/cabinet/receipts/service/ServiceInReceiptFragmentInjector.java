/*
 * Assigns the given SelsaBexViewModel.AssistedFactory to a ServiceInReceiptFragment's
 * assistedFactory field, with no null check.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service;

public abstract class ServiceInReceiptFragmentInjector {
   public static void injectViewModelFactory(ServiceInReceiptFragment instance, SelsaBexViewModel.AssistedFactory assistedFactory) {
      instance.assistedFactory = assistedFactory;
   }
}
