/*
 * Callback contract for receiving a Throwable reported as an error.
 */
package app.drawing;

public interface ErrorCallback {
    void onError(Throwable error);
}
