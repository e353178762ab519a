/*
 * Lets the user pick an already paired Bluetooth device and save it as a printer, driving the
 * screen only through small ViewAction objects passed to sendAction, each of which casts the
 * BaseView it receives to AddBluetoothPrinterView. start is the entry point: it either reuses the
 * device list cached in bluetoothDevices or goes through loadBluetoothDevices, which fetches
 * paired devices off the main path via getBluetoothDevices and hands them to showDeviceList.
 * savePrinter builds a BluetoothPrinter from the chosen device and form values and passes it to
 * AddPrinterUseCase, and showInstructionIfNeed asks a separate use case whether the instruction
 * should appear.
 */
package com.fennerex.peripherals.ui.screens.printers.add.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import app.logging.Logger
import ua.`in`.checkbox.R.string as StringRes
import app.view.BasePresenter
import com.fennerex.feature.printer.bluetooth.BluetoothPrinter
import com.fennerex.feature.printer.model.BluetoothPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.peripherals.domain.usecases.AddPrinterUseCase
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddPrinterInstructionUseCase
import com.fennerex.peripherals.exception.BluetoothAdapterException
import app.mvp.BaseView
import app.view.BasePresenter.ViewAction
import views.AddBluetoothPrinterView
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddBluetoothPrinterPresenter(
        private val context: Context,
        private val isNeedToShowAddPrinterInstructionUseCase: IsNeedToShowAddPrinterInstructionUseCase,
        private val addPrinterUseCase: AddPrinterUseCase,
) : BasePresenter<BaseView>() {

	/**
	 * Holds the last successful load; null until then, and an empty result counts as not loaded,
	 * so start fetches again.
	 */
	private var bluetoothDevices: List<BluetoothDevice>? = null
	private var isInstructionShown: Boolean = false

	/**
	 * Uses BluetoothManager on API 23 and up and the static default adapter below that, returning
	 * only bonded (paired) devices rather than scanning for new ones.
	 */
	private suspend fun getBluetoothDevices(): List<BluetoothDevice> = withContext(Dispatchers.Default) {
		val adapter: BluetoothAdapter? = when {
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
				val bluetoothManager: BluetoothManager = context.getSystemService(BluetoothManager::class.java)!!
				bluetoothManager.adapter
			}
			else -> BluetoothAdapter.getDefaultAdapter()
		}
		// A missing or switched-off adapter is turned into BluetoothAdapterException, which
		// loadBluetoothDevices catches and reports as a load error.
		if (adapter == null || !adapter.isEnabled) {
			throw BluetoothAdapterException("Bluetooth adapter disabled")
		}
		val devices: List<BluetoothDevice> = adapter.bondedDevices.toList()

		devices
	}

	/**
	 * An empty list is shown as a dedicated error message instead of an empty device list.
	 */
	private fun showDeviceList(devices: List<BluetoothDevice>) {
		if (devices.isEmpty()) {
			sendAction(NoDevicesErrorAction())
		} else {
			sendAction(ShowDeviceListAction(devices))
		}
	}

	private fun showInstructionIfNeed() {
		scope.launch {
			if (isNeedToShowAddPrinterInstructionUseCase()) {
				sendAction(ShowInstructionAndMarkShown(this@AddBluetoothPrinterPresenter))
			}
		}
	}

	/**
	 * Loading is shown before the fetch, and the finally block hides it whether the fetch succeeds
	 * or throws.
	 */
	fun loadBluetoothDevices() {
		scope.launch {
			sendAction(ShowLoadingAction())
			try {
				val devices = getBluetoothDevices()
				// Cached before showing, so a later start can redisplay the list without asking
				// the adapter again.
				bluetoothDevices = devices
				showDeviceList(devices)
			} catch (e: Exception) {
				Logger.logWarning("An error occurred when trying to get bluetooth devices", e)
				sendAction(ShowLoadErrorAction())
			} finally {
				sendAction(HideLoadingFinally())
			}
		}
	}

	/**
	 * The saving indicator is sent before the coroutine starts, so it appears immediately.
	 */
	fun savePrinter(name: String,
	                device: BluetoothDevice,
	                driver: BluetoothPrinterDriver,
	                paperType: PaperType,
	                feedLine: Int,
	                encoding: PrinterEncoding,
	                setAsDefault: Boolean,
	) {
		sendAction(ShowSavingAction())

		scope.launch {
			// Each call generates a fresh random id, so saving the same device twice yields two
			// printers with different ids; only the device address is stored.
			val newPrinter = BluetoothPrinter(
					id = UUID.randomUUID().toString(),
					name = name,
					paperType = paperType,
					feedLine = feedLine,
					address = device.address,
					driver = driver,
					encoding = encoding,
			)

			try {
				addPrinterUseCase.addBluetoothPrinter(newPrinter, setAsDefault)
				// The screen closes only after the use case returns without throwing; on failure
				// it stays open with an error.
				sendAction(CloseScreenAction())
			} catch (e: Exception) {
				Logger.logWarning("An error occurred when trying to save new device", e)
				sendAction(ShowSaveErrorAction())
			} finally {
				sendAction(HideSavingFinally())
			}
		}
	}

	/**
	 * A null or empty cache triggers a reload; otherwise loading is hidden first and the cached
	 * list is shown again. The instruction check runs in both cases.
	 */
	fun start() {
		val devices = bluetoothDevices
		if (devices == null || devices.isEmpty()) {
			loadBluetoothDevices()
		} else {
			sendAction(HideLoadingBeforeShow())
			showDeviceList(devices)
		}
		showInstructionIfNeed()
	}

	private class ShowDeviceListAction(
		private val devices: List<BluetoothDevice>,
	) : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showDevices(devices)
	}

	private class ShowLoadingAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showLoading(true)
	}

	private class ShowLoadErrorAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showErrorMessage(
				StringRes.LOAD_BLUETOOTH_DEVICES_ERROR
		)
	}

	private class HideLoadingBeforeShow : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showLoading(false)
	}

	private class HideLoadingFinally : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showLoading(false)
	}

	private class NoDevicesErrorAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showErrorMessage(
				StringRes.NO_BLUETOOTH_DEVICES
		)
	}

	private class ShowSavingAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showSaving(true)
	}

	private class HideSavingFinally : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showSaving(false)
	}

	private class CloseScreenAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).closeScreen()
	}

	private class ShowSaveErrorAction : ViewAction<BaseView> {
		override fun execute(view: BaseView) = (view as AddBluetoothPrinterView).showError(StringRes.SAVE_BLUETOOTH_PRINTER_ERROR)
	}

	/**
	 * Keeps a presenter reference so that executing the action can set isInstructionShown after
	 * the view shows the instruction.
	 */
	private class ShowInstructionAndMarkShown constructor(
		private val presenter: AddBluetoothPrinterPresenter,
	) : ViewAction<BaseView> {
		override fun execute(view: BaseView) {
			(view as AddBluetoothPrinterView).showInstruction()
			presenter.isInstructionShown = true
		}
	}
}
