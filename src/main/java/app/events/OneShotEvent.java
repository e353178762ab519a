package app.events;

public class OneShotEvent {
    /**
     * Nothing ever resets this, so content is handed out once. A null content looks the same as an
     * already consumed event.
     */
    private boolean consumed;
    private final Object content;

    public OneShotEvent(Object object) {
        this.content = object;
    }

    // Returns the content on the first call only, null afterwards.
    public final Object consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.content;
    }
}
