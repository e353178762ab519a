@file:JvmName("AnalyticsExtensions")

package analytics

import app.analytics.Analytics
import app.tracking.AnalyticsHolder

/** The analytics sink, as in `AnalyticsHolder.analytics.logEvent(...)`. */
val AnalyticsHolder.analytics: Analytics
    get() = Analytics.get(this)
