/*
 * Dagger factory for CreateReceiptUseCase: create wraps a Provider of ReceiptsDataManager, and get
 * pulls a manager from it and passes it to newInstance.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.CreateReceiptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CreateReceiptUseCaseFactory implements Factory {
    private final Provider provider;

    public CreateReceiptUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static CreateReceiptUseCaseFactory create(Provider provider) {
        return new CreateReceiptUseCaseFactory(provider);
    }

    public static CreateReceiptUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new CreateReceiptUseCase(receiptsDataManager);
    }

    @Override
    public CreateReceiptUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
