/*
 * Builds SelsaBexViewModel instances that need a SelsaBexType known only at runtime. It holds
 * three providers, and createViewModel pairs the given type with fresh values from them. It
 * implements no Factory interface and has no get(), so callers invoke createViewModel directly.
 */
package selsabex;

import com.fennerex.application.domain.models.receipt.SelsaBexType;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;
import com.fennerex.application.ui.screens.cabinet.receipts.service.SelsaBexViewModel;

import app.bundle.StringResources;

import app.di.profile.ObservableProfileUseCase;

import javax.inject.Provider;
public final class SelsaBexViewModelFactory {
    private final Provider activeShiftUseCaseProvider;
    private final Provider dispatcherProvider;
    private final Provider receiptsUseCaseProvider;

    /**
     * Callers must pass providers in this order. All three are raw Provider, so a swap compiles
     * and fails only as a ClassCastException in createViewModel.
     */
    public SelsaBexViewModelFactory(Provider dispatcherProvider, Provider activeShiftUseCaseProvider, Provider receiptsUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.activeShiftUseCaseProvider = activeShiftUseCaseProvider;
        this.receiptsUseCaseProvider = receiptsUseCaseProvider;
    }

    public static SelsaBexViewModelFactory create(Provider dispatcherProvider, Provider activeShiftUseCaseProvider, Provider receiptsUseCaseProvider) {
        return new SelsaBexViewModelFactory(dispatcherProvider, activeShiftUseCaseProvider, receiptsUseCaseProvider);
    }

    /**
     * Order is selsaBexType, coroutineDispatcher, activeShiftUseCase, receiptsUseCase, and
     * it must follow the SelsaBexViewModel constructor.
     */
    public static SelsaBexViewModel newInstance(SelsaBexType selsaBexType, StringResources coroutineDispatcher, GetActiveShiftUseCase activeShiftUseCase, ObservableProfileUseCase receiptsUseCase) {
        return new SelsaBexViewModel(selsaBexType, coroutineDispatcher, activeShiftUseCase, receiptsUseCase);
    }

    public SelsaBexViewModel createViewModel(SelsaBexType receiptType) {
        // The casts fix what each provider must yield: dispatcherProvider a StringResources,
        // activeShiftUseCaseProvider a GetActiveShiftUseCase and receiptsUseCaseProvider an
        // ObservableProfileUseCase; every call builds a new view model.
        return newInstance(receiptType, (StringResources) dispatcherProvider.get(), (GetActiveShiftUseCase) activeShiftUseCaseProvider.get(), (ObservableProfileUseCase) receiptsUseCaseProvider.get());
    }
}
