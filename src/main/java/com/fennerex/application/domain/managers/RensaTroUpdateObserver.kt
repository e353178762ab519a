package com.fennerex.application.domain.managers

import co.b_2
import app.logging.Logger
import zn.c_2

/**
 * Has no state; each callback only writes a log line.
 */
class RensaTroUpdateObserver : c_2 {
    override fun onComplete() {
        Logger.debug("Offline codes updating done")
    }

    override fun onError(e: Throwable) {
        Logger.logWarning("An error occurred when trying update offline codes in app", e)
    }

    override fun onSubscribe(d: b_2) {
        Logger.debug("Offline codes updating started in app")
    }
}
