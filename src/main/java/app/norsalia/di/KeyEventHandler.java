/*
 * Single-method contract that takes a KeyEvent and returns a boolean result.
 */
package app.norsalia.di;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent keyEvent);
}
