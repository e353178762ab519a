/*
 * Callback told of a selection through one string.
 */
package ui.callback;

public interface Listener {
    void onSelected(String str);
}
