package app.config

import android.app.Activity
import app.sharing.ShareDirectory
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterType
import java.util.concurrent.TimeUnit

/**
 * Build configuration of the application, assembled from the settings in this package.
 */
object AppConfig {

    /** Print-center configuration: no printer is built into the device, external ones can be added. */
    val config: Config = object : Config {
        override fun getPrinters(): List<PrinterType> = PrinterType.values().filterNot { it.isBuildIn }

        override fun getConfigurations(): List<Printer>? = emptyList()
    }

    /** A non-production environment counts as a debug build. */
    val isDebugBuild: Boolean
        get() = EnvironmentFlags.instance.isNonProduction

    val feedbackEmail: String
        get() = SupportSettings.provider.settings.supportEmail

    val demoLicenseKey: String
        get() = LicenseKeyProvider.instance.licenseKey

    /** Payment ways offered when the server sends no list of its own. */
    @Suppress("UNCHECKED_CAST")
    val torlaNor: List<PaymentWay>
        get() = PaymentSettings.instance.torlaNor as List<PaymentWay>

    /** Temporary files written for sharing; cleared on every launch. */
    @JvmField
    val storage = Storage()

    @JvmField
    val splash = Splash(UiDelaySettings.instance.delayMillis)

    private val settings = Settings()
    private val limits = Limits()
    private val feedback = Feedback()
    private val client = Client()
    private val website = Website(ServerConfig.instance.serverUrl)

    @JvmStatic
    fun settings(): Settings = settings

    @JvmStatic
    fun limits(): Limits = limits

    @JvmStatic
    fun feedback(): Feedback = feedback

    @JvmStatic
    fun client(): Client = client

    @JvmStatic
    fun getWebsite(): Website = website

    class Storage {
        /** Deletes the files left in the share directory by earlier sessions. */
        fun clear() {
            ShareDirectory.getShareDir()?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    class Splash(val delayMillis: Long)

    class Settings {
        /** The device has no own fiscal Z report, so closing a shift never closes one. */
        fun isDeviceZReportEnabled(): Boolean = false

        fun isDeviceZReportQuestionEnabled(): Boolean = false

        /** Characters per line of the receipt text requested from the server (58 mm paper). */
        fun printWidth(): Int = PaperType.MM58.charactersInLine
    }

    class Limits {
        /** Largest cash payment, in coins: 50 000.00 UAH. */
        fun cashLimit(): Long = 5_000_000L
    }

    class Feedback {
        /** Time from the first launch to the first rate-app request. */
        fun initialDelay(): Long = TimeUnit.DAYS.toMillis(3)

        /** Time between two rate-app requests. */
        fun requestInterval(): Long = TimeUnit.DAYS.toMillis(7)
    }

    /** Hooks of the device vendor's client; this build runs on no vendor device. */
    class Client {
        /** Nothing to refresh without a vendor client. */
        fun update() {
        }

        /** Menu entry the vendor client adds to the cabinet; none without one. */
        fun getDeviceMenuAction(): ((Activity) -> Unit)? = null
    }

    class Website(private val url: String) {
        fun getUrl(): String = url
    }
}
