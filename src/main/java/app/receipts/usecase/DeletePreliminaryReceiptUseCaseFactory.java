/*
 * Dagger factory for DeletePreliminaryReceiptUseCase; it reads a PreliminaryReceiptsDataManager
 * from its provider on each get.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DeletePreliminaryReceiptUseCaseFactory implements Factory {
    private final Provider provider;

    public DeletePreliminaryReceiptUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static DeletePreliminaryReceiptUseCaseFactory create(Provider provider) {
        return new DeletePreliminaryReceiptUseCaseFactory(provider);
    }

    /**
     * The use case constructor throws when given a null manager, so a provider returning null
     * fails here rather than at the first delete.
     */
    public static DeletePreliminaryReceiptUseCase newInstance(PreliminaryReceiptsDataManager preliminaryReceiptsDataManager) {
        return new DeletePreliminaryReceiptUseCase(preliminaryReceiptsDataManager);
    }

    @Override
    public DeletePreliminaryReceiptUseCase get() {
        // A new use case per call.
        return newInstance((PreliminaryReceiptsDataManager) this.provider.get());
    }
}
