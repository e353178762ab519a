/*
 * Builds PostponeReceiptsViewModel instances for Dagger from three providers. The constructor or
 * newInstance stores the providers. Each get() takes one value from every provider and passes
 * them, in order, to newPostponeReceiptsViewModel, which calls the view model constructor. Every
 * get() constructs a new view model; whether the use cases inside are shared depends on the
 * providers.
 */
package app.postpone;

import com.fennerex.application.domain.usecase.receipt.GetAllPreliminaryReceiptsUseCase;
import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsViewModel;

import app.bundle.StringResources;
import app.receipts.usecase.DeletePreliminaryReceiptUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostponeReceiptsViewModelFactory implements Factory<PostponeReceiptsViewModel> {

    private final Provider<GetAllPreliminaryReceiptsUseCase>
        getAllReceiptsUseCaseProvider;

    /**
     * This provider supplies the DeletePreliminaryReceiptUseCase that fills the view model's
     * second argument.
     */
    private final Provider<DeletePreliminaryReceiptUseCase> repositoryProvider;

    private final Provider<StringResources> resourcesProvider;

    public PostponeReceiptsViewModelFactory(
        Provider<GetAllPreliminaryReceiptsUseCase> getAllReceiptsUseCaseProvider,
        Provider<DeletePreliminaryReceiptUseCase> repositoryProvider,
        Provider<StringResources> resourcesProvider) {
        this.getAllReceiptsUseCaseProvider = getAllReceiptsUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static PostponeReceiptsViewModelFactory newInstance(
        Provider<GetAllPreliminaryReceiptsUseCase> getAllReceiptsUseCaseProvider,
        Provider<DeletePreliminaryReceiptUseCase> repositoryProvider,
        Provider<StringResources> resourcesProvider) {
        return new PostponeReceiptsViewModelFactory(
            getAllReceiptsUseCaseProvider, repositoryProvider, resourcesProvider);
    }

    /**
     * Takes plain instances, so the view model can be built without providers; the argument order
     * matches the view model constructor.
     */
    public static PostponeReceiptsViewModel newPostponeReceiptsViewModel(
        GetAllPreliminaryReceiptsUseCase getAllReceiptsUseCase,
        DeletePreliminaryReceiptUseCase deleteReceiptUseCase,
        StringResources resouces) {
        return new PostponeReceiptsViewModel(getAllReceiptsUseCase, deleteReceiptUseCase, resouces);
    }

    @Override public PostponeReceiptsViewModel get() {
        return newPostponeReceiptsViewModel(
            getAllReceiptsUseCaseProvider.get(),
            repositoryProvider.get(),
            resourcesProvider.get()
        );
    }
}
