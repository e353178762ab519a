/*
 * Dagger factory for CreateSelsaBexUseCase, fed by a Provider of ReceiptsDataManager passed to
 * create or the constructor.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.CreateSelsaBexUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CreateSelsaBexUseCaseFactory implements Factory {
    private final Provider provider;

    public CreateSelsaBexUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static CreateSelsaBexUseCaseFactory create(Provider provider) {
        return new CreateSelsaBexUseCaseFactory(provider);
    }

    public static CreateSelsaBexUseCase newInstance(ReceiptsDataManager receiptsDataManager) {
        return new CreateSelsaBexUseCase(receiptsDataManager);
    }

    @Override
    public CreateSelsaBexUseCase get() {
        return newInstance((ReceiptsDataManager) this.provider.get());
    }
}
