package app.rensatro;

import app.offline2.RensaTroManager;

import com.fennerex.common.usecase.CompletableUseCase;

import app.coroutines.c_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxAwaitKt;

import np.k_2;

import zo.j_2;

/**
 * Use case that waits for the offline codes manager's complete2() to finish and reports completion
 * without passing on any value.
 */
public final class SyncRensaTroUseCase extends CompletableUseCase {
   private final RensaTroManager rensaTroDataManager;

   public SyncRensaTroUseCase(RensaTroManager rensaTroDataManager) {
      super();
      k_2.f(rensaTroDataManager, "rensaTroDataManager");
      this.rensaTroDataManager = rensaTroDataManager;
   }

   @Override
   public Object execute(CoroutineScope scope, c_2 continuation) {
      Object result = RxAwaitKt.await(this.rensaTroDataManager.complete2(), continuation);
      // Passes a_2.d() through unchanged; any other await result is dropped and j_2.a is returned
      // instead.
      return result == kotlin.coroutines.intrinsics.a_2.d() ? result : j_2.a;
   }
}
