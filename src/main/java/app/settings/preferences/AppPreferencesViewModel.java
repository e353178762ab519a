/*
 * Holds the enabled state of the app preferences screen and a one-shot event raised when the user
 * accepts the policy. Enabled is true in a debug build or when the stored developer mode flag is
 * set. It is computed in the constructor and again after acceptPolicy, and is not read again
 * otherwise.
 */
package app.settings.preferences;

import app.navigation.CoroutineViewModel;

import com.fennerex.application.domain.managers.PropertiesDataManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;

import kotlin.Unit;
public final class AppPreferencesViewModel extends CoroutineViewModel {
    private final StateFlow<Boolean> enabled;
    private final MutableStateFlow mutableEnabled;
    private final MutableStateFlow mutableEvents;
    private final Flow<Unit> events;
    private final PropertiesDataManager propertiesManager;

    public AppPreferencesViewModel(PropertiesDataManager propertiesDataManager) {
        Intrinsics.checkNotNullParameter(propertiesDataManager, "propertiesDataManager");
        this.propertiesManager = propertiesDataManager;
        // The event starts at null and is exposed through filterNotNull, so collectors see nothing
        // until acceptPolicy stores Unit.
        this.mutableEvents = StateFlowKt.MutableStateFlow(null);
        this.events = FlowKt.filterNotNull(this.mutableEvents);
        this.mutableEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.enabled = FlowKt.asStateFlow(this.mutableEnabled);
        updateEnabled();
    }

    // Enabled either by the build configuration or by the stored developer mode flag
    private final void updateEnabled() {
        this.mutableEnabled.setValue(Boolean.valueOf(AppConfig.INSTANCE.isDebugBuild() || this.propertiesManager.isDeveloperModeEnabled()));
    }

    /**
     * A StateFlow drops a value equal to its current one, so resetting to null lets a later Unit
     * reach collectors again.
     */
    public final void clearEvent() {
        this.mutableEvents.setValue(null);
    }

    public final void acceptPolicy() {
        // This acts only while developer mode is off; a second call after the flag is stored
        // changes nothing and raises no event.
        if (!this.propertiesManager.isDeveloperModeEnabled()) {
            this.propertiesManager.setDeveloperModeEnabled(true);
            updateEnabled();
            this.mutableEvents.setValue(Unit.INSTANCE);
        }
    }

    public final Flow<Unit> getEvents() {
        return this.events;
    }

    public final StateFlow<Boolean> getEnabled() {
        return this.enabled;
    }
}
