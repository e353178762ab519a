/*
 * Bottom-sheet dialog that runs a camera barcode scanner, hands each scanned code to the callback
 * listener and plays a short sound after each scan. The camera is bound in two places. onStart
 * binds it straight away when the camera permission is already held. onResume passes the
 * permission request to askPermissions, with bindCamera and showPermissionDialog as the two
 * outcomes. The permission dialog can send the user to this app's settings screen, and any other
 * way of closing it closes the scanner too.
 */
package com.fennerex.application.ui.dialogs.scanner

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.callback.Listener
import app.ui.binding.BarcodeScannerDialogBinding as DialogBarcodeScannerBinding
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.hasPermission
import ui.dialog.DialogHelper
import app.fragment.createBinding
import ua.`in`.checkbox.R

class BarcodeScannerDialog : BaseBottomSheetDialogFragmentWithCallback<Listener>() {

    private var ui: DialogBarcodeScannerBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogBarcodeScannerBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onStart() {
        super.onStart()
        // This check runs on every start, so the camera is bound again when the fragment comes
        // back to the foreground, for example after returning from the settings screen.
        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            ui.scanner.bindCameraUseCases(this)
        }
    }

    override fun onResume() {
        super.onResume()
        resizeBottomSheet()
        askPermissions(::bindCamera, ::showPermissionDialog, Manifest.permission.CAMERA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        ui.scanner.apply {
            // This handler never dismisses the dialog, so every code scanned while it stays open
            // produces its own callback and its own beep.
            onCodeScanned = {
                callback.onSelected(it)
                playBeep()
            }
        }
    }

    // Starts the camera once the camera permission is granted.
    private fun bindCamera() {
        ui.scanner.bindCameraUseCases(this)
    }

    private fun showPermissionDialog() {
        DialogHelper.createDialogFromResources(
            requireContext(),
            R.string.common_message_permissions_required,
            R.string.code_scanner_no_camera_permission_error,
            R.string.button_settings,
            R.string.button_cancel,
            ::openAppSettings,
            ::onPermissionDenied
        ).apply {
            // Closing the permission dialog by any route other than the settings button also
            // dismisses the scanner, so it never stays open without camera access.
            setOnDismissListener(::onPermissionDismissed)
            disposables.addDialogs(this)
            show()
        }
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        (dialog as? Dialog)?.setOnDismissListener(null)
        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" URI with this app's package name makes the details screen open for
            // this app.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(appSettingsIntent)
    }

    private fun onPermissionDenied(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    private fun onPermissionDismissed(dialog: DialogInterface) {
        dismiss()
    }

    private fun playBeep() {
        // Each scan creates a new MediaPlayer, which releases itself when playback completes, so
        // beeps from quick scans do not share one player.
        MediaPlayer.create(requireContext(), R.raw.barcode_scanner).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    companion object {
        fun getClassName(): String = BarcodeScannerDialog::class.java.name
        fun newInstance() = BarcodeScannerDialog()
    }
}
