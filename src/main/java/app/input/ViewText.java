package app.input;

import android.widget.TextView;

/**
 * Reads the text a TextView shows, as a String ("" when it shows nothing), for SensitiveInputDetector.
 */
final class ViewText {

    private ViewText() {}

    static String text(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
