/*
 * Dagger factory for GetReceiptUseCase; create only stores the ReceiptsDataManager provider, and
 * get resolves it.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetReceiptUseCaseFactory implements Factory {
    private final Provider provider;

    public GetReceiptUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static GetReceiptUseCaseFactory create(Provider provider) {
        return new GetReceiptUseCaseFactory(provider);
    }

    public static GetReceiptUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetReceiptUseCase(receiptsDataManager);
    }

    @Override
    public GetReceiptUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
