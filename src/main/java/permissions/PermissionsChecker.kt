package permissions

import android.content.Context

/** Result of a permissions check: everything granted, or the permissions still to request. */
sealed class PermissionsState {
    object Granted : PermissionsState()

    class Required(val permissions: List<String>) : PermissionsState()
}

/** Checks the runtime permissions the cabinet needs, as listed by [PermissionRequirements]. */
object PermissionsChecker {

    /** Notifications only. */
    fun checkPermissions(context: Context): PermissionsState =
        PermissionRequirements.INSTANCE.notificationPermissions(context).toState()

    /** Exact alarms (for the shift reminders) as well as notifications. */
    fun checkAdditionalPermissions(context: Context): PermissionsState =
        PermissionRequirements.INSTANCE.alarmAndNotificationPermissions(context).toState()

    private fun Permissions.toState(): PermissionsState =
        if (this is Permissions.Required) {
            PermissionsState.Required(permissions.filterIsInstance<String>())
        } else {
            PermissionsState.Granted
        }
}
