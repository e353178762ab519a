package schedulers

import android.os.Looper

/**
 * Tells whether a print job's status can be followed: the status stream is observed on the main
 * thread, which needs the main looper to exist.
 */
class ReadinessChecker {

    fun isReady(): Boolean = Looper.getMainLooper() != null
}
