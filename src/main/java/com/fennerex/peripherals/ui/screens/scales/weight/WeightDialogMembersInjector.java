package com.fennerex.peripherals.ui.screens.scales.weight;

import androidx.lifecycle.y_2;

public abstract class WeightDialogMembersInjector {
  public static void injectViewModelFactory(WeightDialog injectee, WeightViewModel.AssistedFactory v) {
    // Both setters write dialog fields directly, so those fields cannot be private.
    injectee.assistedFactory = v;
  }

  public static void injectLifecycleFactory(WeightDialog injectee, y_2.c_2 v) {
    injectee.viewModelFactoryProvider = v;
  }
}
