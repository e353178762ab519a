package lanvadex.dialog;

import app.state.BaseState;

/**
 * Holds one on/off flag, which starts as false.
 */
public final class ToggleState extends BaseState {
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
