/*
 * Keeps app flags in shared preferences: the two first-launch markers, the demo flag and the
 * offline flag. The offline flag is also pushed through a BehaviorSubject. A new subscriber to
 * observeOfflineMode therefore gets the latest value at once, and later gets every value passed to
 * setOfflineMode.
 */
package com.fennerex.application.domain.managers

import app.api.CashRegisterApi
import com.fennerex.application.data.network.demo.DemoApi
import com.fennerex.common.preferrences.SharedPreferenceManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class ConfigurationDataManager(
    private val preferenceManager: SharedPreferenceManager,
    private val demoApi: CashRegisterApi
) {

    /**
     * Starts with isDemoMode()'s value, which is false. From then on it holds whatever
     * setOfflineMode last emitted.
     */
    private val offlineModeSubject = BehaviorSubject.createDefault(isDemoMode())

    fun isFirstLaunch(): Boolean {
        // The default is true when the key was never written, so a fresh install counts as a first
        // launch until setFirstLaunch(false) is called.
        return preferenceManager.getBoolean("first_launch", true)
    }

    fun setFirstLaunch(first: Boolean) {
        preferenceManager.put {
            writeBoolean("first_launch", first)
        }
    }

    fun isFirstProductsLaunch(): Boolean {
        return preferenceManager.getBoolean("first_products_launch", true)
    }

    fun setFirstProductsLaunch(first: Boolean) {
        preferenceManager.put {
            writeBoolean("first_products_launch", first)
        }
    }

    fun isDemoMode(): Boolean {
        return false
    }

    fun isDemoAllowed(): Boolean {
        return false
    }

    fun setDemoMode(enabled: Boolean) {
        // The current demo shift is cleared before the flag is written, whether demo mode is being
        // turned on or off.
        resetDemoData()
        preferenceManager.put {
            writeBoolean("demo_mode", enabled)
        }
    }

    fun setDemoAllowed(allowed: Boolean) {}

    /**
     * True while the register works in offline mode; kept under "offline_mode" so it survives a
     * restart.
     */
    val isOfflineMode: Boolean
        get() = preferenceManager.getBoolean("offline_mode", false)

    /**
     * Turns offline mode on (true) or off (false) and tells observeOfflineMode's subscribers (the cabinet's offline
     * alert, PingService's interval).
     */
    fun setOfflineMode(offline: Boolean) {
        preferenceManager.put {
            writeBoolean("offline_mode", offline)
        }
        // onNext emits even when the value is unchanged, so subscribers can see the same value
        // twice in a row.
        offlineModeSubject.onNext(offline)
    }

    private fun resetDemoData() {
        (demoApi as DemoApi).clearCurrentShift()
    }

    fun observeOfflineMode(): Observable<Boolean> {
        return offlineModeSubject
    }
}
