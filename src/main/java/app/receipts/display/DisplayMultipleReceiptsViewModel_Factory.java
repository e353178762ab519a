/*
 * Dagger factory that builds a new multiple-receipts display view model on each get call, taking
 * the observable profile use case from its provider at that moment.
 */
package app.receipts.display;

import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di.profile.ObservableProfileUseCase;

public final class DisplayMultipleReceiptsViewModel_Factory implements Factory<DisplayMultipleReceiptsViewModel> {
    private final Provider<ObservableProfileUseCase> provider;

    public DisplayMultipleReceiptsViewModel_Factory(Provider<ObservableProfileUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public DisplayMultipleReceiptsViewModel get() {
        // Nothing is cached: each call asks the provider again and constructs a fresh view model.
        return newInstance(provider.get());
    }

    public static DisplayMultipleReceiptsViewModel_Factory create(Provider<ObservableProfileUseCase> provider) {
        return new DisplayMultipleReceiptsViewModel_Factory(provider);
    }

    /**
     * Builds the view model from a use case that is already resolved, with no provider involved.
     */
    public static DisplayMultipleReceiptsViewModel newInstance(ObservableProfileUseCase observableProfileUseCase) {
        return new DisplayMultipleReceiptsViewModel(observableProfileUseCase);
    }
}
