/*
 * Shows a bottom sheet that prints a list of PrintForm items and switches between three panels
 * (printer selection, printing, error) as the presenter calls the PrintDialogView methods. The
 * forms, an optional printer and two flags come from the arguments built by the companion
 * factories. When the view is created, initData fills the presenter before initViews builds the
 * buttons and the composite device list, and only then is refresh requested. On each start it may
 * check Bluetooth or location permissions, and closing the settings prompt it shows also closes
 * this dialog.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import app.bundle.getParcelableArrayListCompat
import app.bundle.getParcelableCompat
import app.common.android.hide
import app.common.android.makeInvisible
import app.common.android.setBackgroundTint
import app.common.android.setBackgroundTintRes
import app.common.android.show
import app.common.extensions.dpToPx
import app.fragment.createBinding
import app.injection2.ComponentLookup
import app.printers.ui.PrintDialogView
import app.recycler.CompositeAdapter
import ua.`in`.checkbox.R.drawable as DrawableIds
import ua.`in`.checkbox.R.string as StringRes
import app.widget2.setDebouncedClickListener
import devices.CardViewHolder
import devices.PrintersAdapter
import ui.adapter.ItemAdapter
import com.fennerex.peripherals.ui.screens.printers.print.PermissionDialogs as DialogHelper

import javax.inject.Inject

import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.peripherals.databinding.DialogPrintBinding
import com.fennerex.peripherals.ui.screens.PeripheralsActivity
import com.fennerex.peripherals.ui.screens.base.BasePeripheralBottomSheetMvpDialogFragment

class PrintDialog : BasePeripheralBottomSheetMvpDialogFragment<PrintDialogView, PrintDialogPresenter>(),
    PrintDialogView {
    @Inject
    lateinit var presentersFactory: ComponentLookup

    override fun createPresenter(): PrintDialogPresenter {
        return presentersFactory.lookup(PrintDialogPresenter::class.java)
    }

    override fun getMvpView(): PrintDialogView {
        return this
    }

    /**
     * Assigned in onCreateView; every view method below reads it, so they must run only after the
     * view has been created.
     */
    private var ui: DialogPrintBinding by createBinding()

    private lateinit var devicesAdapter: CompositeAdapter
    private lateinit var printersAdapter: PrintersAdapter

    /**
     * Defaults to true and is overwritten from the arguments in initData, which must run before
     * initViews reads it for the select button's visibility.
     */
    private var allowPrinterChange = true

    private fun checkPermission(permission: String): Boolean {
        // With no attached context, the permission counts as granted, so no request is made.
        val context = context ?: return true

        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissions() {
        requireFragmentExtras(keyNeedCheckPermissions, onExtraExist = {
            val needCheckPermissions: Boolean = it.getBoolean(keyNeedCheckPermissions, true)

            if (needCheckPermissions) {
                // Android 12 and later guard Bluetooth with BLUETOOTH_CONNECT and BLUETOOTH_SCAN;
                // older versions need location permission for Bluetooth scanning instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val hasBluetoothPermissions = checkPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                            checkPermission(Manifest.permission.BLUETOOTH_SCAN)

                    // Both permissions are required; if either is missing, both are requested
                    // again together.
                    if (!hasBluetoothPermissions) {
                        requestBluetoothPermissions()
                    }
                } else {
                    val hasLocationPermissions = checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)

                    if (!hasLocationPermissions) {
                        requestLocationPermissions()
                    }
                }
            }
        })
    }

    private fun requestBluetoothPermissions() {
        // Without an activity the request is silently skipped.
        val activity = this.activity ?: return

        // The second lambda builds the prompt that leads to the app settings, bound to this
        // fragment.
        askPermissions(
            onGranted = {
                onBluetoothGranted()
            },
            openSettingsActions = {
                showBluetoothPermissionDialog(activity, this)
            },
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
        )
    }

    private fun showBluetoothPermissionDialog(activity: FragmentActivity, fragment: PrintDialog) {
        val alertDialog = DialogHelper.createDialogFromResources(
            context = activity,
            title = StringRes.title,
            text = StringRes.message,
            posText = StringRes.positive,
            negText = StringRes.negative,
            posAction = { _, _ -> openAppSettings(activity) },
            negAction = { _, _ -> onBluetoothDialogNegative(fragment) }
        )

        // Any way the prompt closes also closes this print dialog, so the print dialog never stays
        // open after the prompt without the permission being rechecked.
        alertDialog.setOnDismissListener {
            onBluetoothDialogDismissed(fragment)
        }

        fragment.disposables.addDialogs(alertDialog!!)
        alertDialog.show()
    }

    private fun openAppSettings(activity: FragmentActivity) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's package name makes the settings intent open this app's
        // details screen.
        val uri = Uri.fromParts("package", activity.packageName, null)

        intent.data = uri

        activity.startActivity(intent)
    }

    private fun onBluetoothGranted() {
        // Nothing to do once the permissions are granted
    }

    private fun onBluetoothDialogNegative(fragment: PrintDialog) {
        fragment.dismiss()
    }

    private fun onBluetoothDialogDismissed(fragment: PrintDialog) {
        fragment.dismiss()
    }

    private fun requestLocationPermissions() {
        val activity = this.activity ?: return

        askPermissions(
            onGranted = {
                onLocationGranted()
            },
            openSettingsActions = {
                showLocationPermissionDialog(activity, this)
            },
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun onLocationGranted() {
        // Nothing to do once the permissions are granted
    }

    /**
     * Mirrors the Bluetooth prompt, but for location permissions on versions before Android 12.
     */
    private fun showLocationPermissionDialog(activity: FragmentActivity, fragment: PrintDialog) {
        val alertDialog = DialogHelper.createDialogFromResources(
            context = activity,
            title = StringRes.title,
            text = StringRes.message,
            posText = StringRes.positive,
            negText = StringRes.negative,
            posAction = { _, _ -> openAppSettingsForLocation(activity) },
            negAction = { _, _ -> onLocationDialogNegative(fragment) }
        )

        alertDialog.setOnDismissListener {
            onLocationDialogDismissed(fragment)
        }

        fragment.disposables.addDialogs(alertDialog!!)
        alertDialog.show()
    }

    private fun openAppSettingsForLocation(activity: FragmentActivity) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)

        intent.data = uri

        activity.startActivity(intent)
    }

    private fun onLocationDialogNegative(fragment: PrintDialog) {
        fragment.dismiss()
    }

    private fun onLocationDialogDismissed(fragment: PrintDialog) {
        fragment.dismiss()
    }

    private fun initData() {
        requireFragmentExtras(keyPrintForms) {
            with(requirePresenter()) {
                // Asserted non-null: the factories always store a list, though it may be empty.
                printForms = it.getParcelableArrayListCompat(keyPrintForms, PrintForm::class.java)!!

                // The printer from the arguments is used only when the presenter has none selected
                // yet, so an existing selection is not overwritten.
                it.getParcelableCompat(keyPrinter, Printer::class.java)?.let {
                    if (getSelectedPrinter() == null) {
                        setSelectedPrinter(it)
                    }
                }

                // Here "it" is the arguments bundle and the assignment goes to this fragment's
                // field, not the presenter's.
                allowPrinterChange = it.getBoolean(keyAllowPrinterChange, true)
            }
        }
    }

    private fun initDeviceAdapter() {
        devicesAdapter = CompositeAdapter()

        // Click positions count across the whole composite adapter, so the printers adapter's
        // offset is subtracted; with offset 0, position 2 is printer 2, and a null result from
        // getItemOrNull selects nothing.
        printersAdapter = PrintersAdapter(clickListener = { itemView, position ->
            // The position is relative to the composite adapter
            val offset = devicesAdapter.getAdapterOffset(printersAdapter)

            printersAdapter.getItemOrNull(position - offset)?.also {
                requirePresenter().selectPrinter(it)
            }
        }).apply {
            // The minimum width is given as 200 dp and converted to pixels for the current screen.
            setMinWidth(200.dpToPx())
        }

        // A single card after the printers that opens the peripherals screen when tapped.
        val peripheralsAdapter = ItemAdapter<Any>(
            onClick = { _, _ -> onPeripheralsAdapterClick() },
            createViewHolder = { parent, onClick -> CardViewHolder.create(parent, onClick) },
        )

        // Printers are added first, and their offset is read back in the click handler above.
        devicesAdapter.addAdapter(printersAdapter)
        devicesAdapter.addAdapter(peripheralsAdapter)

        ui.devicesRecycler.adapter = devicesAdapter
    }

    private fun onPeripheralsAdapterClick() {
        openPeripherals()
    }

    private fun initViews() {
        ui.retryButton.setDebouncedClickListener { onRetryClick(it) }
        // Set only after initData has read allowPrinterChange from the arguments.
        ui.selectPrinterButton.isVisible = allowPrinterChange
        ui.selectPrinterButton.setDebouncedClickListener { onSelectPrinterClick(it) }
        ui.openPeripheralsButton.setDebouncedClickListener { onOpenPeripheralsClick(it) }

        initDeviceAdapter()
    }

    private fun onRetryClick(v: View) {
        requirePresenter().reset()
    }

    private fun onSelectPrinterClick(v: View) {
        // Drops the presenter's current printer; the button that leads here is hidden when printer
        // changes are not allowed.
        requirePresenter().clearSelectedPrinter()
    }

    private fun onOpenPeripheralsClick(v: View) {
        openPeripherals()
    }

    private fun openPeripherals() {
        val context = requireContext()
        // SINGLE_TOP reuses the peripherals activity if it is already on top instead of stacking
        // another; the dialog then closes itself.
        val intent = PeripheralsActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        dismiss()
    }

    /**
     * Lets the presenter close the dialog through the view interface.
     */
    override fun dismissDialog() {
        dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        ui = DialogPrintBinding.inflate(inflater, container, false)
        return ui.root
    }

    /**
     * Shows the selection panel, hides the other two panels and the status line, then loads the
     * printers into the adapter.
     */
    override fun showPrinters(printers: List<Printer>) {
        ui.printingWrapper.hide()

        ui.errorWrapper.hide()
        ui.printerSelectionWrapper.show()
        ui.printStatus.makeInvisible()

        printersAdapter.setItems(printers)

        // Recomputed after each panel switch because the sheet's content height changes.
        resizeBottomSheet()
    }

    /**
     * The first value is the status text and the second is a color passed straight to the
     * background tint.
     */
    override fun showSelection(status: Pair<String, Int>) {
        val (message, backgroundColor) = status

        with(ui.printStatus) {
            text = message
            setBackgroundTint(backgroundColor)
            show()
        }
    }

    /**
     * The printer's type supplies both the icon tint and the icon image resources.
     */
    override fun showPrinter(printer: Printer) {
        ui.errorWrapper.hide()
        ui.printerSelectionWrapper.hide()
        ui.printingWrapper.show()

        ui.printerName.text = printer.name
        ui.printerTypeIcon.setBackgroundTintRes(printer.type.colorRes)
        ui.printerTypeIcon.setImageResource(printer.type.iconRes)

        resizeBottomSheet()
    }

    override fun showMessage(
            message: String, canRetry: Boolean
    ) {
        ui.printerSelectionWrapper.hide()
        ui.printingWrapper.hide()

        ui.errorWrapper.show()
        ui.printStatus.makeInvisible()
        ui.errorMessage.text = message

        // Changing printer from the error panel needs both permission to change and a retryable
        // error.
        ui.selectPrinterButton.isVisible = allowPrinterChange && canRetry

        // Exactly one of these two buttons is shown: retry when canRetry is true, and open
        // peripherals when it is false.
        ui.retryButton.isVisible = canRetry
        ui.openPeripheralsButton.isVisible = !canRetry

        resizeBottomSheet()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the settings screen checks the permissions again.
        checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Resized again on resume, since the layout may have changed while the dialog was in the
        // background.
        resizeBottomSheet()
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )

        // Data first, then views, then refresh, so the presenter has the forms and printer and the
        // views exist before it reports back.
        initData()
        initViews()

        requirePresenter().refresh()
    }

    companion object {
        /**
         * Shared by the factories that write the arguments and by the methods that read them.
         */
        private const val keyPrintForms = "print_forms_list"
        private const val keyNeedCheckPermissions = "need_check_permissions"

        private const val keyPrinter = "printer"
        private const val keyAllowPrinterChange = "allow_printer_change"

        fun newInstanceWithForms(
            printer: Printer?,
            allowPrinterChange: Boolean,
            needCheckPermissions: Boolean,
            vararg printforms: PrintForm
        ): PrintDialog {
            // Turns the vararg forms into a list and passes everything on unchanged.
            return newInstance(printer, allowPrinterChange, needCheckPermissions, printforms.asList())
        }

        fun newInstance(
            printer: Printer? = null,
            allowPrinterChange: Boolean = true,
            needCheckPermissions: Boolean = true,
            printforms: List<PrintForm>,
        ): PrintDialog {
            return PrintDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(keyPrintForms, ArrayList(printforms))
                    // The printer may be null; initData then leaves the presenter's selection as
                    // it is.
                    putParcelable(keyPrinter, printer)
                    putBoolean(keyAllowPrinterChange, allowPrinterChange)
                    putBoolean(keyNeedCheckPermissions, needCheckPermissions)
                }
            }
        }

        /**
         * Builds a fixed test page of text, an image, a character sample and a QR code for the
         * given printer, with printer changes off and permission checks on; the test drawable is
         * asserted to exist.
         */
        fun newTestInstance(context: Context, printer: Printer, appName: String): PrintDialog {
            return newInstanceWithForms(
                printer = printer,
                allowPrinterChange = false,
                needCheckPermissions = true,
                PrintForm.LinedText(appName),
                PrintForm.LinedText("\nImage:\n"),
                PrintForm.Image(ContextCompat.getDrawable(context, DrawableIds.printTestImage)!!.toBitmap()),
                PrintForm.LinedText("\nText:\nабвгдеєжзиіїйклмнопрстуфхцчшщьюяАБВГДЕЄЖЗИІЇЙКЛМНОПРСТУФХЦЧШЩЬЮЯ1234567890.,\'\"!@#\$%^&*()_/*-+=\n"),
                PrintForm.LinedText("\nQR Code:\n"),
                PrintForm.QrCode(appName),
                PrintForm.LinedText("\nDone!")
            )
        }

        /**
         * Uses the class's fully qualified name, so each call returns the same tag.
         */
        val tag: String
            get() = PrintDialog::class.java.name
    }
}
