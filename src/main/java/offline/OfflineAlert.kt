@file:JvmName("OfflineAlertKt")

package offline

import android.app.Activity
import com.fede987.statusbaralert.StatusBarAlert

/**
 * Builds (without showing) the status-bar alert that tells the user the app works offline. Returns
 * null when the activity is already going away, since an alert could no longer be laid over it.
 */
fun createOfflineAlert(activity: Activity, block: StatusBarAlert.Builder.() -> Unit): StatusBarAlert? {
    if (activity.isFinishing || activity.isDestroyed) return null
    return StatusBarAlert.Builder(activity)
        .autoHide(false)
        .apply(block)
        .build()
}
