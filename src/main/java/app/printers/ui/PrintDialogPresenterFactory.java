/*
 * Creates PrintDialogPresenter instances for Dagger from four providers that supply the context,
 * the printers use case, string resources and schedulers. Each get() asks every provider for a
 * value and builds a new presenter. Nothing is cached here, so whether those parts are shared
 * between presenters depends on the providers.
 */
package app.printers.ui;

import android.content.Context;

import com.fennerex.peripherals.domain.usecases.GetAllPrintersUseCase;
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialogPresenter;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PrintDialogPresenterFactory implements Factory {

    /**
     * The providers are raw types, so the casts in get() throw ClassCastException if a provider
     * yields an object of another type.
     */
    private final Provider contextProvider;

    private final Provider printersUseCaseProvider;

    private final Provider stringResourcesProvider;

    private final Provider schedulerProvider;

    public PrintDialogPresenterFactory(Provider contextProvider, Provider printersUseCaseProvider, Provider stringResourcesProvider, Provider schedulerProvider) {
        this.contextProvider = contextProvider;
        this.printersUseCaseProvider = printersUseCaseProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static PrintDialogPresenterFactory create(Provider contextProvider, Provider printersUseCaseProvider, Provider stringResourcesProvider, Provider schedulerProvider) {
        return new PrintDialogPresenterFactory(contextProvider, printersUseCaseProvider, stringResourcesProvider, schedulerProvider);
    }

    /**
     * Lets callers that already hold the four dependencies build a presenter without going through
     * the providers.
     */
    public static PrintDialogPresenter newPresenter(Context context, GetAllPrintersUseCase getAllPrintersUseCase, StringResources stringResources, SchedulersProvider schedulersProvider) {
        return new PrintDialogPresenter(context, getAllPrintersUseCase, stringResources, schedulersProvider);
    }

    @Override
    public PrintDialogPresenter get() {
        return newPresenter((Context) this.contextProvider.get(), (GetAllPrintersUseCase) this.printersUseCaseProvider.get(), (StringResources) this.stringResourcesProvider.get(), (SchedulersProvider) this.schedulerProvider.get());
    }
}
