/*
 * Supplies AddNetworkPrinterPresenter instances to the dependency graph. create and the
 * constructor only store two providers, and get() reads one use case from each and hands both to
 * newPresenter, which calls the presenter's constructor. The providers are raw types, so the use
 * cases are cast on every get().
 */
package network;

import com.fennerex.peripherals.domain.usecases.AddPrinterUseCase;
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddPrinterInstructionUseCase;
import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new AddNetworkPrinterPresenter from the providers' current values.
 */
public final class AddNetworkPrinterPresenterFactory implements Factory {

    /**
     * Asked again on every get(); whatever it yields becomes the presenter's first constructor
     * argument.
     */
    private final Provider addPrinterUseCaseProvider;

    private final Provider isNeedToShowAddPrinterInstructionUseCaseProvider;

    public AddNetworkPrinterPresenterFactory(Provider addPrinterUseCaseProvider, Provider isNeedToShowAddPrinterInstructionUseCaseProvider) {
        this.addPrinterUseCaseProvider = addPrinterUseCaseProvider;
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = isNeedToShowAddPrinterInstructionUseCaseProvider;
    }

    public static AddNetworkPrinterPresenterFactory create(Provider addPrinterUseCaseProvider, Provider isNeedToShowAddPrinterInstructionUseCaseProvider) {
        return new AddNetworkPrinterPresenterFactory(addPrinterUseCaseProvider, isNeedToShowAddPrinterInstructionUseCaseProvider);
    }

    /**
     * Static, so a presenter can be built from use cases already at hand without a factory
     * instance.
     */
    public static AddNetworkPrinterPresenter newPresenter(AddPrinterUseCase addPrinterUseCase, IsNeedToShowAddPrinterInstructionUseCase isNeedToShowAddPrinterInstructionUseCase) {
        return new AddNetworkPrinterPresenter(addPrinterUseCase, isNeedToShowAddPrinterInstructionUseCase);
    }

    @Override
    public AddNetworkPrinterPresenter get() {
        // Reads the add-printer provider first, then the instruction provider; a provider yielding
        // another type fails here with ClassCastException.
        return newPresenter((AddPrinterUseCase) this.addPrinterUseCaseProvider.get(), (IsNeedToShowAddPrinterInstructionUseCase) this.isNeedToShowAddPrinterInstructionUseCaseProvider.get());
    }
}
