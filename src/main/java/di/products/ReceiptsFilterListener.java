/*
 * Marker interface that adds no members of its own to MessageDisplay.
 */
package di.products;

import app.ui.messages.MessageDisplay;

public interface ReceiptsFilterListener extends MessageDisplay {

}
