/*
 * Re-exports R.layout.activity_code_scanner under the generic constant name resourceId.
 */
package app.resources4;

import ua.in.checkbox.R;

public abstract class AppLayoutIds {
    /**
     * Layout inflated by BarcodeScannerBinding.
     */
    public static final int resourceId = R.layout.activity_code_scanner;
}
