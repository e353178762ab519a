/*
 * Supplies AddUsbScalesViewModel to the Dagger graph. The constructor only stores the three
 * providers, and nothing is read from them until get. At that point get takes one value from each
 * provider and passes them to newInstance, the single place where the view model's constructor is
 * called.
 */
package usbscales;

import android.content.Context;

import com.fennerex.peripherals.domain.usecases.AddScalesUseCase;
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddScalesInstructionUseCase;
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes a new AddUsbScalesViewModel on each get(), from what the providers return at that moment.
 */
public final class AddUsbScalesViewModelFactory implements Factory<AddUsbScalesViewModel> {
    /**
     * Providers are kept rather than values, so each get sees what they supply at that moment; a
     * provider may hand back the same object or a new one each time.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AddScalesUseCase> addScalesUseCaseProvider;
    private final Provider<IsNeedToShowAddScalesInstructionUseCase> isNeedToShowAddScalesInstructionUseCaseProvider;

    public AddUsbScalesViewModelFactory(Provider<Context> contextProvider,
            Provider<AddScalesUseCase> addScalesUseCaseProvider,
            Provider<IsNeedToShowAddScalesInstructionUseCase> isNeedToShowAddScalesInstructionUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.addScalesUseCaseProvider = addScalesUseCaseProvider;
        this.isNeedToShowAddScalesInstructionUseCaseProvider = isNeedToShowAddScalesInstructionUseCaseProvider;
    }

    /**
     * Raw Provider types pass into the typed constructor by unchecked conversion, so a provider of
     * the wrong element type shows up only when get runs, as a ClassCastException.
     */
    public static AddUsbScalesViewModelFactory create(Provider contextProvider, Provider addScalesUseCaseProvider,
            Provider isNeedToShowAddScalesInstructionUseCaseProvider) {
        return new AddUsbScalesViewModelFactory(contextProvider, addScalesUseCaseProvider,
                isNeedToShowAddScalesInstructionUseCaseProvider);
    }

    public static AddUsbScalesViewModel newInstance(Context appContext, AddScalesUseCase addScalesUseCase,
            IsNeedToShowAddScalesInstructionUseCase isNeedToShowAddScalesInstructionUseCase) {
        return new AddUsbScalesViewModel(appContext, addScalesUseCase, isNeedToShowAddScalesInstructionUseCase);
    }

    @Override
    public AddUsbScalesViewModel get() {
        return newInstance(contextProvider.get(), addScalesUseCaseProvider.get(),
                isNeedToShowAddScalesInstructionUseCaseProvider.get());
    }
}
