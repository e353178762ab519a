/*
 * Holds a mutable search query flow that starts as an empty string; every caller of getQuery gets
 * the same flow instance.
 */
package prepayment.list.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class SearchQueryHolder {
        @NotNull
        private final MutableStateFlow<String> query = StateFlowKt.MutableStateFlow("");
        @NotNull
        public final MutableStateFlow<String> getQuery() {
            return this.query;
        }
}
