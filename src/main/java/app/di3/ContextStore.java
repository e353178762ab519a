/*
 * Wraps an Android Context so it can be passed wherever CodeScannerDependencies is required.
 */
package app.di3;

import android.content.Context;

import app.codescanner.di.CodeScannerDependencies;

public final class ContextStore implements CodeScannerDependencies {
    final Context context;
    ContextStore(Context context) {
        this.context = context;
    }

}
