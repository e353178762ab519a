package com.fennerex.peripherals.ui.screens.scales.edit;

import com.fennerex.peripherals.domain.models.Scales;

import editscales.EditScalesViewModelComponent;

import tn.d_2;

public final class EditScalesViewModelFactory implements EditScalesViewModel.AssistedFactory {
  private final EditScalesViewModelComponent delegate;

  /**
   * The constructor is package-private, so code outside this package obtains the factory through
   * provide.
   */
  EditScalesViewModelFactory(EditScalesViewModelComponent delegate) {
    this.delegate = delegate;
  }

  public static yo.a_2 provide(EditScalesViewModelComponent delegate) {
    return d_2.a(new EditScalesViewModelFactory(delegate));
  }

  @Override
  public EditScalesViewModel createViewModel(Scales scales) {
    // The Scales value is passed straight to the component's get, which decides what view model
    // comes back.
    return delegate.get(scales);
  }
}
