package zreport

import android.app.Activity
import app.logging.Logger

/**
 * Runs the Z report of the device the app is installed on (a POS terminal with its own fiscal
 * part), then calls onFinished so the app can show its own Z report. This build has no device
 * report to run: it is a plain stand-in that goes straight on to onFinished.
 */
class DeviceZReportRunner {

    fun run(activity: Activity?, onFinished: () -> Unit) {
        Logger.debug("Device Z report is not available on this device" + if (activity == null) " (no activity)" else "")
        onFinished()
    }
}
