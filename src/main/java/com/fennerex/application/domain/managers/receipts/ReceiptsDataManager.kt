/*
 * Wraps the receipt operations of whichever API selectApi returns at call time: searching,
 * fetching, creating and linking receipts, building download parameters and parsing tax-cabinet
 * check links. The logo path chains four steps: it gets the logo URL, loads it through Coil with
 * the auth and license headers, scales it into a 500 by 250 box and flattens it onto white.
 * createReceipt also stores each created receipt in the shift repository before emitting it. Every
 * public method resolves the API afresh, so a change in the selector takes effect on the next
 * call.
 */
package com.fennerex.application.domain.managers.receipts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri

import api.ApiRepository

import app.zalbevan.ApiSelector

import coil.request.CachePolicy

import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.file.download.RemoteFileRequestParameters
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import com.fennerex.application.domain.models.receipt.SelsaBexDraft

import drawables.DrawableConverter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import coil.request.ImageRequest
import coil.request.ImageResult

import kotlin.math.roundToInt

import app.logging.Logger

import coil.target.Target

import app.domain.model.toReceipt

import app.offline.api.ReceiptsApi

import receiptsdata.ReceiptsPaginator
import app.shift.ShiftReceiptsRepository

import app.common.util.SchedulersProvider

import io.reactivex.Single

