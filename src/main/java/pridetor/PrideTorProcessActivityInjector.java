/*
 * Sets the view-model factory straight on the activity's field. The activity sees the factory only
 * after this call.
 */
package pridetor;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity;

public abstract class PrideTorProcessActivityInjector {

  public static void injectViewModelFactory(TerminalPrideTorProcessActivity activity,
      ViewModelProvider.Factory viewModelsFactory) {
    activity.viewModelsFactory = viewModelsFactory;
  }
}
