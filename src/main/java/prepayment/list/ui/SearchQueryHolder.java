package prepayment.list.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class SearchQueryHolder {
        @NotNull
        private final MutableStateFlow query = StateFlowKt.MutableStateFlow("");
        @NotNull
        public final MutableStateFlow getQuery() {
            return this.query;
        }
}
