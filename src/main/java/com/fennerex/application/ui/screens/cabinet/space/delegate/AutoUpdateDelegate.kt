/*
 * Runs the Play in-app update check from an activity. It picks an immediate update when the
 * installed version is at least three days stale and that type is allowed, and a flexible one
 * otherwise. Results come back through onActivityResult under the APP_UPDATE request code.
 * Accepting an update registers a listener that logs download progress and shows a restart
 * snackbar once the download finishes. A failed update starts the whole check again.
 */
package com.fennerex.application.ui.screens.cabinet.space.delegate

import android.app.Activity
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.logging.Logger
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import ua.`in`.checkbox.R

class AutoUpdateDelegate {

    /**
     * Created lazily from the first activity passed in, then reused by all later calls.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Set only after the user accepts an update and cleared once the snackbar is shown, so the
     * snackbar appears once for each accepted update.
     */
    private var updateActivity: AppCompatActivity? = null

    private fun showUpdateFinishedSnackbar(activity: AppCompatActivity) {
        val snackbar =
            Snackbar.make(
                activity.findViewById<android.view.View>(android.R.id.content)!!,
                activity.getString(R.string.cabinet_message_app_update_finished), Snackbar.LENGTH_INDEFINITE
            )
        // completeUpdate installs the downloaded flexible update, which restarts the app.
        snackbar.setAction(R.string.cabinet_message_app_update_restart) { appUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorAccent
            )
        )
        snackbar.show()
    }

    /**
     * Reacts only to the DOWNLOADING and DOWNLOADED states; every other install status is ignored.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            val bytesDownloaded = state.bytesDownloaded()
            val totalBytesToDownload = state.totalBytesToDownload()
            Logger.debug("Update loading bytesDownloaded $bytesDownloaded")
            Logger.debug("Update loading totalBytesToDownload $totalBytesToDownload")
        }

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Logger.debug("Update installed")
            updateActivity?.let { showUpdateFinishedSnackbar(it) }
            updateActivity = null
        }
    }

    private fun startImmediateUpdate(activity: AppCompatActivity, appUpdateInfo: AppUpdateInfo) {
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager?.let {
            // Its result is delivered to the activity with request code APP_UPDATE, which the
            // activity must forward to onActivityResult.
            it.startUpdateFlowForResult(
                appUpdateInfo,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                    .setAllowAssetPackDeletion(false).build(), APP_UPDATE
            )
        }
    }

    fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int) {
        // Results with other request codes belong to other flows and are left alone.
        if (requestCode == APP_UPDATE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.debug("App Updated!")
                    updateActivity = activity
                    // The listener logs download progress and shows the restart prompt once downloaded.
                    appUpdateManager?.registerListener(installStateListener)
                }

                Activity.RESULT_CANCELED -> Logger.info("User canceled update: $resultCode")
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Logger.info("Update failed: $resultCode")

                    // If the update fails, request to start the update again.
                    startUpdate(activity)
                }
            }
        }
    }

    fun startUpdate(activity: AppCompatActivity) {
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager?.let {
            // Removing the listener before each check keeps it from being registered twice when an
            // update is retried. onActivityResult registers it again after the user accepts.
            it.unregisterListener(installStateListener)
            it.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // A null staleness counts as -1 and so leads to the flexible branch. Example:
                    // staleness 5 with IMMEDIATE allowed starts an immediate update, while
                    // staleness 2 falls through to flexible.
                    if ((appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 3 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        Logger.debug("~~~ isUpdateAvailable IMMEDIATE")
                        startImmediateUpdate(activity, appUpdateInfo)
                    } else {
                        Logger.debug("~~~ isUpdateAvailable FLEXIBLE")

                        // If FLEXIBLE is not allowed either, no update flow starts.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            try {
                                it.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    activity,
                                    APP_UPDATE
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // A failure to launch the flow is only logged; no retry happens
                                // here.
                                Logger.logWarningException(e)
                            }
                        }
                    }
                } else Logger.debug("~~~ No update available")
            }
        }
    }

    companion object {
        /**
         * Request code shared by both update flows and checked in onActivityResult.
         */
        private const val APP_UPDATE = 9128
    }
}
