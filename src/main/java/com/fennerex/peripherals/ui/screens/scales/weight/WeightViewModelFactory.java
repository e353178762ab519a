/*
 * Assisted factory for the weighing view model. create passes the Scales, the boxed printerGroupId
 * (null included, unchecked), the retail flag and the market-control flag unchanged and in order
 * to the component's get. provide wraps one factory so the provider always returns it.
 */
package com.fennerex.peripherals.ui.screens.scales.weight;

import com.fennerex.peripherals.domain.models.Scales;

import dagger.internal.InstanceFactory;
import weighing.WeightViewModelComponent;

public final class WeightViewModelFactory implements WeightViewModel.AssistedFactory {
  private final WeightViewModelComponent delegate;

  WeightViewModelFactory(WeightViewModelComponent delegate) {
    this.delegate = delegate;
  }

  public static javax.inject.Provider provide(WeightViewModelComponent delegate) {
    return InstanceFactory.create(new WeightViewModelFactory(delegate));
  }

  @Override
  public WeightViewModel create(Scales scales, Long printerGroupId, boolean isRetail,
      boolean isMarketControlOn) {
    return delegate.get(scales,printerGroupId,isRetail,isMarketControlOn);
  }
}
