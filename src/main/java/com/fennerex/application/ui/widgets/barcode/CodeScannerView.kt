/*
 * Shows a back-camera preview, scans barcodes on it and passes the scanned text to onCodeScanned.
 * bindCameraUseCases waits for the camera provider on the main thread. It then binds a preview and
 * an analysis use case, whose BarcodeAnalyzer runs on one background thread and reads only QR
 * codes in token mode. The processing flag lets one scan through, and delayBarcodeProcessing
 * reopens it after a pause. enableFlash needs camera, which is set only by a successful bind.
 */
package com.fennerex.application.ui.widgets.barcode

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import ui.binding.PreviewCameraBinding
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * A class to show the camera preview on the screen and scan codes on the preview
 */
class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PreviewCameraBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Main-thread scope, used here only to time the reset of processing.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var camera: Camera? = null
    private val analyzerExecutor = Executors.newSingleThreadExecutor()
    /**
     * Shared by the analyzer thread and the main thread; it is true while further scans are being
     * held off.
     */
    private var processing = AtomicBoolean(false)
    var onCodeScanned: ((String) -> Unit)? = null

    /**
     * Delay the barcode processing to avoid multiple scannings of the barcodes
     */
    private fun delayBarcodeProcessing() {
        scope?.launch {
            // After 1500 ms the flag reopens, so a code held in front of the camera is reported
            // about once every 1.5 seconds at most.
            delay(1500)
            processing.set(false)
        }
    }

    /** Starts the camera preview and scanning for [lifecycleOwner]; see [bindCameraUseCases]. */
    fun startCamera(lifecycleOwner: LifecycleOwner) = bindCameraUseCases(lifecycleOwner)

    /**
     * start the camera
     */
    fun bindCameraUseCases(lifecycleOwner: LifecycleOwner, isToken: Boolean = false) {

        // The listener runs on the main executor once the future has completed, so get() returns
        // without waiting.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            cameraProvider.also {
                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                    }

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                val analysisUseCase = ImageAnalysis.Builder().build()
                // Token mode asks only for QR codes; otherwise every format ML Kit supports is
                // enabled.
                val barcodeFormat =
                    if (isToken) listOf(Barcode.FORMAT_QR_CODE) else listOf(Barcode.FORMAT_ALL_FORMATS)
                val cameraExecutor = analyzerExecutor
                analysisUseCase.setAnalyzer(
                    cameraExecutor,
                    BarcodeAnalyzer(
                        barcodeFormat,
                        binding.cameraPreview.width.toFloat(),
                        binding.cameraPreview.height.toFloat(),
                        binding.cameraPreview.run {
                            val rect = Rect()
                            // Gives the visible part of the preview in window coordinates, which
                            // the analyzer compares against its scaled image boxes.
                            getGlobalVisibleRect(rect)
                            RectF(rect)
                        }
                    ) { barcode ->
                        if (processing.compareAndSet(false, true)) {
                            onCodeScanned?.invoke(barcode)
                            delayBarcodeProcessing()
                        }
                    }
                )

                // A failed bind is only logged and leaves camera as it was, so enableFlash fails
                // if no bind has succeeded.
                try {
                    camera = it.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        analysisUseCase
                    )
                } catch (exception: IllegalStateException) {
                    val message = exception.message ?: ""
                    Logger.info(message)
                } catch (exception: IllegalArgumentException) {
                    val message = exception.message ?: ""
                    Logger.info(message)
                }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * If camera is still null, the !! throws inside the block and runCatching returns that error
     * as a failure. Otherwise the coroutine suspends until the torch future completes.
     */
    suspend fun enableFlash(enable: Boolean): Result<Unit> = kotlin.runCatching {
        suspendCoroutine<Unit> { continuation ->
            val cameraControl = camera!!.cameraControl
            val enableTorch = if (enable) {
                cameraControl.enableTorch(true)
            } else {
                cameraControl.enableTorch(false)
            }

            // Resumes once the torch request completes, with its failure if it failed.
            enableTorch.addListener({
                try {
                    enableTorch.get()
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    // get() wraps the torch failure in ExecutionException, so its cause is
                    // unwrapped to keep the real error in the Result.
                    continuation.resumeWithException((e as? ExecutionException)?.cause ?: e)
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }
}