class ReceiptsDataManager(
    apiResolver: ApiSelector,
    private val context: Context,
    private val authorizationProvider: AuthorizationProvider,
    private val schedulersProvider: SchedulersProvider,
    private val shiftReceiptsDataManager: ShiftReceiptsRepository,
    private val offlineReceiptsRepository: ReceiptsApi,
    private val propertiesDataManager: PropertiesDataManager
) : ApiRepository(apiResolver) {

    /**
     * Receipts with a non-null prePaymentRelationId are dropped from each page, so a page can hold
     * fewer items than the server sent.
     */
    fun filterFiscalReceipt(
        fiscalNumberPart: String,
        page: Int,
        fromDate: Date,
        toDate: Date,
        isSEPurchaser: Boolean
    ) = selectApi()
        .filterFiscalReceipts(fiscalNumberPart, page, fromDate, toDate, isSEPurchaser)
        .map { receipts -> receipts.filter { it.prePaymentRelationId == null } }

    fun getReceiptsByFiscalNumber(
        fiscalNumber: String,
        fromDate: Date,
        toDate: Date,
        isSEPurchaser: Boolean
    ) = selectApi().fetchFiscalReceipt(fiscalNumber, fromDate, toDate, isSEPurchaser)

    fun getReceipt(receiptId: String) = selectApi().fetchReceipt(receiptId)

    fun getReceiptDocument(receiptId: String) = selectApi().fetchReceiptAsString(receiptId)

    fun getReceiptText(receiptId: String) = selectApi().getTicket(receiptId)

    fun getReceiptFileRequestParameter(receiptId: String): Single<RemoteFileRequestParameters> {
        return selectApi().getReceiptFile(receiptId)
            .map { remoteFile ->
                val fileType = remoteFile.type
                // If the receipt id is 42 and the type's extension is pdf, the name becomes
                // receipt_42.pdf.
                val fileName = "receipt_$receiptId.${fileType.extension}"
                // The token is read when the file metadata arrives, not when the method is called;
                // a null token throws inside map, and the returned Single fails with that error.
                val token = authorizationProvider.getAuthToken()!!
                val headers = listOf("Authorization" to token)
                RemoteFileRequestParameters(remoteFile, fileName, headers)
            }
    }

    /**
     * Scaling comes before copyBitmap, so the white-background copy is made at the final, smaller
     * size.
     */
    fun getReceiptLogo(): Single<Bitmap> = selectApi().getTextLogoUrl()
        .flatMap(::loadLogo)
        .map { DrawableConverter.toBitmap(it) }
        .flatMap(::scaleBitmap)
        .flatMap(::copyBitmap)

    /**
     * The drawable is emitted from the target's onSuccess, and failures come from the listener. A
     * missing token or license key is sent as an empty header value rather than being left out.
     */
    private fun loadLogo(logoUrl: String) = Single.create<Drawable> { emitter ->
        val request = ImageRequest.Builder(context)
            .addHeader("Cache-Control", "no-cache")
            .addHeader("Authorization", authorizationProvider.getAuthToken().orEmpty())
            .addHeader(KEY_LICENSE, propertiesDataManager.licenseKey.orEmpty())
            .data(logoUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .size(coil.size.OriginalSize)
            // copyBitmap draws the logo on a software canvas, which can't read a hardware bitmap
            .allowHardware(false)
            .listener(object : ImageRequest.Listener {
                // Left empty because the target below emits the result.
                override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

                // Cancellation turns into an error, so a subscriber never waits forever on a
                // dropped request.
                override fun onCancel(request: ImageRequest) {
                    emitter.onError(Exception("Logo request cancelled"))
                }

                override fun onStart(request: ImageRequest) {
                    Logger.verbose("Logo loading started from $logoUrl")
                }

                override fun onError(request: ImageRequest, throwable: Throwable) {
                    Logger.logWarning("An error occurred when trying to load logo", throwable)
                    emitter.onError(throwable)
                }
            })
            .target(
                object : Target {
                    override fun onSuccess(result: Drawable) {
                        emitter.onSuccess(result)
                    }

                    // Left empty because the listener's onError already fails the emitter.
                    override fun onError(drawable: Drawable?) {

                    }

                    override fun onStart(placeholder: Drawable?) {

                    }
                }
            )
            .build()
        val disposable = coil.Coil.imageLoader(context).enqueue(request)
        // Disposing the subscription cancels the Coil request that is still in flight.
        emitter.setCancellable {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    // Draws the logo over a white background
    private fun copyBitmap(original: Bitmap) = Single.create<Bitmap> { emitter ->
        val bitmap =
            Bitmap.createBitmap(original.width, original.height, original.config ?: Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Drawing onto the white-filled bitmap replaces transparent pixels with white.
        Canvas(bitmap).run { drawBitmap(original, 0f, 0f, null) }
        emitter.onSuccess(bitmap)
    }

    // Shrinks the logo to fit the maximum receipt logo size, keeping its aspect ratio
    private fun scaleBitmap(originalBitmap: Bitmap) = Single.create<Bitmap> { emitter ->
        when {
            // Only images that are too large are resized, and small ones are never enlarged. The
            // check uses >=, so an image exactly 500 wide goes through this branch and comes out
            // the same size.
            originalBitmap.width >= RECEIPT_LOGO_MAX_WIDTH || originalBitmap.height >= RECEIPT_LOGO_MAX_HEIGHT -> {
                val aspectRatio = originalBitmap.width / originalBitmap.height.toFloat()
                // The width is fitted first. For a 1000x300 image the ratio is about 3.33 and the
                // height becomes 150, which is at most 250, so the result is 500x150.
                val possibleNewHeight = (RECEIPT_LOGO_MAX_WIDTH / aspectRatio).roundToInt()
                val (newWidth, newHeight) =
                    if (possibleNewHeight > RECEIPT_LOGO_MAX_HEIGHT) {
                        (RECEIPT_LOGO_MAX_HEIGHT * aspectRatio).roundToInt() to RECEIPT_LOGO_MAX_HEIGHT
                    } else {
                        // For a 400x400 image the fitted height would be 500, over 250, so the
                        // height is capped instead and the result is 250x250.
                        RECEIPT_LOGO_MAX_WIDTH to possibleNewHeight
                    }

                // Passing false for filter turns off bilinear filtering during the resize.
                val bitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false)
                emitter.onSuccess(bitmap)
            }
            else -> emitter.onSuccess(originalBitmap)
        }
    }

    /**
     * The paginator holds the API selected at this moment, and later selector changes don't reach
     * it.
     */
    fun getReceiptsPaginator(filter: ReceiptFilter) =
        ReceiptsPaginator(selectApi(), schedulersProvider, filter)

    /**
     * Reads from the offline repository instead of the API and maps each domain receipt to a
     * receipt model.
     */
    fun getRelatedReceipts(relatedReceiptId: String) =
        offlineReceiptsRepository.findReceiptStatus(relatedReceiptId)
            .map { it.map { domainReceipt -> domainReceipt.toReceipt() } }
            .toSingle()

    /**
     * Returns null for any other host or path, or when the link has no date parameter. A date
     * value that doesn't match yyyyMMdd makes parse throw.
     */
    fun parseDateFromUrl(url: String): Date? {
        val uri = Uri.parse(url)

        val dateString = when {
            // && binds tighter than ||, so either host is accepted, but only with the
            // /cashregs/check path.
            uri.host.equals("cabinet.sfs.gov.ua", ignoreCase = true) &&
                    uri.path.equals("/cashregs/check", ignoreCase = true) ||
                    uri.host.equals("cabinet.tax.gov.ua", ignoreCase = true) &&
                    uri.path.equals("/cashregs/check", ignoreCase = true) -> uri.getQueryParameter("date")
            else -> null
        }
        return dateString?.let { SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it) }
    }

    /**
     * Uses the same host and path check as parseDateFromUrl, and returns null when the id
     * parameter is absent.
     */
    fun parseReceiptIdFromUrl(url: String): String? {
        val uri = Uri.parse(url)

        return when {
            uri.host.equals("cabinet.sfs.gov.ua", ignoreCase = true) &&
                    uri.path.equals("/cashregs/check", ignoreCase = true) -> uri.getQueryParameter("id")
            uri.host.equals("cabinet.tax.gov.ua", ignoreCase = true) &&
                    uri.path.equals("/cashregs/check", ignoreCase = true) ->
                uri.getQueryParameter("id")
            else -> null
        }
    }

    /**
     * The draft is sent through updateReceipt under relationId.
     */
    fun createLinkedReceipt(receipt: ReceiptDraft, relationId: String) =
        selectApi().updateReceipt(relationId, receipt)

    /**
     * Only calls validateReceipt and stores nothing locally, unlike createReceipt.
     */
    fun saveReceipt(receipt: ReceiptDraft) = selectApi().validateReceipt(receipt)

    /**
     * The created receipt is emitted only after the shift save completes, and a failed save fails
     * the whole Single even though the API call succeeded.
     */
    fun createReceipt(receipt: ReceiptDraft) =
        selectApi().createReceipt(receipt)
            .flatMap { rec ->
                shiftReceiptsDataManager.save(rec)
                    .andThen(Single.just(rec))
            }

    fun createSelsaBex(selsaBex: SelsaBexDraft) =
        selectApi().createSelsaBex(selsaBex)

    companion object {
        // Header name that carries the license key on the logo request.
        private const val KEY_LICENSE = "X-License-Key"
        // Bounds used by scaleBitmap; a logo that reaches either one is fitted into a 500x250 box.
        private const val RECEIPT_LOGO_MAX_WIDTH = 500
        private const val RECEIPT_LOGO_MAX_HEIGHT = 250
    }
}
