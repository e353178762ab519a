/*
 * Shows a system notification for each incoming push message that has a notification body; tapping
 * it opens SplashActivity. NotificationsManager builds and posts the notification and is injected
 * when the service is created.
 */
package com.fennerex.application.domain.service

import android.app.PendingIntent
import android.content.Intent
import com.fennerex.application.domain.managers.NotificationsManager
import com.fennerex.application.ui.screens.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

class FirebaseNotificationsService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationsManager: NotificationsManager

    override fun onCreate() {
        super.onCreate()
        // Injecting after super.onCreate sets notificationsManager before any message callback
        // uses it.
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        // Data-only messages and notifications without a body are ignored, and a missing title is
        // passed on as null.
        notification?.let {
            notification.body?.let {
                showNotification(notification.title, it)
            }
        }
    }

    private fun showNotification(title: String?, message: String) {
        val intentPush = Intent(this, SplashActivity::class.java)
        // The fixed request code with FLAG_UPDATE_CURRENT makes every push reuse one
        // PendingIntent, whose extras are replaced by the latest intent's.
        val pendingIntent = PendingIntent.getActivity(
            this,
            PUSH_REQUEST_CODE,
            intentPush,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = notificationsManager.buildNotification(title, message)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationsManager.sendNotification(notificationBuilder)
    }

    companion object {
        private const val PUSH_REQUEST_CODE = 200
    }
}
