/*
 * Builds the Bluetooth add-printer presenter for Dagger. It keeps three providers: a context, a
 * use case that decides whether to show the add-printer instruction, and an add-printer use case.
 * get() pulls one value from each and passes them to newPresenter in the presenter constructor's
 * order. create is the same as the constructor. newPresenter lets a caller that already holds the
 * three objects build a presenter without providers.
 */
package bluetooth;

import android.content.Context;

import com.fennerex.peripherals.domain.usecases.AddPrinterUseCase;
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddPrinterInstructionUseCase;
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new AddBluetoothPrinterPresenter from the providers' current values.
 */
public final class AddBluetoothPrinterPresenterFactory implements Factory {

    /**
     * Raw Provider types, so each value is cast when get() reads it.
     */
    private final Provider contextProvider;

    private final Provider isNeedToShowAddPrinterInstructionUseCaseProvider;

    private final Provider addPrinterUseCaseProvider;

    public AddBluetoothPrinterPresenterFactory(Provider contextProvider, Provider isNeedToShowAddPrinterInstructionUseCaseProvider, Provider addPrinterUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = isNeedToShowAddPrinterInstructionUseCaseProvider;
        this.addPrinterUseCaseProvider = addPrinterUseCaseProvider;
    }

    public static AddBluetoothPrinterPresenterFactory create(Provider contextProvider, Provider isNeedToShowAddPrinterInstructionUseCaseProvider, Provider addPrinterUseCaseProvider) {
        return new AddBluetoothPrinterPresenterFactory(contextProvider, isNeedToShowAddPrinterInstructionUseCaseProvider, addPrinterUseCaseProvider);
    }

    /**
     * Takes the three dependencies in the presenter constructor's order and needs no providers.
     */
    public static AddBluetoothPrinterPresenter newPresenter(Context context, IsNeedToShowAddPrinterInstructionUseCase isNeedToShowAddPrinterInstructionUseCase, AddPrinterUseCase addPrinterUseCase) {
        return new AddBluetoothPrinterPresenter(context, isNeedToShowAddPrinterInstructionUseCase, addPrinterUseCase);
    }

    @Override
    public AddBluetoothPrinterPresenter get() {
        // A provider that yields a value of another type fails here with ClassCastException, when
        // the presenter is requested rather than when the factory is built.
        return newPresenter((Context) this.contextProvider.get(), (IsNeedToShowAddPrinterInstructionUseCase) this.isNeedToShowAddPrinterInstructionUseCaseProvider.get(), (AddPrinterUseCase) this.addPrinterUseCaseProvider.get());
    }
}
