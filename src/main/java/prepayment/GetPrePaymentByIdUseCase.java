/*
 * Loads one prepayment by its string id through PrePaymentsDataManager as a coroutine-style call.
 * perform takes the untyped input, casts it to the id, and forwards it together with the
 * continuation.
 */
package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;
import com.fennerex.common.usecase.UseCaseWithData;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
public final class GetPrePaymentByIdUseCase extends UseCaseWithData {
    private final PrePaymentsDataManager prePaymentsDataManager;


    public GetPrePaymentByIdUseCase( PrePaymentsDataManager prePaymentsDataManager) {
        Intrinsics.checkNotNullParameter(prePaymentsDataManager, "prePaymentsDataManager");
        this.prePaymentsDataManager = prePaymentsDataManager;
    }

    /**
     * The scope is unused, and the result is whatever getPrePayment returns, which is the
     * suspension marker if the call suspends.
     */
    public Object loadPrePayment(CoroutineScope coroutineScope, String id, kotlin.coroutines.Continuation continuation) {
        return prePaymentsDataManager.getPrePayment(id,continuation);
    }

    @Override
    public Object perform(CoroutineScope coroutineScope, Object obj, kotlin.coroutines.Continuation continuation) {
        // A non-String input fails here with ClassCastException, while null passes the cast as a
        // null id.
        return loadPrePayment(coroutineScope, (String) obj, continuation);
    }
}
