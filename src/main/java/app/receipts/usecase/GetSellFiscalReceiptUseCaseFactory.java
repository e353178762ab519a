/*
 * Dagger factory for GetSellFiscalReceiptUseCase that resolves its ReceiptsDataManager from a
 * provider whenever get is called.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetSellFiscalReceiptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetSellFiscalReceiptUseCaseFactory implements Factory {
    private final Provider provider;

    public GetSellFiscalReceiptUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    /**
     * Only wraps the provider; no manager is requested yet.
     */
    public static GetSellFiscalReceiptUseCaseFactory create(Provider provider) {
        return new GetSellFiscalReceiptUseCaseFactory(provider);
    }

    public static GetSellFiscalReceiptUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetSellFiscalReceiptUseCase(receiptsDataManager);
    }

    @Override
    public GetSellFiscalReceiptUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
