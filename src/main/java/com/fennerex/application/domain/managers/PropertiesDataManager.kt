/*
 * Wraps two preference stores behind typed properties. The first store holds state that this class
 * both reads and writes: the license key, cached order list state, the product filter, timestamps
 * and flags. The second store holds app settings that are only read here, each with a default for
 * when nothing is set. Every property goes to its store on each access, so no copy is kept in
 * memory and a write shows up on the next read. The license key also depends on
 * ConfigurationDataManager, and the two Rx methods wrap its property so that the work runs only
 * when subscribed.
 */
package com.fennerex.application.domain.managers

import com.fennerex.application.exceptions.NoLicenseKeyException
import com.fennerex.application.ui.dialogs.productsort.SortEnum
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter
import com.fennerex.common.preferrences.SharedPreferenceManager
import app.config.AppConfig
import io.reactivex.Completable
import io.reactivex.Single

class PropertiesDataManager(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val appSharedPreferenceManager: SharedPreferenceManager,
    private val configurationDataManager: ConfigurationDataManager
) {

    // In demo mode the key comes from the app configuration and is never stored.
    var licenseKey: String?
        get() = if (configurationDataManager.isDemoAllowed()) {
            AppConfig.demoLicenseKey
        } else {
            sharedPreferenceManager.getString("license_key")
        }
        set(value) {
            if (!configurationDataManager.isDemoAllowed()) {
                // Unlike the other setters, this call to put does not pass true. In demo mode a
                // saved key is dropped, so switching demo off later exposes whatever key was
                // stored before.
                sharedPreferenceManager.put { putString("license_key", value) }
            }
        }

    val isClearSearchFieldAfterOk: Boolean
        get() = appSharedPreferenceManager.getBoolean("clear_search_field_after_ok", false)

    var cachedOrdersStatuses: String?
        get() = sharedPreferenceManager.getString("cached_orders_statuses")
        set(value) {
            sharedPreferenceManager.put(true) { putString("cached_orders_statuses", value) }
        }

    /**
     * Renames the Java getter to isCachedOrdersDeliverySort; without it Java callers would see
     * getCachedOrdersDeliverySort. The same is done for the four init flags below.
     */
    @get:JvmName("isCachedOrdersDeliverySort")
    var cachedOrdersDeliverySort: Boolean
        get() = sharedPreferenceManager.getBoolean("cached_orders_delivery_sort")
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("cached_orders_delivery_sort", value) }
        }

    var lastUpdatedProductsTime: Long
        get() = sharedPreferenceManager.getLong("last_products_update", -1L)
        set(value) {
            sharedPreferenceManager.put(true) { putLong("last_products_update", value) }
        }

    var lastSelectedProductsFilter: ReceiptsFilter
        get() = sharedPreferenceManager.getObject("last_products_filter", ReceiptsFilter::class.java) as ReceiptsFilter?
            ?: ReceiptsFilter(SortEnum.ASC, null, null)
        set(value) {
            sharedPreferenceManager.put(true) { putObject("last_products_filter", value) }
        }

    var selectProductsMode: Int
        get() = sharedPreferenceManager.getInt("select_products_mode", 0)
        set(value) {
            sharedPreferenceManager.put(true) { putInt("select_products_mode", value) }
        }

    var offlineSessionStart: Long
        get() = sharedPreferenceManager.getLong("offline_session_start", -1L)
        set(value) {
            sharedPreferenceManager.put(true) { putLong("offline_session_start", value) }
        }

    var isDeveloperModeEnabled: Boolean
        get() = sharedPreferenceManager.getBoolean("developer_mode", false)
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("developer_mode", value) }
        }

    @get:JvmName("isMonoWelmeLorInit")
    var monoWelmeLorInit: Boolean
        get() = sharedPreferenceManager.getBoolean("mono_welmelor_init", false)
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("mono_welmelor_init", value) }
        }

    @get:JvmName("isOschadWelmeLorInit")
    var oschadWelmeLorInit: Boolean
        get() = sharedPreferenceManager.getBoolean("oschad_welmelor_init", false)
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("oschad_welmelor_init", value) }
        }

    @get:JvmName("isConcordWelmeLorInit")
    var concordWelmeLorInit: Boolean
        get() = sharedPreferenceManager.getBoolean("concord_welmelor_init", false)
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("concord_welmelor_init", value) }
        }

    @get:JvmName("isRaifWelmeLorInit")
    var raifWelmeLorInit: Boolean
        get() = sharedPreferenceManager.getBoolean("raifbank_welmelor_init", false)
        set(value) {
            sharedPreferenceManager.put(true) { putBoolean("raifbank_welmelor_init", value) }
        }

    val isPrintReceiptAutomatically: Boolean
        get() = appSharedPreferenceManager.getBoolean("print_receipt_automatically", false)

    val isSendReceiptImageWithUrl: Boolean
        get() = appSharedPreferenceManager.getBoolean("send_receipt_image_with_url", false)

    val isShowCashierNameInReceipt: Boolean
        get() = appSharedPreferenceManager.getBoolean("show_cashier_name_in_receipt", false)

    val isShowNotificationShiftNotClosed: Boolean
        get() = appSharedPreferenceManager.getBoolean("show_notification_shift_not_closed", true)

    val isShowOrganizationLogo: Boolean
        get() = appSharedPreferenceManager.getBoolean("show_organization_logo", true)

    fun observeLicenseKey(): Single<String> {
        // The key is read inside create, so it is taken at each subscription and not when this
        // method is called. A null key throws inside create, and RxJava delivers that as onError
        // with NoLicenseKeyException.
        return Single.create { emitter ->
            val licenseKey = licenseKey ?: throw NoLicenseKeyException()
            emitter.onSuccess(licenseKey)
        }
    }

    /**
     * Removes authorization entries (the keys AuthorizationProvider writes) from the cash
     * register's own preference file, so that file never carries a session. The session itself
     * lives in the app-level store and is left alone: the user stays signed in.
     */
    fun clearAuthorizationData() {
        sharedPreferenceManager.eraseWith(commitImmediately = false) {
            removeKey("auth_token")
            removeKey("token_object")
        }
    }

    fun saveLicenseKey(licenseKey: String?): Completable {
        // Nothing is stored until the Completable is subscribed. In demo mode it still completes,
        // even though the setter stores nothing.
        return Completable.create { emitter ->
            this.licenseKey = licenseKey
            emitter.onComplete()
        }
    }
}
