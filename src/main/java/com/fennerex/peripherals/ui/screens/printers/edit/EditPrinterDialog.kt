/*
 * Bottom-sheet dialog that shows one printer's details and lets the user test-print it, make it
 * the default or stop it being the default, or delete it. The printer arrives as a parcelable
 * argument set by create and is handed to the presenter in onViewCreated. The presenter then
 * drives the view through showPrinter, showLoading, onClose and showPrintDialog.
 */
package com.fennerex.peripherals.ui.screens.printers.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.bundle.getParcelableCompat
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.mvp.BaseDaggerBottomSheetMvpDialogFragmentWithCallback
import com.fennerex.feature.printer.Printer
import com.fennerex.peripherals.databinding.DialogPrinterEditBinding
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog
import app.common.android.setImageTintRes
import app.injection2.ComponentLookup
import printers.EditPrinterView
import app.scales.WeightListener
import app.resources3.StringIds as PluralsRes
import ua.`in`.checkbox.R.string as StringRes
import app.fragment.createBinding
import app.widget2.setDebouncedClickListener

class EditPrinterDialog :
  BaseDaggerBottomSheetMvpDialogFragmentWithCallback<WeightListener, EditPrinterView, EditPrinterDialogPresenter>(
    ),
  EditPrinterView {

  private var ui: DialogPrinterEditBinding by createBinding()

  lateinit var presentersFactory: ComponentLookup

  /**
   * Reads the "printer" argument that create stores; the non-null assertion throws if the bundle
   * holds no printer, so the dialog has to be built through create.
   */
  private fun readPrinterArgument() {
    requireFragmentExtras("printer") {
      requirePresenter().printer = it.getParcelableCompat("printer", Printer::class.java)!!
    }
  }

  /**
   * Each button only forwards to the presenter, where the state changes and loading handling
   * happen.
   */
  private fun bindButtons() {
    ui.testPrintButton.setDebouncedClickListener { requirePresenter().testPrint() }
    ui.favoriteButton.setDebouncedClickListener { requirePresenter().setAsDefault() }
    ui.resetFavoriteButton.setDebouncedClickListener { requirePresenter().resetAsDefault() }
    ui.deleteButton.setDebouncedClickListener { requirePresenter().deletePrinter() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    ui = DialogPrinterEditBinding.inflate(inflater, container, false)
    return ui.root
  }

  /**
   * Tells the callback to reload before dismissing, so the caller can refresh after a delete or a
   * default change.
   */
  override fun onClose() {
    callback.onReload()
    dismiss()
  }

  /**
   * The loader and the buttons are never visible together, so no second action can be started
   * while one runs; the sheet is resized because the content height changes.
   */
  override fun showLoading(loading: Boolean) {
    ui.loader.isVisible = loading
    ui.buttonsWrapper.isVisible = !loading
    resizeBottomSheet()
  }

  override fun createPresenter(): EditPrinterDialogPresenter = presentersFactory[EditPrinterDialogPresenter::class.java]

  override fun getMvpView(): EditPrinterDialog = this

  override fun showPrinter(printer: Printer) {
    ui.valueText.text = printer.name
    ui.titleText.setText(printer.driver.nameRes)
    ui.priceText.setText(printer.type.nameRes)
    ui.typeIcon.setImageResource(printer.type.iconRes)
    ui.typeIcon.setImageTintRes(printer.type.colorRes)
    ui.selectedIcon.visibility = if (printer.isUseAsDefault) View.VISIBLE else View.GONE
    // Zero feed lines uses a fixed string; otherwise the count both picks the plural form and
    // fills it, e.g. feedLine 3 selects the quantity-3 form formatted with 3.
    ui.summaryText.text = if (printer.feedLine == 0) {
      getString(StringRes.noFeedLines)
    } else {
      resources.getQuantityString(PluralsRes.primaryString, printer.feedLine, printer.feedLine)
    }
    ui.labelText.setText(printer.paperType.nameRes)

    // Built-in printers can be neither deleted nor reset from default, and favorite shows only for
    // non-default printers. So a built-in default printer shows none of these three buttons, and a
    // non-built-in default printer shows delete and reset.
    ui.deleteButton.isVisible = !printer.type.isBuildIn
    ui.favoriteButton.isVisible = !printer.isUseAsDefault
    ui.resetFavoriteButton.isVisible = printer.isUseAsDefault && !printer.type.isBuildIn
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The printer must be set before refreshView, because the presenter's lateinit printer would
    // throw if it were read first.
    readPrinterArgument()
    bindButtons()
    requirePresenter().refreshView()
  }

  /**
   * The print dialog goes on the activity's fragment manager rather than this sheet's, so
   * dismissing this sheet right after does not take it down.
   */
  override fun showPrintDialog(printer: Printer) {
    PrintDialog.newTestInstance(requireContext(), printer, "Test printing")
      .also {
        it.show(requireActivity().supportFragmentManager)
      }
    dismiss()
  }

  companion object {

    /**
     * Stores the printer under the same "printer" key that readPrinterArgument reads.
     */
    fun create(printer: Printer): EditPrinterDialog = EditPrinterDialog()
      .also {
        it.arguments = Bundle().apply {
          putParcelable("printer", printer)
        }
      }
  }
}
