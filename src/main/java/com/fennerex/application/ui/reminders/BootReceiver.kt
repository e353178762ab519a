/*
 * Reschedules the close-shift reminder after the device boots, but only when the stored setting
 * for the shift-not-closed notification is on.
 */
package com.fennerex.application.ui.reminders

import android.content.Context
import android.content.Intent
import com.fennerex.application.domain.managers.PropertiesDataManager
import dagger.android.DaggerBroadcastReceiver
import app.receiver.ReminderScheduler

class BootReceiver : DaggerBroadcastReceiver() {

    lateinit var closeShiftReminderManager: ReminderScheduler
    lateinit var propertiesDataManager: PropertiesDataManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Any other action delivered to this receiver is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            if (propertiesDataManager.isShowNotificationShiftNotClosed) {
                closeShiftReminderManager.scheduleReminder()
            }
        }
    }
}
