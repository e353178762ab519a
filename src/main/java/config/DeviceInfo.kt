package config

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceInfo {

    /**
     * Huawei cameras offer preview sizes whose aspect ratio differs from the screen's, so the
     * scanner has to accept a looser match there.
     */
    @JvmStatic
    fun needsAspectTolerance(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}
