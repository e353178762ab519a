/*
 * Static setters that write each dependency straight into a field of OnlinePaymentViewModel, one
 * method per field, with no checks on the values.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online;

import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase;
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;

import app.bundle.StringResources;

import app.invoice.GetInvoiceUseCase;

public abstract class OnlinePaymentViewModelInjector {
   
   /**
    * Each setter overwrites whatever the field held, including with null.
    */
   public static void injectCreateInvoiceUseCase(OnlinePaymentViewModel onlinePaymentViewModel, CreateInvoiceUseCase createInvoiceUseCase) {
       onlinePaymentViewModel.createInvoiceUseCase = createInvoiceUseCase;
   }

   public static void injectDeleteInvoiceUseCase(OnlinePaymentViewModel onlinePaymentViewModel, DeleteInvoiceUseCase deleteInvoiceUseCase) {
       onlinePaymentViewModel.deleteInvoiceUseCase = deleteInvoiceUseCase;
   }

   public static void injectGetReceiptUseCase(OnlinePaymentViewModel onlinePaymentViewModel, GetReceiptUseCase getReceiptUseCase) {
       onlinePaymentViewModel.getReceiptUseCase = getReceiptUseCase;
   }

   /**
    * Sets pollInvoiceInformationUseCase, not a field named after the method.
    */
   public static void injectPaymentUseCase(OnlinePaymentViewModel onlinePaymentViewModel, GetInvoiceUseCase getInvoiceUseCase) {
       onlinePaymentViewModel.pollInvoiceInformationUseCase = getInvoiceUseCase;
   }

   /**
    * Sets resourceManager from the given StringResources.
    */
   public static void injectUseCase(OnlinePaymentViewModel onlinePaymentViewModel, StringResources stringResources) {
       onlinePaymentViewModel.resourceManager = stringResources;
   }
}
