/*
 * Screen for entering a network printer's name, host, port, driver, paper type, feed lines,
 * encoding and a checkbox flag, then validating them and handing them to the presenter for saving.
 * setupViews builds the spinners and listeners before onCreate calls presenter.onViewReady, so
 * presenter callbacks such as showEncoding find encodingsAdapter ready. The encoding list is the
 * presets followed by customEncodings, and customEncodings is kept across recreation through the
 * saved-state bundle. The presenter drives the view back through setLoading, showEncoding and
 * onSaveSuccessCallback, which shows a message and closes the screen. A test print builds a
 * transient Printer from the current inputs without saving it.
 */
package com.fennerex.printcenter.ui.screens.add.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity
import databinding.AddNetworkPrinterBinding
import dialogs.DialogFactory
import drivers.DriverTypeAdapter
import encodings.EncodingsAdapter
import feedlines.FeedLinesAdapter
import app.dialogs.KeyboardHelper
import info.HelpDialogListener
import info.InfoDialog
import model.DriverType
import model.Encoding
import model.EncodingPreset
import com.fennerex.feature.printer.model.PaperType
import papertypes.PaperTypesAdapter
import presentation.AddNetworkPrinterPresenter
import presentation.AddNetworkPrinterView
import presentation.HelpDialog
import app.injection2.PresentersFactory
import printer.Printer
import progress.ProgressDialog
import ua.`in`.checkbox.R
import strings.normalize
import testprint.TestPrintDialog
import validation.InputValidator
import validation.ValidationRule
import watchers.ClearErrorWatcher
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max

