/*
 * Screen that shows printers and scales together in one grid and lets the user edit or add them.
 * setupViews builds one adapter for printers and one for scales, joined in a CompositeAdapter,
 * before observeViewModel starts collecting the view model's device, loading and error flows into
 * them. A tap reports a position in the combined list, which is turned back into an index inside
 * the tapped adapter before an edit dialog opens. The add button opens a menu of supported printer
 * types plus scales, and the chosen item comes back through onItemClick under request code 1000.
 * Each onStart checks the runtime permissions for the current API level and requests any that are
 * missing.
 */
package com.fennerex.peripherals.ui.screens

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListScreenBinding
import app.common.android.getColorCompat
import app.common.extensions.dpToPx
import app.logging.Logger
import c7.MenuItemClickListener
import app.menu.MenuItemListener
import devices.PrintersAndConfigurations
import app.printers.PrinterConnector
import app.recycler.CompositeAdapter
import ua.`in`.checkbox.R.color as ColorRes
import ua.`in`.checkbox.R.drawable as DrawableIds
import ua.`in`.checkbox.R.string as StringRes
import app.scales.ScalesListener
import app.scales.WeightListener
import app.ui.base.BaseActivity2
import app.widget2.setDebouncedClickListener
import com.fennerex.application.ui.dialogs.menu.DialogMenuItem
import com.fennerex.application.ui.dialogs.menu.MenuBottomDialogFragment
import com.fennerex.common.util.flow.collectWithLifecycle
import com.fennerex.feature.printer.model.PrinterType
import com.fennerex.peripherals.domain.models.DeviceType
import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialog
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesActivity
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesDialog
import devices.PrintersAdapter
import devices.ScalesAdapter
import kotlin.math.max
import ui.dialog.createDialogFromResources

/**
 * Screen for displaying a list of printers and scales.
 */
