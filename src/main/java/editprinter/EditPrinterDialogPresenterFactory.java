/*
 * Dagger-style factory for the edit printer dialog's presenter. The constructor or create stores
 * two untyped providers; get() then reads one value from each, casts it to its use-case type and
 * passes both to newPresenter. Callers that already hold the use cases can call newPresenter
 * directly and skip the providers.
 */
package editprinter;

import com.fennerex.peripherals.domain.usecases.DefaultPrinterUseCase;
import com.fennerex.peripherals.domain.usecases.RemovePrinterUseCase;
import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialogPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new EditPrinterDialogPresenter from the providers' current values.
 */
public final class EditPrinterDialogPresenterFactory implements Factory {

    private final Provider defaultPrinterUseCaseProvider;

    private final Provider removePrinterUseCaseProvider;

    public EditPrinterDialogPresenterFactory(Provider defaultPrinterUseCaseProvider, Provider removePrinterUseCaseProvider) {
        this.defaultPrinterUseCaseProvider = defaultPrinterUseCaseProvider;
        this.removePrinterUseCaseProvider = removePrinterUseCaseProvider;
    }

    public static EditPrinterDialogPresenterFactory create(Provider defaultPrinterUseCaseProvider, Provider removePrinterUseCaseProvider) {
        return new EditPrinterDialogPresenterFactory(defaultPrinterUseCaseProvider, removePrinterUseCaseProvider);
    }

    /**
     * The argument order follows the presenter constructor: the default-printer use case first,
     * then the remove-printer one.
     */
    public static EditPrinterDialogPresenter newPresenter(DefaultPrinterUseCase defaultPrinterUseCase, RemovePrinterUseCase removePrinterUseCase) {
        return new EditPrinterDialogPresenter(defaultPrinterUseCase, removePrinterUseCase);
    }

    @Override
    public EditPrinterDialogPresenter get() {
        // The providers are untyped, so a provider bound to a different type fails here with a
        // ClassCastException, not when the factory is created.
        return newPresenter((DefaultPrinterUseCase) this.defaultPrinterUseCaseProvider.get(), (RemovePrinterUseCase) this.removePrinterUseCaseProvider.get());
    }
}
