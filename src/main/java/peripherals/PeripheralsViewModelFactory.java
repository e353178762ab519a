/*
 * Dagger factory that builds a PeripheralsViewModel from a device-listing use case and
 * print-center settings, both resolved from providers.
 */
package peripherals;

import com.fennerex.peripherals.domain.usecases.GetAllDevicesUseCase;
import com.fennerex.peripherals.ui.screens.PeripheralsViewModel;

import app.peripherals.PrintCenterSettings;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PeripheralsViewModelFactory implements Factory<PeripheralsViewModel> {
  /**
   * These are raw providers whose results are cast in get(), so a provider yielding the wrong type
   * fails with ClassCastException only at that point.
   */
  private final Provider getAllDevicesUseCaseProvider;

  private final Provider deviceRepositoryProvider;

  public PeripheralsViewModelFactory(
      Provider getAllDevicesUseCaseProvider, Provider deviceRepositoryProvider) {
    this.getAllDevicesUseCaseProvider = getAllDevicesUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static PeripheralsViewModelFactory create(
      Provider getAllDevicesUseCaseProvider, Provider deviceRepositoryProvider) {
    return new PeripheralsViewModelFactory(getAllDevicesUseCaseProvider, deviceRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static PeripheralsViewModel newInstance(
      GetAllDevicesUseCase getAllDevicesUseCase, PrintCenterSettings deviceRepository) {
    return new PeripheralsViewModel(getAllDevicesUseCase, deviceRepository);
  }

  /**
   * Resolves both providers and constructs a new view model on every call; nothing is cached here.
   */
  @Override
  public PeripheralsViewModel get() {
    return newInstance(
        (GetAllDevicesUseCase) getAllDevicesUseCaseProvider.get(),
        (PrintCenterSettings) deviceRepositoryProvider.get());
  }
}
