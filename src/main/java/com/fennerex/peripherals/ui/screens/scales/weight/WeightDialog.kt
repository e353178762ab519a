/*
 * Shows a bottom sheet that reads a weight from scales, lets the user pick scales or a USB
 * endpoint, and hands the weight back through the ScalesListener callback. newInstance packs its
 * options into the arguments bundle, and the viewModels factory reads them back to build
 * WeightViewModel. Two flows drive the screen: getUiState chooses which panel is visible, and
 * getState fills in the weight, price, total and save button. A broadcast receiver, registered
 * from onStart to onStop, tells the view model about USB attach and detach events. initViews has
 * to run before initListeners, because the collectors use adapters that initViews creates.
 */
package com.fennerex.peripherals.ui.screens.scales.weight

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ui.adapter.ItemAdapter
import app.bundle.getParcelableCompat
import app.scales.ScalesListener
import app.widget2.setDebouncedClickListener
import com.fennerex.common.util.flow.collectWithLifecycle
import com.fennerex.peripherals.databinding.DialogWeightBinding
import com.fennerex.peripherals.domain.models.Scales
import com.fennerex.peripherals.ui.screens.PeripheralsActivity
import com.fennerex.peripherals.ui.screens.base.BasePeripheralBottomSheetDialogFragmentWithCallback
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog
import app.fragment.createBinding
import devices.CardViewHolder
import devices.EndpointAdapter
import devices.ScalesAdapter
import app.common.extensions.dpToPx
import app.logging.Logger
import app.recycler.CompositeAdapter
import app.common.android.hide
import app.common.android.show
import java.util.Locale
import javax.inject.Inject

class WeightDialog : BasePeripheralBottomSheetDialogFragmentWithCallback<ScalesListener>() {

