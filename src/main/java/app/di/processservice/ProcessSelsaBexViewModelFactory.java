/*
 * Builds ProcessSelsaBexViewModel instances from three providers: the create use case, the receipt
 * lookup use case, and the string resources passed as the view model's third argument. The
 * providers are stored at construction and read only when get() runs, so each get() call resolves
 * all three afresh and returns a new view model.
 */
package app.di.processservice;

import app.bundle.StringResources;

import com.fennerex.application.domain.usecase.receipt.CreateSelsaBexUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProcessSelsaBexViewModelFactory implements Factory {
    private final Provider createSelsaBexUseCaseProvider;
    private final Provider dispatcherProvider;
    private final Provider getReceiptUseCaseProvider;

    public ProcessSelsaBexViewModelFactory(Provider createSelsaBexUseCaseProvider, Provider getReceiptUseCaseProvider, Provider dispatcherProvider2) {
        this.createSelsaBexUseCaseProvider = createSelsaBexUseCaseProvider;
        this.getReceiptUseCaseProvider = getReceiptUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider2;
    }

    public static ProcessSelsaBexViewModelFactory create(Provider createSelsaBexUseCaseProvider, Provider getReceiptUseCaseProvider, Provider dispatcherProvider2) {
        return new ProcessSelsaBexViewModelFactory(createSelsaBexUseCaseProvider, getReceiptUseCaseProvider, dispatcherProvider2);
    }

    /**
     * Builds the view model from values that are already resolved, skipping the providers; get()
     * goes through here, so both paths construct it the same way.
     */
    public static ProcessSelsaBexViewModel newInstance(CreateSelsaBexUseCase createSelsaBexUseCase, GetReceiptUseCase getReceiptUseCase, StringResources dispatcher) {
        return new ProcessSelsaBexViewModel(createSelsaBexUseCase, getReceiptUseCase, dispatcher);
    }

    @Override
    public ProcessSelsaBexViewModel get() {
        // The providers are raw, so each result is cast, and a provider yielding the wrong type
        // fails here with ClassCastException.
        return newInstance((CreateSelsaBexUseCase) this.createSelsaBexUseCaseProvider.get(), (GetReceiptUseCase) this.getReceiptUseCaseProvider.get(), (StringResources) this.dispatcherProvider.get());
    }
}
