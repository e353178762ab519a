/*
 * Dagger factory that builds TerminalCashPaymentViewModel instances from a GetActiveShiftUseCase
 * and a StringResources. It holds one Provider per dependency. get() pulls a value from each
 * provider and hands both to newInstance, which calls the view model constructor directly.
 */
package di.payment;

import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentViewModel;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class TerminalCashPaymentViewModelProvider implements Factory<TerminalCashPaymentViewModel> {

    private final Provider<GetActiveShiftUseCase> activeShiftUseCaseProvider;
    private final Provider<StringResources> resourceManagerProvider;

    public TerminalCashPaymentViewModelProvider(Provider<GetActiveShiftUseCase> activeShiftUseCaseProvider,
                                                Provider<StringResources> resourceManagerProvider) {
        this.activeShiftUseCaseProvider = activeShiftUseCaseProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TerminalCashPaymentViewModelProvider create(Provider<GetActiveShiftUseCase> activeShiftUseCaseProvider,
                                                              Provider<StringResources> resourceManagerProvider) {
        return new TerminalCashPaymentViewModelProvider(activeShiftUseCaseProvider, resourceManagerProvider);
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved, so
     * callers that already hold both dependencies can use it directly.
     */
    public static TerminalCashPaymentViewModel newInstance(GetActiveShiftUseCase activeShiftUseCase, StringResources resourceManager) {
        return new TerminalCashPaymentViewModel(activeShiftUseCase, resourceManager);
    }

    @Override
    public TerminalCashPaymentViewModel get() {
        // Both providers are asked again on every call, so whether instances are shared between
        // view models depends on how those providers are scoped.
        return newInstance(activeShiftUseCaseProvider.get(), resourceManagerProvider.get());
    }
}
