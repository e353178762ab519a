/*
 * Builds an EditScalesViewModel for scales chosen at run time. The caller passes the scales to
 * get, and the two use cases come from the providers given at construction. create accepts untyped
 * providers and passes them to the typed constructor, so the types of the provided values are
 * checked only when get hands them to the view model.
 */
package editscales;

import com.fennerex.peripherals.domain.models.Scales;
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase;
import com.fennerex.peripherals.domain.usecases.RemoveScalesUseCase;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesViewModel;

import javax.inject.Provider;

/**
 * Assisted construction of EditScalesViewModel: the scales come from the caller, the use cases from
 * their providers, read anew on every get.
 */
public final class EditScalesViewModelProvider implements EditScalesViewModelComponent {
    private final Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider;
    private final Provider<RemoveScalesUseCase> removeScalesUseCaseProvider;

    public EditScalesViewModelProvider(Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider,
            Provider<RemoveScalesUseCase> removeScalesUseCaseProvider) {
        this.defaultScalesUseCaseProvider = defaultScalesUseCaseProvider;
        this.removeScalesUseCaseProvider = removeScalesUseCaseProvider;
    }

    @Override
    public EditScalesViewModel get(Scales scales) {
        // Each call constructs a new view model; whether two of them share a use case depends on
        // what the providers return.
        return new EditScalesViewModel(scales, defaultScalesUseCaseProvider.get(), removeScalesUseCaseProvider.get());
    }

    public static EditScalesViewModelProvider create(Provider defaultScalesUseCaseProvider,
            Provider removeScalesUseCaseProvider) {
        return new EditScalesViewModelProvider(defaultScalesUseCaseProvider, removeScalesUseCaseProvider);
    }
}
