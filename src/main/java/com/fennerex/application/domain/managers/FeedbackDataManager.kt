/*
 * Decides when to ask the user to rate the app, based on a stored last-request time, a stored
 * allowed flag and timings from AppConfig. shouldRequestRating passes once requestInterval has
 * elapsed since the last request. saveLastRequestTime restarts that clock, and dontAskAnymore
 * turns requests off for good.
 */
package com.fennerex.application.domain.managers

import com.fennerex.common.preferrences.SharedPreferenceManager
import app.config.AppConfig

class FeedbackDataManager(
    private val sharedPreferenceManager: SharedPreferenceManager
) {

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    private fun isFeatureEnabled(): Boolean {
        return true
    }

    fun saveLastRequestTime() {
        sharedPreferenceManager.put {
            writeLong("rate_app_last_request_time", currentTimeMillis())
        }
    }

    private fun getLastRequestTime(): Long {
        // A stored 0 means no value was ever written. The first call writes a baseline so that
        // later calls reuse it instead of recomputing it.
        var time = sharedPreferenceManager.getLong("rate_app_last_request_time", 0)
        if (time == 0L) {
            val initialDelay = AppConfig.feedback().initialDelay()
            val interval = AppConfig.feedback().requestInterval()
            // Worked example: now=1000, initialDelay=200 and interval=500 store 700. The first
            // request is then allowed after 700+500=1200, which is initialDelay after this first
            // check.
            time = currentTimeMillis() + initialDelay - interval
            sharedPreferenceManager.put {
                writeLong("rate_app_last_request_time", time)
            }
        }
        return time
    }

    fun shouldRequestRating(): Boolean {
        if (!isFeatureEnabled()) {
            return false
        }
        if (!isRequestAllowed()) {
            return false
        }
        val minOpenTimeForRequest = getLastRequestTime() + AppConfig.feedback().requestInterval()
        // The comparison is strictly greater, so a request is not allowed at exactly the boundary
        // time.
        return currentTimeMillis() > minOpenTimeForRequest
    }

    private fun isRequestAllowed(): Boolean {
        return sharedPreferenceManager.getBoolean("rate_app_request_allowed", true)
    }

    fun dontAskAnymore() {
        sharedPreferenceManager.put {
            writeBoolean("rate_app_request_allowed", false)
        }
    }
}
