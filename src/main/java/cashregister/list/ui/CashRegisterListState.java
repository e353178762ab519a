/*
 * Holds screen state for the cash register list: an observable loading flag that starts false, and
 * a search query flow that starts as an empty string.
 */
package cashregister.list.ui;

import androidx.databinding.ObservableBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class CashRegisterListState {
    @NotNull
    private final ObservableBoolean loading =new ObservableBoolean(false);
    public final ObservableBoolean getLoading(){
        return loading;
    }
    @NotNull
    private final MutableStateFlow<String> query = StateFlowKt.MutableStateFlow("");

    public final MutableStateFlow<String> getQuery() {
        return this.query;
    }
}
