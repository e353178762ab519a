/*
 * Holds three independent data-binding booleans, each starting false. The getters return the same
 * instances every time, so a write through any holder reaches every binding observing it.
 */
package app.norsalia.di;

import androidx.databinding.ObservableBoolean;

public final class ObservableFlags {

    private final ObservableBoolean firstFlag = new ObservableBoolean(false);

    private final ObservableBoolean thirdFlag = new ObservableBoolean(false);

    private final ObservableBoolean secondFlag = new ObservableBoolean(false);

    public final ObservableBoolean getFirstFlag() {
        return firstFlag;
    }


    public final ObservableBoolean getSecondFlag() {
        return secondFlag;
    }

    public final ObservableBoolean getThirdFlag() {
        return thirdFlag;
    }
}
