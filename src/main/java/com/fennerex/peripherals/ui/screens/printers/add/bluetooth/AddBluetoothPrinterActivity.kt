/*
 * Runs a form for adding a Bluetooth printer: the user picks a device from a list, chooses a
 * driver, paper type, feed lines and encoding, then makes a test print or saves. The presenter
 * does the device loading and the saving. The view methods showLoading, showDevices, showError and
 * showProgress switch the screen between the loader, the error panel and the scrollable form.
 * Custom encodings come in through setEncoding and are listed after the built-in ones. They are
 * kept across recreation in the saved instance state, and the views must exist before the
 * presenter starts.
 */
package com.fennerex.peripherals.ui.screens.printers.add.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.injection2.InjectingCallbackToolbarActivity
import peripherals.di.RepositoryDefaults
import app.bundle.getParcelableArrayListCompat
import app.widget2.setDebouncedClickListener
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInContext
import com.fennerex.feature.printer.bluetooth.BluetoothPrinter
import com.fennerex.feature.printer.model.BluetoothPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.model.PrinterEncodings
import app.binding.CheckoutFormBinding
import com.fennerex.peripherals.ui.screens.printers.add.encoding.AddEncodingDialog
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog
import views.AddBluetoothPrinterView
import devices.BluetoothDeviceAdapter
import app.dialogs.KeyboardHelper
import drivers.DriverAdapter
import printer.encoding.PrinterEncodingAdapter
import app.adapter.CountAdapter
import javax.inject.Inject
import kotlin.math.max
import app.printer2.PrinterEncodingListener
import papertypes.PaperTypeAdapter
import app.injection2.ComponentLookup
import ui.dialog.DialogHelper.createProgressDialogFromResources
import ua.`in`.checkbox.R.drawable as DrawableIds
import ua.`in`.checkbox.R.string as StringRes
import app.common.extensions.nullIfBlank
import app.ui.textwatchers.ErrorClearingWatcher
import app.common.android.hide
import app.common.android.show

