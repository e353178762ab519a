/*
 * Screen for adding a Bluetooth printer. The presenter supplies the device list and drives the
 * loader, error panel, progress dialog and encoding choice through the view callbacks. The user
 * names the printer and picks a device, driver, paper type, feed lines and encoding from spinners,
 * and the getters read those choices straight from the widgets. Test printing builds its data
 * locally, and saving passes the validated choices to the presenter. Encodings the presenter adds
 * beyond the standard set are kept in a separate list, which is written to the saved state so the
 * spinner can be rebuilt after recreation.
 */
package com.fennerex.printcenter.ui.screens.add.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import app.common.android.hide
import app.common.android.show
import drivers.DriverAdapter
import addprinter.AddBluetoothPrinterPresenter
import addprinter.AddBluetoothPrinterView
import addprinter.HelpDialog
import printinghint.HelpActions
import printinghint.PrintingHintDialog
import ua.`in`.checkbox.R
import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity
import testprint.TestPrintDialog
import databinding.AddBluetoothPrinterBinding
import devices.DevicesAdapter
import encodings.EncodingsAdapter
import feedlines.FeedLinesAdapter
import papertypes.PaperTypesAdapter
import model.CharacterEncoding
import com.fennerex.feature.printer.model.PaperType
import model.PrinterDriver
import model.StandardEncoding
import app.injection2.PresentersFactory
import javax.inject.Inject
import printing.PrinterTestData
import dialogs.DialogFactory
import utils.Analytics
import widgets.LoadingDialog
import clicks.onClick
import inputs.InputErrorWatcher
import text.NameSanitizer
import validation.FieldErrors
import validation.FormValidator
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.max

class AddBluetoothPrinterActivity : BaseMvpActivity<AddBluetoothPrinterPresenter>(), AddBluetoothPrinterView, HelpActions {
    companion object {
        fun createIntent(context: Context) = Intent(context, AddBluetoothPrinterActivity::class.java)
    }

    @Inject
    lateinit var presentersFactory: PresentersFactory

    /**
     * Each adapter is created in setupViews, so anything that touches one before onCreate finishes
     * must check that it is initialized first.
     */
    private lateinit var devicesAdapter: DevicesAdapter
    private lateinit var encodingsAdapter: EncodingsAdapter
    private lateinit var paperTypesAdapter: PaperTypesAdapter
    private lateinit var feedLinesAdapter: FeedLinesAdapter
    private lateinit var driverAdapter: DriverAdapter

    private val ui: AddBluetoothPrinterBinding by lazy(NONE) { AddBluetoothPrinterBinding.inflate(layoutInflater) }

    /**
     * Encodings not in the standard set, appended after the standard ones so their spinner
     * positions stay after every standard entry.
     */
    private val customEncodings = ArrayList<CharacterEncoding>()

    /**
     * The sanitized typed name wins, and if sanitizing gives null it falls back to the Bluetooth
     * name of the selected device, so it can be null only when both are missing.
     */
    private val selectedPrinterName: String?
        get() {
            val selectedDevice = ui.devicesSpinner.selectedItem as BluetoothDevice?
            val name = ui.nameEditText.text.toString()
            return NameSanitizer.sanitize(name) ?: selectedDevice?.name
        }

    private val selectedDevice: BluetoothDevice get() = (ui.devicesSpinner.selectedItem as? BluetoothDevice)!!

    /**
     * The driver, paper type and feed-line getters fall back to defaults instead of failing when
     * their spinner has no selection.
     */
    private val selectedDriver: PrinterDriver get() = (ui.driverSpinner.selectedItem as? PrinterDriver) ?: PrinterDriver.Universal

    private val selectedPaperType: PaperType get() = (ui.paperTypeSpinner.selectedItem as? PaperType) ?: PaperType.MM58

    /**
     * The feed-lines adapter holds 0..10 in order, so the position is the line count, for example
     * position 2 means 2 lines; the max turns Spinner's -1 for no selection into 0.
     */
    private val selectedFeedLines: Int get() = max(0, ui.feedLinesSpinner.selectedItemPosition)

    private val selectedEncoding: CharacterEncoding get() = (ui.encodingSpinner.selectedItem as? CharacterEncoding)!!

    /**
     * Created once on first show or dismiss and handed to the dialog tracker, so later calls reuse
     * the same dialog.
     */
    private val progressDialog: LoadingDialog by lazy {
        val instance = DialogFactory.createProgressDialog(this, R.string.loadingMessage, R.string.loadingTitle)
        dialogTracker().track(instance)
        instance
    }

