/*
 * Runs a repeating server ping while a client is bound and reports each success or failure as true
 * or false through the injected ReplaySignal. Binding subscribes to the offline-mode stream.
 * Whenever that mode changes, the current ping loop is disposed and a new one starts, with a
 * one-minute interval when offline and two minutes otherwise. Unbinding disposes both
 * subscriptions and clears lastPingState, so a later bind restarts the loop from scratch.
 */
package com.fennerex.application.domain.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.common.ReplaySignal
import app.logging.Logger
import app.offline2.OfflineModeEnabler
import app.common.util.SchedulersProvider
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo
import dagger.android.DaggerService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PingService : DaggerService() {

    @Inject
    lateinit var profileDataManager: ProfileDataManager
    @Inject
    lateinit var configurationDataManager: ConfigurationDataManager
    @Inject
    lateinit var remoteCashRegisterManager: OfflineModeEnabler
    @Inject
    lateinit var offlineReceiptsDataManager: OfflineReceiptsDataManager
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var pingManager: ReplaySignal

    private var pingDisposable: io.reactivex.disposables.Disposable? = null
    private var pingServerSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Each bind starts a new mode subscription. The returned Binder has no methods, so binding
     * only ties the service's lifetime to the client.
     */
    override fun onBind(intentWhich: Intent?): IBinder? {
        startPingServer()
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("~~~ onCreate")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.debug("~~~ onUnbind")
        stopSelf()
        // The mode subscription is disposed before the loop, so no mode change can start a new
        // loop after the current one has stopped.
        pingServerSubscription?.dispose()
        pingDisposable?.dispose()
        lastPingState = null
        return false
    }

    /**
     * Holds the last offline value acted on. Null makes the next value, true or false, start a
     * loop.
     */
    private var lastPingState: Boolean? = null

    @SuppressLint("CheckResult")
    private fun startPingServer() {
        pingServerSubscription = configurationDataManager.observeOfflineMode()
            .subscribeOn(schedulersProvider.io())
            .subscribe { offline ->
                if (lastPingState != offline) {
                    // Repeats of the same mode are skipped, so an unchanged mode keeps the running
                    // loop and its timing.
                    lastPingState = offline
                    // Disposing first keeps only one ping loop alive. Without it, each mode switch
                    // would add another concurrent loop.
                    pingDisposable?.dispose()
                    // Each cycle makes one request, holds the result for the interval, emits it,
                    // and then repeat resubscribes. This gives 60000 ms from the end of one
                    // request to the next when offline, and 120000 ms when online. On failure,
                    // retryWhen emits false and waits the same interval before subscribing again,
                    // so the loop keeps running. The error callbacks below are reached only if
                    // that retry stream itself ends with an error.
                    if (offline) {
                        // offline ping
                        pingDisposable = profileDataManager.getCashRegisterFromServer()
                            .delay(OFFLINE_PING_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                            .repeat()
                            .retryWhen { errors -> errors.doOnNext { Logger.debug("~~~ offline ping error"); pingManager.emit(false) }.delay(OFFLINE_PING_INTERVAL.toLong(), TimeUnit.MILLISECONDS) }
                            .subscribeOn(schedulersProvider.io())
                            .subscribe({
                                Logger.debug("~~~ offline ping success")
                                handleRemoteInfo(it)
                                pingManager.emit(true)
                            }, {
                                Logger.debug("~~~ offline ping error")
                                pingManager.emit(false)
                            })
                    } else {
                        // default ping
                        pingDisposable =
                            profileDataManager.getCashRegisterFromServer()
                                .delay(DEFAULT_PING_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                                .repeat()
                                .retryWhen { errors -> errors.doOnNext { Logger.debug("~~~ default ping error"); pingManager.emit(false) }.delay(DEFAULT_PING_INTERVAL.toLong(), TimeUnit.MILLISECONDS) }
                                .subscribeOn(schedulersProvider.io())
                                .subscribe({
                                    Logger.debug("~~~ default ping success")
                                    handleRemoteInfo(it)
                                    pingManager.emit(true)
                                }, {
                                    Logger.debug("~~~ default ping error")
                                    pingManager.emit(false)
                                })
                    }
                }
            }
    }

    private fun handleRemoteInfo(it: RemoteCashRegisterInfo) {
    }

    companion object {

        /**
         * 60000 ms is one minute.
         */
        private const val OFFLINE_PING_INTERVAL = 60000
        /**
         * 2 * 60000 gives 120000 ms, two minutes.
         */
        private const val DEFAULT_PING_INTERVAL = 2 * 60000
    }
}
