/*
 * Refreshes the stored product list on request and broadcasts the outcome within the app. An
 * update starts either when a client binds or when a start command carries START_UPDATE_COMMAND
 * under START_UPDATE_COMMAND_EVENT. The request runs on the io scheduler, and its result is
 * handled on the ui scheduler. A successful update also records the current time in
 * PropertiesDataManager as the last update time.
 */
package com.fennerex.application.domain.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.common.GsonProvider
import app.logging.Logger
import app.common.util.SchedulersProvider
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.managers.products.ProductsDataManager
import dagger.android.DaggerService
import javax.inject.Inject

class ProductsUpdateService : DaggerService() {

    @Inject
    lateinit var productsDataManager: ProductsDataManager
    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var authorizationProvider: AuthorizationProvider

    private val updateScheduler = GsonProvider()

    override fun onBind(intentWhich: Intent?): IBinder? {
        Logger.debug("~~~ onBind")
        startUpdateProducts()
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("~~~ onCreate")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.debug("~~~ onUnbind")
        // stopSelf here also stops a service that was started by a command, once no client remains
        // bound.
        stopSelf()
        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug("~~~ onStartCommand intent $intent startUpdateProducts")

        // A missing extra yields -1, and a null intent, which the system passes when it restarts
        // the service, yields null. Neither equals 9991, so only the exact code starts an update.
        val something: Int? = intent?.getIntExtra(START_UPDATE_COMMAND_EVENT, -1)

        if (something != null && something == START_UPDATE_COMMAND) {
            startUpdateProducts()
        } else {
            Logger.debug("~~~ onStartCommand intent $intent startUpdateProducts")
        }
        // Keeps the default start mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stores the server's goods for offline work and tells the offline screens the result (start_update_result_action:
     * event 1 when done, else the error's text).
     */
    private fun startUpdateProducts() {
        // Each call starts its own independent update, and the subscription is not stored.
        productsDataManager.updateProducts()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                // The timestamp is written only on success, so a failed update leaves the previous
                // value in place.
                propertiesDataManager.lastUpdatedProductsTime = System.currentTimeMillis()
                // setPackage limits delivery to receivers in this app.
                sendBroadcast(Intent("start_update_result_action").setPackage(packageName).putExtra("start_update_result_event", 1))
            }, { error ->
                Logger.logWarning("An error occurred when trying to update goods", error)
                sendBroadcast(Intent("start_update_result_action").setPackage(packageName)
                    .putExtra("start_update_result_error", error.message ?: error.toString()))
            })
    }

    companion object {
        private const val START_UPDATE_COMMAND_EVENT = "start_update_command_event"
        private const val START_UPDATE_COMMAND = 9991
    }
}
