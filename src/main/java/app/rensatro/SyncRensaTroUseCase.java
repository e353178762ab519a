/*
 * Completable use case that, when invoked, suspends on the Rx source from
 * RensaTroManager.complete2() through kotlinx-coroutines-rx2 await and finishes with Unit. An
 * error from that source comes out of await to the caller instead of being handled here.
 */
package app.rensatro;

import app.offline2.RensaTroManager;

import com.fennerex.common.usecase.CompletableUseCase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxAwaitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class SyncRensaTroUseCase extends CompletableUseCase {
   private final RensaTroManager rensaTroDataManager;

   public SyncRensaTroUseCase(RensaTroManager rensaTroDataManager) {
      super();
      Intrinsics.checkNotNullParameter(rensaTroDataManager, "rensaTroDataManager");
      this.rensaTroDataManager = rensaTroDataManager;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation continuation) {
      // The caller's continuation goes straight to await, so the caller resumes when complete2's
      // source finishes.
      Object result = RxAwaitKt.await(this.rensaTroDataManager.complete2(), continuation);
      // Passes a_2.d() through unchanged; any other await result is dropped and Unit.INSTANCE is returned
      // instead.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