class AddNetworkPrinterActivity : BaseMvpActivity<AddNetworkPrinterPresenter>(),
    AddNetworkPrinterView, HelpDialogListener {

    @Inject
    lateinit var presentersFactory: PresentersFactory

    /**
     * Created on first access with no locking, which fits because it is only touched from
     * lifecycle and UI callbacks on the main thread; createRootView and onCreate both read this
     * same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AddNetworkPrinterBinding.inflate(layoutInflater)
    }

    /**
     * Built only when setLoading first runs, and registered with dialogHelper at that point.
     */
    private val progressDialog: ProgressDialog by lazy {
        DialogFactory.create(this, R.string.progress_title, R.string.progress_message).also {
            dialogHelper().register(it)
        }
    }

    /**
     * Encodings received from the presenter that are not among the EncodingPreset values;
     * refreshEncodings appends them after the presets, and onSaveInstanceState saves them.
     */
    private val customEncodings = ArrayList<Encoding>()

    private lateinit var encodingsAdapter: EncodingsAdapter
    private lateinit var paperTypesAdapter: PaperTypesAdapter
    private lateinit var feedLinesAdapter: FeedLinesAdapter
    private lateinit var driverAdapter: DriverTypeAdapter

    override fun createRootView(): View {
        return binding.root
    }

    override fun createPresenter(): AddNetworkPrinterPresenter {
        return presentersFactory.create(AddNetworkPrinterPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()

        // Called after setupViews so that any presenter call back into the view, such as
        // showEncoding, finds the lateinit adapters already set.
        presenter.onViewReady()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_help) {
            showHelpDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // customEncodings is restored before reselecting because the saved position indexes the
        // combined preset-plus-custom list; without the custom items, that position could point
        // past the end.
        savedInstanceState.getParcelableArrayList<Encoding>(KEY_CUSTOM_ENCODINGS)?.run {
            customEncodings.clear()
            customEncodings.addAll(this)

            // Guards the lateinit adapter; setupViews normally runs in onCreate before this
            // callback.
            if (::encodingsAdapter.isInitialized) {
                refreshEncodings()

                // The value is -1 when the key is absent or when nothing was selected at save time
                // (selectedItemPosition then returns -1), and -1 is skipped.
                val encodingPos = savedInstanceState.getInt(KEY_SELECTED_ENCODING, -1)
                if (encodingPos >= 0) binding.encodingSpinner.u(encodingPos)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelableArrayList(KEY_CUSTOM_ENCODINGS, customEncodings)
        outState.putInt(KEY_SELECTED_ENCODING, binding.encodingSpinner.selectedItemPosition)
    }

    override fun onStart() {
        super.onStart()

        // default number of feed lines
        if (isFirstStart()) {
            binding.feedLinesSpinner.u(2)
        }
    }

    override fun onSaveSuccessCallback() {
        showMessage(R.string.printer_saved)
        finish()
    }

    override fun showHelpDialog() {
        // Looking up the dialog by tag keeps repeated taps on the help action from stacking
        // dialogs.
        if (supportFragmentManager.findFragmentByTag(HelpDialog.tag()) == null) {
            HelpDialog.create().showIn(supportFragmentManager)
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun showEncoding(encoding: Encoding) {
        // An encoding that is not found is added as a custom one. Custom items follow the presets,
        // so it lands last and count - 1 is its index: with five items before adding, it becomes
        // position 5.
        val position = encodingsAdapter.indexOf(encoding)
        if (position >= 0) { // already in the list
            binding.encodingSpinner.u(position)
        } else {
            customEncodings.add(encoding)
            refreshEncodings()
            binding.encodingSpinner.u(binding.encodingSpinner.count - 1)
        }
    }

    private fun setupViews() {
        setupToolbar(binding.toolbarLayout.toolbar, R.string.add_network_printer_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_home_up)

        // The adapter must exist before refreshEncodings assigns its items.
        encodingsAdapter = EncodingsAdapter().apply { binding.encodingSpinner.adapter = this }
        refreshEncodings()

        driverAdapter = DriverTypeAdapter(DriverType.all()).apply { binding.driverSpinner.adapter = this }

        paperTypesAdapter = PaperTypesAdapter(PaperType.all()).apply { binding.paperTypeSpinner.adapter = this }

        // Values 0 to 10 sit at positions 0 to 10, so selectedFeedLines can use the position as
        // the count.
        feedLinesAdapter = FeedLinesAdapter((0..10).toList()).apply { binding.feedLinesSpinner.adapter = this }

        // Tapping the label toggles the checkbox as if the checkbox itself had been tapped.
        binding.checkboxLabel.setOnClickListener { binding.checkbox.performClick() }
        binding.testPrintButton.setOnClickListener { printTestPage() }
        binding.infoButton.setOnClickListener {
            InfoDialog.create().showIn(supportFragmentManager, InfoDialog.tag())
        }
        binding.nameInput.addTextChangedListener(ClearErrorWatcher(binding.nameInputLayout))
        binding.hostInput.addTextChangedListener(ClearErrorWatcher(binding.hostInputLayout))
        binding.portInput.addTextChangedListener(ClearErrorWatcher(binding.portInputLayout))
        binding.saveButton.setOnClickListener {
            // The keyboard is hidden on every tap, even when validation then fails.
            KeyboardHelper.hide(this)
            if (validateInputs()) {
                presenter.savePrinter(
                    binding.nameInput.text.toString(),
                    binding.hostInput.text.toString(),
                    binding.portInput.text.toString(),
                    selectedDriverType,
                    selectedPaperType,
                    selectedFeedLines,
                    selectedEncoding,
                    binding.checkbox.isChecked
                )
            }
        }
    }

    private fun refreshEncodings() {
        // A fresh list is built on each call, with presets in enum order and then custom
        // encodings, so preset positions never shift as custom ones are added.
        encodingsAdapter.items = mutableListOf<Encoding>().apply {
            addAll(EncodingPreset.values().map { it.encoding })
            addAll(customEncodings)
        }
    }

    private fun printTestPage() {
        // The random id and the fixed name only identify this throwaway Printer for the test
        // dialog; nothing here stores it.
        val id = UUID.randomUUID().toString()
        val address = binding.hostInput.text.toString()
        val port = binding.portInput.text.toString()
        val driverType = selectedDriverType
        val paperType = selectedPaperType
        val feedLines = selectedFeedLines
        val encoding = selectedEncoding
        val printer = Printer(
            id, "WiFi printer", paperType, feedLines,
            host = address, port = port, driverType = driverType, encoding = encoding
        )
        val dialog = TestPrintDialog.create(this, printer, "Test printing")
        dialog.showIn(supportFragmentManager)
    }

    /**
     * Falls back to DriverType.Universal when nothing is selected.
     */
    private val selectedDriverType
        get() = binding.driverSpinner.selectedItem as? DriverType ?: DriverType.Universal

    private val selectedEncoding get() = (binding.encodingSpinner.selectedItem as? Encoding)!!

    /**
     * selectedItemPosition is -1 with no selection, and max turns that into 0 feed lines; position
     * 2 gives 2.
     */
    private val selectedFeedLines get() = max(0, binding.feedLinesSpinner.selectedItemPosition)

    /**
     * Falls back to PaperType.MM58 when the spinner has no PaperType selected.
     */
    private val selectedPaperType get() = binding.paperTypeSpinner.selectedItem as? PaperType ?: PaperType.MM58

    private fun validateInputs(): Boolean {
        // All three validations run before their results are combined, so every invalid field
        // shows its error at once rather than stopping at the first failure; only the name is
        // passed through normalize.
        val isNameValid = InputValidator.validate(this, normalize(binding.nameInput.text.toString()), ValidationRule(), binding.nameInputLayout)
        val isAddressValid = InputValidator.validate(this, binding.hostInput.text.toString(), ValidationRule(), binding.hostInputLayout)
        val isPortValid = InputValidator.validate(this, binding.portInput.text.toString(), ValidationRule(), binding.portInputLayout)
        return isNameValid && isAddressValid && isPortValid
    }

    companion object {
        private const val KEY_CUSTOM_ENCODINGS = "custom_encodings"
        private const val KEY_SELECTED_ENCODING = "selected_encoding"

        /**
         * Builds an Intent with no extras, since the screen needs no input to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddNetworkPrinterActivity::class.java)
        }
    }
}
