/*
 * Writes a view-model factory into a ProcessFkch4Fragment's viewModelsFactory field. It only
 * assigns, and the field stays unset until this runs.
 */
package app.cabinet.fkch4;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4Fragment;

public abstract class ProcessFkch4FragmentInjector {
  public static void injectViewModelFactory(ProcessFkch4Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelsFactory = viewModelFactory;
  }
}
