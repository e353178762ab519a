/*
 * Deletes a preliminary receipt by id as a coroutine step: invoke takes the id as untyped data,
 * and deleteById waits on the data manager's Rx deletion until it completes.
 */
package app.receipts.usecase;

import kotlin.coroutines.Continuation;

import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;
import com.fennerex.common.usecase.CompletableUseCaseWithData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxAwaitKt;

import kotlin.jvm.internal.Intrinsics;
public final class DeletePreliminaryReceiptUseCase extends CompletableUseCaseWithData {
    private final PreliminaryReceiptsDataManager dataManager;

    public DeletePreliminaryReceiptUseCase(PreliminaryReceiptsDataManager preliminaryReceiptsDataManager) {
        Intrinsics.checkNotNullParameter(preliminaryReceiptsDataManager, "preliminaryReceiptsDataManager");
        this.dataManager = preliminaryReceiptsDataManager;
    }

    @Override // com.fennerex.common.usecase.CompletableUseCaseWithData
    public Object invoke(CoroutineScope coroutineScope, Object data, Continuation completion) {
        // The data must be a String id; any other type throws ClassCastException.
        return deleteById(coroutineScope, (String) data, completion);
    }

    public Object deleteById(CoroutineScope coroutineScope, String str, Continuation continuation) {
        // await suspends until the Completable finishes; if it fails, the error is thrown from
        // this call when the coroutine resumes.
        Object objAwait = RxAwaitKt.await(this.dataManager.deleteReceipt(str), continuation);
        // The suspension marker passes through to the caller while waiting; on completion without
        // suspending, the result is Unit.
        return objAwait == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objAwait : Unit.INSTANCE;
    }
}
