package com.fennerex.application.domain.managers

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.factory.NotificationChannelFactory
import ua.`in`.checkbox.R

/**
 * Builds and posts the app's notifications (shift reminders, pushes, downloaded files) on one
 * channel, created on first use where the platform has channels. Every notification posted gets a
 * new id, so a later one does not replace an earlier one.
 */
class NotificationsManager(private val context: Context) {

    private var lastNotificationId = 0

    /**
     * A builder with the given title and text that closes itself when tapped. A null title leaves
     * the title out.
     */
    fun buildNotification(title: String?, message: String): NotificationCompat.Builder {
        createChannel()
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_cash_register)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
    }

    fun notification(title: String, message: String): NotificationCompat.Builder =
        buildNotification(title, message)

    fun showNotification(builder: NotificationCompat.Builder) {
        NotificationManagerCompat.from(context).notify(++lastNotificationId, builder.build())
    }

    fun sendNotification(builder: NotificationCompat.Builder) = showNotification(builder)

    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannelFactory.createChannel(
                    CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    private companion object {
        const val CHANNEL_ID = "cash_register_notifications"
    }
}
