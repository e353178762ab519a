/*
 * Feeds camera frames to an ML Kit barcode scanner and reports only the barcodes that fall inside
 * a given preview rectangle. The constructor builds the scanner once. The scanner is limited to
 * the given formats only when a list is passed. Each analyze call recomputes the image-to-view
 * scale factors and scans the frame with its rotation. Each result's box is scaled with those
 * factors, and raw values inside previewViewRect go to barcodeListener.
 */
package com.fennerex.application.ui.widgets.barcode

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.barcode.BarcodeFormatsKt.setBarcodeFormats2
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    barcodeFormats: List<Int>?,
    private val viewWidth: Float,
    private val viewHeight: Float,
    private val previewViewRect: RectF,
    private val barcodeListener: (String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Set on every analyze call and read later by scaleRect in the success listener, so the boxes
     * are scaled with the factors of the latest frame.
     */
    private var scaleX = 1.0f
    private var scaleY = 1.0f

    private fun scaleX(x: Float) = x * scaleX
    private fun scaleY(x: Float) = x * scaleY

    private fun scaleRect(rect: Rect) = RectF(
        /* left = */ scaleX(rect.left.toFloat()),
        /* top = */ scaleY(rect.top.toFloat()),
        /* right = */ scaleX(rect.right.toFloat()),
        /* bottom = */ scaleY(rect.bottom.toFloat())
    )

    private val barcodeScanner: BarcodeScanner

    init {
        val builder = BarcodeScannerOptions.Builder()
        if (barcodeFormats != null) {
            setBarcodeFormats2(builder, barcodeFormats)
        }
        val barcodeOptions = builder.build()
        barcodeScanner = BarcodeScanning.getClient(barcodeOptions)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage: Image? = imageProxy.image
        if (mediaImage != null) {
            // Scale factors from image coordinates to preview coordinates
            scaleX = viewWidth / mediaImage.height
            scaleY = viewHeight / mediaImage.width
            val image = InputImage.fromMediaImage(
                /* image = */ mediaImage,
                /* rotationDegrees = */ imageProxy.imageInfo.rotationDegrees
            )
            // RectF.contains is true only when the whole scaled box lies inside the rectangle. A
            // barcode with a null box is dropped, and a null raw value is sent as an empty string.
            // The frame is closed once scanning completes.
            barcodeScanner.process(image)
                .addOnSuccessListener { barcodeList ->
                    barcodeList.filter { barcode ->
                        barcode.boundingBox?.let { rect ->
                            previewViewRect.contains(scaleRect(rect))
                        } ?: false
                    }.forEach { barcode ->
                        barcodeListener(barcode.rawValue ?: "")
                    }
                }
                .addOnFailureListener { imageProxy.close() }
                .addOnCompleteListener { imageProxy.close() }
        }
    }
}
