/*
 * Form screen for adding a network printer with a name, host, port, driver, paper type, feed
 * lines, encoding and a default flag. Save validates the three text fields and passes every value
 * to the presenter, which answers through onSaveSuccess and showProgress. The cancel button builds
 * a throwaway NetworkPrinter with a random id from the same fields and opens a test print dialog.
 * The back button opens AddEncodingDialog, and setEncoding either selects a matching encoding or
 * appends it to customEncodings. customEncodings and the selected encoding position are carried
 * across recreation in the saved instance state.
 */
package com.fennerex.peripherals.ui.screens.printers.add.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bundle.getParcelableArrayListCompat
import app.printer2.PrinterEncodingListener
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInContext
import com.fennerex.feature.printer.model.NetworkPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.model.PrinterEncodings
import com.fennerex.feature.printer.network.NetworkPrinter
import app.binding.CheckoutFormAltBinding
import com.fennerex.peripherals.ui.screens.printers.add.encoding.AddEncodingDialog
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog
import ui.dialog.DialogHelper
import drivers.DriverAdapter
import printer.encoding.PrinterEncodingAdapter
import app.common.extensions.nullIfBlank
import app.adapter.CountAdapter
import app.dialogs.KeyboardHelper
import app.injection2.ComponentLookup
import app.injection2.InjectingCallbackToolbarActivity
import peripherals.di.RepositoryDefaults
import papertypes.PaperTypeAdapter
import ua.`in`.checkbox.R.drawable as DrawableIds
import ua.`in`.checkbox.R.string as StringRes
import app.ui.textwatchers.ErrorClearingWatcher
import views.AddPrinterView
import java.util.UUID
import javax.inject.Inject

