/*
 * Dagger factory that builds a GetPrePaymentByIdUseCase from a provider of PrePaymentsDataManager,
 * creating a new use case on each get.
 */
package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

public final class GetPrePaymentByIdUseCaseFactory implements dagger.internal.Factory {
    /**
     * Raw provider whose value get casts to PrePaymentsDataManager; any other type fails with
     * ClassCastException.
     */
    private final javax.inject.Provider provider;

    public GetPrePaymentByIdUseCaseFactory( javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static GetPrePaymentByIdUseCaseFactory create( javax.inject.Provider provider) {
        return new GetPrePaymentByIdUseCaseFactory(provider);
    }

    public static GetPrePaymentByIdUseCase newInstance( PrePaymentsDataManager prePaymentsDataManager) {
        return new GetPrePaymentByIdUseCase(prePaymentsDataManager);
    }


    @Override
    public GetPrePaymentByIdUseCase get() {
        // Each call reads the provider again and wraps its manager in a new use case.
        return newInstance((PrePaymentsDataManager) this.provider.get());
    }
}
