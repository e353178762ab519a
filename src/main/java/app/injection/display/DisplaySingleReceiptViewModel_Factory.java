/*
 * Dagger Factory that builds a new DisplaySingleReceiptViewModel on every get(). It asks its
 * provider for the ObservableProfileUseCase at that moment, not at construction. create only wraps
 * a provider, and newInstance builds from a ready dependency and is what get delegates to.
 */
package app.injection.display;

import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptViewModel;

import app.di.profile.ObservableProfileUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DisplaySingleReceiptViewModel_Factory implements Factory<DisplaySingleReceiptViewModel> {
  private final Provider<ObservableProfileUseCase> provider;

  public DisplaySingleReceiptViewModel_Factory(Provider<ObservableProfileUseCase> provider) {
    this.provider = provider;
  }

  public static DisplaySingleReceiptViewModel_Factory create(
      Provider<ObservableProfileUseCase> provider) {
    return new DisplaySingleReceiptViewModel_Factory(provider);
  }

  public static DisplaySingleReceiptViewModel newInstance(
      ObservableProfileUseCase observableProfileUseCase) {
    return new DisplaySingleReceiptViewModel(observableProfileUseCase);
  }

  @Override
  public DisplaySingleReceiptViewModel get() {
    return newInstance(provider.get());
  }
}
