/*
 * Callback that receives the new offline state as a boolean.
 */
package app.dialogs.offline;

public interface OfflineListener {

    void onOfflineChanged(boolean enabled);
}
