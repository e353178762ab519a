package com.fennerex.application.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells how the device is connected to the network right now.
 */
object NetworkUtil {

    enum class NetworkType {
        WIFI,
        MOBILE,
        OTHER,
        NOT_CONNECTED
    }

    /**
     * NOT_CONNECTED when there is no active network or it is not connected.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkType.NOT_CONNECTED
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            return NetworkType.NOT_CONNECTED
        }
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
            else -> NetworkType.OTHER
        }
    }
}
