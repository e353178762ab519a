/*
 * Dagger factory for SavePreliminaryReceiptUseCase, drawing the PreliminaryReceiptsDataManager
 * from its provider on each get.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SavePreliminaryReceiptUseCaseFactory implements Factory {
    private final Provider provider;

    public SavePreliminaryReceiptUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static SavePreliminaryReceiptUseCaseFactory create(Provider provider) {
        return new SavePreliminaryReceiptUseCaseFactory(provider);
    }

    /**
     * The constructor it calls rejects a null manager, so a provider yielding null fails here.
     */
    public static SavePreliminaryReceiptUseCase newInstance(PreliminaryReceiptsDataManager preliminaryReceiptsDataManager) {
        return new SavePreliminaryReceiptUseCase(preliminaryReceiptsDataManager);
    }

    @Override
    public SavePreliminaryReceiptUseCase get() {
        return newInstance((PreliminaryReceiptsDataManager) this.provider.get());
    }
}
