/*
 * Static setters that place the assisted view-model factory and the ViewModelProvider.Factory into
 * two separate fields of a WeightDialog.
 */
package com.fennerex.peripherals.ui.screens.scales.weight;

import androidx.lifecycle.ViewModelProvider;
public abstract class WeightDialogMembersInjector {
  public static void injectViewModelFactory(WeightDialog injectee, WeightViewModel.AssistedFactory v) {
    injectee.assistedFactory = v;
  }

  public static void injectLifecycleFactory(WeightDialog injectee, ViewModelProvider.Factory v) {
    injectee.viewModelFactoryProvider = v;
  }
}
