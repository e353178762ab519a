/*
 * Dagger factory producing GetReceiptLogoUseCase objects from a ReceiptsDataManager provider.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetReceiptLogoUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetReceiptLogoUseCaseFactory implements Factory {
    private final Provider provider;

    public GetReceiptLogoUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static GetReceiptLogoUseCaseFactory create(Provider provider) {
        return new GetReceiptLogoUseCaseFactory(provider);
    }

    public static GetReceiptLogoUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetReceiptLogoUseCase(receiptsDataManager);
    }

    @Override
    public GetReceiptLogoUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
