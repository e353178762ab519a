/*
 * Dagger factory that supplies GetReceiptFileDownloadParametersUseCase instances, each wrapping a
 * ReceiptsDataManager taken from the provider.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetReceiptFileDownloadParametersUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetReceiptFileDownloadParametersUseCaseFactory implements Factory {
    private final Provider provider;

    public GetReceiptFileDownloadParametersUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static GetReceiptFileDownloadParametersUseCaseFactory create(Provider provider) {
        return new GetReceiptFileDownloadParametersUseCaseFactory(provider);
    }

    /**
     * Builds the use case straight from a given manager without touching the provider.
     */
    public static GetReceiptFileDownloadParametersUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetReceiptFileDownloadParametersUseCase(receiptsDataManager);
    }

    @Override
    public GetReceiptFileDownloadParametersUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
