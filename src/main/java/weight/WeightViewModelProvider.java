/*
 * Implements WeightViewModelComponent by pairing the caller's four weighing arguments with three
 * values taken from stored providers, then calling WeightViewModel's constructor directly. The
 * providers are read only inside get, so each call builds a separate view model from their current
 * values.
 */
package weight;

import android.content.Context;

import app.bundle.StringResources;

import com.fennerex.peripherals.domain.models.Scales;
import com.fennerex.peripherals.domain.usecases.GetAllScalesUseCase;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightViewModel;

import javax.inject.Provider;

import weighing.WeightViewModelComponent;

/**
 * Assisted construction of WeightViewModel: the weighing arguments come from the caller, the
 * context, the scales list and the string resources from their providers, read anew on every get.
 */
public final class WeightViewModelProvider implements WeightViewModelComponent {
    private final Provider<Context> contextProvider;
    private final Provider<GetAllScalesUseCase> getAllScalesUseCaseProvider;
    private final Provider<StringResources> resourceManagerProvider;

    public WeightViewModelProvider(Provider<Context> contextProvider,
            Provider<GetAllScalesUseCase> getAllScalesUseCaseProvider,
            Provider<StringResources> resourceManagerProvider) {
        this.contextProvider = contextProvider;
        this.getAllScalesUseCaseProvider = getAllScalesUseCaseProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public WeightViewModel get(Scales scales, Long scalesId, boolean resettable, boolean autoSelect) {
        // The caller's arguments come first, in the interface's order. scalesId is a boxed Long,
        // so it may be null, and it is passed on unchanged.
        return new WeightViewModel(scales, scalesId, resettable, autoSelect, contextProvider.get(),
                getAllScalesUseCaseProvider.get(), resourceManagerProvider.get());
    }

    /**
     * Raw providers are accepted unchecked; a provider of the wrong type surfaces only as a
     * ClassCastException when get reads it.
     */
    public static WeightViewModelProvider create(Provider contextProvider, Provider getAllScalesUseCaseProvider,
            Provider resourceManagerProvider) {
        return new WeightViewModelProvider(contextProvider, getAllScalesUseCaseProvider, resourceManagerProvider);
    }
}
