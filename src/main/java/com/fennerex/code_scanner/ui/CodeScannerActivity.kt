/*
 * Runs a camera code scanner and returns the first scanned value to the caller as the activity
 * result. The launch intent decides whether only QR codes are read, and that choice is passed to
 * the scanner view when the camera is bound in onResume, and only if camera permission is held. A
 * view-model boolean drives the torch: button clicks flip it and a collector applies it to the
 * scanner view. If permission is refused, a dialog either opens the app settings or finishes the
 * activity, and the openingSettings flag tells the two apart.
 */
package com.fennerex.code_scanner.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import app.common.android.setMargins
import app.codescanner.di.CodeScannerFeatureHolder
import logging.logDebug
import logging.logWarningException
import ua.`in`.checkbox.R.dimen as AppDimenIds
import ua.`in`.checkbox.R.string as AppStringIds
import app.di4.DaggerActivityWithInjector
import app.ui.state.LoadingStateViewModel
import com.fennerex.application.ui.util.extensions.hasPermission
import com.fennerex.application.ui.util.extensions.requireExtras
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import ui.barcode.BarcodeScannerBinding
import ui.dialog.DialogHelper

class CodeScannerActivity : DaggerActivityWithInjector() {

    override fun moduleAndroidInjector() = CodeScannerFeatureHolder.INSTANCE.moduleAndroidInjector()

    companion object {

        private const val KEY_ONLY_QR = "only_qr"

        // onlyQr is stored under KEY_ONLY_QR, and initData reads it back from that key.
        fun createIntent(context: Context, onlyQr: Boolean = true) =
            Intent(context, CodeScannerActivity::class.java)
                .putExtra(KEY_ONLY_QR, onlyQr)

    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { BarcodeScannerBinding.inflate(layoutInflater) }
    /**
     * Starts true and is replaced from the launch extras in onCreate, before onResume binds the
     * camera with it.
     */
    private var onlyQr = true
    /**
     * Set only when the user chooses settings, so that the dismissal that follows does not finish
     * the activity.
     */
    private var openingSettings = false
    private val viewModel: LoadingStateViewModel by viewModels()

    private fun initData() {
        requireExtras(KEY_ONLY_QR) {
            onlyQr = it.getBoolean(KEY_ONLY_QR)
        }
    }

    private fun initListeners() {
        launchWhenStarted {
            // The loading state is used here as the flash flag: true marks the torch button
            // active and turns the flash on.
            collectFlow(viewModel.loadingState, this) { flashOn ->
                binding.torchButton.isActivated = flashOn
                // If the scanner cannot switch the flash, the flag is reset to false so the torch
                // button stops showing as active.
                binding.scannerView.enableFlash(flashOn).onFailure {
                    viewModel.setLoadingState(false)
                    it.logWarningException()
                }
            }
        }
    }

    private fun initUi() {
        binding.backButton.setOnClickListener { onBackClick() }
        binding.torchButton.setOnClickListener {
            // The current flag value picks the action, so each click toggles the flash.
            if (viewModel.loadingState.value) onFlashOffClick() else onFlashOnClick()
        }

        // The scanned text goes back under the key "code_data" with RESULT_OK, and the scanner
        // closes after the first code.
        binding.scannerView.onCodeScanned = { data ->
            logDebug("Scanned QR data: $data")
            val intent = Intent().putExtra("code_data", data)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Posted so that hintText has been laid out and its measured height is non-zero.
        binding.hintText.post { updateMessageMargin() }
    }

    private fun onBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFlashOnClick() {
        viewModel.setLoadingState(true)
    }

    private fun onFlashOffClick() {
        viewModel.setLoadingState(false)
    }

    private fun updateMessageMargin() {
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        // Example: on a 1080x1920 screen, the square side is 1080*5/8 = 675, so the height left is
        // 1920-675 = 1245.
        val height = screenSize.y - min(screenSize.y, screenSize.x) * 5f / 8
        // Continuing the example, a 100 px hint gives (622.5-100)/2 = 261.25, which becomes 261
        // px.
        val verticalMargin = (height / 2 - binding.hintText.height) / 2
        val horizontalMargin =
            resources.getDimensionPixelSize(AppDimenIds.margin_screen_edge_default)
        binding.hintText.setMargins(
            bottom = verticalMargin.toInt().coerceAtLeast(0).coerceAtMost(horizontalMargin)
        )
    }

    private fun onPermissionGranted() {

    }

    private fun showPermissionDialog() {
        val dialog = DialogHelper.createDialogFromResources(
            this,
            AppStringIds.camera_permission_title,
            AppStringIds.camera_permission_message,
            AppStringIds.camera_permission_positive_button_text,
            AppStringIds.camera_permission_negative_button_text,
            ::onOpenSettingsClick,
            ::onDialogCancel
        )
        // Every way of closing the dialog, except opening the settings, finishes the activity.
        openingSettings = false
        dialog.setOnDismissListener(::onDialogDismiss)
        getDisposables().addDialogs(dialog)
        dialog.show()
    }

    private fun onOpenSettingsClick(dialog: DialogInterface, which: Int) {
        openingSettings = true
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" URI opens the settings page for this app.
        i.data = Uri.fromParts("package", packageName, null)
        startActivity(i)
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onDialogDismiss(dialog: DialogInterface) {
        // Cancelling, backing out or tapping outside the dialog all finish the activity.
        if (!openingSettings) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initUi and initListeners touch the binding's views.
        setContentView(binding.root)
        initData()
        initUi()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when the user returns from settings, so a permission granted there
        // binds the camera without a restart.
        if (hasPermission(android.Manifest.permission.CAMERA)) {
            binding.scannerView.bindCameraUseCases(this, onlyQr)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asked on every start. A refusal shows the dialog that explains why the camera is needed.
        requestPermissions({
            onPermissionGranted()
        }, {
            showPermissionDialog()
        }, android.Manifest.permission.CAMERA)
    }
}
