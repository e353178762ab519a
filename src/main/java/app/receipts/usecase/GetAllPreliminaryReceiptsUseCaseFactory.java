/*
 * Dagger factory for GetAllPreliminaryReceiptsUseCase, built from the
 * PreliminaryReceiptsDataManager its provider supplies.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetAllPreliminaryReceiptsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetAllPreliminaryReceiptsUseCaseFactory implements Factory {
    private final Provider provider;

    public GetAllPreliminaryReceiptsUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    /**
     * Only wraps the provider, which is not called until get runs.
     */
    public static GetAllPreliminaryReceiptsUseCaseFactory create(Provider provider) {
        return new GetAllPreliminaryReceiptsUseCaseFactory(provider);
    }

    public static GetAllPreliminaryReceiptsUseCase newInstance(PreliminaryReceiptsDataManager preliminaryReceiptsDataManager) {
        return new GetAllPreliminaryReceiptsUseCase(preliminaryReceiptsDataManager);
    }

    @Override
    public GetAllPreliminaryReceiptsUseCase get() {
        return newInstance((PreliminaryReceiptsDataManager) this.provider.get());
    }
}
