/*
 * Drives the cabinet screen: it loads the user profile, shows it on the view, and keeps the
 * license key, cash register info, organization settings and offline mode in step with the server
 * and the network. onStart shows any cached profile and requests a fresh one; each loaded profile
 * goes through updateUser and then checkLicenseKey. Ping results and network changes both go to
 * onNetworkRestored or the offline path. The long-lived subscriptions share one
 * CompositeDisposable, and each restart removes (and so disposes) its previous subscription before
 * replacing it. onResume re-subscribes to configuration changes and refreshes the parameters
 * badge.
 */
package com.fennerex.application.ui.screens.cabinet.space

import app.analytics.Analytics
import com.fennerex.application.domain.managers.CashRegisterInfoDataManager
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.FeedbackDataManager
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.managers.TaxesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.managers.network.NetworkManager
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.cashregister.toDomainModel
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.user.User
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import app.offline2.RensaTroManager
import app.offline2.OfflineModeEnabler
import error.ValueHolder
import app.common.ReplaySignal
import app.view.BasePresenter
import app.receiver.ReminderScheduler
import app.callbacks.RequestCallback
import app.network.RequestObserver
import app.common.util.SchedulersProvider
import app.offline.api.OfflineShiftApi
import app.tracking.AnalyticsHolder
import app.cabinet.space.CabinetSpaceView
import java.util.concurrent.CancellationException

