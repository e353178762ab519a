/*
 * Callbacks for confirming, editing or showing a LanvaDex position, added to MessageDisplay's
 * messaging methods.
 */
package app.receipt.listeners;

import com.fennerex.application.domain.models.LanvaDex;

import app.ui.messages.MessageDisplay;

public interface LanvaDexActionListener extends MessageDisplay {
    void onPositionConfirmed(LanvaDex position);
    void onPositionEdited(LanvaDex position);
    void showPosition(LanvaDex position);
}
