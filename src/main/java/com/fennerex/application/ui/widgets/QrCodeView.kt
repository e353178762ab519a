/*
 * Shows a string as a QR code image, with a progress bar visible while the code is generated.
 * Changes to data or size go through refreshView, which does nothing until initView has inflated
 * the layout and read the XML attributes. After that it clears the image, shows the cached bitmap,
 * or starts a background generation whose result is cached in bitmap and then reported to
 * onQrRenderedListener. The disposables registry holds the running generation, and it is cleared
 * on each new load, on empty data and on detach, so a stale result never arrives.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.fennerex.application.ui.util.extensions.bindTagView
import app.common.extensions.dpToPx
import io.reactivex.disposables.CompositeDisposable as DisposableRegistry
import app.logging.Logger
import app.rx.subscriber.SubscriptionAdapter
import qrcode.QrCodeGenerator
import ua.`in`.checkbox.R.layout as LayoutResources
import ua.`in`.checkbox.R.styleable as StyleableResources
import io.reactivex.disposables.Disposable as Subscription
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.android.hide
import app.common.android.show
import io.reactivex.schedulers.Schedulers

class QrCodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val imageViewBinding = bindTagView<ImageView>("qrCodeImage")

    private val imageView: ImageView by imageViewBinding

    private val loadingViewBinding = bindTagView<ProgressBar>("progressbar")

    private val loadingView: ProgressBar by loadingViewBinding

    private var bitmap: Bitmap? = null

    /**
     * Stays false while applyAttributes assigns size during construction, so that setter's
     * refreshView call is a no-op before the layout exists.
     */
    private var initialized = false

    /**
     * Holds at most the subscription of the current generation, which onSubscribe adds so that
     * clear() can cancel it.
     */
    private var disposables = DisposableRegistry()
    /**
     * Only read when a generation starts, so a change shows up on the next generation rather than
     * at once.
     */
    var qrColor: Int = Color.BLACK
    /**
     * The default is 250dp in pixels, and assigning it triggers refreshView.
     */
    var size: Int = 250.dpToPx()
        set(value) {
            field = value
            refreshView()
        }
    /**
     * Assigning an equal value does nothing, so it does not regenerate; a different value drops
     * the cached bitmap so refreshView must generate anew.
     */
    var data: String? = null
        set(value) {
            if (value != field) {
                bitmap = null
                field = value
                refreshView()
            }
        }
    /**
     * Called on the main thread after each successful generation, but not when a cached bitmap is
     * simply shown again.
     */
    var onQrRenderedListener: (() -> Unit)? = null

    /** The setter call forms screens use for [data] and [onQrRenderedListener]. */
    @JvmName("updateData")
    fun setData(data: String?) {
        this.data = data
    }

    @JvmName("updateOnQrRenderedListener")
    fun setOnQrRenderedListener(listener: () -> Unit) {
        onQrRenderedListener = listener
    }

    init {
        initView(context, attrs)
    }

    private fun loadQrCode(qrData: String) {
        // Drop any generation still running for previous data
        disposables.clear()
        loadingView.show()
        // Runs on the computation scheduler and delivers on the main thread; doFinally hides the
        // spinner after success, error or disposal.
        QrCodeGenerator.generate(qrData, size, qrColor)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingView.hide() }
            .subscribe(object : SubscriptionAdapter<Bitmap>() {
                override fun onSuccess(b: Bitmap) {
                    bitmap = b
                    showBitmap()
                    onQrRenderedListener?.invoke()
                }

                override fun onSubscribe(d: Subscription) {
                    disposables.add(d)
                }

                // The bitmap stays null, so the next refreshView, for example on re-attach, tries
                // again.
                override fun onError(e: Throwable) {
                    Logger.logWarning("An error occurred when trying to generate qr code", e)
                }
            })
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.QrCodeView,
            0,
            0
        )
        try {
            // The XML value is in pixels and falls back to the current size when the attribute is
            // absent.
            size = attributes.getDimensionPixelSize(
                StyleableResources.QrCodeView_size,
                size
            )
        } finally {
            attributes.recycle()
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutResources.view_qr_code, this)
        applyAttributes(context, attrs)
        initialized = true
    }

    private fun refreshView() {
        if (initialized) {
            val qrData = data
            // Generate only when there is data and no cached bitmap yet
            if (qrData.isNullOrEmpty()) {
                // Empty or null data always comes with a null bitmap here, so this cancels any
                // pending work and blanks the image.
                disposables.clear()
                showBitmap()
            } else if (bitmap == null) {
                loadQrCode(qrData)
            } else {
                showBitmap()
            }
        }
    }

    private fun showBitmap() {
        Logger.debug("Update view called, bitmap empty = ${bitmap == null}")
        imageView.setImageBitmap(bitmap)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A generation cancelled by detaching left bitmap null, so reattaching restarts it.
        refreshView()
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
