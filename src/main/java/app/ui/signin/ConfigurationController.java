/*
 * Presenter that holds a configuration data manager and offers one action, which turns its demo
 * mode off.
 */
package app.ui.signin;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import app.view.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationController extends BasePresenter {
    private final ConfigurationDataManager configurationManager;

    public ConfigurationController(ConfigurationDataManager configurationDataManager) {
        Intrinsics.checkNotNullParameter(configurationDataManager, "configurationDataManager");
        this.configurationManager = configurationDataManager;
    }

    public final void disableConfiguration() {
        // Only ever writes false; nothing in this class turns demo mode back on.
        configurationManager.setDemoMode(false);
    }
}
