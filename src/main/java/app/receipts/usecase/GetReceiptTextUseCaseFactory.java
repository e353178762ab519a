/*
 * Dagger factory producing GetReceiptTextUseCase, with the ReceiptsDataManager drawn from its
 * provider at get time rather than at creation.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetReceiptTextUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetReceiptTextUseCaseFactory implements Factory {
    private final Provider provider;

    public GetReceiptTextUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static GetReceiptTextUseCaseFactory create(Provider provider) {
        return new GetReceiptTextUseCaseFactory(provider);
    }

    public static GetReceiptTextUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new GetReceiptTextUseCase(receiptsDataManager);
    }

    @Override
    public GetReceiptTextUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
