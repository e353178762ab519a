/*
 * On each alarm, looks up the active shift and, unless that shift is closed, posts a notification
 * that names the cash register and opens SplashActivity, then schedules the next reminder. The
 * work runs in a GlobalScope coroutine, so onReceive returns before it finishes. Rescheduling
 * happens only when a shift was found and no step threw; otherwise the reminder chain stops until
 * something else schedules it.
 */
package com.fennerex.application.ui.reminders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fennerex.application.domain.managers.CashRegisterInfoDataManager
import com.fennerex.application.domain.managers.NotificationsManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.ui.screens.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.logging.Logger.logWarningWithMessage
import dagger.android.DaggerBroadcastReceiver
import app.receiver.ReminderScheduler
import ua.`in`.checkbox.R

class AlarmReceiver : DaggerBroadcastReceiver() {

    lateinit var closeShiftReminderManager: ReminderScheduler
    lateinit var cashRegisterInfoDataManager: CashRegisterInfoDataManager
    lateinit var shiftDataManager: ShiftDataManager
    lateinit var notificationsManager: NotificationsManager

    override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver performs injection in its onReceive, so this call must come
        // before any read of the lateinit fields.
        super.onReceive(context, intent)

        GlobalScope.launch {
            // 1. Get current shift, if any
            val shift = (runCatching {
                // A failed lookup and an empty result both become null, which ends the coroutine
                // without notifying or rescheduling.
                shiftDataManager.getActiveShift().await().value
            }.getOrNull()) ?: return@launch

            try {
                // 2. Check shift status. If it is closed, just go to step 4
                if (shift.status != ShiftStatus.CLOSED) {
                    val splashActivityIntent = Intent(context, SplashActivity::class.java)
                    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // alarms, and FLAG_IMMUTABLE is required when targeting Android 12 or later.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        1,
                        splashActivityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // If this fetch throws, the catch below skips both the notification and the
                    // rescheduling.
                    val cashRegisterInfo = withContext(Dispatchers.IO) {
                        cashRegisterInfoDataManager.getCashRegisterInfo().await()
                    }

                    // 3. Show notification to a user to close a shift if it is not closed
                    val builder = notificationsManager.buildNotification(
                        title = null,
                        message = context.getString(
                            R.string.notification_channel_shift_not_closed_message,
                            cashRegisterInfo.number
                        )
                    )
                    builder.setContentIntent(pendingIntent)
                    notificationsManager.showNotification(builder = builder)
                }

                // 4. Set again alarm
                closeShiftReminderManager.scheduleReminder()
            } catch (e: Exception) {
                logWarningWithMessage(e, "Exception while receiving alarm")
            }
        }
    }
}
