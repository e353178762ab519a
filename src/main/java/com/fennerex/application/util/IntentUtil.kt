/*
 * Builds Android intents for viewing or sharing a file through a FileProvider, dialing, rating the
 * app, sending email, and restarting the app. The file-based intents are wrapped in Single.create,
 * so the URI lookup runs only when the Single is subscribed, and any exception it throws arrives
 * as an onError signal.
 */
package com.fennerex.application.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import ua.`in`.checkbox.R
import java.io.File
import de.cketti.mailto.EmailIntentBuilder
import io.reactivex.Single
import io.reactivex.SingleEmitter

object IntentUtil {

    /**
     * getUriForFile throws for files outside the provider's configured paths. The type from
     * getType may be null.
     */
    private fun createViewIntent(context: Context, file: File, emitter: SingleEmitter<Intent>) {
        val fileUri = FileProvider.getUriForFile(context, "ua.in.checkbox.provider", file)
        val type = context.contentResolver.getType(fileUri)
        // The read grant lets the viewer app open the content URI, and NO_HISTORY keeps the viewer
        // out of the back stack.
        val viewIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, type)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        emitter.onSuccess(viewIntent)
    }

    private fun createShareIntent(context: Context, file: File, emitter: SingleEmitter<Intent>) {
        val fileUri = FileProvider.getUriForFile(context, "ua.in.checkbox.provider", file)
        val type = context.contentResolver.getType(fileUri)
        // The file travels as a content URI in EXTRA_STREAM, with its MIME type set on the intent.
        val viewIntent = Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, fileUri)

        emitter.onSuccess(viewIntent)
    }

    fun createDialIntent(phoneNumber: String): Intent {
        // ACTION_DIAL only pre-fills the dialer and does not place the call.
        return Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
    }

    fun createRateAppIntent(appId: String): Intent {
        val uri = "https://play.google.com/store/apps/details?id=$appId"
        // NEW_TASK allows this intent to be started from a non-Activity context.
        return Intent(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(uri))
    }

    fun createViewIntentSingle(context: Context, file: File): Single<Intent> {
        return Single.create<Intent> { source -> createViewIntent(context, file, source) }
    }

    fun createOpenFilePendingIntent(context: Context, file: File): Single<PendingIntent> {
        return createViewIntentSingle(context, file).map { fileIntent ->
            TaskStackBuilder.create(context)
                    .addNextIntent(fileIntent)
                    .getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT)
        }
    }

    fun createShareIntentSingle(context: Context, file: File): Single<Intent> {
        return Single.create<Intent> { source -> createShareIntent(context, file, source) }
    }

    fun createEmailIntent(context: Context, email: String): Intent {
        return EmailIntentBuilder.from(context)
                .to(email)
                .subject(context.getString(R.string.application_name))
                .build()
    }

    fun canResolveIntent(intent: Intent, context: Context): Boolean {
        // Returns false when no installed activity can handle the intent.
        return intent.resolveActivity(context.packageManager) != null
    }

    fun restartApp(currentActivity: Context) {
        val intent = currentActivity.packageManager.getLaunchIntentForPackage(currentActivity.packageName)
        // This throws if the package has no launch intent. CLEAR_TASK together with NEW_TASK
        // replaces the existing task.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        currentActivity.startActivity(intent)
        // Ends the process right after requesting the launch, so in-memory state is not carried
        // into the restarted app.
        Runtime.getRuntime().exit(0)
    }
}
