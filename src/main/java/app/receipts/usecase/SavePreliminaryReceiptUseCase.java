/*
 * Saves a preliminary receipt as a coroutine step: invoke accepts the receipt as untyped data, and
 * savePreliminaryReceipt waits on the data manager's Rx save until it finishes.
 */
package app.receipts.usecase;

import kotlin.coroutines.Continuation;

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;
import com.fennerex.common.usecase.CompletableUseCaseWithData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxAwaitKt;

import kotlin.jvm.internal.Intrinsics;
public final class SavePreliminaryReceiptUseCase extends CompletableUseCaseWithData {
    private final PreliminaryReceiptsDataManager dataManager;

    public SavePreliminaryReceiptUseCase(PreliminaryReceiptsDataManager preliminaryReceiptsDataManager) {
        // Fails at construction when the manager is null, instead of at the first save.
        Intrinsics.checkNotNullParameter(preliminaryReceiptsDataManager, "preliminaryReceiptsDataManager");
        this.dataManager = preliminaryReceiptsDataManager;
    }

    @Override // com.fennerex.common.usecase.CompletableUseCaseWithData
    public Object invoke(CoroutineScope coroutineScope, Object data, Continuation completion) {
        // The data must be a PreliminaryReceipt; another type throws ClassCastException.
        return savePreliminaryReceipt(coroutineScope, (PreliminaryReceipt) data, completion);
    }

    public Object savePreliminaryReceipt(CoroutineScope coroutineScope, PreliminaryReceipt preliminaryReceipt, Continuation continuation) {
        // Suspends until the Completable from saveReceipt completes; a failed save surfaces as an
        // exception when the coroutine resumes.
        Object objAwait = RxAwaitKt.await(this.dataManager.saveReceipt(preliminaryReceipt), continuation);
        // While suspended, the marker returns to the caller; once done, the result is Unit.
        return objAwait == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objAwait : Unit.INSTANCE;
    }
}
