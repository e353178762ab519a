/*
 * Use case that records a cashless payment of a given amount as a withdrawal receipt through
 * Fkch4DataManager. perform unboxes its untyped input to a long and delegates to submitCashless.
 * submitCashless wraps the amount in a ReceiptPayment inside a SelsaBexDraft and hands the draft
 * to createCashWithdrawalReceipt. It returns whatever that continuation-based call returns.
 */
package cashless.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennerex.application.domain.managers.fkch4.Fkch4DataManager;
import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.domain.models.receipt.SelsaBexDraft;
import com.fennerex.common.usecase.UseCaseWithData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CashlessReceiptPaymentUseCase extends UseCaseWithData {

    private final Fkch4DataManager dataManager;

    public CashlessReceiptPaymentUseCase(Fkch4DataManager fkch4DataManager) {
        dataManager = fkch4DataManager;
    }

    @Nullable
    @Override
    public Object perform(@NonNull CoroutineScope coroutineScope, Object dataIn, @NonNull Continuation cont) {
        // dataIn must be a Number: any other type throws ClassCastException and null throws
        // NullPointerException. An Integer 500 becomes 500L, and a Long passes through unchanged.
        return submitCashless(coroutineScope, ((Number) dataIn).longValue(), cont);
    }

    public Object submitCashless(@NonNull CoroutineScope coroutineScope, long cashInMoney, @NonNull Continuation continuation) {
        // only the type and the amount are set, the other arguments stay at their defaults
        ReceiptPayment payment = new ReceiptPayment(
            PaymentType.Cashless, cashInMoney, null, null, null, null, null,
            null, null, null, null, null, null, null, null, false);
        SelsaBexDraft draft = new SelsaBexDraft(payment, null);
        return dataManager.createCashWithdrawalReceipt(draft, continuation);
    }
}
