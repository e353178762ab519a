/*
 * Dagger factory that builds a GetPrePaymentsForReceiptUseCase around a PrePaymentsDataManager.
 * get pulls the manager from the provider and creates a new use case each time, and newInstance
 * builds one from a manager passed in directly.
 */
package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

public final class CreatePrePaymentUseCaseFactory implements dagger.internal.Factory {
    /**
     * Raw provider whose value get casts to PrePaymentsDataManager, so a provider of another type
     * fails with ClassCastException there.
     */
    private final javax.inject.Provider provider;

    public CreatePrePaymentUseCaseFactory( javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static CreatePrePaymentUseCaseFactory create( javax.inject.Provider provider) {
        return new CreatePrePaymentUseCaseFactory(provider);
    }

    public static GetPrePaymentsForReceiptUseCase newInstance(PrePaymentsDataManager prePaymentsDataManager) {
        return new GetPrePaymentsForReceiptUseCase(prePaymentsDataManager);
    }


    @Override
    public GetPrePaymentsForReceiptUseCase get() {
        // Queries the provider on every call and returns a fresh use case each time.
        return newInstance((PrePaymentsDataManager) this.provider.get());
    }
}
