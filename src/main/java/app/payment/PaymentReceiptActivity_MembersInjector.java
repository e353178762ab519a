/*
 * Injection helper that stores a ViewModelProvider.Factory straight into the given
 * PaymentReceiptActivity's viewModelsFactory field.
 */
package app.payment;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;

public abstract class PaymentReceiptActivity_MembersInjector {
  public static void injectViewModelFactory(PaymentReceiptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }
}