class AddBluetoothPrinterActivity : InjectingCallbackToolbarActivity<AddBluetoothPrinterPresenter>(), AddBluetoothPrinterView,
    PrinterEncodingListener {

    companion object {

        /**
         * The intent carries no extras, so the screen needs no input to open.
         */
        fun intent(context: Context): Intent {
            return Intent(context, AddBluetoothPrinterActivity::class.java)
        }
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup

    /**
     * The binding is inflated once, on first access, with no locking, so it must only be touched
     * from the main thread; createViewBinding hands back this same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CheckoutFormBinding.inflate(
            layoutInflater
        )
    }

    private lateinit var devicesAdapter: BluetoothDeviceAdapter

    private lateinit var encodingsAdapter: PrinterEncodingAdapter

    /**
     * Encodings added while the screen is open are held apart from the built-in ones, so
     * refreshEncodings can rebuild the list as built-ins followed by these.
     */
    private val customEncodings = ArrayList<PrinterEncoding>()

    private lateinit var paperTypesAdapter: PaperTypeAdapter

    private lateinit var feedLinesAdapter: CountAdapter

    private lateinit var driverAdapter: DriverAdapter

    private val selectedDevice: BluetoothDevice
        get() {
            // This throws when no device is selected, so callers must check first; the save path
            // relies on validateForm for that check.
            return (binding.devicesSpinner.selectedItem as? BluetoothDevice)!!
        }

    private val selectedDriver: BluetoothPrinterDriver
        get() {
            // Falls back to Universal when nothing is selected.
            return (binding.driverSpinner.selectedItem as? BluetoothPrinterDriver)
                ?: BluetoothPrinterDriver.Universal
        }

    private val selectedEncoding: PrinterEncoding
        get() {
            // This throws if nothing is selected; it relies on refreshEncodings having filled the
            // spinner in initViews.
            return (binding.encodingSpinner.selectedItem as? PrinterEncoding)!!
        }

    private val selectedFeedLine: Int
        get() {
            // The adapter holds the counts 0..10 in order, so the position equals the number of
            // lines; max turns the -1 that means "no selection" into 0.
            return max(0, binding.feedLinesSpinner.selectedItemPosition)
        }

    private val enteredName: String?
        get() {
            // Typed text wins; a blank field falls back to the device's reported name, and the
            // result is null only when both are missing.
            val device = binding.devicesSpinner.selectedItem as BluetoothDevice?
            return binding.nameEditText.text.toString().nullIfBlank() ?: device?.name
        }

    private val selectedPaperType: PaperType
        get() {
            return (binding.paperTypeSpinner.selectedItem as? PaperType) ?: PaperType.MM58
        }

    /**
     * The dialog is created on the first showProgress call and registered with dialogManager at
     * that point.
     */
    private val progressDialog by lazy {
        createProgressDialogFromResources(
            this,
            StringRes.progressTitle,
            StringRes.progressMessage
        ).also {
            dialogManager.addDialogs(it!!)
        }
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    override fun getContext(): Context = this

    override fun moduleAndroidInjector() = RepositoryDefaults.moduleAndroidInjector()

    private fun initToolbar() {
        toolbar.apply {
            setTitle(getString(StringRes.addBluetoothPrinterTitle))
            setEndIconMainRes(DrawableIds.icHelp)
            setOnEndIconMainClickListener { showInstructions() }
            setStartIconRes(DrawableIds.icBack)
            setOnStartIconClickListener {
                onBackPressed()
            }
        }
    }

    private fun initViews() {
        initToolbar()

        devicesAdapter = BluetoothDeviceAdapter()
        binding.devicesSpinner.adapter = devicesAdapter

        encodingsAdapter = PrinterEncodingAdapter()
        binding.encodingSpinner.adapter = encodingsAdapter
        // The spinner is filled at once, so an encoding is selectable before any restore or
        // setEncoding call.
        refreshEncodings()

        driverAdapter = DriverAdapter(
            BluetoothPrinterDriver.all
        )
        binding.driverSpinner.adapter = driverAdapter

        paperTypesAdapter = PaperTypeAdapter(
            PaperType.all
        )
        binding.paperTypeSpinner.adapter = paperTypesAdapter

        // Offers 0 to 10 feed lines; the position in this list is the count that gets used.
        feedLinesAdapter = CountAdapter((0..10).toList())
        binding.feedLinesSpinner.adapter = feedLinesAdapter

        binding.apply {
            // This button and the retry button in the error panel both ask the presenter to reload
            // the device list.
            refreshDevicesButton.setDebouncedClickListener {
                (presenter as AddBluetoothPrinterPresenter).loadBluetoothDevices()
            }
            // The label toggles the check box next to it
            titleView.setOnClickListener {
                checkBox.performClick()
            }
            nameEditText.addTextChangedListener(ErrorClearingWatcher(nameInputLayout))

            includedBinding.retryButton.setOnClickListener {
                (presenter as AddBluetoothPrinterPresenter).loadBluetoothDevices()
            }
            show(includedBinding.cancelButton)
            includedBinding.cancelButton.setOnClickListener {
                finish()
            }

            testPrintButton.setOnClickListener {
                printTestPage()
            }
            addEncodingButton.setOnClickListener {
                AddEncodingDialog.createDialog()
                    .showWithTag(supportFragmentManager, AddEncodingDialog.getDialogTag())
            }

            // The keyboard is hidden first; savePrinter runs only after validateForm has confirmed
            // a name and a selected device, so the `!!` on enteredName and selectedDevice do not
            // throw.
            saveButton.setOnClickListener {
                KeyboardHelper.hide(this@AddBluetoothPrinterActivity)
                if (validateForm()) {
                    (presenter as AddBluetoothPrinterPresenter).savePrinter(
                        enteredName!!,
                        selectedDevice,
                        selectedDriver,
                        selectedPaperType,
                        max(0, binding.feedLinesSpinner.selectedItemPosition),
                        selectedEncoding,
                        binding.checkBox.isChecked
                    )
                }
            }
        }
    }

    override fun createPresenter(): AddBluetoothPrinterPresenter {
        return presentersFactory.lookup(AddBluetoothPrinterPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must come before start so the adapters exist when the presenter reports
        // devices or errors.
        initViews()
        (presenter as AddBluetoothPrinterPresenter).start()
    }

    override fun onStart() {
        super.onStart()
        // The default of two feed lines is applied only on the first start, so a later choice is
        // not reset when the user returns to the screen.
        val firstStart = isFirstStart
        if (firstStart) {
            // Two feed lines by default
            binding.feedLinesSpinner.setSelection(2)
        }
    }

    override fun showInstructions() {
        // The lookup by tag keeps repeated taps from stacking copies of the instructions sheet.
        if (supportFragmentManager.findFragmentByTag(AddBluetoothPrinterInstructionDialog.getDialogTag()) == null) {
            AddBluetoothPrinterInstructionDialog.createDialog()
                .showWithTag(supportFragmentManager)
        }
    }

    override fun onPrinterAdded() {
        showInfoResource(StringRes.printerAdded)
        finish()
    }

    override fun showDevices(devices: List<BluetoothDevice>) {
        // Switches from the error panel to the form before filling the device list.
        hide(binding.includedBinding.root)
        show(binding.scrollView)
        devicesAdapter.setItems(devices)
    }

    override fun showLoading(value: Boolean) {
        // On true, both panels are hidden. On false, only the loader goes away, and showDevices or
        // showError decides which panel appears.
        binding.loader.isVisible = value
        if (value) {
            hide(binding.includedBinding.root)
            hide(binding.scrollView)
        }
    }

    override fun showError(errorId: Int) {
        hide(binding.scrollView)
        show(binding.includedBinding.root)
        binding.includedBinding.messageText.setText(errorId)
    }

    override fun showProgress(active: Boolean) {
        if (active) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    override fun createViewBinding(): CheckoutFormBinding {
        return binding
    }

    private fun printTestPage() {
        // Builds a printer from the current form without saving it. It takes the device's own
        // name, not the entered one, or its address when it reports no name, and uses the device
        // address as its id.
        val device = binding.devicesSpinner.selectedItem as? BluetoothDevice ?: run {
            showInfoResource(StringRes.noDeviceSelected)
            return
        }
        val printer = BluetoothPrinter(
            id = device.address!!,
            name = device.name ?: device.address!!,
            address = device.address!!,
            driver = selectedDriver,
            paperType = selectedPaperType,
            feedLine = selectedFeedLine,
            encoding = selectedEncoding
        )
        // The test dialog gets the printer built here, and nothing is stored.
        PrintDialog.newTestInstance(this, printer, "Test printing")
            .showWithTag(supportFragmentManager)
    }

    private fun refreshEncodings() {
        encodingsAdapter.setItems(
            java.util.ArrayList<PrinterEncoding>()
                .apply {
                    // Built-ins come first, then custom encodings in the order they were added, so
                    // the newest custom one is always last.
                    addAll(PrinterEncodings.values().map { it.encoding })
                    addAll(customEncodings)
                }
        )
    }

    override fun setEncoding(encoding: PrinterEncoding) {
        // A known encoding is simply selected. An unknown one is appended and the list rebuilt,
        // which puts it at count - 1: with 5 built-ins and no customs, it lands at position 5.
        val index = encodingsAdapter.indexOfEncoding(encoding)
        if (index >= 0) {
            binding.encodingSpinner.setSelection(index)
        } else {
            customEncodings.add(encoding)
            refreshEncodings()
            binding.encodingSpinner.setSelection(binding.encodingSpinner.count - 1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is saved rather than the encoding itself; it stays valid because the
        // restored list is rebuilt in the same order.
        outState.putParcelableArrayList("custom_encodings", customEncodings)
        outState.putInt("selected_encoding", binding.encodingSpinner.selectedItemPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState
            .getParcelableArrayListCompat<PrinterEncoding>(
                "custom_encodings",
                PrinterEncoding::class.java
            )
            ?.also { encodings ->
                customEncodings.apply {
                    clear()
                    addAll(encodings)
                }
                // The guard skips the refresh when the adapter was never created. A saved -1,
                // meaning nothing was selected, leaves the selection alone.
                if (::encodingsAdapter.isInitialized) {
                    encodingsAdapter.apply {
                        refreshEncodings()
                        savedInstanceState
                            .getInt(
                                "selected_encoding",
                                -1
                            )
                            .takeIf { selected -> selected >= 0 }
                            ?.also { index ->
                                binding.encodingSpinner.setSelection(index)
                            }
                    }
                }
            }
    }

    private fun validateForm(): Boolean {
        var isValid = validateInContext(
            enteredName,
            NotEmptyValidator(),
            binding.nameInputLayout
        )
        // The name is checked with NotEmptyValidator and the device check shows its own message.
        // The form is valid only when both checks pass.
        val deviceSelected = binding.devicesSpinner.selectedItem != null
        if (!deviceSelected) {
            showInfoResource(StringRes.noDeviceSelected)
        }
        isValid = isValid && deviceSelected

        return isValid
    }
}
