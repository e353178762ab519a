package app.ui.payment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Starts hidden with an empty title and hint. The getters return the same observables each time,
 * so callers set values on them instead of replacing them.
 */
public final class ObservableFormState {
    private final ObservableBoolean isVisible = new ObservableBoolean(false);
    private final ObservableField title = new ObservableField("");
    private final ObservableField hint = new ObservableField("");

    public final ObservableField getHint() {
        return this.hint;
    }

    public final ObservableField getTitle() {
        return this.title;
    }

    public final ObservableBoolean getIsVisible() {
        return this.isVisible;
    }
}
