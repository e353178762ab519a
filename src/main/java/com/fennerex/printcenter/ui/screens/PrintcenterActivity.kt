/*
 * Shows the saved printers in a pull-to-refresh grid and lets the user open a printer's dialog or
 * start adding a printer. The presenter reaches the screen through the view callbacks:
 * showPrinters fills the adapter and toggles the empty-state view, and setRefreshing drives the
 * spinner. Adding a printer runs from the add button to the presenter, back through
 * showPrinterTypes, then onMenuItemSelected, and on to printer setup. Views are built before the
 * presenter hears that the view is ready.
 */
package com.fennerex.printcenter.ui.screens

import adapters.PrintersAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity
import databinding.ActivityPrintcenterBinding
import app.injection2.PresentersFactory
import entity.Printer
import app.common.android.getColorCompat
import javax.inject.Inject
import kotlin.math.max
import menu.MenuDialog
import menu.MenuOption
import menu.OnMenuItemSelectedListener
import com.fennerex.feature.printer.model.PrinterType
import mvp.PrintcenterPresenter
import mvp.PrintcenterView
import navigation.PrinterNavigator
import ua.`in`.checkbox.R
import printer.PrinterDialog
import printer.PrinterDialogListener
import units.dp
import app.widget2.setDebouncedClickListener

class PrintcenterActivity : BaseMvpActivity<PrintcenterPresenter>(), PrintcenterView,
    OnMenuItemSelectedListener, PrinterDialogListener {

    @Inject
    lateinit var presentersFactory: PresentersFactory

    /**
     * Inflated on first access; NONE skips locking, so it may only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrintcenterBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: PrintersAdapter

    override fun createPresenter(): PrintcenterPresenter {
        return presentersFactory.create(PrintcenterPresenter::class.java)
    }

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The views, including the lateinit adapter, must exist before onViewReady, because
        // presenter callbacks such as showPrinters use the adapter.
        setupViews()
        presenter.onViewReady()
    }

    private fun setupViews() {
        setupToolbar(binding.toolbarLayout.toolbar, R.string.printcenter_title)
        binding.refreshLayout.setColorSchemeColors(getColorCompat(this, R.color.primary))
        binding.refreshLayout.setOnRefreshListener { presenter.loadPrinters() }
        // The click lambda reads adapter itself, which works because clicks only arrive after this
        // assignment; a null item opens no dialog.
        adapter = PrintersAdapter { _, position ->
            adapter.getItem(position)?.let {
                PrinterDialog.newInstance(it)
                    .showDialog(supportFragmentManager)
            }

        }
        binding.printersRecyclerView.adapter = adapter
        // 2 columns for printers at least
        val spanCount = max(2, resources.displayMetrics.widthPixels / 200.dp)
        binding.printersRecyclerView.setLayoutManager(GridLayoutManager(this, spanCount))
        binding.addPrinterButton.setDebouncedClickListener { presenter.onAddPrinterClicked() }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.setRefreshing(isRefreshing)
    }

    override fun showPrinterTypes(types: List<PrinterType>) {
        val items = types.map { printerType ->
            MenuOption(
                printerType.name,
                printerType.iconRes,
                printerType
            )
        }
        // With one type there is nothing to choose, so the menu is skipped and that type is
        // handled as if picked at position 0.
        if (items.size == 1) {
            onMenuItemSelected(REQUEST_CODE_PRINTER_TYPES, items[0], 0)
        } else {
            MenuDialog.newInstance(REQUEST_CODE_PRINTER_TYPES, getString(R.string.select_printer_type), items)
                .showDialog(supportFragmentManager, MenuDialog.createTag(REQUEST_CODE_PRINTER_TYPES))
        }
    }

    override fun onMenuItemSelected(requestCode: Int, menuItem: MenuOption, position: Int) {
        when (requestCode) {
            REQUEST_CODE_PRINTER_TYPES -> {
                // The payload is the PrinterType stored when the options were built in
                // showPrinterTypes.
                val printerType = menuItem.payload as PrinterType
                PrinterNavigator.openPrinterSetup(this, printerType)
            }
        }
    }

    override fun showPrinters(printers: List<Printer>) {
        adapter.setItems(printers)
        binding.noDataWrapper.isVisible = printers.isEmpty()
    }

    override fun retryLoading() {
        presenter.loadPrinters()
    }

    override fun onStart() {
        super.onStart()
        // Reloads on each start, including returns from printer setup, unless the base class asks
        // to skip.
        if (shouldSkipRefreshOnStart().not()) {
            presenter.loadPrinters()
        }
    }

    companion object {
        /**
         * Marks printer-type menu results in onMenuItemSelected and also builds the menu dialog's
         * fragment tag.
         */
        private const val REQUEST_CODE_PRINTER_TYPES = 1000

        fun createIntent(context: Context): Intent {
            return Intent(context, PrintcenterActivity::class.java)
        }
    }
}
