/*
 * Runs a camera barcode scanner whose decoded text plays a beep and goes to the view model, while
 * scanned products collect in a storage fragment inside a bottom sheet. The camera starts in
 * onResume only when the CAMERA permission is granted and stops in onPause. After a result is
 * handled, scanning resumes one second after the view model's loading flag turns false. The flash
 * choice is kept in a state property that onResume reapplies and the options menu reads to pick
 * its visible item. When positions are chosen in the fragment, they are returned to the caller as
 * the activity result and the screen closes.
 */
package com.fennerex.application.ui.screens.cabinet.products.scanner

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.fennerex.application.ui.screens.base.BaseActivity

import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.Result

import config.DeviceInfo

import databinding.ActivityProductsBarcodeScannerBinding

import dialogs.createDialog

import com.fennerex.application.ui.util.extensions.hasPermission
import extensions.hideView
import extensions.showView

import listeners.ProductsStorageListener

import logging.logException

import me.dm7.barcodescanner.zxing.ZXingScannerView

import receipt.ReceiptPosition

import ua.`in`.checkbox.R

import app.common.extensions.dpToPx

import app.scanner.ProductsBarcodeScannerViewModel

class ProductsBarcodeScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler, ProductsStorageListener {
    companion object {
        /**
         * On RESULT_OK the caller receives the chosen positions as a parcelable list under the
         * "receipt_positions" extra.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProductsBarcodeScannerActivity::class.java)
        }
    }

    /**
     * Must be assigned before viewModel is first read, which happens in onCreate through
     * observeViewModel; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * NONE skips locking, so the binding must only be touched on the main thread, as all callers
     * here are.
     */
    private val ui by lazy(LazyThreadSafetyMode.NONE) { ActivityProductsBarcodeScannerBinding.inflate(layoutInflater) }
    private var isFlashEnabled by stateProperty(false)

    private val viewModel by viewModels<ProductsBarcodeScannerViewModel> { viewModelsFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        setupToolbar()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // The first callback is empty because onResume checks the permission itself before
        // starting the camera.
        checkCameraPermission({}, ::showPermissionDialog, Manifest.permission.CAMERA)
    }

    private fun findProductsStorageFragment(): ProductsStorageFragment? {
        return supportFragmentManager.findFragmentById(ui.selectedProductsContainer.id) as? ProductsStorageFragment
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, { isLoading ->
            ui.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            // A restart is scheduled on each change to false, so scanning picks up again after the
            // view model finishes a barcode.
            if (!isLoading) {
                scheduleScannerRestart()
            }
        })
        viewModel.lanvaDexEvent.observe(this, { event ->
            event?.getContentIfNotHandled()?.let { position -> onLanvaDexSelected(position) }
        })
        viewModel.productEvent.observe(this, { event ->
            event?.getContentIfNotHandled()?.let { product ->
                findProductsStorageFragment()?.addProduct(product)
            }
        })
    }

    private fun setupScanner() {
        ui.scannerView.apply {
            setLaserColor(ContextCompat.getColor(this@ProductsBarcodeScannerActivity, R.color.red))
            setBorderColor(ContextCompat.getColor(this@ProductsBarcodeScannerActivity, R.color.white))
            setBorderCornerRadius(8.dpToPx())
            // The wider 0.5 tolerance applies only on devices that DeviceInfo flags.
            if (DeviceInfo.needsAspectTolerance()) setAspectTolerance(0.5f)
        }
    }

    private fun setupToolbar() {
        initSupportToolbar(ui.toolbar, "")
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)

