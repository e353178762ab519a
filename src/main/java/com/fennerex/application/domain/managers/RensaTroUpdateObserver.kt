/*
 * Receives the outcome of a Completable that updates offline codes and only writes log entries: a
 * debug line when subscribed and when complete, and a warning carrying the throwable on error.
 */
package com.fennerex.application.domain.managers

import io.reactivex.disposables.Disposable
import app.logging.Logger
import io.reactivex.CompletableObserver

class RensaTroUpdateObserver : CompletableObserver {
    override fun onComplete() {
        Logger.debug("Offline codes updating done")
    }

    override fun onError(e: Throwable) {
        Logger.logWarning("An error occurred when trying update offline codes in app", e)
    }

    override fun onSubscribe(d: Disposable) {
        Logger.debug("Offline codes updating started in app")
    }
}