    companion object {
        fun newInstance(
            scales: Scales? = null,
            price: Long? = null,
            allowScalesChange: Boolean = true,
            withManualInputOnCancel: Boolean = false
        ): WeightDialog {
            return WeightDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("scales", scales)
                    // A null price is stored as 0, and the viewModels factory turns 0 back into
                    // null, so an explicit price of 0 arrives the same as no price.
                    putLong("price", price ?: 0)
                    putBoolean("allow_scales_change", allowScalesChange)
                    putBoolean("with_manual_input_on_cancel", withManualInputOnCancel)
                }
            }
        }

        fun getPrintDialogClassName(): String = PrintDialog::class.java.name
    }

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelProvider.Factory

    @Inject
    lateinit var assistedFactory: WeightViewModel.AssistedFactory

    /**
     * The filter in onStart only admits these two actions, and the action check ignores any other
     * intent that gets through, so only attach and detach refresh the endpoint list.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.debug("USB event received")
            if (
                intent?.action == UsbManager.ACTION_USB_DEVICE_DETACHED ||
                intent?.action == UsbManager.ACTION_USB_DEVICE_ATTACHED
            ) {
                viewModel.onUsbEndpointsChanged()
            }
        }
    }

    /**
     * The factory lambda runs lazily, on first access to viewModel. Missing arguments fall back to
     * the same defaults as newInstance.
     */
    private val viewModel: WeightViewModel by viewModels {
        val scales = arguments?.getParcelableCompat("scales", Scales::class.java)
        val price = arguments?.getLong("price") ?: 0L
        // For example, a stored 0 becomes null and a stored 1500 stays 1500.
        val singleDevice = if (price == 0L) null else price
        val allowScalesChange = arguments?.getBoolean("allow_scales_change") ?: true
        val withManualInputOnCancel = arguments?.getBoolean("with_manual_input_on_cancel") ?: false

        WeightViewModel.createFactory(assistedFactory, scales, singleDevice, allowScalesChange, withManualInputOnCancel)
    }

    private var ui: DialogWeightBinding by createBinding()

    private lateinit var devicesAdapter: CompositeAdapter
    private lateinit var scalesAdapter: ScalesAdapter
    private lateinit var usbEndpointsAdapter: EndpointAdapter

    private fun initUsbEndpoints() {
        usbEndpointsAdapter = EndpointAdapter(
            null, ::onUsbEndpointSelected
        )
        ui.usbEndpointsView.adapter = usbEndpointsAdapter
    }

    /**
     * Here pos indexes usbEndpointsAdapter directly, because that list has its own adapter and no
     * composite offset. A position with no item is ignored.
     */
    private fun onUsbEndpointSelected(view: View, pos: Int) {
        val item = usbEndpointsAdapter.getItemOrNull(pos) ?: return
        viewModel.connectEndpoint(item)
    }

    /**
     * SINGLE_TOP reuses PeripheralsActivity if it is already on top of the task. The dialog is
     * dismissed after the activity starts.
     */
    private fun openPeripheralsSettings() {
        val intent = PeripheralsActivity.newIntent(requireContext())
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        dismiss()
    }

    /**
     * The weight is read from the current state value. If it is null, the callback is skipped but
     * the dialog still closes.
     */
    private fun saveSelectedWeight() {
        val weight = viewModel.getState().value?.weight
        if (weight != null) {
            callback.onWeightReceived(weight)
        }
        dismiss()
    }

    /**
     * The weight is an integer in thousandths. For example, 1250 formats as "1.250", with the
     * decimal separator taken from the default locale.
     */
    private fun formatWeight(weight: Int): String {
        return String.format(Locale.getDefault(), "%.3f", weight / 1000.0)
    }

    /**
     * The scales adapter is added before the peripherals card, so scales items come first.
     * onScalesItemSelected subtracts this adapter's offset to map clicks back to it.
     */
    private fun initDeviceAdapter() {
        devicesAdapter = CompositeAdapter()

        scalesAdapter = ScalesAdapter(
            onItemClick = ::onScalesItemSelected
        )
            .apply { setMaxHeight(200.dpToPx()) }

        // Tapping this card ignores both click arguments and always opens peripherals settings.
        val peripheralsAdapter = ItemAdapter(
            true, { _, _ -> openPeripheralsSettings() }
        ) { parent, onClick ->
            CardViewHolder.Companion.create(parent as ViewGroup, onClick as Function2<Any?, Any?, Any?>?)
        }

        devicesAdapter.addAdapter(scalesAdapter)
        devicesAdapter.addAdapter(peripheralsAdapter)

        ui.itemList.adapter = devicesAdapter
    }

    private fun onScalesItemSelected(view: View, pos: Int) {
        // The click position is relative to the composite adapter
        val globalItemPosition = pos - devicesAdapter.getAdapterOffset(scalesAdapter)
        val item = scalesAdapter.getItemOrNull(globalItemPosition)

        if (item != null) {
            viewModel.selectScale(item)
        }
    }

    private fun initListeners() {
        // Each panel is shown only for its own state type and hidden for all others, so visibility
        // is recomputed in full on every emission.
        collectWithLifecycle(viewModel.getUiState()) {
            ui.loadingWrapper.isVisible = it is WeightState.Loading
            ui.weightWrapper.isVisible = it is WeightState.Weight
            ui.scalesNameBadge.isVisible = it is WeightState.Weight
            ui.errorWrapper.isVisible = it is WeightState.Error
            ui.usbDeviceSelectionWrapper.isVisible = it is WeightState.EndpointSelecting
            ui.scalesSelectionWrapper.isVisible = it is WeightState.ScalesSelecting

            resizeBottomSheet()

            // Loading is matched by equality with its shared instance. The other states are
            // matched by type, because they carry data.
            if (it == WeightState.Loading.instance) {
                ui.changeScalesButton.isGone = true
            } else if (it is WeightState.EndpointSelecting) {
                ui.changeScalesButton.isVisible = viewModel.isResettable()
                usbEndpointsAdapter.setItems(it.usbEndpoint)
                // When the endpoint list is empty, the title and the list are hidden and the
                // no-devices panel is shown.
                ui.usbEndpointsTitle.isGone = it.usbEndpoint.isEmpty()
                ui.usbEndpointsView.isGone = it.usbEndpoint.isEmpty()
                ui.noUsbDevicesWrapper.isVisible = it.usbEndpoint.isEmpty()
            } else if (it is WeightState.Error) {
                ui.changeScalesButton.isGone = true
                ui.titleView.text = it.message
                // Retry is offered only when scales are available, and the open-peripherals button
                // only when they are not. Select-scales also requires the view model to be
                // resettable.
                ui.selectScalesButton.isVisible = viewModel.isResettable() && it.scalesAvailable
                ui.retryButton.isVisible = it.scalesAvailable
                ui.openPeripheralsButton.isGone = it.scalesAvailable
            } else if (it is WeightState.ScalesSelecting) {
                ui.changeScalesButton.isGone = true
                scalesAdapter.updateList(it.scales)
            } else if (it is WeightState.Weight) {
                ui.changeScalesButton.isVisible = viewModel.isResettable()
                ui.subtotalLabel.text = it.scales.name
            }
        }

        // The state may be null, in which case the weight shows "---" and the amounts show 0. Save
        // is enabled only for a positive weight, so a weight of 0 or null disables it.
        collectWithLifecycle(viewModel.getState()) { state ->
            ui.statusText.text = state?.weight?.let(::formatWeight) ?: "---"
            ui.price.applyCoins(state?.price ?: 0L)
            ui.total.applyCoins(state?.total ?: 0L)
            ui.saveButton.isEnabled = (state?.weight ?: 0) > 0
            resizeBottomSheet()
        }
    }

    /**
     * This creates the adapters that the collectors in initListeners write to, so it must run
     * first.
     */
    private fun initViews() = with(ui) {
        retryButton.setDebouncedClickListener(onClick = ::onRetryClick)
        selectScalesButton.setDebouncedClickListener(onClick = ::onSelectScalesClick)
        openPeripheralsButton.setDebouncedClickListener(onClick = ::onOpenPeripheralsClick)
        refreshUsbEndpointsButton.setDebouncedClickListener(onClick = ::onRefreshUsbClick)
        saveButton.setDebouncedClickListener(onClick = ::onSaveClick)
        changeScalesButton.setDebouncedClickListener(onClick = ::onChangeScalesClick)

        // The manual-input button appears only in auto-select mode.
        inputManuallyButton.isVisible = viewModel.isAutoSelect()
        inputManuallyButton.setDebouncedClickListener(onClick = ::onManualInputClick)

        // When the view model reports a scales id, the details block is shown and the weight area
        // shrinks from 240dp to 200dp to make room for it.
        if (viewModel.hasScalesId()) {
            weightDetailsBlock.show()
            weightContainer.layoutParams.height = 200.dpToPx()
        } else {
            weightDetailsBlock.hide()
            weightContainer.layoutParams.height = 240.dpToPx()
        }

        initDeviceAdapter()
        initUsbEndpoints()
    }

    /**
     * Retry and refresh both call reset with no arguments. Only select-scales passes changeScales
     * = true.
     */
    private fun onRetryClick(view: View) {
        viewModel.reset()
    }

    private fun onSelectScalesClick(view: View) {
        viewModel.reset(changeScales = true)
    }

    private fun onOpenPeripheralsClick(view: View) {
        openPeripheralsSettings()
    }

    private fun onRefreshUsbClick(view: View) {
        viewModel.reset()
    }

    private fun onSaveClick(view: View) {
        saveSelectedWeight()
    }

    private fun onChangeScalesClick(view: View) {
        viewModel.changeScalesManually()
    }

    /**
     * Closing here reports no weight to the callback.
     */
    private fun onManualInputClick(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = DialogWeightBinding.inflate(inflater, container, false)
        return ui.root
    }

    /**
     * Registering on every start and unregistering on every stop keeps the two calls paired, so
     * the receiver is only active while the dialog is started.
     */
    override fun onStart() {
        super.onStart()
        resizeBottomSheet()

        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        }
        requireContext().registerReceiver(usbReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(usbReceiver)
    }

    /**
     * initViews must come before initListeners, because the collectors rely on the lateinit
     * adapters that initViews sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }
}
