package config

/**
 * Features this build offers. The cashier's permissions from the profile still decide per user.
 */
object FeatureToggle {

    class Toggle(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** Receipts can be deferred (postponed) during payment. */
    @JvmField
    val deferredReceiptPermission = Toggle(true)

    @JvmStatic
    fun isReturnEnabled(): Boolean = true

    @JvmStatic
    fun isServiceInOutEnabled(): Boolean = true

    @JvmStatic
    fun isPostponeReceiptsEnabled(): Boolean = deferredReceiptPermission.isEnabled()
}