class AddNetworkPrinterActivity : InjectingCallbackToolbarActivity<AddNetworkPrinterPresenter>(),
    AddPrinterView, PrinterEncodingListener {

    @Inject
    internal lateinit var presentersFactory: ComponentLookup

    private lateinit var driverAdapter: DriverAdapter
    private lateinit var paperTypesAdapter: PaperTypeAdapter
    private lateinit var feedLinesAdapter: CountAdapter
    private lateinit var encodingsAdapter: PrinterEncodingAdapter

    /**
     * Encodings passed to setEncoding that had no match in the list. The spinner shows the
     * built-in PrinterEncodings first and then these in insertion order, so saved positions depend
     * on the list being rebuilt in the same order.
     */
    private val customEncodings = ArrayList<PrinterEncoding>()

    /**
     * Inflated on first access; createViewBinding and every getter share this one instance. NONE
     * skips locking, so it is only touched from the main thread.
     */
    private val binding: CheckoutFormAltBinding by lazy(LazyThreadSafetyMode.NONE) {
        CheckoutFormAltBinding.inflate(layoutInflater)
    }

    override fun getErrorAnchor(): View = binding.root

    override fun createViewBinding(): CheckoutFormAltBinding = binding

    override fun getContext(): Context = this

    override fun moduleAndroidInjector() = RepositoryDefaults.moduleAndroidInjector()

    /**
     * Created and registered with dialogManager on first use, which can be a dismiss call as well
     * as a show.
     */
    private val progressDialog by lazy {
        DialogHelper.createProgressDialogFromResources(this, StringRes.progressTitle, StringRes.progressMessage)
            .also { dialogManager.addDialogs(it) }
    }

    /**
     * Falls back to Universal when nothing is selected or the item is of another type.
     */
    private val selectedDriver: NetworkPrinterDriver
        get() = binding.driverSpinner.selectedItem as? NetworkPrinterDriver ?: NetworkPrinterDriver.Universal

    /**
     * The !! throws if the spinner has no selected PrinterEncoding.
     */
    private val selectedEncoding: PrinterEncoding
        get() = (binding.encodingSpinner.selectedItem as? PrinterEncoding)!!

    /**
     * The position equals the number of feed lines because the adapter holds 0..10 in order; a
     * position of -1, meaning no selection, is clamped to 0.
     */
    private val selectedFeedLines: Int get() = maxOf(0, binding.feedLinesSpinner.selectedItemPosition)

    private val selectedPaperType: PaperType
        get() = binding.paperTypeSpinner.selectedItem as? PaperType ?: PaperType.MM58

    private fun setupToolbar() {
        toolbar.run {
            title = getString(StringRes.addNetworkPrinterTitle)
            setEndIconMainRes(DrawableIds.info)
            onEndIconMainClickListener = { showInstruction() }
            setStartIconRes(DrawableIds.back)
            onStartIconClickListener = { onBackPressed() }
        }
    }

    private fun setupViews() {
        setupToolbar()

        encodingsAdapter = PrinterEncodingAdapter()
        binding.encodingSpinner.adapter = encodingsAdapter
        // onRestoreInstanceState, which runs after onCreate, checks that this adapter is
        // initialized before it rebuilds the list.
        refreshEncodings()

        driverAdapter = DriverAdapter(NetworkPrinterDriver.all)
        binding.driverSpinner.adapter = driverAdapter

        paperTypesAdapter = PaperTypeAdapter(PaperType.all)
        binding.paperTypeSpinner.adapter = paperTypesAdapter

        // Eleven entries, 0 to 10, so position n stands for n feed lines.
        feedLinesAdapter = CountAdapter((0..10).toList())
        binding.feedLinesSpinner.adapter = feedLinesAdapter

        // Tapping the title toggles the checkbox through the checkbox's own click handling.
        binding.titleView.setOnClickListener { binding.checkBox.performClick() }

        // Prints a test page from the unsaved form values without running validateInputs first.
        binding.cancelButton.setOnClickListener { printTestPage() }

        binding.backButton.setOnClickListener {
            AddEncodingDialog.createDialog().showWithTag(supportFragmentManager, AddEncodingDialog.getDialogTag())
        }

        binding.nameEdit.addTextChangedListener(ErrorClearingWatcher(binding.nameInputLayout))
        binding.hostEdit.addTextChangedListener(ErrorClearingWatcher(binding.hostInputLayout))
        binding.portEdit.addTextChangedListener(ErrorClearingWatcher(binding.portInputLayout))

        binding.saveButton.setOnClickListener {
            KeyboardHelper.hide(this)
            // All three fields are checked before anything is sent. On failure, the errors stay on
            // their input layouts and the presenter is not called.
            if (validateInputs()) {

                // The port goes to the presenter as raw text; only non-emptiness was checked.
                presenter.savePrinter(
                    name = binding.nameEdit.text.toString(),
                    host = binding.hostEdit.text.toString(),
                    port = binding.portEdit.text.toString(),
                    driver = selectedDriver,
                    paperType = selectedPaperType,
                    feedLine = maxOf(0, binding.feedLinesSpinner.selectedItemPosition),
                    encoding = selectedEncoding,
                    useAsDefault = binding.checkBox.isChecked
                )
            }
        }
    }

    private fun printTestPage() {
        // A new random id is generated on every test print.
        val deviceId = UUID.randomUUID().toString()
        val address = binding.hostEdit.text.toString()
        val port = binding.portEdit.text.toString()
        val driver = selectedDriver
        val paperType = selectedPaperType
        val feedLines = selectedFeedLines
        val encoding = selectedEncoding

        // Built from the current form; the name is a fixed string rather than the text in
        // nameEdit.
        val printer = NetworkPrinter(
            id = deviceId,
            name = "WiFi printer",
            paperType = paperType,
            feedLine = feedLines,
            host = address,
            port = port,
            driver = driver,
            encoding = encoding
        )

        PrintDialog.newTestInstance(this, printer, "Test printing")
            .showWithTag(supportFragmentManager)
    }

    override fun createPresenter(): AddNetworkPrinterPresenter {
        return presentersFactory.lookup(AddNetworkPrinterPresenter::class.java)
    }

    override fun onSaveSuccess() {
        showInfoResource(StringRes.printerSaved)
        // Closes the screen after queuing the saved message.
        finish()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Rebuilds the whole list, with built-in encodings first and custom ones appended. For
     * example, with 3 built-ins and 2 custom encodings, the custom items sit at positions 3 and 4.
     */
    private fun refreshEncodings() {
        encodingsAdapter.setItems(
            ArrayList<PrinterEncoding>().apply {
                addAll(PrinterEncodings.values().map { it.encoding })
                addAll(customEncodings)
            }
        )
    }

    override fun setEncoding(encoding: PrinterEncoding) {
        // A negative index means no equal entry is in the adapter, and that case appends the
        // encoding as a custom one.
        val index = encodingsAdapter.indexOfEncoding(encoding)
        if (index >= 0) {
            binding.encodingSpinner.setSelection(index)
        } else {
            customEncodings.add(encoding)
            refreshEncodings()
            // After the rebuild, the new encoding is the last item, so count - 1 selects it; with
            // 5 items it lands at position 4.
            binding.encodingSpinner.setSelection(binding.encodingSpinner.count - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()

        // Called after setupViews has wired the views, so presenter callbacks find them ready.
        presenter.onViewShown()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The custom list is restored before the selection index. The saved index counts built-in
        // plus custom items and points to the right entry only once the list is rebuilt the same
        // way.
        val encodings = savedInstanceState.getParcelableArrayListCompat(KEY_CUSTOM_ENCODINGS, PrinterEncoding::class.java)
        if (encodings != null) {
            customEncodings.clear()
            customEncodings.addAll(encodings)
            // If the adapter is not yet set, only customEncodings is restored, and
            // refreshEncodings in setupViews will include them later.
            if (this::encodingsAdapter.isInitialized) {
                refreshEncodings()
                // The default of -1 means no position was saved, and then the spinner keeps its
                // current selection.
                val selected = savedInstanceState.getInt(KEY_SELECTED_ENCODING, -1)
                if (selected >= 0) {
                    binding.encodingSpinner.setSelection(selected)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved together with the position so that onRestoreInstanceState can rebuild the same
        // list and reselect by index.
        outState.putParcelableArrayList(KEY_CUSTOM_ENCODINGS, customEncodings)
        outState.putInt(KEY_SELECTED_ENCODING, binding.encodingSpinner.selectedItemPosition)
    }

    override fun showInstruction() {
        val tag = AddNetworkPrinterInstructionDialog.getDialogTag()
        // Nothing is shown when a fragment with this tag is already attached, so repeated taps do
        // not stack copies.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            AddNetworkPrinterInstructionDialog.createDialog()
                .showWithTag(supportFragmentManager)
        }
    }

    /**
     * Each check runs even after an earlier one fails, because valid sits on the right of &&. As a
     * result, every empty field shows its own error at once.
     */
    private fun validateInputs(): Boolean {
        var valid = true

        // The name goes through nullIfBlank first, unlike host and port, which are checked as raw
        // text.
        valid = validateInContext(
            binding.nameEdit.text.toString().nullIfBlank(), NotEmptyValidator(), binding.nameInputLayout
        ) && valid

        valid = validateInContext(
            binding.hostEdit.text.toString(), NotEmptyValidator(), binding.hostInputLayout
        ) && valid

        valid = validateInContext(
            binding.portEdit.text.toString(), NotEmptyValidator(), binding.portInputLayout
        ) && valid

        return valid
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the screen. The guard sets the default of 2 lines only
        // when isFirstStart is true, so a later or restored choice is kept.
        if (isFirstStart)
            binding.feedLinesSpinner.setSelection(2)
    }

    companion object {

        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val KEY_CUSTOM_ENCODINGS = "custom_encodings"
        private const val KEY_SELECTED_ENCODING = "selected_encoding"

        /**
         * A plain intent with no extras, so the screen opens with an empty form.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddNetworkPrinterActivity::class.java)
        }
    }
}
