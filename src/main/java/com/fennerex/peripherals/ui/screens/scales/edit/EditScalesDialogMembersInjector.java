package com.fennerex.peripherals.ui.screens.scales.edit;

import androidx.lifecycle.ViewModelProvider;
public abstract class EditScalesDialogMembersInjector {
  /**
   * Writes the field directly, so EditScalesDialog.assistedFactory cannot be private; the dialog
   * holds it until a Scales is available to build its view model.
   */
  public static void injectViewModelFactory(EditScalesDialog injectee, EditScalesViewModel.AssistedFactory v) {
    injectee.assistedFactory = v;
  }

  public static void injectLifecycleFactory(EditScalesDialog injectee, ViewModelProvider.Factory v) {
    // The ViewModelProvider.Factory goes into the field named viewModelFactory, while the assisted factory above
    // goes into assistedFactory; keep the two targets distinct.
    injectee.viewModelFactory = v;
  }
}
