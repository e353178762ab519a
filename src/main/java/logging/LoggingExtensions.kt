@file:JvmName("LoggingExtensions")

package logging

import app.logging.Logger

/*
 * Kotlin shorthands for the app.logging.Logger calls.
 */

fun logDebug(message: String) {
    Logger.debug(message)
}

fun Throwable.logException() {
    Logger.logException(this)
}

fun Throwable.logWarningException() {
    Logger.logWarningException(this)
}

/** Logs the error a blocking call returned, if there was one. */
fun Throwable?.logIfError() {
    if (this != null) {
        Logger.logException(this)
    }
}
