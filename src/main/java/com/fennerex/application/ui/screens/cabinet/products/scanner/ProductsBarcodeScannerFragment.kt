/*
 * Runs a camera barcode scanner whose recognised codes go through the view model, with each
 * resulting product added to a child storage fragment in a bottom sheet. The view model's flows
 * drive the loader, the flash buttons, error display and product delivery, and each handled error
 * or product is then cleared in the view model. Camera permission is requested in onStart, and the
 * camera starts in onResume only once the permission is held. As a ReceiptListener, it hands final
 * positions to the injected writer and leaves the screen.
 */
package com.fennerex.application.ui.screens.cabinet.products.scanner

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageFragment
import com.fennerex.application.ui.util.extensions.hasPermission
import com.fennerex.dagger.BaseDaggerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.BarcodeScannerBinding as FragmentBarcodeScannerBinding
import ui.dialog.DialogHelper
import javax.inject.Inject
import logging.logWarningException
import app.receipt.ReceiptListener
import fenmetro.FenmeTroWriter
import app.scanner.ProductsBarcodeScannerFragmentArgs
import app.scanner.ProductsBarcodeScannerViewModel
import ua.`in`.checkbox.R
import app.fragment.createBinding
import app.common.android.hide
import app.common.android.show

class ProductsBarcodeScannerFragment : BaseDaggerFragment(), ReceiptListener {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var productsEmitter: FenmeTroWriter

    private var ui: FragmentBarcodeScannerBinding by createBinding()

    private val viewModel: ProductsBarcodeScannerViewModel by viewModels { viewModelsFactory }

    private val navArgs: ProductsBarcodeScannerFragmentArgs by navArgs()

    /**
     * A zero timestamp collapses the sheet; any other value just makes the container visible.
     */
    override fun setTimestamp(timestamp: Long) {
        if (timestamp == 0L) {
            collapseBottomSheet()
        } else {
            ui.selectedProductsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The list is copied into a new ArrayList before it goes to the writer, and the screen is then
     * popped off the back stack.
     */
    override fun setItems(fenmeTro: List<Any?>) {
        productsEmitter.setPositions(ArrayList(fenmeTro))

        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ui = FragmentBarcodeScannerBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onResume() {
        super.onResume()

        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            ui.codeScannerView.startCamera(this)
        }
    }

    override fun onStart() {
        super.onStart()

        requestPermissions(
            onGranted = {},
            onDenied = ::showPermissionDialog,
            Manifest.permission.CAMERA
        )
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        initUi()
        collectViewModelFlows()

        // On recreation the fragment manager restores the child itself, so adding again here would
        // stack a second storage fragment in the same container. commitNow is synchronous, so
        // findStorageFragment can see the child straight away.
        if (savedState == null) {
            childFragmentManager.beginTransaction().also {
                it.add(
                    ui.selectedProductsContainer.id, ProductsStorageFragment.Companion.newInstance(
                        receiptExcises = navArgs.receiptExcises
                    )
                )
            }.commitNow()
        }

        // Runs once the storage fragment sits in the container, so the counts reach it.
        sendAddedProducts()
    }

    /**
     * The safe cast gives null when the container is empty or holds another fragment, and every
     * caller uses ?. so those calls then do nothing.
     */
    private fun findStorageFragment(): ProductsStorageFragment? {
        return childFragmentManager.findFragmentById(ui.selectedProductsContainer.id) as? ProductsStorageFragment
    }

    private fun collapseBottomSheet() {
        BottomSheetBehavior.from(ui.selectedProductsContainer).state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun sendAddedProducts() {
        findStorageFragment()?.addProductCounts(navArgs.addedProducts.toList())
    }

    private fun collectViewModelFlows() = runInScope {
        collectFlow(viewModel.scanInProgress, this) { progress ->
            ui.loader.visibility = if (progress) View.VISIBLE else View.GONE
        }

        collectFlow(viewModel.scanPaused, this) { restricted ->
            ui.buttonFlashOn.visibility = if (restricted) View.GONE else View.VISIBLE
            ui.buttonFlashOff.visibility = if (restricted) View.VISIBLE else View.GONE

            // A failure to switch the flash sets the flag back to false, which runs this block
            // again with the buttons swapped back, and logs the exception.
            ui.codeScannerView.enableFlash(restricted)
                .onFailure {
                    viewModel.setScanPaused(false)
                    it.logWarningException()
                }
        }

        collectFlow(viewModel.errors, this) { error ->
            showError(error)

            viewModel.clearValue()
        }

        collectFlow(viewModel.productFlow, this) { product ->
            findStorageFragment()?.addProduct(product)

            viewModel.clearProduct()
        }
    }

    private fun initUi() {
        ui.buttonClose.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        ui.buttonFlashOn.setOnClickListener {
            viewModel.setScanPaused(true)
        }

        ui.buttonFlashOff.setOnClickListener {
            viewModel.setScanPaused(false)
        }

        // Each scan plays the beep before the code goes to the view model.
        ui.codeScannerView.onCodeScanned = { code ->
            playBeep()
            viewModel.onBarcodeRecognized(code)
        }

        ui.bottomSheetBackground.setOnClickListener {
            collapseBottomSheet()
        }

        // The dim background follows the sheet: it is hidden when the sheet settles collapsed,
        // when the storage list is also reloaded.
        BottomSheetBehavior.from(ui.selectedProductsContainer).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ui.bottomSheetBackground.hide()
                    findStorageFragment()?.reloadProducts()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                ui.bottomSheetBackground.apply {
                    show()
                    alpha = slideOffset
                }
                // For example, an offset of 0.7 clears the storage selection, while 0.3 reloads
                // the products instead.
                if (slideOffset > .5) {
                    findStorageFragment()?.clearSelection()
                } else {
                    findStorageFragment()?.reloadProducts()
                }
            }
        })
    }

    private fun showPermissionDialog() {
        // Settings clears the dismiss listener before opening app settings, so that dismissal does
        // not finish the activity; Cancel finishes it directly.
        DialogHelper.createDialogFromResources(
            requireContext(),
            R.string.common_message_permissions_required,
            R.string.barcode_scanner_no_camera_permission_error,
            R.string.button_settings,
            R.string.button_cancel,
            { dialog: DialogInterface, _: Int -> (dialog as? Dialog)?.setOnDismissListener(null); openAppSettings() },
            { _: DialogInterface, _: Int -> requireActivity().finish() }
        ).also {
            // Any dismissal other than the Settings button finishes the activity.
            it.setOnDismissListener { requireActivity().finish() }

            disposables.addDialogs(it)

            it.show()
        }
    }

    private fun openAppSettings() {
        // The action string matches Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
        // package-scheme URI opens this app's own details page.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    private fun playBeep() {
        // No beep is played when the fragment is detached. Each call creates its own MediaPlayer,
        // which frees itself in the completion listener once the sound ends.
        context?.let {
            MediaPlayer.create(it, R.raw.barcode_scanner).apply {
                setOnCompletionListener { player -> player.release() }
                start()
            }
        }
    }

}
