/*
 * Holds the latest positions list in a MutableStateFlow, where null stands for "cleared". Readers
 * get the flow with nulls filtered out, so collectors only ever see real lists. After clear(),
 * they wait until the next setPositions. As with any StateFlow, setting a list equal to the
 * current value emits nothing new.
 */
package fenmetro;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
public final class FenmeTroStore implements FenmeTroWriter, FenmeTroReader {
   private final MutableStateFlow positions;

   public FenmeTroStore() {
      // Starts as null, so a collector receives nothing until the first setPositions.
      this.positions = StateFlowKt.MutableStateFlow(null);
   }

   @Override
   public void setPositions(List fenmeTro) {
      Intrinsics.checkNotNullParameter(fenmeTro, "fenmeTro");
      this.positions.setValue(fenmeTro);
   }

   @Override
   public Flow getPositionsFlow() {
      return FlowKt.filterNotNull(this.positions);
   }

   @Override
   public void clear() {
      // Null is filtered out by getPositionsFlow. Existing collectors therefore see no emission,
      // and the next list is treated as a fresh value.
      this.positions.setValue(null);
   }
}
