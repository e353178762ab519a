/*
 * Dagger factory for CashlessReceiptPaymentUseCase. create wraps a Fkch4DataManager provider, and
 * each get call resolves that provider and passes the result to provideUseCase, which builds a new
 * use case.
 */
package cashless.payment;

import com.fennerex.application.domain.managers.fkch4.Fkch4DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashlessReceiptPaymentUseCaseFactory implements Factory<CashlessReceiptPaymentUseCase> {

    private final Provider<Fkch4DataManager> managerProvider;

    public CashlessReceiptPaymentUseCaseFactory(Provider<Fkch4DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static CashlessReceiptPaymentUseCaseFactory create(Provider<Fkch4DataManager> managerProvider) {
        return new CashlessReceiptPaymentUseCaseFactory(managerProvider);
    }

    public static CashlessReceiptPaymentUseCase provideUseCase(Fkch4DataManager fkch4DataManager) {
        return new CashlessReceiptPaymentUseCase(fkch4DataManager);
    }

    /**
     * Nothing is cached, so two get calls return two distinct use cases, and they share a manager
     * only if the provider returns the same one.
     */
    @Override
    public CashlessReceiptPaymentUseCase get() {
        return provideUseCase(managerProvider.get());
    }
}
