/*
 * Dagger factory that supplies GetPrePaymentsUseCase instances, pulling a PrePaymentsDataManager
 * from its provider on each get and wrapping it in a new use case.
 */
package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;
import com.fennerex.application.domain.usecase.prepayment.GetPrePaymentsUseCase;

public final class GetPrePaymentsUseCaseFactory implements dagger.internal.Factory {
    /**
     * Raw provider whose value get casts to PrePaymentsDataManager, so any other type fails with
     * ClassCastException.
     */
    private final javax.inject.Provider provider;

    public GetPrePaymentsUseCaseFactory( javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static GetPrePaymentsUseCaseFactory create( javax.inject.Provider provider) {
        return new GetPrePaymentsUseCaseFactory(provider);
    }

    /**
     * Builds the use case from a manager given directly, without going through the provider.
     */
    public static GetPrePaymentsUseCase newInstance( PrePaymentsDataManager prePaymentsDataManager) {
        return new GetPrePaymentsUseCase(prePaymentsDataManager);
    }


    @Override
    public GetPrePaymentsUseCase get() {
        return newInstance((PrePaymentsDataManager) this.provider.get());
    }
}
