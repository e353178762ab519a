package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

/**
 * get() produces a new GetPrePaymentsForReceiptUseCase on every call.
 */
public final class CreatePrePaymentUseCaseFactory implements tn.c_2 {
    private final yo.a_2 provider;

    public CreatePrePaymentUseCaseFactory( yo.a_2 provider) {
        this.provider = provider;
    }

    public static CreatePrePaymentUseCaseFactory create( yo.a_2 provider) {
        return new CreatePrePaymentUseCaseFactory(provider);
    }

    public static GetPrePaymentsForReceiptUseCase newInstance(PrePaymentsDataManager prePaymentsDataManager) {
        return new GetPrePaymentsForReceiptUseCase(prePaymentsDataManager);
    }


    @Override
    public GetPrePaymentsForReceiptUseCase get() {
        // The provider's value must be a PrePaymentsDataManager, or the cast throws
        // ClassCastException.
        return newInstance((PrePaymentsDataManager) this.provider.get());
    }
}
