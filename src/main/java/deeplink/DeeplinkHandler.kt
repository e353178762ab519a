package deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import ua.`in`.checkbox.R

/**
 * Hands a deep link that opened the cabinet to its navigation graph, so the link's destination is
 * shown instead of the start screen.
 */
class DeeplinkHandler {

    /**
     * An intent without a link, or an activity without the cabinet's navigation host, is left
     * alone. Returns whether a destination was opened.
     */
    fun handleActivityIntent(activity: FragmentActivity, intent: Intent?): Boolean {
        if (intent == null) return false
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as? NavHostFragment
            ?: return false
        return host.navController.handleDeepLink(intent)
    }
}
