package app.state2;

/**
 * Receives every load state a paged data source reports.
 */
public interface StateListener {
    void onStateChanged(LoadState state);
}
