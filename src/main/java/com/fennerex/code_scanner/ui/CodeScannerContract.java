/*
 * A launch contract that opens the scanner activity with the flag false and returns the scanned
 * string, or null when the result is not OK or carries no intent.
 */
package com.fennerex.code_scanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import component.ActivityComponent;

public final class CodeScannerContract extends ActivityComponent {

    /**
     * The generic entry casts its input to Void, so only null input passes.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        return createIntent(context, (Void) input);
    }

    public Intent createIntent(Context context, Void unused) {
        return CodeScannerActivity.Companion.createIntent(context, false);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return null;
        }
        // Returns null if the "code_data" extra is absent.
        return intent.getStringExtra("code_data");
    }
}