class PeripheralsActivity : BaseActivity2(),
    MenuItemClickListener,
    WeightListener,
    MenuItemListener,
    ScalesListener {

    companion object {

        /**
         * Explicit intent with no extras, so the screen takes no arguments.
         */
        fun newIntent(context: Context): Intent = Intent(context, PeripheralsActivity::class.java)
    }

    /** ViewModel factory */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first read, which happens in observeViewModel during onCreate, so
     * viewModelFactory must be assigned by then or the lateinit access throws.
     */
    private val viewModel by viewModels<PeripheralsViewModel> { viewModelFactory }

    /**
     * Inflated on first access; the NONE mode skips locking, which relies on the binding only
     * being read from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListScreenBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in setupViews; any access before that throws, which is why setupViews runs before
     * observeViewModel.
     */
    private lateinit var printersAdapter: PrintersAdapter
    private lateinit var scalesAdapter: ScalesAdapter

    /**
     * Holds printers first and scales second, and that order sets the offsets used to map tapped
     * positions back into each adapter.
     */
    private val concatAdapter = CompositeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before observeViewModel, because renderState writes into the adapters this
        // call creates.
        setupViews()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once in onCreate, so permissions revoked in system settings
        // while the screen was away are requested again on return.
        checkPermissions()
    }

    // region onClick

    private fun onPrinterClicked(v: View, position: Int) {
        val adapterItemPosition =
            position - concatAdapter.getAdapterOffset(printersAdapter)
        // A position outside this adapter's list gives null, and the tap then ends without opening
        // a dialog.
        val item = printersAdapter.getItemOrNull(position = adapterItemPosition) ?: return
        EditPrinterDialog.create(printer = item).showWithTag(supportFragmentManager)
    }

    private fun onScalesClicked(v: View, position: Int) {
        // Example: with three printers the scales offset is 3, so a tap at combined position 4
        // maps to scales index 1.
        val adapterItemPosition =
            position - concatAdapter.getAdapterOffset(scalesAdapter)
        val item = scalesAdapter.getItemOrNull(position = adapterItemPosition) ?: return
        EditScalesDialog.newInstance(scales = item).showWithTag(supportFragmentManager)
    }

    private fun onAddButtonClicked(v: View) {
        showAddDeviceMenu(supportedPrinterTypes = viewModel.getSupportedPrinterTypes())
    }

    private fun onRefreshRequested() {
        viewModel.updateDevices()
    }

    // endregion onClick

    // region ViewModel

    /**
     * Observes the ViewModel.
     */
    private fun observeViewModel() {
        // Each flow is collected through collectWithLifecycle, so no collector is started outside
        // it.
        collectWithLifecycle(viewModel.getAllDevices()) { renderState(it) }
        collectWithLifecycle(viewModel.getLoading()) { setRefreshing(it) }
        // ShowError is the only effect handled here; each one shows the string resource it
        // carries.
        collectWithLifecycle(viewModel.getErrors()) { effect ->
            when (effect) {
                is ScreenEffect.ShowError -> showErrorResource(effect.messageRes)
            }
        }
    }

    /**
     * Renders the view state.
     */
    private fun renderState(state: PrintersAndConfigurations) {
        // Both lists are replaced on every state, even when the no-data view is shown.
        printersAdapter.setList(state.printers)
        scalesAdapter.setList(state.scales)

        binding.noDataWrapper.visibility =
            if (state.isNoDataVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Displays the menu of device types that can be added.
     */
    private fun showAddDeviceMenu(supportedPrinterTypes: List<PrinterType>) {
        val menuItems = mutableListOf<DialogMenuItem>()

        menuItems.addAll(
            supportedPrinterTypes.map {
                DialogMenuItem(
                    printerTypeLabel(
                        printerType = it
                    ), it.iconRes, DeviceType.Printer(it)
                )
            }
        )

        menuItems.add(
            DialogMenuItem(
                getString(StringRes.scales),
                iconRes = DrawableIds.ic_scales,
                tag = DeviceType.Scales
            )
        )

        // The scales item is always added, so a size of one means no printer types are supported;
        // the sheet is skipped and the scales choice goes straight to onItemClick.
        if (menuItems.size == 1) {
            onItemClick(1000, menuItems[0], 0)
            return
        }
        // Request code 1000 must match the branch in onItemClick, or the chosen item is ignored
        // there.
        val menuDialog = MenuBottomDialogFragment.newInstance(
            1000,
            getString(StringRes.add_device_title),
            menuItems
        )
        // The fragment tag comes from the same request code.
        val menuDialogTag = MenuBottomDialogFragment.getTagName(1000)
        menuDialog.showWithTag(supportFragmentManager, menuDialogTag)
    }

    /**
     * The when has no else branch, so as an expression it must cover every PrinterType; a new type
     * needs a label here.
     */
    private fun printerTypeLabel(printerType: PrinterType): String = when (printerType) {
        PrinterType.Bluetooth -> getString(StringRes.printer_bluetooth)
        PrinterType.WiFi -> getString(StringRes.printer_wifi)
        PrinterType.Device -> getString(StringRes.printer_device)
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    /**
     * Like pull-to-refresh and onScanRefresh, this only asks the view model to reload the device
     * list.
     */
    override fun onReload() {
        viewModel.updateDevices()
    }

    // endregion ViewModel

    private fun setupViews() {
        toolbar.title = getString(StringRes.peripherals_title)

        binding.refreshLayout.setColorSchemeColors(getColorCompat(ColorRes.primary))

        // Pull-to-refresh reloads the devices, and the loading flow later drives the spinner
        // through setRefreshing.
        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)

        // Setup adapters
        printersAdapter = PrintersAdapter { v, position -> onPrinterClicked(v, position) }
        scalesAdapter = ScalesAdapter { v, position -> onScalesClicked(v, position) }

        concatAdapter.addAdapter(printersAdapter)
        concatAdapter.addAdapter(scalesAdapter)

        binding.itemList.adapter = concatAdapter

        // The grid gets one column per 200dp of screen width, never fewer than two.
        val minimalSpansForItem = 2
        // Example: where 200dp is 400px, a 1080px wide screen gives 1080 / 400 = 2 by integer
        // division, while a 600px screen gives 1 and is raised to 2.
        val spanCount = max(
            minimalSpansForItem,
            resources.displayMetrics.widthPixels / 200.dpToPx()
        )
        binding.itemList.layoutManager =
            GridLayoutManager(this, spanCount)

        // The listener is debounced, so quick repeated taps do not open the add menu twice.
        binding.addPrinterButton.setDebouncedClickListener(onClick = ::onAddButtonClicked)
    }

    override fun onItemClick(requestCode: Int, menuItem: DialogMenuItem, position: Int) {
        when (requestCode) {
            1000 -> {
                // The tag is cast unchecked; every item built in showAddDeviceMenu carries a
                // DeviceType, so any other tag would throw.
                when (val deviceType = menuItem.tag as DeviceType) {
                    is DeviceType.Printer -> PrinterConnector.connect(
                        activity = this,
                        printerType = deviceType.type
                    )

                    is DeviceType.Scales -> {
                        // Scales are always added through the USB add screen.
                        startActivity(AddUsbScalesActivity.newIntent(context = this))
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Weight readings are only logged here and do not change the screen.
     */
    override fun onWeightReceived(weight: Int) {
        Logger.debug("Weight provided: $weight")
    }

    override fun onScanRefresh() {
        viewModel.updateDevices()
    }

    // region Permissions

    /**
     * Checks the permissions needed for the peripherals and requests the missing ones.
     *
     *  - On Android S (API 31+): Bluetooth connect and scan permissions.
     *  - Below Android S: coarse and fine location permissions.
     */
    private fun checkPermissions() {
        // From API 31 the Bluetooth runtime permissions are checked; on older versions the
        // location pair is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Check BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions on Android S+
            if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT) ||
                !hasPermission(Manifest.permission.BLUETOOTH_SCAN)
            ) {
                // Both Bluetooth permissions are requested together even when only one is missing.
                requestBluetoothPermissions()
            }
        } else {
            // Below Android S, check the location permissions
            if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // Both location permissions are requested together even when only one is missing.
                requestLocationPermissions()
            }
        }
    }

    /**
     * Utility method to simplify permission check for a single permission.
     */
    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests Bluetooth-related permissions on Android S+.
     *
     * Delegates the request to `requestPermissionsWithRationale`, which may show
     * [showBluetoothSettingsDialog] with an "Open Settings" option.
     */
    private fun requestBluetoothPermissions() {
        // The onDoNothing path is empty, so the screen then simply stays as it is.
        requestPermissionsWithRationale(
            onDoNothing = {
            },
            onOpenSettings = { showBluetoothSettingsDialog() },
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
    }

    /**
     * Requests location permissions on Android versions below S.
     *
     * See [requestBluetoothPermissions] for design details.
     */
    private fun requestLocationPermissions() {
        // Same flow as the Bluetooth request, except that the settings path opens the location
        // dialog.
        requestPermissionsWithRationale(
            onDoNothing = {
            },
            onOpenSettings = { showLocationSettingsDialog() },
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Displays a dialog prompting the user to open app settings
     * to grant the Bluetooth permissions.
     *
     * Also shows a "Cancel" button to dismiss the dialog.
     */
    private fun showBluetoothSettingsDialog() {
        // Cancel runs a no-op handler and Open Settings opens the app details page for this
        // package.
        val dialog = createDialogFromResources(
            context = this,
            titleRes = StringRes.permission_title,
            messageRes = StringRes.permission_message,
            positiveResId = StringRes.open_settings,
            negativeResId = StringRes.cancel,
            onPositive = ::openBluetoothSettings,
            onNegative = ::ignoreBluetoothCancel
        )

        // The dialog is registered with dialogManager before it is shown.
        dialogManager.addDialogs(dialog)
        dialog.show()
    }

    /**
     * Displays a dialog prompting the user to open app settings
     * to grant the location permissions.
     *
     * Also shows a "Cancel" button to dismiss the dialog.
     */
    private fun showLocationSettingsDialog() {
        // Built from the same resources as the Bluetooth dialog; only the two button handlers
        // differ.
        val dialog = createDialogFromResources(
            context = this,
            titleRes = StringRes.permission_title,
            messageRes = StringRes.permission_message,
            positiveResId = StringRes.open_settings,
            negativeResId = StringRes.cancel,
            onPositive = ::openAppSettings,
            onNegative = ::ignoreDialogCancel
        )

        dialogManager.addDialogs(dialog)
        dialog.show()
    }

    /**
     * Opens the app's settings screen in the device's
     * system settings UI so the user can enable permissions manually.
     */
    private fun openBluetoothSettings(dialogInterface: DialogInterface, which: Int) {
        // Opens the same app details page for this package as openAppSettings does.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Cancel needs no action beyond the dialog closing itself.
     */
    private fun ignoreBluetoothCancel(dialogInterface: DialogInterface, which: Int) = Unit

    /**
     * Cancel needs no action beyond the dialog closing itself.
     */
    private fun ignoreDialogCancel(dialogInterface: DialogInterface, which: Int) = Unit

    /**
     * Opens the app's settings screen in the device's
     * system settings UI so the user can enable permissions manually.
     */
    private fun openAppSettings(dialogInterface: DialogInterface, which: Int) {
        // The package: URI points the settings screen at this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    // endregion Permissions
}
