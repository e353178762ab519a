/*
 * Holds one style resource id as a constant that is read statically.
 */
package resources.ids;

import androidx.annotation.StyleRes;

import ua.in.checkbox.R;

public abstract class StyleIds {
    /**
     * Theme of MessageDialog.
     */
    @StyleRes public static final int styleId = R.style.MessageDialogTheme;
}
