/*
 * Arranges a hint text, an optional logo and a QR code view from one inflated layout. The qrCode
 * property writes straight through to the embedded QrCodeView, which owns generation and caching,
 * and hides it when the value is blank. onFinishInflate pushes the current text and logo into
 * their views.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ui.binding.QrScannerBinding

class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached at construction, so the binding's views exist before any property
     * setter below touches them.
     */
    private val binding = QrScannerBinding.inflate(
        LayoutInflater.from(context), 
        this, 
        true
    )

    var text: String? = null
        set(value) {
            if (value != field) {
                field = value
                updateText()
            }
        }

    var logoBitmap: Bitmap? = null
        set(value) {
            field = value
            updateLogo()
        }

    /**
     * Reads the embedded view's current data, so there is no separate copy to keep in sync.
     */
    var qrCode: String?
        get() = binding.viewQrCode.data
        set(value) {
            binding.viewQrCode.data = value
            binding.viewQrCode.isGone = value.isNullOrBlank()
        }

    private fun updateLogo() {
        binding.imageLogo.setImageBitmap(logoBitmap)
        // A null logo both clears the image and removes it from the layout.
        binding.imageLogo.isVisible = logoBitmap != null
    }

    private fun updateText() {
        binding.hintView.text = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateText()
        updateLogo()
    }
}
