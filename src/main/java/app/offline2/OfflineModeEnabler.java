package app.offline2;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import np.Intrinsics;
import zn.Completable;

public final class OfflineModeEnabler {
    private final ConfigurationDataManager configurationDataManager;
    private final RensaTroManager rensaTroDataManager;

    public OfflineModeEnabler(ConfigurationDataManager configurationDataManager, RensaTroManager rensaTroDataManager) {
        Intrinsics.f(configurationDataManager, "configurationDataManager");
        Intrinsics.f(rensaTroDataManager, "rensaTroDataManager");
        this.configurationDataManager = configurationDataManager;
        this.rensaTroDataManager = rensaTroDataManager;
    }

    /**
     * getRensaTro() runs as soon as enable() is called; setOfflineMode runs only when the
     * lambda given to Completable.r is invoked.
     */
    public final Completable enable() {
        OfflineModeEnabler offlineModeEnabler = this;

        Completable completable = this.rensaTroDataManager.getRensaTro().o().c(Completable.r(() -> setOfflineMode(offlineModeEnabler)));
        Intrinsics.e(completable, "andThen(...)");
        return completable;
    }

    private static final void setOfflineMode(OfflineModeEnabler offlineModeEnabler) {
        Intrinsics.f(offlineModeEnabler, "this$0");
        // Passes true to setDemoModeNoOp, the only state this class changes.
        offlineModeEnabler.configurationDataManager.setDemoModeNoOp(true);
    }
}
