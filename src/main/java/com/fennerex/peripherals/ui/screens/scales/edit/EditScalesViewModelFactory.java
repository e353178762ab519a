/*
 * Adapts a component into the edit screen's assisted factory. createViewModel hands the given
 * Scales straight to the component's get. provide wraps one factory instance in a Dagger
 * InstanceFactory, so every lookup through that provider returns the same object.
 */
package com.fennerex.peripherals.ui.screens.scales.edit;

import com.fennerex.peripherals.domain.models.Scales;

import editscales.EditScalesViewModelComponent;

import dagger.internal.InstanceFactory;
public final class EditScalesViewModelFactory implements EditScalesViewModel.AssistedFactory {
  private final EditScalesViewModelComponent delegate;

  EditScalesViewModelFactory(EditScalesViewModelComponent delegate) {
    this.delegate = delegate;
  }

  public static javax.inject.Provider provide(EditScalesViewModelComponent delegate) {
    return InstanceFactory.create(new EditScalesViewModelFactory(delegate));
  }

  @Override
  public EditScalesViewModel createViewModel(Scales scales) {
    return delegate.get(scales);
  }
}
