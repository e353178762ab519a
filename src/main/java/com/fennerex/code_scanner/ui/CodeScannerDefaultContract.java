/*
 * Matches the activity-based scanner contract, but extends the fragment component and passes true
 * when creating the scanner intent. The result is read from the same "code_data" extra.
 */
package com.fennerex.code_scanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import component.FragmentComponent;

public final class CodeScannerDefaultContract extends FragmentComponent {

    @Override
    public Intent createIntent(Context context, Object input) {
        // Only null input survives the cast to Void.
        return createIntent(context, (Void) input);
    }

    public Intent createIntent(Context context, Void unused) {
        // The scanner flag keeps its default value: QR codes only.
        return CodeScannerActivity.Companion.createIntent(context, true);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // A cancelled scan or a missing intent yields null rather than an error.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return null;
        }
        return intent.getStringExtra("code_data");
    }
}
