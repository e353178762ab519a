/*
 * Passes a receipt's prepayment request to PrePaymentsDataManager.returnPrePayment. perform casts
 * the untyped input to PrePaymentRequest, and execute unpacks its relation id and receipt draft
 * and forwards them along with the continuation. PrePaymentRequest bundles those two values and
 * rejects null for either at construction.
 */
package prepayment;

import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.common.usecase.UseCaseWithData;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
public final class GetPrePaymentsForReceiptUseCase extends UseCaseWithData {
    private final PrePaymentsDataManager prePaymentsDataManager;


    public GetPrePaymentsForReceiptUseCase( PrePaymentsDataManager prePaymentsDataManager) {
        Intrinsics.checkNotNullParameter(prePaymentsDataManager, "prePaymentsDataManager");
        this.prePaymentsDataManager = prePaymentsDataManager;
    }

    /**
     * The scope is unused, and a null request throws NullPointerException at the first getter. The
     * result is whatever returnPrePayment returns, including the suspension marker.
     */
    public Object execute(CoroutineScope coroutineScope, PrePaymentRequest prePaymentRequest, kotlin.coroutines.Continuation continuation) {
        return prePaymentsDataManager.returnPrePayment(prePaymentRequest.getRelationId(),prePaymentRequest.getReceiptDraft(),continuation);
    }

    @Override
    public Object perform(CoroutineScope coroutineScope, Object obj, kotlin.coroutines.Continuation continuation) {
        // An input that is not a PrePaymentRequest fails here with ClassCastException.
        return execute(coroutineScope, (PrePaymentRequest) obj, continuation);
    }


    /**
     * Immutable pair of relation id and receipt draft; both are non-null once constructed, so
     * execute reads them without checks.
     */
    public static final class PrePaymentRequest {
         private final ReceiptDraft receiptDraft;
         private final String relationId;

        public PrePaymentRequest( String relationId, ReceiptDraft receiptDraft) {
            Intrinsics.checkNotNullParameter(relationId, "relationId");
            Intrinsics.checkNotNullParameter(receiptDraft, "receiptDraft");
            this.relationId = relationId;
            this.receiptDraft = receiptDraft;
        }

        public final ReceiptDraft getReceiptDraft() {
            return this.receiptDraft;
        }

        public final String getRelationId() {
            return this.relationId;
        }
    }
}
