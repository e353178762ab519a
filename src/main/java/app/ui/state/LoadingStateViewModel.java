/*
 * Exposes a single loading flag as a read-only StateFlow that starts false. setLoadingState writes
 * it, collectors see the latest value, and setting the same value twice emits nothing new.
 */
package app.ui.state;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.navigation.CoroutineViewModel;

public final class LoadingStateViewModel extends CoroutineViewModel {

    private final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(false);

    public StateFlow<Boolean> getLoadingState() {
        return FlowKt.asStateFlow(loadingState);
    }

    public void setLoadingState(boolean isLoading) {
        loadingState.setValue(isLoading);
    }
}
