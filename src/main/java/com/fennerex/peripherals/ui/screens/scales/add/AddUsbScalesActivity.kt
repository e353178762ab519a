/*
 * Runs a screen for adding a USB scale: the user picks a connected device and a driver type,
 * enters a name, can test the weight reading, and saves. The view model supplies the device list
 * as a state flow, a saving flag and one-off events, and the activity renders each of them. The
 * device list reloads on USB attach or detach broadcasts, from the retry and refresh buttons, and
 * is shown through the endpoints adapter. Saving and testing both read the current spinner
 * selections and the name field.
 */
package com.fennerex.peripherals.ui.screens.scales.add

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity2
import app.binding.FilterDialogBinding
import app.widget2.setDebouncedClickListener
import com.fennerex.common.util.flow.collectWithLifecycle
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInContext
import com.fennerex.feature.scales.usb.UsbScaleType
import com.fennerex.peripherals.domain.models.Scales
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialog
import ui.dialog.DialogHelper
import drivers.DriverAdapter
import endpoints.EndpointsAdapter
import app.dialogs.KeyboardHelper
import app.logging.Logger
import ua.`in`.checkbox.R.drawable as DrawableIds
import ua.`in`.checkbox.R.string as StringRes
import app.common.extensions.nullIfBlank
import app.ui.textwatchers.ErrorClearingWatcher
import app.usb.UsbEndpoint
import app.common.android.hide
import app.common.android.show
import app.scales.ScalesListener

class AddUsbScalesActivity : BaseActivity2(), ScalesListener {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate calls this
     * factory lazily; the first read happens in onCreate through setupViews.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddUsbScalesViewModel by viewModels { viewModelFactory }
    private lateinit var endpointsAdapter: EndpointsAdapter
    private lateinit var driverAdapter: DriverAdapter

    override val binding: FilterDialogBinding get() = bindingDelegate.value

