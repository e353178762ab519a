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

    /*
     * The names the layout's binding (DeliveryEmailBindingImpl) reads: the note typed in the first
     * field is the hint, the phone number is the title, and the phone field's layout is shown
     * while isVisible is set.
     */
    public final ObservableField getFieldText() {
        return this.hint;
    }

    public final ObservableField getEmailText() {
        return this.title;
    }

    public final ObservableBoolean getThirdLayoutVisible() {
        return this.isVisible;
    }
}
