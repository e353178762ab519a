/*
 * Dagger factory for GetRelatedReceiptsUseCase, built around a Provider of ReceiptsDataManager.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetRelatedReceiptsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetRelatedReceiptsUseCaseFactory implements Factory {
    private final Provider provider;

    public GetRelatedReceiptsUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static GetRelatedReceiptsUseCaseFactory create(Provider provider) {
        return new GetRelatedReceiptsUseCaseFactory(provider);
    }

    /**
     * Constructs the use case directly from a manager already at hand, without going through the
     * provider.
     */
    public static GetRelatedReceiptsUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetRelatedReceiptsUseCase(receiptsDataManager);
    }

    @Override
    public GetRelatedReceiptsUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
