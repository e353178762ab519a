package app.events;

public class OneShotEvent<T> {
    /**
     * Nothing ever resets this, so content is handed out once. A null content looks the same as an
     * already consumed event.
     */
    private boolean consumed;
    private final T content;

    public OneShotEvent(T object) {
        this.content = object;
    }

    // Returns the content on the first call only, null afterwards.
    public final T consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.content;
    }
}