    override fun createPresenter(): AddBluetoothPrinterPresenter = presentersFactory.create(AddBluetoothPrinterPresenter::class.java)
    override fun rootView(): View = ui.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        setupViews()
        // The presenter is told only after setupViews has attached the adapters its callbacks
        // fill.
        presenter.onViewCreated()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_bluetooth_printer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help -> {
                showHelp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onCreate, so the adapter normally exists; the list is rebuilt
        // before the saved position is applied, because that position may point at a custom
        // encoding past the standard entries.
        savedInstanceState.getParcelableArrayList<CharacterEncoding>("custom_encodings")?.let { encodings ->
            customEncodings.clear()
            customEncodings += encodings
            if (::encodingsAdapter.isInitialized) {
                updateEncodings()
                val selectedEncoding = savedInstanceState.getInt("selected_encoding", -1)
                if (selectedEncoding >= 0) {
                    ui.encodingSpinner.u(selectedEncoding)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("custom_encodings", customEncodings)
        outState.putInt("selected_encoding", ui.encodingSpinner.selectedItemPosition)
    }

    /**
     * Runs on every start; the check keeps a later restart from overwriting the user's feed-line
     * choice.
     */
    override fun onStart() {
        super.onStart()
        if (isFirstStart()) {
            // Default feed lines on the first start
            ui.feedLinesSpinner.u(2)
        }
    }

    private fun setupViews() {
        setupToolbar(ui.toolbarLayout.toolbar, R.string.addPrinterTitle)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        devicesAdapter = DevicesAdapter()
        ui.devicesSpinner.adapter = devicesAdapter
        encodingsAdapter = EncodingsAdapter()
        ui.encodingSpinner.adapter = encodingsAdapter
        // Fills the encoding spinner at once with the standard set and any custom entries gathered
        // so far.
        updateEncodings()
        driverAdapter = DriverAdapter(PrinterDriver.all())
        ui.driverSpinner.adapter = driverAdapter
        paperTypesAdapter = PaperTypesAdapter(PaperType.all())
        ui.paperTypeSpinner.adapter = paperTypesAdapter
        feedLinesAdapter = FeedLinesAdapter((0..10).toList())
        ui.feedLinesSpinner.adapter = feedLinesAdapter
        ui.refreshDevicesButton.onClick { presenter.refreshDevices() }
        ui.checkboxRow.setOnClickListener {
            ui.checkbox.performClick()
        }
        ui.nameEditText.addTextChangedListener(InputErrorWatcher(ui.nameInputLayout))
        // Retry loads the device list again; the cancel button is made visible here and closes the
        // screen.
        ui.errorWrapper.retryButton.setOnClickListener { presenter.refreshDevices() }
        ui.errorWrapper.cancelButton.show()
        ui.errorWrapper.cancelButton.setOnClickListener { finish() }
        ui.testPrintButton.setOnClickListener { testPrint() }
        ui.helpButton.setOnClickListener { PrintingHintDialog.create().show(supportFragmentManager, PrintingHintDialog.tag()) }
        ui.printButton.setOnClickListener {
            // The save event is logged before validation, so taps that fail validation are counted
            // too.
            Analytics.trackSave(this)
            if (validateInput()) {
                // The non-null assertion on the name depends on validateInput having passed just
                // before.
                presenter.savePrinter(selectedPrinterName!!, selectedDevice, selectedDriver, selectedPaperType, selectedFeedLines, selectedEncoding, ui.checkbox.isChecked)
            }
        }
    }

    override fun showDevices(devices: List<BluetoothDevice>) {
        ui.errorWrapper.root.hide()
        ui.scrollView.show()
        devicesAdapter.setItems(devices)
    }

    /**
     * Hiding the loader does not show the content again; showDevices or showError does that next.
     */
    override fun showLoader(show: Boolean) {
        ui.loader.isVisible = show
        if (show) {
            ui.errorWrapper.root.hide()
            ui.scrollView.hide()
        }
    }

    override fun showProgress(show: Boolean) {
        progressDialog.run { if (show) show() else dismiss() }
    }

    /**
     * An encoding the adapter lacks is stored as custom and appended at the end of the list, so
     * the last position selects it; for example, with N standard entries and no custom ones, it
     * lands at index N.
     */
    override fun selectEncoding(encoding: CharacterEncoding) {
        val index = encodingsAdapter.indexOf(encoding)
        if (index >= 0) {
            ui.encodingSpinner.u(index)
        } else {
            customEncodings += encoding
            updateEncodings()
            ui.encodingSpinner.u(ui.encodingSpinner.count - 1)
        }
    }

    override fun showError(messageRes: Int) {
        ui.scrollView.hide()
        ui.errorWrapper.root.show()
        ui.errorWrapper.errorMessage.setText(messageRes)
    }

    override fun onPrinterSaved() {
        showMessage(R.string.printerAddedMessage)
        finish()
    }

    /**
     * A device must be selected here because selectedDevice asserts it; the device address is used
     * as both the id and the address of the test data.
     */
    private fun testPrint() {
        if (ui.devicesSpinner.selectedItem == null) {
            showMessage(R.string.noDeviceSelected)
            return
        }
        val device = selectedDevice
        val data = PrinterTestData(
            id = device.address,
            name = device.name,
            address = device.address,
            driver = selectedDriver,
            paperType = selectedPaperType,
            feedLines = selectedFeedLines,
            encoding = selectedEncoding
        )
        TestPrintDialog.create(this, data, "Test printing").show(supportFragmentManager)
    }

    private fun updateEncodings() {
        // Standard encodings always come first and custom ones after them, which the saved
        // positions and selectEncoding both rely on.
        encodingsAdapter.setItems(StandardEncoding.values().map { it.encoding } + customEncodings)
    }

    private fun validateInput(): Boolean {
        // The name is validated before the device check and both checks always run, so a missing
        // name and a missing device are reported in the same tap.
        var isVariablesValid = FormValidator.validate(this, selectedPrinterName, FieldErrors(), ui.nameInputLayout)
        val isDeviceSelected = ui.devicesSpinner.selectedItem != null
        if (!isDeviceSelected) showMessage(R.string.noDeviceSelected)
        isVariablesValid = isVariablesValid && isDeviceSelected
        return isVariablesValid
    }

    override fun showHelp() {
        val fragmentTag = HelpDialog.tag()
        // The tag lookup stops repeated help taps from stacking more than one help dialog.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) HelpDialog.create().show(supportFragmentManager)
    }
}