    /**
     * NONE skips synchronisation, since the binding is only touched from activity callbacks on the
     * main thread.
     */
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FilterDialogBinding.inflate(layoutInflater)
    }

    /**
     * Created on the first isSaving emission and registered with loadingController once, because
     * lazy runs this block a single time.
     */
    private val progressDialog by lazy {
        DialogHelper.createProgressDialogFromResources(this, StringRes.progressTitle, StringRes.progressMessage).also {
            loadingController.addDialogs(it)
        }
    }

    // Reloads the device list whenever a USB device is attached or detached
    private val usbReceiver = object : BroadcastReceiver() {
        // Any other action, or a null intent, is ignored, so only attach and detach trigger a
        // reload.
        override fun onReceive(context: Context, intent: Intent?) {
            Logger.debug("USB event received")
            if (intent?.action == UsbManager.ACTION_USB_DEVICE_DETACHED ||
                intent?.action == UsbManager.ACTION_USB_DEVICE_ATTACHED
            ) {
                viewModel.loadScales()
            }
        }
    }
    /**
     * Only logs the value; the weight test itself is shown by WeightDialog.
     */
    override fun onWeightReceived(weight: Int) {
        Logger.debug("Weight provided: $weight")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeState()
    }

    /**
     * The receiver is registered here and removed in onStop, so device changes are only tracked
     * while the screen is visible. The pairing matters, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        }
        registerReceiver(usbReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(usbReceiver)
    }

    private fun setupViews() {
        setupToolbar()
        binding.includedBar.retryButton.setDebouncedClickListener {
            viewModel.loadScales()
        }
        binding.apply {
            endpointsAdapter = EndpointsAdapter().also {
                categorySpinner.setAdapter(it)
            }
            // Driver types come straight from the view model once, while endpoints are filled
            // later from the Ready state.
            driverAdapter = DriverAdapter().also {
                it.setItems(viewModel.scaleTypes)
                sortSpinner.setAdapter(it)
            }
            driverInfoButton.setDebouncedClickListener {
                UsbScalesTypeInstructionDialog.newInstance(getSelectedDriverType()).showWithTag(supportFragmentManager)
            }
            includedBar.cancelButton.apply {
                show()
                setOnClickListener { finish() }
            }
            includedBar.retryButton.setOnClickListener { viewModel.loadScales() }
            refreshDevicesButton.setDebouncedClickListener {
                viewModel.loadScales()
            }
            searchEdit.addTextChangedListener(ErrorClearingWatcher(nameInputLayout))
            // Tapping the label toggles the default checkbox too, so the text acts as part of the
            // checkbox.
            summaryText.setOnClickListener {
                agreeCheckBox.performClick()
            }
            testButton.setDebouncedClickListener {
                showWeightDialog()
            }
            // The keyboard is hidden before validation so that error hints and info messages are
            // not covered. The non-null assertion on the name relies on validateInput having
            // passed.
            applyButton.setOnClickListener {
                KeyboardHelper.hide(this@AddUsbScalesActivity)
                if (validateInput()) {
                    viewModel.saveScales(
                        name = getNameInput()!!,
                        endpoint = getSelectedEndpoint(),
                        driver = getSelectedDriverType(),
                        isDefault = binding.agreeCheckBox.isChecked
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        toolbar.apply {
            setTitle(getString(StringRes.toolbarTitle))
            setEndIconMainRes(DrawableIds.infoIcon)
            setOnEndIconMainClickListener { openInstructions() }
            setStartIconRes(DrawableIds.backIcon)
            setOnStartIconClickListener { router.back() }
        }
    }

    private fun observeState() {
        // Idle shows only the loader, Error shows only the retry bar with its message, and Ready
        // shows the form and replaces the device list. Each branch sets all three views, so no
        // stale view stays visible after a state change.
        collectWithLifecycle(viewModel.scalesState_) { state ->
            binding.apply {
                when (state) {
                    ScalesAddState.Idle.instance -> {
                        loader.show()
                        scrollView.hide()
                        includedBar.root.hide()
                    }

                    is ScalesAddState.Error -> {
                        scrollView.hide()
                        loader.hide()
                        includedBar.root.show()
                        includedBar.messageText.setText(state.messageRes)
                    }

                    is ScalesAddState.Ready -> {
                        includedBar.root.hide()
                        loader.hide()
                        scrollView.show()
                        endpointsAdapter.setItems(state.devices)
                    }
                }
            }
        }
        collectWithLifecycle(viewModel.isSaving) { isSaving ->
            if (isSaving) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        // Closed confirms and ends the screen, ShowError shows its message and the screen stays
        // open, and Dismissed.dismiss reopens the instructions.
        collectWithLifecycle(viewModel.events) { event ->
            when (event) {
                ScalesAddEffect.Closed.instance -> {
                    showInfo(StringRes.scalesAddedMessage)
                    finish()
                }

                is ScalesAddEffect.ShowError -> showMessage(event.messageRes)

                ScalesAddEffect.Dismissed.dismiss -> {
                    openInstructions()
                }
            }
        }
    }

    /**
     * Checks the device selection first, because getSelectedEndpoint throws when nothing is
     * selected. The scale is built in memory with a fixed id and a fallback name, and
     * allowScalesChange is false so the dialog tests exactly this device and driver.
     */
    private fun showWeightDialog() {
        if (binding.categorySpinner.selectedItem == null) {
            showInfo(StringRes.selectDeviceMessage)
            return
        }
        val scales =
            Scales(
                "test_scales_id",
                getNameInput() ?: "Test scales",
                getSelectedDriverType(),
                Scales.Endpoint(
                    vendorId = getSelectedEndpoint().device.vendorId,
                    productId = getSelectedEndpoint().device.productId,
                ),
            )
        WeightDialog.newInstance(scales, allowScalesChange = false).showWithTag(supportFragmentManager)
    }

    /**
     * The name is always validated first, so its field error appears even when no device is
     * selected. For example, an empty name with no device marks the name field, shows the
     * select-device message and returns false.
     */
    private fun validateInput(): Boolean {
        val isFilledValid = validateInContext(getNameInput(), NotEmptyValidator(), binding.nameInputLayout)
        val isSelected = binding.categorySpinner.selectedItem != null
        return if (!isSelected) {
            showInfo(StringRes.selectDeviceMessage)
            false
        } else {
            isFilledValid && isSelected
        }

    }

    /**
     * Looking up the tag first stops repeated taps or events from stacking several copies of the
     * instruction dialog.
     */
    private fun openInstructions() {
        if (supportFragmentManager.findFragmentByTag(AddUsbScalesInstructionDialog.getTag()) == null) {
            AddUsbScalesInstructionDialog.newInstance().showWithTag(supportFragmentManager)
        }
    }

    /**
     * A null selection, or an item that is not a UsbScaleType, becomes null through the safe cast,
     * and the assertion then throws.
     */
    private fun getSelectedDriverType(): UsbScaleType = (binding.sortSpinner.selectedItem as? UsbScaleType)!!

    /**
     * Throws if no device is selected; applyButton checks this through validateInput, and
     * showWeightDialog checks it before calling.
     */
    private fun getSelectedEndpoint(): UsbEndpoint = (binding.categorySpinner.selectedItem as? UsbEndpoint)!!

    /**
     * Whitespace-only input goes through nullIfBlank here, and callers handle the null result,
     * either with a fallback name or through validation.
     */
    private fun getNameInput(): String? = binding.searchEdit.text.toString().nullIfBlank()

    companion object {

        // Callers start this screen with the returned intent, which carries no extras.
        fun newIntent(context: Context) = Intent(context, AddUsbScalesActivity::class.java)

    }
}
