/*
 * Runs the cashier's main screen: a navigation host for the receipt screens, an optional side
 * drawer of actions, a header with cashier, organization and shift, and a subscription alert. A
 * presenter made by the injected factory drives the screen through the CabinetSpaceView callbacks.
 * This class turns drawer clicks, dialog results and fragment results into navigation, activity
 * launches or presenter calls. Intents from the companion factories carry sale or return extras,
 * which are routed to navigation actions on first creation and again through onNewIntent. When a
 * license key exists, two bound services are connected in onCreate and released in onDestroy, and
 * boolean flags guard against binding or unbinding twice.
 */
package com.fennerex.application.ui.screens.cabinet.space

import app.ui.activityresult.PassThroughIntentContract
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.offline.api.ReceiptsApi
import app.ui.base.OfflineNotificationActivity
import app.common.util.ContextExtensionsKt.getAppVersion
import build.isMonoFlavor
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.managers.network.NetworkManager
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.domain.service.PingService
import com.fennerex.application.domain.service.ProductsUpdateService
import com.fennerex.application.ui.dialogs.base.dialog.AppDialogFragment
import com.fennerex.application.ui.dialogs.fiscal_number.ShiftOpenedWithFiscalNumberDialog
import com.fennerex.application.ui.dialogs.rate_app.RateAppDialog
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog
import com.fennerex.application.ui.dialogs.x_report.CreateXReportDialog
import com.fennerex.application.ui.screens.auth.signin.SignInActivity
import com.fennerex.application.ui.screens.cabinet.fkch4.Fkch4IssuanceActivity
import com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity
import com.fennerex.application.ui.screens.cabinet.orders.OrdersActivity
import com.fennerex.application.ui.screens.cabinet.prepayments.PrePaymentsContainerActivity
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsActivity
import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsActivity
import com.fennerex.application.ui.screens.cabinet.reports.ReportsActivity
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity
import com.fennerex.application.ui.screens.cabinet.space.delegate.AutoUpdateDelegate
import com.fennerex.application.ui.screens.cabinet.support.SupportActivity
import com.fennerex.application.ui.screens.settings.app.AppSettingsActivity
import com.fennerex.application.ui.util.dialog.observeDialog
import com.fennerex.application.ui.util.extensions.bindOptionalView
import com.fennerex.application.ui.util.extensions.bindView
import com.fennerex.application.ui.util.message.SnackbarFactory
import com.fennerex.application.ui.widgets.AlertView
import com.fennerex.application.ui.widgets.IconButton
import com.fennerex.application.ui.widgets.LoadingView
import com.fennerex.application.ui.widgets.shift.ShiftView
import com.google.android.material.snackbar.Snackbar
import app.config.AppConfig
import config.FeatureToggle
import app.cabinet.space.CabinetSpaceView
import deeplink.DeeplinkHandler
import ui.dialog.DialogHelper
import disposables.DisposableContainer
import utils.daysBetween
import app.bundle.getParcelableCompat
import app.formatting.startOfPeriod
import app.formatting.formatDate
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.dialogs.KeyboardHelper
import app.logging.Logger
import navigation.NavigationDirections
import app.dialogs.offline.OfflineListener
import peripherals.PeripheralsStarter
import permissions.PermissionsChecker
import permissions.PermissionsState
import app.injection2.PresentersFactory
import ua.`in`.checkbox.R
import app.common.android.hide as hideView
import app.common.android.show as showView