class CabinetSpacePresenter(
    private val profileDataManager: ProfileDataManager,
    private val configurationDataManager: ConfigurationDataManager,
    private val authorizationDataManager: AuthorizationDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    private val feedbackDataManager: FeedbackDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val offlineDataManager: OfflineModeEnabler,
    private val cashRegisterInfoDataManager: CashRegisterInfoDataManager,
    private val rensaTroDataManager: RensaTroManager,
    private val offlineReceiptsDataManager: OfflineReceiptsDataManager,
    private val offlineShiftRepository: OfflineShiftApi,
    private val taxesDataManager: TaxesDataManager,
    private val pingManager: ReplaySignal,
    private val networkManager: NetworkManager,
    private val productsDataManager: ProductsDataManager,
    private val closeShiftReminderManager: ReminderScheduler,
    private val shiftDataManager: ShiftDataManager,
    private val authorizationProvider: AuthorizationProvider
) : BasePresenter<CabinetSpaceView>() {


    /**
     * Last profile delivered by getProfile; null until the first one arrives, which is how
     * updateUser detects the first launch.
     */
    private var user: User? = null

    /**
     * Last value seen from the network observable; it starts as null, so the first emission always
     * counts as a change.
     */
    private var online: Boolean? = null

    /**
     * Set only inside the view callbacks of checkLicenseKey, so a profile loaded before they run
     * repeats the check.
     */
    private var licenseKeyChecked: Boolean = false

    private val disposables: CompositeDisposable = CompositeDisposable()

    private var organizationSettingsTask: Disposable? = null

    private var networkSubscription: Disposable? = null

    private var configurationSubscription: Disposable? = null

    private var pingSubscription: Disposable? = null

    /**
     * Created at construction, so observeCashRegisterInfo is called once per presenter instance,
     * before any lifecycle method.
     */
    val lifecycleOwner = cashRegisterInfoDataManager.observeCashRegisterInfo()


    // Reads the stored license key; the value is not used.
    private fun readLicenseKey() {
        propertiesDataManager.licenseKey
    }

    /**
     * With no key, an opened shift's cash register id is saved as the key, and then the cash
     * register info is saved and the view is told. With a key, only the cash register info and the
     * offline codes are refreshed. A key of only spaces counts as missing here, yet
     * updateLicenseKeyView hides the badge for it.
     */
    private fun checkLicenseKey(user: User) {
        if (licenseKeyChecked) {
            return
        }

        val licenseKey = propertiesDataManager.licenseKey
        if (licenseKey.isNullOrBlank()) {
            checkShiftAndThen { shiftOptional ->
                val activeShift = shiftOptional.value
                if (activeShift?.status == ShiftStatus.OPENED) {
                    // If saving the key fails, LicenseKeyObserver only logs, so onDone never runs
                    // and licenseKeyChecked stays false for the next profile.
                    setLicenseKeyFor(activeShift.cashRegister.id) {
                        saveCashRegisterInfo(user)
                        runOnView { view ->
                            view.showParametersBadge(false)
                            view.showDialog(activeShift.cashRegister.fiscalNumber)
                            licenseKeyChecked = true
                        }
                    }
                } else {
                    runOnView { view ->
                        view.hideProgress()
                        licenseKeyChecked = true
                    }
                }
            }
        } else {
            saveCashRegisterInfo(user)
            refreshRensaTro()
        }
    }

    private fun refreshRensaTro() {
        rensaTroDataManager.complete2()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(RensaTroObserver())
    }

    /**
     * Does nothing until a license key exists and the ping has produced a value. False enables
     * offline mode; true runs the same path as a restored network.
     */
    private fun checkServerAvailable(value: Boolean?) {
        Logger.debug("checkServerAvailable value==$value")
        val licenseKey = propertiesDataManager.licenseKey
        if (licenseKey != null && value != null) {
            if (!value) {
                offlineDataManager.enable()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeBy(onError = { Logger.logErrorWithMessage("An error occurred when trying to go offline", it) })
            } else if (value) {
                onNetworkRestored()
            }
        }
    }

    /**
     * The badge is shown when the key is null or empty.
     */
    private fun updateLicenseKeyView() {
        runOnView { view ->
            view.showParametersBadge(propertiesDataManager.licenseKey.isNullOrEmpty())
        }
    }

    /**
     * The action runs on the ui scheduler, and only on success; errors are logged and the action
     * is skipped.
     */
    private fun checkShiftAndThen(action: (ValueHolder<Shift?>) -> Unit) {
        val subscription = shiftDataManager.getActiveShift()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                action(it)
            }, {
                Logger.logErrorWithMessage("An unexpected error occurred when trying to load shift", it)
            })
        disposables.add(subscription)
    }

    private fun clearProperties() {
        propertiesDataManager.clearAuthorizationData()
    }

    private fun invalidateOrganizationSettings() {
        // Each call launches in a new scope and cancels the previous launch; disposing the
        // presenter's subscriptions cancels it too. Cancellation is not logged. Other failures
        // are logged and otherwise dropped.
        organizationSettingsTask?.let { disposables.remove(it) }
        val job = CoroutineScope(Dispatchers.IO).launch {
            productsDataManager.fetchOrganizationSettings()
                .onSuccess { settings ->
                    productsDataManager.saveOrganizationSettings(settings)
                }
                .onFailure { error ->
                    if (error !is CancellationException) {
                        val requestException = RequestException.wrap(error)
                        requestException.getBody(ErrorResponse::class.java)
                        Logger.wtf(requestException)
                    }
                }
        }
        organizationSettingsTask = Disposables.fromAction { job.cancel() }.also { disposables.add(it) }
    }

    /**
     * Returns true only when there are no pending receipts and no offline service receipts, and an
     * offline shift is open for the user. For example, one pending receipt makes it false.
     */
    private fun hasOfflineReceipts(userId: String): Boolean {
        return offlineReceiptsDataManager.isPendingReceiptsEmpty()
                && offlineReceiptsDataManager.hasNoOfflineServiceReceipts(userId)
                && offlineShiftRepository.isOfflineShiftOpen(userId)
    }

    /**
     * There is no observeOn here, so onNext, and onNetworkRestored called from it, run on whatever
     * thread the observable emits on.
     */
    private fun observeNetworkChanges() {
        networkSubscription?.let { disposables.remove(it) }
        networkManager.getNetworkObservable()
            .subscribeOn(schedulersProvider.io())
            .subscribe(object : RequestObserver<Boolean, ErrorResponse>() {

                override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
                    Logger.wtf(e)
                }

                override fun onSubscribe(d: Disposable) {
                    networkSubscription = d
                    disposables.add(d)
                }

                override fun onNext(data: Boolean) {
                    Logger.debug("observeNetworkChanges onNext==$data")
                    // Only a change is acted on. From null, an emission of true runs
                    // onNetworkRestored; a second true does nothing; a later false takes the
                    // offline path.
                    if (online != data) {
                        if (data) {
                            onNetworkRestored()
                        } else {
                            onOfflineModeChanged(true)
                        }
                    }
                    online = data
                }
            })
    }

    private fun observeConfigurationChanges() {
        configurationSubscription?.let { disposables.remove(it) }
        configurationDataManager.observeOfflineMode()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(object : RequestObserver<Boolean, ErrorResponse>() {

                override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
                    Logger.wtf(e)
                }

                override fun onSubscribe(d: Disposable) {
                    configurationSubscription = d
                    disposables.add(d)
                }

                // The same flag drives both the offline indicator and the blocking of the view.
                override fun onNext(offline: Boolean) {
                    runOnView { view ->
                        view.onOfflineChanged(offline)
                        view.setBlocked(offline)
                    }
                }
            })
    }

    private fun onNetworkRestored() {
        Logger.debug("onNetworkRestored")

        // A missing user id is passed as an empty string, not skipped.
        val hasOfflineReceipts = hasOfflineReceipts(authorizationProvider.getCurrentUserId() ?: "")
        // If any of the three checks fails, receipt registration starts on the view and offline mode
        // is left unchanged.
        if (!hasOfflineReceipts) {
            registerOfflineReceipts()
            return
        }

        // Offline mode is switched off only while it is on.
        if (configurationDataManager.isOfflineMode) {
            configurationDataManager.setOfflineMode(false)
        }
    }

    private fun registerOfflineReceipts() {
        Logger.debug("~~~ registerOfflineReceipts")
        runOnView { view ->
            view.refreshReceipts()
        }
    }

    /**
     * There is no observeOn, so the mapping to the domain model, the local update and both
     * callbacks run on the io scheduler.
     */
    private fun saveCashRegisterInfo(user: User) {
        val subscription =
            profileDataManager.getCashRegisterFromServer()
                .subscribeOn(schedulersProvider.io())
                .map { cashRegisterInfo -> cashRegisterInfoDataManager.updateCashRegisterInfo(cashRegisterInfo.toDomainModel(user)) }
                .subscribeBy(onError =
                {
                    Logger.logException(it)
                },
                    onSuccess =
                    {
                        Logger.debug("saveCashRegisterInfo success")
                    }
                )
        disposables.add(subscription)
    }

    /**
     * Only the first profile triggers the setup. Later profiles just replace the cached user,
     * since onStart already restarts the same workers itself.
     */
    private fun updateUser(user: User) {
        val isFirstLaunch = this.user == null
        this.user = user
        if (isFirstLaunch) {
            clearProperties()
            startPingWorker()
            invalidateOrganizationSettings()
            observeNetworkChanges()
        }
    }

    /**
     * onDone runs on the ui scheduler, after the key has been saved successfully.
     */
    private fun setLicenseKeyFor(licenseKey: String, onDone: () -> Unit) {
        propertiesDataManager.saveLicenseKey(licenseKey)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(LicenseKeyObserver(onDone))
    }

    /**
     * A cached user means the profile was loaded before, so it is shown at once and the loading
     * state is skipped. The ping worker, organization settings and network observer are restarted
     * on each start, and each replaces its previous instance.
     */
    fun onStart() {
        networkManager.isNetworkAvailable()
        val hasCachedUser = user != null
        if (!hasCachedUser) {
            runOnView { view -> view.setLoading(true) }
        }

        onOfflineModeChangedFor(hasCachedUser)
        readLicenseKey()

        if (propertiesDataManager.isDeveloperModeEnabled) {
            runOnView { view -> view.checkAdditionalPermissions() }
        } else {
            runOnView { view -> view.checkPermissions() }
        }

        startPingWorker()
        invalidateOrganizationSettings()
        observeNetworkChanges()
    }

    fun onResume() {
        // Runs on every resume, and each call replaces the previous demo-mode subscription.
        clearProperties()
        observeConfigurationChanges()
        updateLicenseKeyView()
    }

    /**
     * If demo is allowed, the empty state is shown; otherwise, progress is shown.
     */
    fun updateOfflineStatus() {
        if (configurationDataManager.isDemoAllowed()) {
            runOnView { view ->
                view.showEmptyState()
            }
        } else {
            runOnView { view ->
                view.showProgress()
            }
        }
    }

    fun getOrganizationTitle(): String? {
        return user?.organization?.title
    }

    /**
     * The loaded flag both decides whether the cached user is shown at once and is passed on to
     * getProfile. Loading is cleared in doFinally, so it also ends when the request fails.
     */
    fun onOfflineModeChangedFor(loaded: Boolean) {
        val userSnapshot = user
        if (loaded && userSnapshot != null) {
            runOnView { view ->
                view.showProfile(userSnapshot)
                view.setLoading(false)
            }
        } else {
            runOnView { view -> view.setLoading(true) }
        }

        profileDataManager.getProfile(loaded)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doFinally {
                runOnView { view -> view.setLoading(false) }
            }.subscribe(
                object : RequestObserver<User, ErrorResponse>() {

                    override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
                        Logger.logErrorWithMessage("An unexpected error occurred when trying to load profile", e)
                        runOnView { view -> view.clearErrors() }
                    }

                    // updateUser runs before checkLicenseKey, so the user is cached and the
                    // workers are started before the license key is checked.
                    override fun onNext(data: User) {
                        Logger.info("Profile successfully loaded")
                        runOnView { view ->
                            view.showProfile(data)
                            // The rating request time is saved before the dialog is shown.
                            if (feedbackDataManager.shouldRequestRating()) {
                                feedbackDataManager.saveLastRequestTime()
                                view.showRateAppDialog()
                            }
                        }
                        updateUser(data)
                        checkLicenseKey(data)
                    }

                    override fun onSubscribe(d: Disposable) {
                        getDisposables().add(d)
                    }
                }
            )
    }

    /**
     * The steps run in sequence: authorization data is cleared, then the license key is saved as
     * null, then the cash register completable runs. A failure stops the chain, so the empty state
     * is shown only after all three complete.
     */
    fun logout() {
        Analytics.get(AnalyticsHolder).logEvent("logout", null)
        authorizationDataManager.createClearAuthorizationAction()
            .andThen(propertiesDataManager.saveLicenseKey(null))
            .andThen(cashRegisterInfoDataManager.getCashRegisterCompletable())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                object : CompletableObserver {
                    override fun onComplete() {
                        Logger.info("User successfully logout")
                        runOnView { view -> view.showEmptyState() }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logErrorWithMessage("An error occurred when trying to logout user", e)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                }
            )
    }

    /**
     * After dispose, the composite also disposes anything added to it later, so the workers
     * restarted by a later onStart or profile load stop at once.
     */
    fun onNetworkRestoredFor() {
        disposables.dispose()
    }

    fun onOfflineModeChanged(goToOffline: Boolean) {
        Logger.debug("onOfflineModeChanged goToOffline==$goToOffline")

    }

    /**
     * The ping subject's values go to checkServerAvailable on the ui scheduler. The previous
     * subscription is removed, and so disposed, first, so only one is active.
     */
    private fun startPingWorker() {
        pingSubscription?.let { disposables.remove(it) }
        val subscription = pingManager.subject
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                {
                    checkServerAvailable(it)
                },
                { Logger.wtf(it) }
            )
        pingSubscription = subscription
        disposables.add(subscription)
    }

    fun cancelCloseShiftReminder() {
        closeShiftReminderManager.cancelReminder()
    }

    /**
     * The reminder needs the notification and alarm permissions, so it is scheduled once they are
     * granted, and only while the shift-not-closed notification is switched on.
     */
    fun onPermissionsGranted() {
        if (propertiesDataManager.isShowNotificationShiftNotClosed) {
            closeShiftReminderManager.scheduleReminder()
        }
    }

    /**
     * onDone runs only when the key was saved; an error is only logged.
     */
    class LicenseKeyObserver(private val onDone: () -> Unit) : RequestCallback<ErrorResponse>() {
        override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
            Logger.logErrorWithMessage("An unexpected error occurred when trying to set license key", e)
        }

        override fun onComplete() {
            onDone()
        }
    }

    /**
     * Only logs the start, end or failure of the offline code refresh; nothing else depends on its
     * result.
     */
    class RensaTroObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            Logger.debug("Offline codes refreshing started")
        }

        override fun onComplete() {
            Logger.debug("Offline codes refreshing done!")
        }

        override fun onError(e: Throwable) {
            Logger.logErrorWithMessage("An error occurred when trying refresh offline codes", e)
        }
    }

    companion object
}
