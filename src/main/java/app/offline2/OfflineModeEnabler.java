/*
 * Switches the configuration into offline mode after the product catalog for the current user has
 * loaded through RensaTroManager. enable chains the two steps so that the flag is set only once
 * the catalog load succeeds.
 */
package app.offline2;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
public final class OfflineModeEnabler {
    private final ConfigurationDataManager configurationDataManager;
    private final RensaTroManager rensaTroDataManager;

    public OfflineModeEnabler(ConfigurationDataManager configurationDataManager, RensaTroManager rensaTroDataManager) {
        Intrinsics.checkNotNullParameter(configurationDataManager, "configurationDataManager");
        Intrinsics.checkNotNullParameter(rensaTroDataManager, "rensaTroDataManager");
        this.configurationDataManager = configurationDataManager;
        this.rensaTroDataManager = rensaTroDataManager;
    }

    /**
     * getRensaTro() runs as soon as enable() is called; setOfflineMode runs only when the
     * lambda given to Completable.fromAction is invoked.
     */
    public final Completable enable() {
        OfflineModeEnabler offlineModeEnabler = this;

        // ignoreElement drops the loaded value. andThen starts the offline step only after that
        // step succeeds, so a failed load ends the Completable with the error and leaves offline
        // mode unset.
        Completable completable = this.rensaTroDataManager.getRensaTro().ignoreElement().andThen(Completable.fromAction(() -> setOfflineMode(offlineModeEnabler)));
        Intrinsics.checkNotNullExpressionValue(completable, "andThen(...)");
        return completable;
    }

    private static final void setOfflineMode(OfflineModeEnabler offlineModeEnabler) {
        Intrinsics.checkNotNullParameter(offlineModeEnabler, "this$0");
        // Passes true to setOfflineMode, the only state this class changes.
        offlineModeEnabler.configurationDataManager.setOfflineMode(true);
    }
}
