/*
 * Exposes one plural resource id from the app's R class under another name.
 */
package app.resources3;

import ua.in.checkbox.R;

public abstract class StringIds {
    public static final int primaryString = R.plurals.feed_lines_count;
}
