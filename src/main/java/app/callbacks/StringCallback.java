/*
 * Callback with one method that hands a single string result to its receiver.
 */
package app.callbacks;

public interface StringCallback {
    void onResult(final String itemString);
}
