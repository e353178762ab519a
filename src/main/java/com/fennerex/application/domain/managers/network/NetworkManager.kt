/*
 * Tracks whether the device has usable connectivity and publishes changes as a stream of booleans.
 * A network callback is registered when the object is built. Its available and lost events feed
 * updateNetworkState, which pushes a value into a replaying subject only when the state differs
 * from the last one. isNetworkAvailable asks ConnectivityManager directly and does not read that
 * state. A lost event waits one second, then re-queries the manager, so a quick switch between
 * networks can end as connected.
 */
package com.fennerex.application.domain.managers.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import app.logging.Logger

class NetworkManager(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, and null when the service is not a ConnectivityManager; isNetworkAvailable then
     * answers true, while the delayed re-check answers false.
     */
    private val connectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }

    /**
     * ReplaySubject.create() is unbounded, so a late subscriber first receives every state emitted
     * so far and then live changes.
     */
    fun getNetworkObservable(): Observable<Boolean> = networkSubject

    fun isNetworkAvailable(): Boolean {
        return connectivityManager?.hasConnectedNetwork() ?: true
    }

    private fun ConnectivityManager.hasConnectedNetwork(): Boolean {
        // Below M any network that is connected or connecting counts. From M only the active
        // network counts, and it must have both INTERNET and VALIDATED.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            allNetworks.any {
                getNetworkInfo(it)?.isConnectedOrConnecting == true
            }
        } else {
            getNetworkCapabilities(activeNetwork)?.hasValidInternet() == true
        }
    }

    private fun NetworkCapabilities.hasValidInternet(): Boolean {
        val validated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            true
        }
        return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && validated
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Logger.debug("~~~ onAvailable $network")
            updateNetworkState(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Logger.debug("~~~ onLost $network")
            // Clears any pending re-check, so several losses within a second give one re-check,
            // run one second after the last loss.
            handler.removeCallbacksAndMessages(null)
            // Re-check the connection state after a delay
            handler.postDelayed({
                updateNetworkState(connectivityManager?.hasConnectedNetwork() ?: false)
            }, 1_000)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
    }

    /**
     * Null until the first event, so the first update always emits, whether it is true or false.
     */
    private var connected: Boolean? = null

    private val networkSubject: ReplaySubject<Boolean> = ReplaySubject.create()

    /**
     * This runs after the field initializers above because Kotlin initializes in textual order, so
     * the callback and subject exist before any event can reach updateNetworkState.
     */
    init {
        registerNetworkCallback()
    }

    @Suppress("DEPRECATION")
    private fun registerNetworkCallback() {
        // Only networks with INTERNET on Wi-Fi or cellular transports match. From M they must also
        // be VALIDATED.
        val networkRequest = NetworkRequest.Builder().let { builder ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
                    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .also { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) it.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
                    .build()
        }
        // With no manager nothing is registered, so the subject never emits.
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Synchronized because calls come from the connectivity callback and from the main-thread
     * handler. Events true, true, false emit only true, then false.
     */
    @Synchronized
    private fun updateNetworkState(connected: Boolean) {
        if (this.connected != connected) {
            this.connected = connected
            Logger.debug("~~~ updateNetworkObservable $connected")
            networkSubject.onNext(connected)
        }
    }
}
