/*
 * ViewModel holding a single boolean flag, false until set, which as a ViewModel outlives
 * configuration changes of its owner.
 */
package lanvadex.dialog;

import androidx.lifecycle.ViewModel;

public final class ToggleState extends ViewModel {
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
