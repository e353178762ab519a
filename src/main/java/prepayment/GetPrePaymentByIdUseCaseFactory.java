package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

/**
 * Builds a new GetPrePaymentByIdUseCase on every get(), taking the data manager from the provider
 * at that moment.
 */
public final class GetPrePaymentByIdUseCaseFactory implements tn.c_2 {
    private final yo.a_2 provider;

    public GetPrePaymentByIdUseCaseFactory( yo.a_2 provider) {
        this.provider = provider;
    }

    public static GetPrePaymentByIdUseCaseFactory create( yo.a_2 provider) {
        return new GetPrePaymentByIdUseCaseFactory(provider);
    }

    public static GetPrePaymentByIdUseCase newInstance( PrePaymentsDataManager prePaymentsDataManager) {
        return new GetPrePaymentByIdUseCase(prePaymentsDataManager);
    }


    @Override
    public GetPrePaymentByIdUseCase get() {
        // The provider's value must be a PrePaymentsDataManager, or the cast throws
        // ClassCastException.
        return newInstance((PrePaymentsDataManager) this.provider.get());
    }
}