class CabinetSpaceActivity :
    OfflineNotificationActivity<CabinetSpacePresenter>(),
    CabinetSpaceView,
    ServiceConnection,
    OfflineListener {

    companion object {

        /**
         * Plain entry intent. Because of FACTORY_FLAGS, an existing instance is reused and
         * receives the intent in onNewIntent rather than a new activity being created.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CabinetSpaceActivity::class.java) .apply {
                flags = FACTORY_FLAGS
            }

        /**
         * The receipt goes under "preliminary_receipt". handleReceiptIntent checks that key before
         * the return keys, so it wins if an intent carries both.
         */
        fun createPreliminaryReceiptIntent(context: Context, preliminaryReceipt: PreliminaryReceipt): Intent =
            Intent(context, CabinetSpaceActivity::class.java) .apply {
                flags = FACTORY_FLAGS
                putExtra("preliminary_receipt", preliminaryReceipt)
            }

        /**
         * Either value may be null. handleReceiptIntent skips the return flow when the fiscal code
         * is null, and it ignores a date that is missing or not greater than zero.
         */
        fun createReturnReceiptIntent(context: Context, fiscalCode: String?, receiptDate: Long?): Intent =
            Intent(context, CabinetSpaceActivity::class.java) .apply {
                flags = FACTORY_FLAGS
                putExtra("return_receipt_number", fiscalCode)
                putExtra("return_receipt_date", receiptDate)
            }

        /**
         * CLEAR_TOP with SINGLE_TOP removes any activities above an existing instance and hands
         * the intent to that instance instead of stacking a new one.
         */
        private const val FACTORY_FLAGS = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /** Base properties */
    @Inject
    lateinit var presentersFactory: PresentersFactory

    /**
     * Used only by the peripherals drawer item.
     */
    @Inject
    lateinit var peripheralsStarter: PeripheralsStarter

    @Inject
    lateinit var networkManager: NetworkManager

    /**
     * Its licenseKey gates both service binds: while it is null, neither the ping service nor the
     * products update service is bound.
     */
    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager

    @Inject
    lateinit var injectedHelper: ReceiptsApi

    @Inject
    lateinit var shiftDataManager: ShiftDataManager

    /**
     * A null or blank auth token does two things: it strips the navigation deep-link extra in
     * onCreate, and it makes handleDeeplink do nothing.
     */
    @Inject
    lateinit var authorizationProvider: AuthorizationProvider

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    /**
     * Receives the update start from registerForUpdates in onCreate, and every activity result
     * through forwardActivityResult.
     */
    private val autoUpdateDelegate = AutoUpdateDelegate()

    /** Views */
    private val rootLayoutView by bindView<View>(R.id.rootLayoutView)
    private val screenWrapper by bindView<View>(R.id.screenWrapper)
    /**
     * Nullable because the layout may have no drawer. Every drawer call uses a safe call, so
     * without a drawer they do nothing, and runAfterDrawerClose runs actions at once.
     */
    private val drawerLayout by bindOptionalView<DrawerLayout>(R.id.drawerLayout)
    private val menuWrapper by bindView<FrameLayout>(R.id.menuWrapper)
    /**
     * Optional like the drawer. When it is present, a click opens the drawer.
     */
    private val menuButton by bindOptionalView<ImageButton>(R.id.menuButton)
    private val shiftView by bindView<ShiftView>(R.id.shiftView)
    private val profileLoader by bindView<LoadingView>(R.id.profileLoader)
    private val cashierName by bindView<TextView>(R.id.cashierName)
    private val organizationName by bindView<TextView>(R.id.organizationName)
    private val sellButton by bindView<IconButton>(R.id.sellButton)
    private val returnButton by bindView<IconButton>(R.id.returnButton)
    private val serviceInButton by bindView<IconButton>(R.id.serviceInButton)
    private val serviceOutButton by bindView<IconButton>(R.id.serviceOutButton)
    private val fkch4Button by bindView<IconButton>(R.id.fkch4Button)
    private val xReportButton by bindView<IconButton>(R.id.xReportButton)
    private val reportsButton by bindView<IconButton>(R.id.reportsButton)
    private val ordersButton by bindView<IconButton>(R.id.ordersButton)
    private val prePaymentsButton by bindView<IconButton>(R.id.prePaymentsButton)
    private val receiptsButton by bindView<IconButton>(R.id.receiptsButton)
    private val postponeReceiptsButton by bindView<IconButton>(R.id.postponeReceiptsButton)
    private val peripheralsButton by bindView<IconButton>(R.id.peripheralsButton)
    private val parametersButton by bindView<IconButton>(R.id.parametersButton)
    private val appSettingsButton by bindView<IconButton>(R.id.appSettingsButton)
    private val supportButton by bindView<IconButton>(R.id.supportButton)
    private val deviceMenuButton by bindView<IconButton>(R.id.deviceMenuButton)
    private val offlineCabinetButton by bindView<IconButton>(R.id.offlineCabinetButton)
    private val logoutButton by bindView<IconButton>(R.id.logoutButton)
    /**
     * Header block that is hidden while one of the four receipt destinations listed in
     * initListeners is shown.
     */
    private val layoutTop by bindView<ConstraintLayout>(R.id.top)
    /**
     * Set by updateSubscriptionAlert according to how the subscription end date compares with
     * today.
     */
    private val subscriptionAlertView by bindView<AlertView>(R.id.subscriptionAlert)
    private val versionTextView by bindView<TextView>(R.id.version)

    /**
     * Lazy because the fragment exists only after setContentView inflates the layout. A lookup
     * made earlier would return null, and the cast would throw.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
    }

    /**
     * Read from the host fragment on every access, so it always reflects the current host.
     */
    private val navController
        get() = navHostFragment.navController

    /**
     * A separate connection for the products update service. The ping service uses the activity
     * itself as its connection, so the two flags never mix.
     */
    private val productsServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            productsServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.logTagged(packageName, "ServiceConnection::onServiceDisconnected() called")
            productsServiceBound = false
        }

    }

    /**
     * Disposed in onDestroy.
     */
    private val subscriptions = DisposableContainer()
    /**
     * Holds the last retry snackbar made by clearErrors.
     */
    private var snackbar: Snackbar? = null
    private var offlineSyncPending = false
    /**
     * Stays true for 2000 ms after a first back press that had nothing to pop. A second such press
     * inside that window reaches presenter.updateOfflineStatus.
     */
    private var backPressedOnce = false
    /**
     * Set from the return value of bindService and from the connection callbacks.
     * unbindPingService only unbinds while this flag is true.
     */
    private var pingServiceBound = false
    private var productsServiceBound = false

    /**
     * The result of this request is ignored. Only the additional permission request below reports
     * back to the presenter.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Notifies the presenter only if every requested permission was granted, so a single denial
     * skips the call. An empty result map counts as all granted, because all returns true on an
     * empty map.
     */
    private val additionalPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.all { it.value }) {
                presenter.onPermissionsGranted()
            }
        }

    /**
     * Returns to the home destination only when the prepayments screen reports success. A false
     * result leaves the current destination as it is.
     */
    private val prePaymentsLauncher = PassThroughIntentContract.Companion.registerWithActivity(this) { success: Boolean ->
        if (success) {
            navigateToStartHome()
        }
    }

    /** Logic */

    override fun createPresenter(): CabinetSpacePresenter =
        presentersFactory.create(CabinetSpacePresenter::class.java)

    /**
     * Snackbars built with getErrorAnchor attach to the root layout.
     */
    override fun getErrorAnchor(): View = rootLayoutView

    /**
     * setContentView must come before initUI, because the bindView lookups need the inflated
     * layout. Dialog and fragment result listeners are registered before
     * presenter.onStart().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation host follows the launch intent's deep link itself once its graph is set; without a token it must not.
        if (authorizationProvider.getAuthToken().isNullOrBlank()) intent.removeExtra(androidx.navigation.NavController.KEY_DEEP_LINK_IDS)
        setContentView(R.layout.activity_cabinet_space)
        initUI()
        initListeners()
        // Skipped when the activity is restored from saved state, so the same extras do not
        // trigger a second navigation after recreation.
        if (savedInstanceState == null) handleReceiptIntent(intent)
        handleDeeplink()
        // Both bind calls return early when no license key is set.
        bindPingService()
        bindProductsUpdateService()
        presenter.onStart()
        // Starts the update flow through autoUpdateDelegate, which also receives the matching
        // activity results.
        registerForUpdates(this)
        AppConfig.client().update()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and the result code go to the update delegate; the data intent is
        // not passed on.
        forwardActivityResult(this, requestCode, resultCode)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // A back key press while the drawer is open only closes the drawer and consumes the
            // event. In every other case the default key handling applies.
            keyCode == KeyEvent.KEYCODE_BACK && isDrawerOpen() -> {
                closeDrawer()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reached when a FACTORY_FLAGS intent targets the running instance. Unlike onCreate, this
        // path always routes the receipt extras.
        handleReceiptIntent(intent)
    }

    /**
     * The when checks "preliminary_receipt" first and "return_receipt_number" second, so at most
     * one navigation happens per intent. An intent with neither extra does nothing.
     */
    private fun handleReceiptIntent(intent: Intent) {
        when {
            intent.hasExtra("preliminary_receipt") -> {
                // If the parcelable cannot be read as a PreliminaryReceipt, it comes back null and
                // no navigation happens.
                intent.extras?.let { extras ->
                    extras.getParcelableCompat("preliminary_receipt", PreliminaryReceipt::class.java)?.let { receipt ->
                        val action = NavigationDirections.actionToSellReceipt()
                            .setPreliminaryReceipt(receipt)
                        navController.navigate(action)
                    }
                }
            }
            intent.hasExtra("return_receipt_number") -> {
                intent.getStringExtra("return_receipt_number")?.let { fiscalCode ->
                    val action = NavigationDirections.actionToReturnReceipt()
                        .setReceiptNumber(fiscalCode)

                    // A missing date makes getLongExtra return the default 0, which takeIf
                    // rejects, so no date is set. A positive epoch-millisecond value becomes a
                    // Date on the action.
                    intent.getLongExtra("return_receipt_date", 0).takeIf { it > 0 }?.let { receiptDate ->
                        action.setReceiptDate(Date(receiptDate))
                    }

                    navController.navigate(action)
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Refreshes the shift view on every resume, passing true.
        shiftView.refreshPresenter(true)
    }

    /**
     * The activity itself is the ping service connection, so these two callbacks update only
     * pingServiceBound.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        pingServiceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        pingServiceBound = false
    }

    /**
     * Builds an indefinite error snackbar about profile loading and keeps it in snackbar. Its
     * retry button asks the presenter to switch offline mode off.
     */
    override fun clearErrors() {
        snackbar = SnackbarFactory.makeActionSnackbar(
            this,
            getString(R.string.cabinet_error_profile_loading),
            SnackbarFactory.MessageType.ERROR,
            getErrorAnchor(),
            getString(R.string.button_retry),
            View.OnClickListener { presenter.onOfflineModeChangedFor(false) },
            Snackbar.LENGTH_INDEFINITE
        ).also {
            it.show()
        }
    }

    override fun onOfflineChanged(isOffline: Boolean) {
        // Clears the pending sync marker first, then informs the presenter and shows or hides the
        // offline alert to match the new state.
        offlineSyncPending = false
        presenter.onOfflineModeChanged(isOffline)
        showOfflineAlert(isOffline, getString(R.string.notification_channel_offline_title))
    }

    /**
     * Reuses the offline alert for the blocked state and hides the prepayments button while the
     * screen is blocked.
     */
    override fun setBlocked(isBlocked: Boolean) {
        showOfflineAlert(isBlocked, getString(R.string.notification_channel_offline_title))
        prePaymentsButton.isVisible = !isBlocked
    }

    override fun setLoading(enabled: Boolean) {
        // Showing the loader also hides the screen content. Turning it off only hides the loader;
        // the content comes back when showProfile runs.
        profileLoader.isVisible = enabled
        if (enabled) {
            screenWrapper.hideView()
        }
    }

    override fun showParametersBadge(show: Boolean) {
        parametersButton.showBadge = show
    }

    override fun showEmptyState() {
        startActivity(SignInActivity.createIntent(this))
    }

    /**
     * Does nothing if a dialog with the same tag is already attached, so repeated calls never
     * stack copies.
     */
    override fun showDialog(fiscalNumber: String) {
        val tag = ShiftOpenedWithFiscalNumberDialog.tagName
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            ShiftOpenedWithFiscalNumberDialog.newInstance(fiscalNumber)
                .show(supportFragmentManager, tag)
        }
    }

    override fun showRateAppDialog() {
        // Like showDialog, this shows the rating dialog only when none is attached under its tag.
        if (supportFragmentManager.findFragmentByTag(RateAppDialog.getTag()) as RateAppDialog? == null) {
            RateAppDialog().showDialog(supportFragmentManager)
        }
    }

    /**
     * A Granted state goes straight to the presenter. A Required state launches the system
     * request, whose result is ignored. Any other state does nothing.
     */
    override fun checkPermissions() {
        val state = PermissionsChecker.checkPermissions(this)
        if (state is PermissionsState.Granted) {
            presenter.onPermissionsGranted()
        } else if (state is PermissionsState.Required) {
            permissionsLauncher.launch(state.permissions.toTypedArray())
        }
    }

    /**
     * Same flow as checkPermissions, except that a Required state reaches the presenter only after
     * all permissions are granted.
     */
    override fun checkAdditionalPermissions() {
        val state = PermissionsChecker.checkAdditionalPermissions(this)
        if (state is PermissionsState.Granted) {
            presenter.onPermissionsGranted()
        } else if (state is PermissionsState.Required) {
            additionalPermissionsLauncher.launch(state.permissions.toTypedArray())
        }
    }

    override fun refreshReceipts() {
    }

    override fun updateState(enabled: Boolean) {
    }

    override fun showNewShift() {
        NewShiftDialog.newInstance().showDialog(supportFragmentManager)
    }

    /**
     * Each permission that is null defaults to visible, except orders, which defaults to hidden
     * and also stays hidden whenever isMonoFlavor() is true. For example, orders = true on another
     * flavor shows the button. These assignments replace the FeatureToggle visibilities set in
     * initUI.
     */
    override fun showProfile(profile: User) {
        screenWrapper.showView()
        cashierName.text = profile.fullName
        serviceInButton.isVisible = profile.permissions?.serviceIn ?: true
        serviceOutButton.isVisible = profile.permissions?.serviceOut ?: true
        returnButton.isVisible = profile.permissions?.returns ?: true
        reportsButton.isVisible = profile.permissions?.reportsHistory ?: true
        ordersButton.isVisible = !isMonoFlavor() && (profile.permissions?.orders ?: false)
        postponeReceiptsButton.isVisible = profile.permissions?.deferredReceipt ?: true

        val title = profile.organization.title
        // Takes the license plate from the presenter's current lifecycleOwner value, which may be
        // null. Later values reach the header through the observer registered in initListeners.
        val info = presenter.lifecycleOwner.value
        setHeaderText(title, info?.vehicleLicensePlate)
        updateSubscriptionAlert(profile.organization.subscriptionExpirationDate)
    }

    /**
     * Used by resetState and by a successful prepayments result.
     */
    fun navigateToStartHome() {
        navController.navigate(NavigationDirections.actionToHome())
    }

    /** Closing the shift from the shift view takes the cabinet back to its start screen. */
    override fun resetState() = navigateToStartHome()

    /**
     * All four bind and unbind methods are synchronized on the activity, so a flag check and its
     * bind or unbind cannot interleave with another call.
     */
    @Synchronized
    private fun bindPingService() {
        if (propertiesDataManager.licenseKey == null) return

        if (pingServiceBound) {
            Logger.debug("Ping service already bound")
            return
        }

        val pingServiceIntent = Intent(this, PingService::class.java)
        // The flag takes bindService's return value. A failed bind leaves it false, so a later
        // call tries again.
        pingServiceBound = bindService(pingServiceIntent, this, Context.BIND_AUTO_CREATE)
    }

    @Synchronized
    private fun unbindPingService() {
        if (!pingServiceBound) return

        // Clears the flag right away instead of waiting for onServiceDisconnected, which is not
        // called for a normal unbind.
        unbindService(this)
        pingServiceBound = false
    }

    @Synchronized
    private fun bindProductsUpdateService() {
        if (propertiesDataManager.licenseKey == null) return

        if (productsServiceBound) {
            Logger.debug("Ping service already bound")
            return
        }

        val intent = Intent(this, ProductsUpdateService::class.java)
        // Same as the ping bind, but through productsServiceConnection, whose callbacks update
        // productsServiceBound.
        productsServiceBound = bindService(intent, productsServiceConnection, Context.BIND_AUTO_CREATE)
    }

    @Synchronized
    private fun unbindProductsUpdateService() {
        if (!productsServiceBound) return

        unbindService(productsServiceConnection)
        productsServiceBound = false
    }

    private fun goOnline() {
        presenter.onOfflineModeChanged(false)
    }

    /**
     * In demo mode only a toast is shown. Otherwise a confirmation dialog with action "logout"
     * appears, and setupDialogResults turns its positive click into presenter.logout().
     */
    private fun showLogoutDialog() {
        if (configurationDataManager.isDemoMode()) {
            showToastRes(R.string.cabinet_exit_offline_logout)
        } else {
            AppDialogFragment.create(
                R.drawable.ic_think,
                R.string.logout_dialog_exit,
                R.string.logout_dialog_ask_exit,
                R.string.logout_dialog_button_positive,
                R.string.logout_dialog_button_negative,
                action = "logout"
            ).showDialog(supportFragmentManager)
        }
    }

    private fun initUI() {
        // These flags let the layout extend behind the system bars while keeping its insets
        // stable.
        rootLayoutView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Hidden from the start; no other line in this class changes its visibility.
        fkch4Button.isVisible = false

        // Of the four drawer callbacks, only opening does anything: it hides the soft keyboard so
        // the keyboard does not cover the menu.
        drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerOpened(drawerView: View) {
                KeyboardHelper.hide(this@CabinetSpaceActivity)
            }
        })

        versionTextView.text = getAppVersion(this)
        menuButton?.setOnClickListener { openDrawer() }

        shiftView.setOnClickListener { NewShiftDialog.newInstance().showDialog(supportFragmentManager) }
        logoutButton.setOnClickListener { onLogoutClick() }
        sellButton.setOnClickListener { onSellClick() }

        // The toggle values here are provisional, because showProfile later overwrites the
        // visibility of the return, service and postponed receipt buttons from user permissions.
        returnButton.isVisible = FeatureToggle.isReturnEnabled()
        returnButton.setOnClickListener { onReturnClick() }

        serviceInButton.isVisible = FeatureToggle.isServiceInOutEnabled()
        serviceOutButton.isVisible = FeatureToggle.isServiceInOutEnabled()
        serviceInButton.setOnClickListener { onServiceInClick() }
        serviceOutButton.setOnClickListener { onServiceOutClick() }

        fkch4Button.setOnClickListener { onFkch4Click() }
        xReportButton.setOnClickListener { onXReportClick() }
        reportsButton.setOnClickListener { onReportsClick() }
        ordersButton.setOnClickListener { onOrdersClick() }
        prePaymentsButton.setOnClickListener { onPrePaymentsClick() }
        receiptsButton.setOnClickListener { onReceiptsClick() }

        postponeReceiptsButton.isVisible = FeatureToggle.isPostponeReceiptsEnabled()
        postponeReceiptsButton.setOnClickListener { onPostponeReceiptsClick() }
        peripheralsButton.setOnClickListener { onPeripheralsClick() }
        parametersButton.setOnClickListener { onParametersClick() }

        supportButton.setOnClickListener { onSupportClick() }
        appSettingsButton.setOnClickListener { onAppSettingsClick() }

        // Hidden at start, although its click listener is still attached below.
        offlineCabinetButton.isVisible = false
        offlineCabinetButton.setOnClickListener { onOfflineCabinetClick() }

        // The device menu button appears, wired to the configured action, only when such an action
        // exists and isMonoFlavor() is false. Otherwise it is hidden.
        val client = AppConfig.client().getDeviceMenuAction()
        if (!isMonoFlavor() && client != null) {
            deviceMenuButton.showView()
            deviceMenuButton.setOnClickListener { client(this) }
        } else {
            deviceMenuButton.hideView()
        }
    }

    private fun initListeners() {
        setupDialogResults()
        setupFragmentListeners()

        // Rebuilds the header whenever the presenter's value changes. An unknown organization
        // title falls back to an empty string, and a null value drops the plate.
        presenter.lifecycleOwner.observe(this, Observer { info ->
            setHeaderText(presenter.getOrganizationTitle() ?: "", info?.vehicleLicensePlate)
        })

        // Hides the top header on the sale, service-in, service-out and return receipt
        // destinations, and shows it on every other destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            layoutTop.isVisible = destination.id !in listOf(
                R.id.sellStandardReceiptFragment,
                R.id.serviceInReceiptFragment,
                R.id.serviceOutReceiptFragment,
                R.id.returnReceiptFragment
            )
        }
    }

    private fun setupDialogResults() {
        // The "logout" key matches the action given in showLogoutDialog. A positive click hands
        // the logout to the presenter.
        supportFragmentManager.observeDialog(this, "logout", onPositiveClick = {
            presenter.logout()
        })

        // The "add_cash_register" key matches the dialog shown by hideProgress. Confirming it
        // opens cash register settings and finishes this activity.
        supportFragmentManager.observeDialog(this, "add_cash_register", onPositiveClick = {
            val intent = CashRegisterSettingsActivity.createIntent(this)
            startActivity(intent)
            finish()
        })
    }

    private fun setupFragmentListeners() {
        // Each listener is bound to this activity's lifecycle, so a result is delivered only while
        // the activity is at least started.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_OPEN_SERVICE_OUT", this) { _, result ->
            onBalanceRestReceived(result.getLong("EXTRA_KEY_BALANCE_REST"))
        }

        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_GO_ONLINE", this) { _, _ ->
            goOnline()
        }

        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_SHOW_CERTIFICATE_END_MESSAGE", this) { _, result ->
            showCertificateEndDialog(result.getLong("EXTRA_KEY_DAYS"))
        }

        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_SHIFT_DIALOG_CLOSE", this) { _, _ ->
            showShiftDialogClose()
        }
    }

    /**
     * Refreshes the shift view without an argument, unlike onResume, which passes true.
     */
    private fun showShiftDialogClose() {
        shiftView.refreshPresenter()
    }

    /**
     * Opens service-out with the balance carried by the fragment result, for example 1500 becomes
     * actionToServiceOutReceipt(1500). The drawer item passes 0 instead.
     */
    private fun onBalanceRestReceived(balance: Long) {
        navController.navigate(NavigationDirections.actionToServiceOutReceipt(balance))
        shiftView.refreshPresenter()
    }

    private fun openDrawer() {
        drawerLayout?.openDrawer(menuWrapper)
    }

    /**
     * Drawer actions run through runAfterDrawerClose, so navigation starts only once the drawer
     * animation has had time to finish.
     */
    private fun onSellClick() {
        runAfterDrawerClose {
            navController.navigate(NavigationDirections.actionToSellReceipt())
        }
    }

    private fun onReturnClick() {
        runAfterDrawerClose {
            navController.navigate(NavigationDirections.actionToReturnReceipt())
        }
    }

    private fun onReportsClick() {
        runAfterDrawerClose {
            startActivity(ReportsActivity.createIntent(this))
        }
    }

    private fun onOrdersClick() {
        runAfterDrawerClose {
            startActivity(OrdersActivity.createIntent(this))
        }
    }

    private fun onPrePaymentsClick() {
        runAfterDrawerClose {
            prePaymentsLauncher.launch(PrePaymentsContainerActivity.createIntent(this))
        }
    }

    private fun onReceiptsClick() {
        runAfterDrawerClose {
            startActivity(ReceiptsActivity.createIntent(this))
        }
    }

    private fun onPostponeReceiptsClick() {
        runAfterDrawerClose {
            startActivity(PostponeReceiptsActivity.createIntent(this))
        }
    }

    private fun onPeripheralsClick() {
        runAfterDrawerClose {
            peripheralsStarter.start(this)
        }
    }

    private fun onParametersClick() {
        runAfterDrawerClose {
            startActivity(CashRegisterSettingsActivity.createIntent(this))
        }
    }

    private fun onSupportClick() {
        runAfterDrawerClose {
            startActivity(SupportActivity.createIntent(this))
        }
    }

    private fun onAppSettingsClick() {
        runAfterDrawerClose {
            startActivity(AppSettingsActivity.createIntent(this))
        }
    }

    private fun onOfflineCabinetClick() {
        runAfterDrawerClose {
            startActivity(OfflineCabinetActivity.createIntent(this))
        }
    }

    private fun onServiceInClick() {
        runAfterDrawerClose {
            navController.navigate(NavigationDirections.actionToServiceInReceipt())
            closeDrawer()
        }
    }

    private fun onServiceOutClick() {
        runAfterDrawerClose {
            navController.navigate(NavigationDirections.actionToServiceOutReceipt(0L))
        }
    }

    private fun onFkch4Click() {
        runAfterDrawerClose {
            startActivity(Fkch4IssuanceActivity.start(this))
        }
    }

    private fun onXReportClick() {
        runAfterDrawerClose {
            CreateXReportDialog.createInstance().showDialog(supportFragmentManager)
        }
    }

    /**
     * Logging out always goes through the confirmation in showLogoutDialog.
     */
    private fun onLogoutClick() {
        showLogoutDialog()
    }

    /**
     * A first press at time t sets the flag, shows a hint toast and posts a reset for t + 2000 ms.
     * A second press before that calls presenter.updateOfflineStatus. After the reset, the next
     * press starts over.
     */
    private fun handleBackPress() {
        if (backPressedOnce) {
            presenter.updateOfflineStatus()
        } else {
            backPressedOnce = true
            showToastRes(R.string.cabinet_exit_double_click_back_message)
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    /**
     * Back first pops the navigation stack. Only when nothing is left to pop does it hide the
     * keyboard and run the double-press logic.
     */
    override fun onBackPressed() {
        if (!navController.popBackStack()) {
            KeyboardHelper.hide(this)
            handleBackPress()
        }
    }

    /**
     * Finishes this activity together with every activity below it in the same task.
     */
    override fun showProgress() {
        finishAffinity()
    }

    /**
     * Shown only if no fragment already carries the dialog tag "add_cash_register". Confirming
     * it is handled in setupDialogResults.
     */
    override fun hideProgress() {
        val tag = "add_cash_register"

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            AppDialogFragment.create(
                R.drawable.ic_cash_register_no_license_key,
                R.string.license_dialog_title,
                R.string.license_dialog_message,
                R.string.license_dialog_settings_button,
                action = "add_cash_register"
            ).showDialog(supportFragmentManager)
        }
    }

    /**
     * The navigation host handles the deep-link ids on its own. This call passes the launch intent
     * to deeplinkHandler, and only when an auth token is present.
     */
    private fun handleDeeplink() {
        if (!authorizationProvider.getAuthToken().isNullOrBlank()) {
            deeplinkHandler.handleActivityIntent(this, intent)
        }
    }

    /**
     * For example, organization "Shop" with plate "X1" becomes "Shop (X1)". A null plate leaves
     * just "Shop".
     */
    private fun setHeaderText(currentOrg: String, vehicleLicensePlate: String?) {
        organizationName.text = buildString {
            append(currentOrg)
            if (vehicleLicensePlate != null) {
                append(" ($vehicleLicensePlate)")
            }
        }
    }

    override fun forwardActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int) {
        autoUpdateDelegate.onActivityResult(activity, requestCode, resultCode)
    }

    override fun registerForUpdates(activity: AppCompatActivity) {
        autoUpdateDelegate.startUpdate(activity)
    }

    /**
     * Returns false when the layout has no drawer.
     */
    private fun isDrawerOpen(): Boolean = drawerLayout?.isDrawerOpen(menuWrapper) ?: false

    private fun closeDrawer() {
        drawerLayout?.closeDrawer(menuWrapper)
    }

    // Lets the drawer finish closing before the action runs
    private fun runAfterDrawerClose(action: () -> Unit) {
        // With a drawer, the drawer closes first and the action waits 270 ms. Without a drawer,
        // the action runs immediately.
        if (drawerLayout != null) {
            closeDrawer()
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs the action only if isAlive() still holds when the delay ends.
                if (isAlive()) {
                    action()
                }
            }, 270)
        } else {
            action()
        }
    }

    /**
     * Every flavor passes the formatted end date. When isMonoFlavor() is false, the configured
     * website URL and its host are added as further format arguments.
     */
    private fun getSubscriptionWillExpire(subscriptionExpirationDate: Date): String {
        return if (isMonoFlavor()) {
            getString(
                R.string.cabinet_message_subscription_will_be_expired,
                subscriptionExpirationDate.formatDate()
            )
        } else {
            getString(
                R.string.cabinet_message_subscription_will_be_expired,
                subscriptionExpirationDate.formatDate(),
                AppConfig.getWebsite().getUrl(),
                Uri.parse(AppConfig.getWebsite().getUrl()).host
            )
        }
    }

    /**
     * Same split as the warning text: the expired message gets the website URL and host only when
     * isMonoFlavor() is false.
     */
    private fun getSubscriptionExpiredMessage() =
        if (isMonoFlavor()) {
            getString(R.string.cabinet_message_subscription_expired)
        } else {
            getString(
                R.string.cabinet_message_subscription_expired,
                AppConfig.getWebsite().getUrl(),
                Uri.parse(AppConfig.getWebsite().getUrl()).host
            )
        }


    /**
     * Compares the end date with todayWithoutTime from startOfPeriod. A null date hides the alert.
     * A date before today turns it red and also shows the expired snackbar. If daysBetween gives
     * at most 5, for example 3, it turns yellow. For larger gaps no branch runs, and the alert
     * keeps whatever state it had.
     */
    private fun updateSubscriptionAlert(subscriptionEndDate: Date?) {
        val todayWithoutTime = Calendar.getInstance().startOfPeriod().time
        when {
            subscriptionEndDate == null -> subscriptionAlertView.hideView()
            subscriptionEndDate < todayWithoutTime -> {
                subscriptionAlertView.title = getString(R.string.common_label_attention)
                subscriptionAlertView.message = getSubscriptionExpiredMessage()
                subscriptionAlertView.contentColor = ContextCompat.getColor(this, R.color.white)
                subscriptionAlertView.alertColor = ContextCompat.getColor(this, R.color.red)
                subscriptionAlertView.showView()
                showSubscriptionExpiredError()
            }
            daysBetween(todayWithoutTime, subscriptionEndDate) <= 5 -> {
                subscriptionAlertView.title = getString(R.string.common_label_attention)
                subscriptionAlertView.message = getSubscriptionWillExpire(subscriptionEndDate)
                subscriptionAlertView.contentColor = ContextCompat.getColor(this, R.color.blackText)
                subscriptionAlertView.alertColor = ContextCompat.getColor(this, R.color.yellow)
                subscriptionAlertView.showView()
            }
        }
    }

    /**
     * When isMonoFlavor() is true, the button tries one URI and falls back to a store URI. On
     * other flavors it opens the configured website.
     */
    private fun showSubscriptionExpiredError() {
        val buttonClick: View.OnClickListener = if (isMonoFlavor()) {
            View.OnClickListener {
                try {
                    // startActivity throws ActivityNotFoundException when nothing can handle the
                    // URI, which sends control to the fallback below.
                    openUrl("app://com.ftband.mono")
                } catch (e: ActivityNotFoundException) {
                    openUrl("market://details?id=com.ftband.mono")
                }
            }
        } else {
            View.OnClickListener {
                openUrl(AppConfig.getWebsite().getUrl())
            }
        }

        // Indefinite length, so the snackbar stays until it is dismissed or replaced.
        val snackbar = SnackbarFactory.makeActionSnackbar(
            this,
            getString(R.string.cabinet_subscription_expired_dialog_error),
            SnackbarFactory.MessageType.ERROR,
            rootLayoutView,
            getString(R.string.cabinet_subscription_expired_dialog_button),
            buttonClick,
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.show()
    }

    /**
     * Builds an ACTION_VIEW intent for the URI. If no activity can view it, startActivity throws
     * ActivityNotFoundException.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * days is both the plural quantity and the format argument, so values such as 1 and 5 can pick
     * different plural forms of the description.
     */
    private fun showCertificateEndDialog(days: Long) {
        val notificationDialog = DialogHelper.createBasicDialogBuilder(
            this,
            getString(R.string.certificate_end_title),
            resources.getQuantityString(R.plurals.certificate_end_desc, days.toInt(), days.toInt())
        )
        // The close button dismisses the dialog without doing anything else.
        notificationDialog.setPositiveButton(getString(R.string.button_close)) { _, _ -> }
        notificationDialog.setNegativeButton("") { _, _ -> }
        notificationDialog.create().apply {
            // The dialog is registered with disposables before it is shown.
            disposables.addDialogs(this)
            show()
        }
    }

    /**
     * The unbinds run after super.onDestroy. Each one checks its flag first, so a service that was
     * never bound is not unbound.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppConfig.client().update()
        presenter?.onNetworkRestoredFor()
        unbindPingService()
        unbindProductsUpdateService()
        subscriptions.dispose()
    }

}
