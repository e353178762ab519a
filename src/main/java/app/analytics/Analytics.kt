package app.analytics

import android.os.Bundle
import app.tracking.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics sink of the application: events go to Firebase Analytics.
 */
class Analytics private constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    /** Logs the event [name] with optional [params]. */
    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
    }

    companion object {
        @JvmStatic
        fun get(holder: AnalyticsHolder): Analytics =
            Analytics(FirebaseAnalytics.getInstance(holder.applicationContext))
    }
}
