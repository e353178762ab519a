/*
 * Wraps a Unit continuation in a Runnable so that running it resumes the continuation.
 */
package com.fennerex.application.ui.widgets.barcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeRunnable(
    private val continuation: Continuation<Unit>
) : Runnable {
    override fun run() {
        continuation.resume(Unit)
    }
}