        // Runs during onCreate, so the view is configured before onResume starts the camera.
        setupScanner()
        ui.bottomSheetBackground.setOnClickListener {
            BottomSheetBehavior.from(ui.selectedProductsContainer).setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        BottomSheetBehavior.from(ui.selectedProductsContainer).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                showView(ui.bottomSheetBackground)
                // The dim background follows the sheet, so an offset of 0.7 gives alpha 0.7 and
                // counts as expanded, while 0.3 counts as collapsed.
                ui.bottomSheetBackground.alpha = slideOffset
                if (slideOffset > 0.5) {
                    findProductsStorageFragment()?.onBottomSheetExpanded()
                } else {
                    findProductsStorageFragment()?.onBottomSheetCollapsed()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The background is hidden only once the sheet settles collapsed; other states
                // leave it shown.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideView(ui.bottomSheetBackground)
                    findProductsStorageFragment()?.onBottomSheetCollapsed()
                }
            }
        })
    }

    private fun isFlashOn() = isFlashEnabled

    private fun showPermissionDialog() {
        createDialog(this,
                R.string.common_message_permissions_required,
                R.string.barcode_scanner_no_camera_permission_error,
                R.string.button_settings,
                R.string.button_cancel,
                { dialog, _ ->
                    (dialog as? Dialog)?.setOnDismissListener(null)
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                },
                { _, _ -> finish() }
        ).apply {
            // Any dismissal of the dialog other than the Settings button finishes the activity,
            // since the scanner cannot work without the camera.
            setOnDismissListener { finish() }
            // The dialog is stored in the base class's dialogsHolder.
            dialogsHolder.add(this)
            show()
        }
    }

    private fun playBeep() {
        // Each beep creates its own player, which releases itself on completion.
        MediaPlayer.create(this, R.raw.barcode_scanner).apply { setOnCompletionListener { it.release() } }.start()
    }

    // Resumes scanning once the previous barcode has been processed
    private fun scheduleScannerRestart() {
        // Passes this activity as the result handler again after a 1000 ms delay.
        ui.scannerView.postDelayed({ ui.scannerView.resumeCameraPreview(this) }, 1000)
    }

    override fun onResume() {
        super.onResume()

        if (hasPermission(this, Manifest.permission.CAMERA)) {
            ui.scannerView.setResultHandler(this)
            ui.scannerView.startCamera()
            try {
                // Can throw on some devices; the exception is only logged and scanning goes on
                // without flash.
                ui.scannerView.setFlash(isFlashOn())
            } catch (e: Exception) {
                e.logException()
            }
            // Rebuilds the menu so the flash item matches the restored state.
            invalidateOptionsMenu()

            // The cover stays for 500 ms after the camera starts, then is hidden.
            ui.cover.postDelayed({ hideView(ui.cover) }, 500)
        }
    }

    override fun onPause() {
        // Stops the camera before the base pause and clears the handler, so no result arrives
        // while paused.
        stopScanner()
        super.onPause()
    }

    private fun setFlashEnabled(value: Boolean) {
        isFlashEnabled = value
    }

    private fun stopScanner() {
        ui.scannerView.stopCamera()
        ui.scannerView.setResultHandler(null)
    }

    override fun handleResult(rawResult: Result) {
        playBeep()
        viewModel.onBarcodeScanned(rawResult.text)
    }

    override fun onFenmeTroSelected(fenmeTro: List<ReceiptPosition>) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra requires that
        // type.
        setResult(RESULT_OK, Intent()
                .putParcelableArrayListExtra("receipt_positions", ArrayList(fenmeTro)))
        finish()
    }

    override fun onFenmeTroCountChanged(fenmeTroCount: Long) {
        // A count of zero hides the whole sheet container.
        ui.selectedProductsContainer.visibility = if (fenmeTroCount > 0) View.VISIBLE else View.GONE
    }

    override fun provideRootView(): View = ui.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_flash_on -> {
                // The camera flash is switched first, then the stored state, then the menu is
                // rebuilt to show the opposite item.
                ui.scannerView.setFlash(true)
                setFlashEnabled(true)
                invalidateOptionsMenu()
                true
            }
            R.id.menu_flash_off -> {
                ui.scannerView.setFlash(false)
                setFlashEnabled(false)
                invalidateOptionsMenu()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_qr_scanner, menu)
        val flashOn = menu.findItem(R.id.menu_flash_on)
        val flashOff = menu.findItem(R.id.menu_flash_off)
        // Exactly one of the two flash items is visible, the one that toggles away from the
        // current state.
        flashOn.isVisible = !isFlashOn()
        flashOff.isVisible = isFlashOn()
        return true
    }

    override fun onBackPressed() {
        // Back, including the toolbar's home button, is handed entirely to the storage fragment;
        // super is not called here.
        findProductsStorageFragment()?.handleBackPressed()
    }
}
