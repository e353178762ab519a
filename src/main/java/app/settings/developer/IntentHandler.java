/*
 * View callbacks for launching an intent, sharing a file by URI and closing.
 */
package app.settings.developer;

import android.content.Intent;
import android.net.Uri;

import app.view.PaymentFormatView;

public interface IntentHandler extends PaymentFormatView {

    void launchIntent(Intent intent);

    void shareFile(Uri parse);

    void dismiss();

}
