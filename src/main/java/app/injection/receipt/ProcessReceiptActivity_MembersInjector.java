/*
 * Writes the given ViewModelProvider.Factory into ProcessReceiptActivity's viewModelsFactory field
 * without a null check; this must run before the activity uses it.
 */
package app.injection.receipt;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;

public abstract class ProcessReceiptActivity_MembersInjector {
  public static void injectViewModelFactory(ProcessReceiptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }
}
